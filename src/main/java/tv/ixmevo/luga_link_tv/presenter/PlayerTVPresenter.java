/*
 * Drives the TV player screen: it fetches channel lists, stream links, programme guides and server
 * time over the network and pushes the results into a PlayerTVView. Each request runs on an RxJava
 * io thread, and its callback runs on the Android main thread. The callbacks store shared state in
 * fields: the channel list, the live and timeshift links, the archive host and the current
 * programme's start and stop times. Later calls such as rewind, pausa and play read that state.
 * onCreate must run first, and a channel list must have loaded before any method that indexes the
 * list with view.getIdChanelPlayer().
 */
package tv.ixmevo.luga_link_tv.presenter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.ixmevo.luga_link_tv.R;
import tv.ixmevo.luga_link_tv.model.dto.chanel.Chanel;
import tv.ixmevo.luga_link_tv.model.dto.chanel.LinkChanel;
import tv.ixmevo.luga_link_tv.model.dto.chanel.ResultChanel;
import tv.ixmevo.luga_link_tv.model.dto.domen.DomenChanel;
import tv.ixmevo.luga_link_tv.model.dto.domen.ResultDomenChanel;
import tv.ixmevo.luga_link_tv.model.dto.epg.Epg;
import tv.ixmevo.luga_link_tv.model.dto.epg.ResultEpg;
import tv.ixmevo.luga_link_tv.other.App;
import tv.ixmevo.luga_link_tv.other.utils.L;
import tv.ixmevo.luga_link_tv.view.AuthorizationActivity;
import tv.ixmevo.luga_link_tv.view.PlayerTVView;

/**
 * model, app, isOnline and addSubscription are not declared here and come from BasePresenter;
 * every network call is registered through addSubscription.
 */
public class PlayerTVPresenter extends BasePresenter {
    private PlayerTVView view;
    /**
     * Filled by the injection in onCreate and read only by verificationConsoredPassword, under the
     * key "user_password".
     */
    @Inject
    SharedPreferences sharedPreferences;

    /**
     * Each handle keeps the most recent subscription for its kind of request and is overwritten on
     * every call; playChanel and playChanelStartTime share subscriptionPlayMiniCnanelPlayer.
     */
    private Subscription subscriptionEpgPlayer, subscriptionChanelPlayer, subscriptionPlayMiniCnanelPlayer, subscriptionUserCnanelFavorite, subscriptionCanelIsCategory, subscriptionEpgLink, subscriptionCanelIsRewind, subscriptionCanelIsPlay, subscriptionCanelIsForward, subscriptionArchive, subscriptionView, subscriptionTOp, subscriptionNtpTime, subscriptionNtpTimeLive;
    /**
     * The loaded channel list, replaced whole by whichever of the four list loaders answers last;
     * the entry at view.getIdChanelPlayer() is the channel being played. It is null until the
     * first successful load.
     */
    private Chanel chanel;
    private Epg epg;
    /**
     * Both are set from the same link response: link_chanel is the stream showInfoLive returns to,
     * and revindLink_chanel is the template that rewind and play rewrite into timeshift links.
     */
    private String link_chanel = "", revindLink_chanel;
    /**
     * Values are epoch seconds from server time; pausa sets time_ntp, time_now and time_link, and
     * play resumes from time_link.
     */
    private int time_pausa = 0, time_ntp = 0, time_now = 0, time_link = 0;
    private boolean is_pausa = false;

    /**
     * Both reset to 1 whenever a stream link is loaded.
     */
    private int linkIndex = 1, revindIndex = 1;
    /**
     * Archive storage host from getTvArchive; it stays empty until the first response with
     * results, and rewind and play place it into the URL host.
     */
    String domenArch = "";

    /**
     * Must be called before anything else, because it fills sharedPreferences and every other
     * method dereferences view.
     */
    public void onCreate(PlayerTVView view) {
        App.getComponent().inject(this);
        this.view = view;
    }

    /**
     * Reports a view of the selected channel by posting its id and the user id; the response and
     * any error are ignored, and when offline nothing happens and no message is shown.
     */
    public void setViewTV() {
        if (isOnline()) {
            Map<String, String> body = new HashMap<>();
            body.put("id", String.valueOf(chanel.getResults().get(view.getIdChanelPlayer()).getId()));
            body.put("uid", String.valueOf(model.getUserId()));
            // subscribeOn(io) keeps the network call off the UI thread and observeOn(mainThread)
            // lets the callbacks touch the view; every request in this class uses the same pair.
            addSubscription(subscriptionView = model.setViewTV(body, model.generateHeadersAuthMgalinkApi())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {

                        }
                    }));
        }
    }

    /**
     * Loads the user's top channels using the generated API headers, whereas loadChanel authorises
     * with the stored token.
     */
    public void loadTopChanel() {
        if (isOnline()) {
            addSubscription(subscriptionTOp = model.getTopUserChanel(model.generateHeadersAuthMgalinkApi())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<Chanel>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            view.showError(app.getResources().getString(R.string.сonnection_error));
                        }

                        @Override
                        public void onNext(Response<Chanel> chanelList) {
                            // A response counts as usable only with code 200 and a body; any other
                            // code except 401 is dropped without feedback.
                            boolean ok = (chanelList.code() == 200) & (chanelList.body() != null);
                            if (ok) {
                                chanel = chanelList.body();
                                // The new list is used at once: request the stream link, show the
                                // channel caption, then load the guide if the channel has an
                                // archive. All three index the new list with the current view
                                // position, which must be in range.
                                playChanel();
                                loagInfoChanel();
                                isloadEpg();
                            } else if (chanelList.code() == 401) {
                                // app is an application context rather than an Activity, so
                                // Android requires FLAG_ACTIVITY_NEW_TASK to start the
                                // authorization screen from it.
                                Intent intent = new Intent(app, AuthorizationActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                app.startActivity(intent);
                            } else {
                                chanelList.code();
                            }
                        }
                    }));
        } else {
            view.showError(app.getResources().getString(R.string.internet_connection));
        }
    }

    /**
     * Loads the full channel list authorised by the stored token and then starts playback exactly
     * as loadTopChanel does.
     */
    public void loadChanel() {
        if (isOnline()) {
            addSubscription(subscriptionChanelPlayer = model.getChanel(model.readTokenSharedPreference())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<Chanel>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            view.showError(app.getResources().getString(R.string.сonnection_error));
                        }

                        @Override
                        public void onNext(Response<Chanel> chanelList) {
                            boolean ok = (chanelList.code() == 200) & (chanelList.body() != null);
                            if (ok) {
                                chanel = chanelList.body();
                                playChanel();

                                loagInfoChanel();
                                isloadEpg();
                            } else if (chanelList.code() == 401) {
                                Intent intent = new Intent(app, AuthorizationActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                app.startActivity(intent);
                            } else {
                                chanelList.code();
                            }
                        }
                    }));
        } else {
            view.showError(app.getResources().getString(R.string.internet_connection));
        }
    }

    /**
     * Requests the archive storage host for the selected channel and stores it in domenArch; when
     * offline it does nothing and shows no error.
     */
    public void getTvArchive() {
        if (isOnline()) {
            int id = chanel.getResults().get(view.getIdChanelPlayer()).getId();

            Map<String, String> mbody = new HashMap<>();
            mbody.put("id", "" + id);

            addSubscription(subscriptionArchive = model.getTvArchive(mbody, model.generateHeadersAuthMgalinkApi())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<DomenChanel>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            L.i("");
                        }

                        @Override
                        public void onNext(Response<DomenChanel> domenChanel) {
                            boolean ok = (domenChanel.code() == 200) & (domenChanel.body() != null);
                            if (ok) {
                                List<ResultDomenChanel> rdcarr = domenChanel.body().getResults();
                                // An empty or missing result list leaves the previous host in
                                // place.
                                if (rdcarr != null && rdcarr.size() > 0)
                                    domenArch = rdcarr.get(0).getStorageName();
                                L.i("");
                            } else if (domenChanel.code() == 401) {
                                Intent intent = new Intent(app, AuthorizationActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                app.startActivity(intent);
                            } else {
                                domenChanel.code();
                            }
                        }
                    }));
        }
    }

    /**
     * Loads the user's favourite channels by user id and token, replacing chanel and restarting
     * playback like the other list loaders.
     */
    public void loadUserCnanelFavorite() {
        if (isOnline()) {
            addSubscription(subscriptionUserCnanelFavorite = model.getUserCnanelFavorite(model.getUserId(), model.readTokenSharedPreference())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<Chanel>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            view.showError(app.getResources().getString(R.string.сonnection_error));
                        }

                        @Override
                        public void onNext(Response<Chanel> chanelList) {
                            boolean ok = (chanelList.code() == 200) & (chanelList.body() != null);
                            if (ok) {
                                chanel = chanelList.body();
                                playChanel();
                                loagInfoChanel();
                                isloadEpg();
                            } else if (chanelList.code() == 401) {
                                Intent intent = new Intent(app, AuthorizationActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                app.startActivity(intent);
                            } else {
                                chanelList.code();
                            }
                        }
                    }));
        } else {
            view.showError(app.getResources().getString(R.string.internet_connection));
        }
    }

    /**
     * Start and end, in epoch seconds, of the current programme, set by loadEpg; rewind offsets
     * from the start, and pausa and showInfoLive compare server time against this window.
     */
    private int time_startEpg = 0, time_stopEpg = 0;

    /**
     * The category sent is the view's category list entry at the selected category index, so both
     * must be valid before calling.
     */
    public void loadCanelisCategory() {
        if (isOnline()) {
            addSubscription(subscriptionCanelIsCategory = model.getChanelisCategory(view.getCategory().get(view.getIdCategory()), model.readTokenSharedPreference())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<Chanel>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            view.showError(app.getResources().getString(R.string.сonnection_error));
                        }

                        @Override
                        public void onNext(Response<Chanel> chanelList) {
                            boolean ok = (chanelList.code() == 200) & (chanelList.body() != null);
                            if (ok) {
                                chanel = chanelList.body();
                                playChanel();
                                loagInfoChanel();
                                isloadEpg();
                            } else if (chanelList.code() == 401) {
                                Intent intent = new Intent(app, AuthorizationActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                app.startActivity(intent);
                            } else {
                                chanelList.code();
                            }
                        }
                    }));
        } else {
            view.showError(app.getResources().getString(R.string.internet_connection));
        }
    }

    /**
     * Requires a loaded channel list.
     */
    public int chanelSize() {
        return chanel.getResults().size();
    }

    public void showInfoView() {
        view.showInfoView(view.getIsShowTV(), true);
    }

    /**
     * Fetches the upcoming guide entries for the selected channel and shows the current and next
     * programmes. When update_seekbar is true, it also asks for server time so the seek bar spans
     * the current programme.
     */
    public void loadEpg(final boolean update_seekbar) {
        if (isOnline()) {
            addSubscription(subscriptionEpgPlayer = model.getEpgNextFive(chanel.getResults().get(view.getIdChanelPlayer()).getId(), model.readTokenSharedPreference())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<Epg>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure both guide lines are blanked rather than left showing the
                            // previous channel's programmes.
                            view.showEpg1Chanel("", "", "");
                            view.showEpg2Chanel("", "", "");
                        }

                        @Override
                        public void onNext(Response<Epg> epgList) {
                            boolean ok = (epgList.code() == 200) & (epgList.body() != null);
                            if (ok) {
                                epg = epgList.body();
                                // Index 0 is the current programme and index 1, when the guide has
                                // one, the next one.
                                view.showEpg1Chanel(timeEvent(epg.getResults().get(0).getStart()), timeEvent(epg.getResults().get(0).getEnd()), epg.getResults().get(0).getName());
                                if (epg.getResults().size() > 1)
                                    view.showEpg2Chanel(timeEvent(epg.getResults().get(1).getStart()), timeEvent(epg.getResults().get(1).getEnd()), epg.getResults().get(1).getName());
                                else
                                    view.showEpg2Chanel("", "", "");
                                // Kept for rewind, pausa and showInfoLive, which run later without
                                // refetching the guide.
                                time_startEpg = epg.getResults().get(0).getStart();
                                time_stopEpg = epg.getResults().get(0).getEnd();
                                if (update_seekbar)
                                    getNtpTime(epg.getResults().get(0).getStart(), epg.getResults().get(0).getEnd());
                            } else if (epgList.code() == 401) {
                                Intent intent = new Intent(app, AuthorizationActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                app.startActivity(intent);
                            } else {
                                epgList.code();
                            }
                        }
                    }));
        } else {
            view.showError(app.getResources().getString(R.string.internet_connection));
        }
    }

    /**
     * Converts epoch seconds to an hour:minute string; for example, 0 becomes the epoch instant
     * and formats as "03:00".
     */
    private String timeEvent(long time) {
        Date date = new Date(1000 * time);
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        // Zone fixed at GMT+3, so displayed times do not follow the device's time zone.
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+3"));
        String formattedDate = sdf.format(date);

        return formattedDate;

    }

    /**
     * Only channels with archive == 1 get a guide, seek bar and archive host. For all others, both
     * guide lines are cleared. domenArch keeps its previous value until the archive response
     * arrives, so an early rewind uses the old host.
     */
    public void isloadEpg() {
        if (chanel.getResults().get(view.getIdChanelPlayer()).getArchive() == 1) {
            getTvArchive();
            loadEpg(true);
        } else {
            view.showEpg1Chanel("", "", "");
            view.showEpg2Chanel("", "", "");
        }
    }

    /**
     * Passes the view's own loading flag back to it to show or hide the loading state.
     */
    public void progressLoadChanel() {
        view.loadChanelPlayerTv(view.getIsLoadingChanelPlayerTv());
    }

    /**
     * Shows the number, name and logo of the channel at the current view position.
     */
    public void loagInfoChanel() {
        view.showInfoChanel(String.valueOf(chanel.getResults().get(view.getIdChanelPlayer()).getNumber()), chanel.getResults().get(view.getIdChanelPlayer()).getName(), chanel.getResults().get(view.getIdChanelPlayer()).getLogo());
    }

    /**
     * Like playChanel but asks for a link starting at the given time; on success it also
     * overwrites link_chanel, so a later return to live in showInfoLive replays this link.
     */
    public void playChanelStartTime(String time) {
        if (isOnline()) {
            addSubscription(subscriptionPlayMiniCnanelPlayer = model.getChanelLinkTime(model.getUserId(), chanel.getResults().get(view.getIdChanelPlayer()).getId(), time, model.readTokenSharedPreference())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<LinkChanel>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Response<LinkChanel> chanelLink) {
                            boolean ok = (chanelLink.code() == 200) & (chanelLink.body() != null);
                            if (ok) {
                                // The same URL becomes both the live link and the rewind template.
                                link_chanel = chanelLink.body().getResults();
                                revindLink_chanel = chanelLink.body().getResults();
                                view.initVideoSettings(chanelLink.body().getResults());

                                linkIndex = 1;
                                revindIndex = 1;
                            } else if (chanelLink.code() == 401) {
                                Intent intent = new Intent(app, AuthorizationActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                app.startActivity(intent);
                            } else {
                                chanelLink.code();
                            }
                        }
                    }));
        } else {
            view.showError(app.getResources().getString(R.string.internet_connection));
        }
    }

    /**
     * Requests the stream link for the selected channel and user, hands it to the player and
     * stores it for live and timeshift use; errors are ignored.
     */
    public void playChanel() {
        if (isOnline()) {
            addSubscription(subscriptionPlayMiniCnanelPlayer = model.getChanelLink(model.getUserId(), chanel.getResults().get(view.getIdChanelPlayer()).getId(), model.readTokenSharedPreference())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<LinkChanel>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Response<LinkChanel> chanelLink) {
                            boolean ok = (chanelLink.code() == 200) & (chanelLink.body() != null);
                            if (ok) {
                                link_chanel = chanelLink.body().getResults();
                                revindLink_chanel = chanelLink.body().getResults();
                                view.initVideoSettings(chanelLink.body().getResults());

                                linkIndex = 1;
                                revindIndex = 1;
                            } else if (chanelLink.code() == 401) {
                                Intent intent = new Intent(app, AuthorizationActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                app.startActivity(intent);
                            } else {
                                chanelLink.code();
                            }
                        }
                    }));
        } else {
            view.showError(app.getResources().getString(R.string.internet_connection));
        }
    }

    public void showVolume() {
        // Converts to a percentage with integer division: volume 7 of maximum 15 gives 700 / 15 =
        // 46. A maximum of zero would throw.
        int vol = view.getVolume() * 100 / view.getMaxVolume();
        view.volume(vol);
    }

    public void showBrightness() {
        // Scales a 0–255 value to a percentage and truncates: 128 gives 50.
        int brid = (int) (view.getBrightness() / 255f * 100);
        view.brightness(brid);
    }

    /**
     * Fetches server time and sets the seek bar from star to stop, with the current position at
     * server now; errors leave the seek bar unchanged.
     */
    public void getNtpTime(final int star, final int stop) {
        if (isOnline()) {
            addSubscription(subscriptionNtpTime = model.getNtpTime()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Date>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Date date) {
                            // Date.getTime() is milliseconds, so dividing by 1000 gives the
                            // seconds used by the guide times.
                            view.showSeekBarRewind(star, (int) (date.getTime() / 1000L), stop);
                        }
                    }));
        } else {
            view.showError(app.getResources().getString(R.string.internet_connection));
        }
    }

    /**
     * Seeks to time seconds after the current programme start by turning the stored link into a
     * timeshift URL on the archive host. Any Throwable is caught, so, for example, a null
     * revindLink_chanel before the first link load makes the call do nothing.
     */
    public void rewind(long time) {
        try {
        // Example: a programme start of 1000 and time 500 give a target of 1500.
        long timeStartPlay =time_startEpg + time;
        String newRevindLink_chanel = revindLink_chanel;
        if (!revindLink_chanel.equals("") && revindLink_chanel.contains("index") && revindLink_chanel.contains(".m3u8")) {
            newRevindLink_chanel = revindLink_chanel.substring(0, revindLink_chanel.indexOf(".m3u8")).replace("index", "timeshift_abs-" + timeStartPlay + ".ts");
        }
        String patern ="http://.+?/";
        // Point the stream host at the archive storage domain
        newRevindLink_chanel = replaceStr(newRevindLink_chanel, patern, "http://" + domenArch + "/");
        view.initVideoSettings(newRevindLink_chanel);
        // Decides, against server time, whether the target is still in the past or has caught up
        // with live.
        showInfoLive(timeStartPlay);
        }catch (Throwable e){
            
        }
    }

    private String timeshift_abs = "";
    
    /**
     * Compares a playback position with server time. A past position shows its clock time with the
     * live flag false. A position at or beyond now switches to "live", resets the seek bar to the
     * current programme and reloads the live link_chanel.
     */
    private void showInfoLive(final long time_now) {
        if (isOnline()) {
            addSubscription(subscriptionNtpTimeLive = model.getNtpTime()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Date>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Date date) {
                            // Example: a position of 1500 against a server time of 2000 shows the
                            // formatted time of 1500 and keeps the timeshift stream.
                            if (time_now < date.getTime() / 1000L) {
                                view.showLiveInfo(timeEvent(time_now), false);
                            } else {
                                view.showLiveInfo("live", true);
                                view.showSeekBarRewind(time_startEpg, (int) (date.getTime() / 1000L), time_stopEpg);
                                view.initVideoSettings(link_chanel);
                            }
                        }
                    }));


        } else {
            view.showError(app.getResources().getString(R.string.internet_connection));
        }
    }

    /**
     * Resumes after pausa from 10 seconds before time_link, using the same timeshift and host
     * rewrite as rewind. If pausa never ran, time_link is 0 and the target is -10.
     */
    public void play() {
        try {
            String playLink_chanel = revindLink_chanel;
            if (!revindLink_chanel.equals("") & revindLink_chanel.contains("index") & revindLink_chanel.contains(".m3u8")) {
                // Example: time_link 2000 produces "timeshift_abs-1990.ts".
                playLink_chanel = revindLink_chanel.substring(0, revindLink_chanel.indexOf(".m3u8")).replace("index", "timeshift_abs-" + (time_link - 10) + ".ts");
            }
            String patern ="http://.+?/";
            playLink_chanel = replaceStr(playLink_chanel, patern, "http://" + domenArch + "/");
            view.initVideoSettings(playLink_chanel);
            view.showInfoView(true, true);
        }catch (Throwable e){
            
        }
    }

    /**
     * Replaces every match of the pattern, not just the first; because Matcher.replaceAll is used,
     * a "$" or backslash in change is read as a group reference or escape.
     */
    private String replaceStr(String str, String patern, String change) {
        Pattern pat = Pattern.compile(patern);
        Matcher mat = pat.matcher(str);
        return mat.replaceAll(change);
    }

    /**
     * Records where playback paused using server time; play reads the result. An error is shown as
     * a toast with the exception text.
     */
    public void pausa() {
        if (isOnline()) {
            addSubscription(subscriptionCanelIsPlay = model.getNtpTime()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Date>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(app, e.toString(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onNext(Date date) {
                            time_ntp = (int) (date.getTime() / 1000L);
                            // Example: for a programme from 1000 to 4600 and server time 2000,
                            // time_link becomes 2000; at 5000 it is outside the window and
                            // time_link becomes 4600, the programme end.
                            if (time_stopEpg >= time_ntp & time_startEpg <= time_ntp) {
                                time_now = time_ntp;
                                time_link = time_now;
                                view.showInfoView(true, false);
                            } else {
                                time_link = time_stopEpg;
                            }
                        }
                    }));
        } else {
            view.showError(app.getResources().getString(R.string.internet_connection));
        }
    }

    /**
     * Returns the live link, or an empty string before any link has loaded.
     */
    public String getLinkChanel() {
        return link_chanel;
    }

    /**
     * True only when the selected channel's censored value is exactly 1; requires a loaded list.
     */
    public boolean verificationCensored() {
        return chanel.getResults().get(view.getIdChanelPlayer()).getCensored() == 1;
    }

    /**
     * With no stored "user_password" (the default is the empty string), only the entry "0000" is
     * accepted. Once a password is stored, only that password matches and "0000" no longer does.
     */
    public boolean verificationConsoredPassword() {
        if (sharedPreferences.getString("user_password", "").equals("")) {
            if (view.getConsoredPassword().equals("0000"))
                return true;
        } else if (view.getConsoredPassword().equals(sharedPreferences.getString("user_password", ""))) {
            return true;
        }
        return false;
    }
}
