/*
 * Presenter for a channel's programme guide. loadEpgTVGid fetches the EPG around the view's
 * current start time and keeps it in epg. It then groups the programmes into day labels with their
 * first indexes, finds the programme now playing and passes everything to the view. scrollTo,
 * startPlayerTVRec and the neighbour lookups read that stored state, so they need a successful
 * load first, and onCreate must run before everything.
 */
package tv.ixmevo.luga_link_tv.presenter;

import android.content.Intent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Response;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.ixmevo.luga_link_tv.R;
import tv.ixmevo.luga_link_tv.model.dto.epg.Epg;
import tv.ixmevo.luga_link_tv.model.dto.epg.ResultEpg;
import tv.ixmevo.luga_link_tv.other.App;
import tv.ixmevo.luga_link_tv.other.Constant;
import tv.ixmevo.luga_link_tv.view.AuthorizationActivity;
import tv.ixmevo.luga_link_tv.view.fragments.TVGidView;

public class TVGidPresenter extends BasePresenter {

    private TVGidView view;
    private Subscription subscriptionEpgFromTime;
    private Epg epg;
    /**
     * Parallel to sortDayList: entry k is the index in epg's results of the first programme on day
     * k.
     */
    private ArrayList<Integer> date_position;


    private ArrayList<String> sortDayList;

    /**
     * Kept across loads; playEpgNow overwrites it only when a start time matches.
     */
    private int posPlayNow = 0;




    public void loadEpgTVGid(){
        if (isOnline()) {
            // Called with false before the request; the success, network-error and server-error
            // paths call it with true.
            view.loadProgressEpg(false);
            // request one day back and seven days ahead of the current programme
            addSubscription(subscriptionEpgFromTime = model.getEpgFromTime(view.getIdChanel(), (view.getStartEpg() - Constant.FROM), (view.getStartEpg() + Constant.TO), model.readTokenSharedPreference())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<Epg>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            view.loadProgressEpg(true);
                            view.showError(app.getResources().getString(R.string.сonnection_error));
                        }

                        @Override
                        public void onNext(Response<Epg> epgList) {
                            if ((epgList.code() == 200) & (epgList.body()!=null))
                            {
                                epg = epgList.body();
                                sortEpg(epgList.body());
                                playEpgNow();
                                view.showNameChanel(view.getNameChanel());
                                view.setLogo(view.getLinkLogoChanel());
                                view.showEpgDay(sortDayList);
                                view.showEpg(epgList.body().getResults(), posPlayNow);
                                view.loadProgressEpg(true);
                                focus();
                            } else if (epgList.code() == 401) {
                                Intent authorization = new Intent(app, AuthorizationActivity.class);
                                authorization.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                app.startActivity(authorization);
                            }
                            else {
                                epgList.code();
                                view.loadProgressEpg(true);
                                view.showError(app.getResources().getString(R.string.server_error));
                            }
                        }
                    }));
        } else {
            view.showError(app.getResources().getString(R.string.internet_connection));
        }
    }

    public void scrollTo(){
        // Maps the selected day index to the first programme of that day; with date_position
        // [0,2,4], day 1 scrolls to index 2.
        view.scrollToDay(date_position.get(view.getPositionEpgDay()));
    }

    /**
     * Converts seconds to milliseconds and formats with the default locale and time zone, so two
     * programmes share a day when their labels match on the device.
     */
    private String dateEvent(long event){
        Date EpgDate = new Date(event * 1000);
        SimpleDateFormat sdfq;
        sdfq = new SimpleDateFormat("EEE  d MMM ");
        String EpgDateFormat = sdfq.format(EpgDate);
        return EpgDateFormat;
    }

    /**
     * Walks the list keeping t at the first programme of the current day. When the label changes,
     * or the last item is reached, the day at t is recorded and t jumps to i. For days A,A,B,B,C:
     * i=2 records A at 0, i=4 records B at 2, and the check below records C at 4, giving [0,2,4].
     * An empty list yields empty lists, and a single item yields one day at 0.
     */
    private void sortEpg(Epg epg){
        int t = 0;
        sortDayList = new ArrayList<>();
        date_position = new ArrayList<>();

        for (int i=0; i < epg.getResults().size(); i++)
        {
            if ((dateEvent(epg.getResults().get(t).getStart()).equals(dateEvent(epg.getResults().get(i).getStart())) != true) | ((i + 1) == epg.getResults().size()))
            {
                sortDayList.add(dateEvent(epg.getResults().get(t).getStart()));
                date_position.add(t);
                t = i;
            }
        }
        // A last programme that starts a new day ends the loop before its day is added.
        if (t > 0 && !dateEvent(epg.getResults().get(t - 1).getStart()).equals(dateEvent(epg.getResults().get(t).getStart()))) {
            sortDayList.add(dateEvent(epg.getResults().get(t).getStart()));
            date_position.add(t);
        }
    }

    public void startPlayerTVRec (){
        int pos = view.getPositionTVGidProgram();
        // Only archived programmes (getInArchive 1) open the player; a neighbour is -1 when it is
        // missing or not archived.
        if ((epg.getResults().get(view.getPositionTVGidProgram()).getInArchive() == 1)){
            view.showPlayerTVRec(epg.getResults().get(view.getPositionTVGidProgram()), view.getLinkChanel(),
                    view.getLinkLogoChanel(), getPrevChannel(pos), getNextChannel(pos));
        } else view.showError(app.getResources().getString(R.string.program_not_recorded));
    }

    /**
     * Returns pos-1 when it lies inside the list and that entry is non-null and archived, else -1,
     * so pos 0 always gives -1. getNextChannel mirrors this at pos+1.
     */
    int getPrevChannel(int pos){
        List<ResultEpg> arrEpg = epg.getResults();
        int prevPos = pos - 1;
        if (prevPos >= 0 && prevPos < arrEpg.size()){
            ResultEpg resEpg = arrEpg.get(prevPos);
            if (resEpg != null && resEpg.getInArchive() == 1)
                return prevPos;
        }
        return -1;
    }

    int getNextChannel(int pos){
        List<ResultEpg> arrEpg = epg.getResults();
        int nextPos = pos + 1;
        if (nextPos < arrEpg.size() && nextPos >= 0){
            ResultEpg resEpg = arrEpg.get(nextPos);
            if (resEpg != null && resEpg.getInArchive() == 1)
                return nextPos;
        }
        return -1;
    }



    public void back(){
        view.back();
    }

    public void focus(){
        view.focus();
    }

    /**
     * Scans every programme and keeps the last exact match with the view's start time, so with
     * duplicate starts the later index wins.
     */
    public void playEpgNow(){
        for (int i = 0; i < epg.getResults().size(); i++)
        {
            if (epg.getResults().get(i).getStart() == view.getStartEpg())
            {
                posPlayNow = i;
            }
        }
    }






    /**
     * Injection comes first so that app and model exist before any request uses them.
     */
    public void onCreate(TVGidView view){
        App.getComponent().inject(this);
        this.view = view;


    }
}
