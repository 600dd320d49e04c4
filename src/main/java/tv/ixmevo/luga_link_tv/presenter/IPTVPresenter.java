/*
 * Drives the TV screen. It fetches the channel list, categories, program guide, stream links and
 * user messages from the model on an IO thread, handles each answer on the Android main thread and
 * pushes the results into the IPTVView. The last channel list, category list and guide are kept in
 * fields. Most per-channel actions read the entry at the view's current channel index from that
 * list. Two flags record whether categories and a channel list have arrived, and getDataVideoInfo
 * builds the expandable side panel only when both are set, so whichever load finishes second draws
 * it. A 401 from any request that returns a Response opens the authorization screen.
 */
package tv.ixmevo.luga_link_tv.presenter;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.ixmevo.luga_link_tv.R;
import tv.ixmevo.luga_link_tv.model.dto.ExpandableItem;
import tv.ixmevo.luga_link_tv.model.dto.chanel.Category;
import tv.ixmevo.luga_link_tv.model.dto.chanel.Chanel;
import tv.ixmevo.luga_link_tv.model.dto.chanel.ChanelCategory;
import tv.ixmevo.luga_link_tv.model.dto.chanel.LinkChanel;
import tv.ixmevo.luga_link_tv.model.dto.chanel.ResultChanel;
import tv.ixmevo.luga_link_tv.model.dto.epg.Epg;
import tv.ixmevo.luga_link_tv.model.dto.user_message.Message;
import tv.ixmevo.luga_link_tv.other.App;
import tv.ixmevo.luga_link_tv.other.ExpandableListDataPamp;
import tv.ixmevo.luga_link_tv.other.utils.L;
import tv.ixmevo.luga_link_tv.view.AuthorizationActivity;
import tv.ixmevo.luga_link_tv.view.fragments.IPTVView;

/**
 * Implements ExpandableListDataPamp through getDataVideoInfo, which turns the loaded categories
 * and channels into the side panel's groups.
 */
public class IPTVPresenter extends BasePresenter implements ExpandableListDataPamp{
    private IPTVView view;
    /**
     * Assigned by both loadChanel and loadTopChanel, so it refers to whichever of them ran last.
     */
    private Subscription subscriptionCanel;
    private Subscription subscriptionChanelPlay;
    private Subscription subscriptionCanelIsCategory;
    private Subscription subscriptionCategory;
    private Subscription subscriptionEpg;
    private Subscription subscriptionPlayMiniCnanel;
    private Subscription subscriptionUserMessage;
    private Subscription subscriptionUserChanel;
    private Subscription subscriptionUserCnanelFavorite;
    private Subscription subscriptionEpgAckhive;
    private Subscription subscriptionAddFavorite;
    private Subscription subscriptionSetChanelUser;
    private Subscription subscriptionComplaintsIPTV;
    /**
     * The current channel list, replaced by each successful channel load. Every per-channel method
     * indexes its results with view.getIdChanel(), so that index must be in range for the list now
     * held.
     */
    private Chanel chanel;
    /**
     * Set only by a successful loadCategory. getIdCategory, loadCanelisCategory and the panel read
     * it, so they need that load to have finished first.
     */
    private ChanelCategory chanelCategory;
    /**
     * Guide from the last successful loadEpg. It stays null until then, and showTVGid reads its
     * first entry.
     */
    private Epg epg;
    /**
     * Count returned by chanelSize. Only loadChanelUser, loadChanel and loadTopChanel update it,
     * so category and favorite loads leave the previous count in place.
     */
    private int size_chanel = 0;
    /**
     * One of the two gates for getDataVideoInfo. It is set when categories arrive and is never
     * cleared in this class.
     */
    private Boolean isCategoryLoaded = false;
    /**
     * The other panel gate. It is cleared at the start of each channel load that feeds the panel
     * and set when that list arrives, so the panel is not built from a list that is being
     * replaced.
     */
    private Boolean isChannelsLoaded = false;
    /**
     * Stream address from the last successful playMiniChanel, forwarded to the guide screen by
     * showTVGid; it is null before that.
     */
    private String link_chanel;


    /**
     * Runs injection and stores the view. Every other method calls through view, so this must come
     * first.
     */
    public void onCreate(IPTVView view) {
        App.getComponent().inject(this);
        this.view = view;
    }


    /**
     * Loads the user's channel list for the panel. Progress is shown and the channel gate cleared
     * before the request goes out. A 200 with a body stores the list, sets the gate, tries to
     * build the panel, starts playback and focus, hides the restart button and records the count.
     * A 401 opens authorization. Any other code, a request error or being offline hides the
     * progress and offers the restart button.
     */
    public void loadChanelUser() {
        if (isOnline()) {
            view.loadProgressChanel(false);
            isChannelsLoaded=false;
            addSubscription(subscriptionUserChanel = model.getUserChanel(model.getUserId(), model.readTokenSharedPreference())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<Chanel>>() {
                        @Override
                        public void onCompleted() {
                            view.loadProgressChanel(true);
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.loadProgressChanel(true);
                            view.showButtonRestart(true);
                        }

                        @Override
                        public void onNext(Response<Chanel> chanelList) {
                            if (chanelList.code() == 200 & chanelList.body() != null) {
                                chanel = chanelList.body();
                                isChannelsLoaded = true;
                                // Runs before play so the panel shows the new list when categories
                                // are already in. Otherwise it returns null, and loadCategory
                                // draws the panel once categories arrive.
                                getDataVideoInfo();
                                view.play();
                                view.focusChanel();
                                view.showButtonRestart(false);
                                size_chanel = chanelList.body().getResults().size();
                            } else if (chanelList.code() == 401) {
                                Intent intent = new Intent(app, AuthorizationActivity.class);
                                // The application context is not an Activity, so Android requires
                                // FLAG_ACTIVITY_NEW_TASK to start the authorization screen from
                                // it.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                app.startActivity(intent);
                                view.loadProgressChanel(true);
                            } else if (chanelList.code() == 500) {
                                view.loadProgressChanel(true);
                                view.showButtonRestart(true);
                            } else {
                                view.loadProgressChanel(true);
                                view.showButtonRestart(true);
                            }
                        }
                    }));
        }else{
            // Offline ends the same way as a failed request: progress hidden and restart button
            // offered.
            view.showError(app.getResources().getString(R.string.internet_connection) );
            view.loadProgressChanel(true);
            view.showButtonRestart(true);
        }
    }

    /**
     * Loads the token-based channel list and hands it straight to view.showChanel instead of the
     * panel. It neither touches isChannelsLoaded nor shows progress first. Status codes are
     * otherwise handled as in loadChanelUser, including size_chanel and the restart button.
     */
    public void loadChanel() {
        if (isOnline()) {
            addSubscription(subscriptionCanel = model.getChanel(model.readTokenSharedPreference())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<Chanel>>() {
                        @Override
                        public void onCompleted() {
                            view.loadProgressChanel(true);
                        }
                        @Override
                        public void onError(Throwable e) {
                            view.loadProgressChanel(true);
                            view.showButtonRestart(true);
                        }
                        @Override
                        public void onNext(Response<Chanel> chanelList) {
                            if (chanelList.code() == 200 & chanelList.body() != null) {
                                chanel = chanelList.body();
                                view.showChanel(chanelList.body().getResults());
                                view.play();
                                view.focusChanel();
                                view.showButtonRestart(false);
                                size_chanel = chanelList.body().getResults().size();
                            } else if (chanelList.code() == 401) {
                                Intent intent = new Intent(app, AuthorizationActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                app.startActivity(intent);
                                view.loadProgressChanel(true);
                            } else if (chanelList.code() == 500) {
                                view.loadProgressChanel(true);
                                view.showButtonRestart(true);
                            } else {
                                view.loadProgressChanel(true);
                                view.showButtonRestart(true);
                            }
                        }
                    }));
        }else{
            view.showError(app.getResources().getString(R.string.internet_connection) );
            view.loadProgressChanel(true);
            view.showButtonRestart(true);
        }
    }

    /**
     * A failure or an unexpected status code shows an error. If this request fails,
     * isCategoryLoaded stays false and no channel load can build the panel.
     */
    public void loadCategory() {
        if (isOnline()) {
            addSubscription(subscriptionCategory = model.getChanelCategory(model.readTokenSharedPreference())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<ChanelCategory>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            view.showError(app.getResources().getString(R.string.сonnection_error));
                        }

                        @Override
                        public void onNext(Response<ChanelCategory> categoryList) {
                            if (categoryList.code() == 200 & categoryList.body() != null) {
                                chanelCategory = categoryList.body();
                                // The flag is set before getDataVideoInfo so the panel can be
                                // built right away if a channel list already arrived, for example
                                // when loadChanelUser finished first.
                                isCategoryLoaded = true;
                                getDataVideoInfo();

                            } else if (categoryList.code() == 401) {
                                Intent intent = new Intent(app, AuthorizationActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                app.startActivity(intent);
                            } else {
                                categoryList.code()  ;
                                view.showError(app.getResources().getString(R.string.server_error));
                            }
                        }
                    }));
        }else{
            view.showError(app.getResources().getString(R.string.internet_connection) );
        }
    }

    /**
     * Asks for the upcoming guide of the selected channel and shows the guide's progress until the
     * request ends. It needs a loaded channel list, because the channel id comes from chanel at
     * the view's current index.
     */
    public void loadEpg() {
        if (isOnline()) {
            view.loadProgressEpg(false);
            addSubscription(subscriptionEpg = model.getEpgNextFive(chanel.getResults().get(view.getIdChanel()).getId(), model.readTokenSharedPreference())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<Epg>>() {
                        @Override
                        public void onCompleted() {
                            // Whatever the status, the guide's progress goes once the answer is handled.
                            view.loadProgressEpg(true);
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.loadProgressEpg(true);
                        }

                        @Override
                        public void onNext(Response<Epg> epgList) {
                            if (epgList.code() == 200 & epgList.body() != null) {
                                // Kept so showTVGid can take the start time of the first entry.
                                epg = epgList.body();
                                view.showEpg(epgList.body().getResults());
                                view.loadProgressEpg(true);
                            } else if (epgList.code() == 401) {
                                Intent intent = new Intent(app, AuthorizationActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                app.startActivity(intent);

                            } else {
                                epgList.code() ;
                            }
                        }
                    }));
        }else{
            view.showError(app.getResources().getString(R.string.internet_connection) );
        }
    }

    /**
     * Loads the channels of the category at view.getIdCategory() in chanelCategory, so
     * loadCategory must have succeeded first. A successful answer replaces chanel, redraws the
     * panel, plays and focuses. Unlike loadChanelUser, it updates neither size_chanel nor the
     * restart button.
     */
    public void loadCanelisCategory() {
        if (isOnline()) {
            isChannelsLoaded = false;
            view.loadProgressChanel(false);
            addSubscription(subscriptionCanelIsCategory = model.getChanelisCategory(chanelCategory.getResults().get(view.getIdCategory()).getId(), model.readTokenSharedPreference())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<Chanel>>() {
                        @Override
                        public void onCompleted() {
                        }
                        @Override
                        public void onError(Throwable e) {
                            view.loadProgressChanel(true);
                        }
                        @Override
                        public void onNext(Response<Chanel> chanelList) {
                            if (chanelList.code() == 200 & chanelList.body() != null) {
                                chanel = chanelList.body();
                                isChannelsLoaded = true;
                                getDataVideoInfo();
                                view.loadProgressChanel(true);
                                view.play();
                                view.focusChanel();
                            } else if (chanelList.code() == 401) {
                                view.loadProgressChanel(true);
                                Intent intent = new Intent(app, AuthorizationActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                app.startActivity(intent);
                            } else {
                                chanelList.code() ;
                            }
                            // Runs after every status branch, so progress is hidden whatever the
                            // code. The empty onCompleted leaves that job to onNext and onError.
                            view.loadProgressChanel(true);
                        }
                    }));
        }else{
            view.showError(app.getResources().getString(R.string.internet_connection) );
        }
    }

    /**
     * Fetches the stream link for the selected channel. It then configures the player with that
     * link and the channel's pvr value and reports the play through setChanelPlay. The play is
     * reported only after a link arrives, so a failed lookup sends no report.
     */
    public void playMiniChanel() {
        if (isOnline()) {
            addSubscription(subscriptionPlayMiniCnanel = model.getChanelLink(model.getUserId(), chanel.getResults().get(view.getIdChanel()).getId(), model.readTokenSharedPreference())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<LinkChanel>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            view.loadProgressChanel(true);
                        }

                        @Override
                        public void onNext(Response<LinkChanel> chanelLink) {
                            if (chanelLink.code() == 200 & chanelLink.body() != null) {
                                link_chanel = chanelLink.body().getResults();
                                view.initVideoSettings(link_chanel, chanel.getResults().get(view.getIdChanel()).getPvr());
                                Log.wtf("linkChanel", link_chanel);
                                setChanelPlay();
                            } else if (chanelLink.code() == 401) {
                                Intent intent = new Intent(app, AuthorizationActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                app.startActivity(intent);
                            } else {
                                chanelLink.code() ;
                            }
                        }
                    }));
        }else{
            view.showError(app.getResources().getString(R.string.internet_connection) );
        }
    }

    /**
     * A 200 whose body and results are both present shows the message, and a 401 opens
     * authorization. A 500 or a request error changes nothing. Every other answer, including a 200
     * without results, hides the message with an empty text.
     */
    public void showUserMessage() {
        if (isOnline()) {
            addSubscription(subscriptionUserMessage = model.getUserMessage(model.getUserId(), model.readTokenSharedPreference())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<Message>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Response<Message> messageList) {
                            if (messageList.code() == 200 && messageList.body() != null && messageList.body().getResults() != null) {
                                view.showUserMessage(messageList.body().getResults().getMsg(), true);
                            } else if (messageList.code() == 401) {
                                Intent intent = new Intent(app, AuthorizationActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                app.startActivity(intent);
                            } else if (messageList.code() == 500) {

                            } else {
                                view.showUserMessage("", false);
                            }
                        }
                    }));
        }else{
            view.showError(app.getResources().getString(R.string.internet_connection) );
        }
    }

    /**
     * Loads the user's favorite channels into chanel and the panel. Progress is not shown at the
     * start. It is hidden on success, on a 401 and on an error, but not for other codes.
     * size_chanel keeps its old value.
     */
    public void loadUserCnanelFavorite() {
        if (isOnline()) {
            isChannelsLoaded=false;
            addSubscription(subscriptionUserCnanelFavorite = model.getUserCnanelFavorite(model.getUserId(), model.readTokenSharedPreference())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<Chanel>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            view.loadProgressChanel(true);
                        }

                        @Override
                        public void onNext(Response<Chanel> chanelList) {
                            if (chanelList.code() == 200 & chanelList.body() != null) {
                                chanel = chanelList.body();
                                isChannelsLoaded = true;
                                getDataVideoInfo();
                                view.loadProgressChanel(true);
                                view.play();
                                view.focusChanel();
                            } else if (chanelList.code() == 401) {
                                Intent intent = new Intent(app, AuthorizationActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                app.startActivity(intent);
                                view.loadProgressChanel(true);
                            } else {
                                chanelList.code() ;
                            }
                        }
                    }));
        }else{
            view.showError(app.getResources().getString(R.string.internet_connection) );
        }
    }

    /**
     * True only when the selected channel's censored value is exactly 1; any other value counts as
     * uncensored.
     */
    public boolean verificationCensored() {

        return chanel.getResults().get(view.getIdChanel()).getCensored() == 1;

    }

    public void dialogCensored() {
        view.showDialog();
    }

    /**
     * Opens the guide for the selected channel, starting at the first guide entry's start time and
     * passing the stream link from playMiniChanel. It needs a successful loadEpg with at least one
     * entry, because epg is null before that.
     */
    public void showTVGid() {
        view.showTVGid(chanel.getResults().get(view.getIdChanel()).getId(),
                epg.getResults().get(0).getStart(),
                chanel.getResults().get(view.getIdChanel()).getName(), link_chanel, chanel.getResults().get(view.getIdChanel()).getLogo());
    }

    public void showLogo() {
        view.showLogo(chanel.getResults().get(view.getIdChanel()));

    }

    /**
     * The guide button is shown only when the selected channel's archive value is 1; any other
     * value hides it.
     */
    public void showTVGidButton() {

        if (chanel.getResults().get(view.getIdChanel()).getArchive() == 1) {
            view.showTVGidButton(true);
        } else {
            view.showTVGidButton(false);
        }
    }

    public void showPlayerTV() {
        view.showPlayerTV(view.getIdChanel(), chanel);
    }

   /**
    * Returns category ids in the server's order, the same order loadCanelisCategory indexes with
    * view.getIdCategory(). The panel's category group puts the R.string.all entry first, so its
    * positions are one ahead of this list: with categories A and B the group reads all, A, B,
    * while this list holds two ids.
    */
   public ArrayList<String> getIdCategory(){
        ArrayList<String> list=new ArrayList<>();
        for(int i=0;i<chanelCategory.getResults().size();i++){
            list.add(chanelCategory.getResults().get(i).getId());
        }
        return list;

   }

    /**
     * Passes the view's own loading state back to view.loadChanel.
     */
    public void progressLoadChanel() {
        view.loadChanel(view.getIsLoadingChanel());
    }

    public int chanelSize() {
        return size_chanel;
    }

    /**
     * Tells the server that the selected channel is playing, as a "tv-channel" item with the
     * channel id as text. Only a failed request shows a message; the response body is ignored.
     */
    public void setChanelPlay() {
        if (isOnline()) {
            addSubscription(subscriptionChanelPlay = model.setChanelPlay(model.getUserId(), "tv-channel",
                    chanel.getResults().get(view.getIdChanel()).getId().toString(), model.readTokenSharedPreference())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.showError(app.getResources().getString(R.string.сonnection_error));
                        }

                        @Override
                        public void onNext(ResponseBody chanelList) {
                        }
                    }));
        } else {
            view.showError(app.getResources().getString(R.string.internet_connection));
        }
    }

    /**
     * Builds the complaint body. A true video or audio flag sends "good" and false sends "bad"; a
     * true epg flag sends "wrong" and false sends "no". For example, (true, false, true) sends
     * video good, sound bad, epg wrong. The request uses generateHeadersAuthMgalinkApi headers
     * rather than the stored token.
     */
    public void setComplaintsIPTV(boolean video, boolean audio, boolean epg) {
        String badVideo = "bad";
        String badAudio = "bad";
        String badEpg = "no";

        if (video) {
            badVideo = "good";
        }

        if (audio) {
            badAudio = "good";
        }
        if (epg) {
            badEpg = "wrong";
        }

        Map<String, String> body = new HashMap<>();
        body.put("video", badVideo);
        body.put("sound", badAudio);
        body.put("epg", badEpg);

        if (isOnline()) {
            addSubscription(subscriptionComplaintsIPTV = model.setComplaintsIPTV(chanel.getResults().get(view.getIdChanel()).getId().toString(),
                    body, model.generateHeadersAuthMgalinkApi())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {
                        @Override
                        public void onCompleted() {
                        }
                        @Override
                        public void onError(Throwable e) {
                            view.showError(app.getResources().getString(R.string.сonnection_error));
                        }
                        @Override
                        public void onNext(ResponseBody chanelList) {
                        }
                    }));
        } else {
            view.showError(app.getResources().getString(R.string.internet_connection));
        }
    }

    /**
     * Loads the top channels using generated auth headers instead of the token. Results are
     * handled as in loadChanelUser, including size_chanel and the restart button, but progress is
     * not shown at the start. Because it reuses subscriptionCanel, that field then refers to this
     * request.
     */
    public void loadTopChanel() {
        if (isOnline()) {
            isChannelsLoaded = false;
            addSubscription(subscriptionCanel = model.getTopUserChanel(model.generateHeadersAuthMgalinkApi())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<Chanel>>() {
                        @Override
                        public void onCompleted() {
                            view.loadProgressChanel(true);
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.loadProgressChanel(true);
                            view.showButtonRestart(true);
                        }

                        @Override
                        public void onNext(Response<Chanel> chanelList) {
                            if (chanelList.code() == 200 & chanelList.body() != null) {
                                chanel = chanelList.body();
                                isChannelsLoaded = true;
                                getDataVideoInfo();
                                view.play();
                                view.focusChanel();
                                view.showButtonRestart(false);
                                size_chanel = chanelList.body().getResults().size();
                            } else if (chanelList.code() == 401) {
                                Intent intent = new Intent(app, AuthorizationActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                app.startActivity(intent);
                                view.loadProgressChanel(true);
                            } else if (chanelList.code() == 500) {
                                view.loadProgressChanel(true);
                                view.showButtonRestart(true);
                            } else {
                                view.loadProgressChanel(true);
                                view.showButtonRestart(true);
                            }
                        }
                    }));
        }else{
            view.showError(app.getResources().getString(R.string.internet_connection) );
            view.loadProgressChanel(true);
            view.showButtonRestart(true);
        }
    }

    /**
     * Adds the selected channel to favorites. Any response body counts as success: the local flag
     * becomes 1, the panel is rebuilt to show it, and a saved notice appears. The request shares
     * subscriptionAddFavorite with delChannelFavorites.
     */
    public void setChanelUser() {
        if (isOnline()) {
            addSubscription(subscriptionAddFavorite = model.setChanelFavorites(model.getUserId(),
                    chanel.getResults().get(view.getIdChanel()).getId().toString(), model.readTokenSharedPreference())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.showError(app.getResources().getString(R.string.сonnection_error));
                        }

                        @Override
                        public void onNext(ResponseBody chanelList) {
                            // The flag is written to the entry at the index current when the
                            // answer arrives, so that index must still point at the same channel.
                            setFavorite(1);
                            getDataVideoInfo();
                            view.showSave(app.getResources().getString(R.string.saved));
                        }
                    }));
        } else {
            view.showError(app.getResources().getString(R.string.internet_connection));
        }
    }

    /**
     * Removes the selected channel from favorites. On any response body, the local flag becomes 0,
     * the panel is rebuilt, and a short toast confirms the change.
     */
    public void delChannelFavorites() {
        if (isOnline()) {
            addSubscription(subscriptionAddFavorite = model.delChanelFavorites(model.getUserId(),
                    chanel.getResults().get(view.getIdChanel()).getId().toString(), model.readTokenSharedPreference())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.showError(app.getResources().getString(R.string.сonnection_error));
                            L.i("error");
                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            setFavorite(0);
                            getDataVideoInfo();
                            Toast.makeText(app, "Видео удалено из избранного", Toast.LENGTH_SHORT).show();
                        }
                    }));
        }
    }

    /**
     * Changes only the in-memory entry; the server is updated by the callers' own requests.
     */
    public void setFavorite(int num) {
        chanel.getResults().get(view.getIdChanel()).setFavorite(num);
    }

    /**
     * Works as a toggle: a favorite value of 1 deletes the channel from favorites, and any other
     * value adds it.
     */
    public void favorite() {
        if (chanel.getResults().get(view.getIdChanel()).getFavorite() == 1) {
            delChannelFavorites();
        } else {
            setChanelUser();
        }
    }
    /**
     * Builds the side panel, hands it to the view and returns it. It returns null until both
     * isCategoryLoaded and isChannelsLoaded are true. It is called after categories, channels or a
     * favorite flag change, so the panel always reflects the latest of those.
     */
    @Override
    public LinkedHashMap<ExpandableItem, List<ExpandableItem>> getDataVideoInfo() {
        if(isCategoryLoaded && isChannelsLoaded){
            LinkedHashMap<ExpandableItem, List<ExpandableItem>> expandableListDetail = new LinkedHashMap<>();
            // This list stays empty and is shared by the featured and top groups, so those two
            // groups have no children.
            List<ExpandableItem> curSubs = new ArrayList<>();

            ExpandableItem categoryTv = new ExpandableItem(R.drawable.icn_diamond,
                        "Категория программ");
            List<ExpandableItem> lstCategoryTv=new ArrayList<>();
                // The category group's first child is the R.string.all entry, placed ahead of the
                // server's categories.
                lstCategoryTv.add(new ExpandableItem(-1,
                        view.getmContext().getResources().getString(R.string.all)));
                ExpandableItem popular = new ExpandableItem(view.getTopIcon(),
                        view.getmContext().getResources().getString(R.string.top));
                ExpandableItem fav = new ExpandableItem(view.getFeaturedIcon(),
                        view.getmContext().getResources().getString(R.string.featured));

            for(Category cat:chanelCategory.getResults()){
                ExpandableItem item=new ExpandableItem(-1,cat.getTitle());
                lstCategoryTv.add(item);
            }

            ExpandableItem chanelTv = new ExpandableItem(R.drawable.icn_program,
                    "Телеканалы");
            List<ExpandableItem> channels=new ArrayList<>();
            // Each channel becomes a child with its name, logo, number and genre, plus a favorite
            // mark that is true only when its favorite value is 1.
            for(ResultChanel rch:chanel.getResults()){
                Boolean isFavorite= rch.getFavorite()==1;
                ExpandableItem item=new ExpandableItem(-1,rch.getName(),rch.getLogo(),rch.getNumber(),rch.getGenreId(),isFavorite);
                channels.add(item);
            }
            // LinkedHashMap keeps insertion order, so the groups appear as featured, top,
            // categories, channels, and the title list repeats that order. With 3 categories and
            // 10 channels, the groups hold 0, 0, 4 and 10 children.
            expandableListDetail.put(fav, curSubs);
            expandableListDetail.put(popular, curSubs);
            expandableListDetail.put(categoryTv, lstCategoryTv);
            expandableListDetail.put(chanelTv,channels);
            List<ExpandableItem> expandableListTitle = new ArrayList<>();
            expandableListTitle.add(fav);
            expandableListTitle.add(popular);
            expandableListTitle.add(categoryTv);
            expandableListTitle.add(chanelTv);
            // The panel is pushed to the view here as well as returned, so the load methods can
            // ignore the return value.
            view.showVideoInfoPanel(expandableListTitle, expandableListDetail);
            return expandableListDetail;
        }else{
            return null;
        }
    }

}
