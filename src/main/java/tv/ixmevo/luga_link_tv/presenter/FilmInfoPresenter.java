/*
 * Drives a film or serial details screen: it asks a FilmInfoView for the video id and info,
 * requests links, qualities, episodes, frames, likes and favorites through the injected model, and
 * passes results back to the view. Each request runs on the RxJava io scheduler, is delivered on
 * the Android main thread, and is handed to addSubscription. Episode lists, frame lists and
 * qualities are kept in fields, so later play and navigation calls read what earlier requests
 * stored and skip work while those fields are still null. onCreate must run first, because the
 * other methods read view. An HTTP 401 on most requests opens AuthorizationActivity.
 */
package tv.ixmevo.luga_link_tv.presenter;

import android.content.Intent;
import android.util.ArrayMap;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.ixmevo.luga_link_tv.R;
import tv.ixmevo.luga_link_tv.model.dto.frame.Episodes;
import tv.ixmevo.luga_link_tv.model.dto.frame.FrameResponse;
import tv.ixmevo.luga_link_tv.model.dto.like.LikeResponse;
import tv.ixmevo.luga_link_tv.model.dto.video.videoMegalinkApi.Result;
import tv.ixmevo.luga_link_tv.model.dto.video.videoMegalinkApi.VideoMegalinkApiResponse;
import tv.ixmevo.luga_link_tv.model.dto.video.videoMegalinkInfo.Episode;
import tv.ixmevo.luga_link_tv.model.dto.video.videoMegalinkInfo.VideoSerialMagalinkApiResponse;
import tv.ixmevo.luga_link_tv.model.dto.video.videoQuality.ResponseQuality;
import tv.ixmevo.luga_link_tv.model.dto.video.videoQuality.VideoQualityResponse;
import tv.ixmevo.luga_link_tv.model.dto.video.video_link.VideoLink;
import tv.ixmevo.luga_link_tv.other.App;
import tv.ixmevo.luga_link_tv.other.utils.L;
import tv.ixmevo.luga_link_tv.view.AuthorizationActivity;
import tv.ixmevo.luga_link_tv.view.FilmInfoView;

/**
 * Holds per-screen state between calls, so one instance belongs to a single FilmInfoView set in
 * onCreate.
 */
public class FilmInfoPresenter extends BasePresenter {


    /**
     * Set in onCreate; every request reads the video id from it and every callback reports through
     * it.
     */
    private FilmInfoView view;
    /**
     * Filled only by a 200 link response with non-null results; playFilm reads its results, so
     * playFilm needs a successful loadLinkFilm or playFilmSerial first.
     */
    private VideoLink videoLink;
    /**
     * Each field keeps the latest subscription of its request kind; several request methods assign
     * subscriptionComplaintsQuality as well.
     */
    private Subscription subscriptionLink;
    private Subscription subscriptionVideoPlay;
    private Subscription subscriptionComplaintsVideo;
    private Subscription subscriptionComplaintsQuality;
    private Subscription subscriptionLike;
    private Subscription subscriptionSetLike;
    private Subscription subscriptionFrame;
    private Subscription subscriptionAddFavorite;
    private Subscription subscriptionNotEnded;


    /**
     * Null until getVideoQuality gets a 200 with a body; its order sets the dialog positions that
     * playQuality later indexes.
     */
    List<ResponseQuality> quality = null;
    /**
     * The full serial episode list from getVideoSerialAllInfoFromId; position lookups, prev/next
     * maps and the positions used by the two-argument playSerial all refer to this list.
     */
    private List<Episode> episodes = null;
    /**
     * Episodes of one season, rebuilt by showDialogSerial; the one-argument playSerial indexes it
     * with a dialog position.
     */
    private List<Episode> episodesSeason = null;
    /**
     * Per-episode frame data for serials, stored by getVideoFrameFromId when the result is not
     * marked as a film.
     */
    private List<Episodes> episodesFrame = null;
    /**
     * The season subset of episodesFrame from getFramesEpisodes, indexed by the same position as
     * episodesSeason in playSerial(pos).
     */
    private List<Episodes> episodesFrameSeason = null;

    /**
     * Sends the view's own info list back to it for display; no request is made.
     */
    public void loadVideoInfo() {
        view.showFilmInfo(view.getInfo());
    }

    /**
     * Fetches the film's play link; on success it stores the link and reports the play, but does
     * not start the player, so playFilm is a separate call.
     */
    public void loadLinkFilm() {
        if (isOnline()) {
            // Integer.parseInt throws on a non-numeric video id before any request starts; the
            // request runs on the io scheduler and the callbacks on the main thread so they can
            // touch the view.
            addSubscription(
                    subscriptionLink = model.getFilmLink(Integer.parseInt(view.getVideoId()),model.readTokenSharedPreference())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<Response<VideoLink>>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    view.showError(app.getResources().getString(R.string.сonnection_error));
                                }

                                @Override
                                public void onNext(Response<VideoLink> link) {

                                    // Both a 200 status and non-null results are needed before the
                                    // link is kept; other 200 responses fall through to the else
                                    // branch and leave videoLink unchanged.
                                    if (link.code() == 200 && link.body().getResults() != null) {
                                        videoLink = link.body();
                                        setChanelPlay();

                                    }else {
                                        // Android requires FLAG_ACTIVITY_NEW_TASK when
                                        // startActivity is called from a context outside an
                                        // Activity; other failing codes get no message.
                                        if (link.code() == 401){
                                            Intent intent = new Intent(app, AuthorizationActivity.class);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            app.startActivity(intent);
                                        }
                                        link.code();
                                    }

                                }

                            }));
        } else {
            // When isOnline() is false, no request is sent and the view shows the
            // internet_connection text instead.
            view.showError(app.getResources().getString(R.string.internet_connection));
        }
    }

    /**
     * Fetches the link for one serial number and, unlike loadLinkFilm, starts playback as soon as
     * the link arrives.
     */
    public void playFilmSerial(int namberSerial) {
        if (isOnline()) {
            addSubscription(
                    subscriptionLink = model.getFilmLinkSerial(Integer.parseInt(view.getVideoId()),namberSerial,model.readTokenSharedPreference())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<Response<VideoLink>>() {
                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                    view.showError(app.getResources().getString(R.string.сonnection_error));
                                }

                                @Override
                                public void onNext(Response<VideoLink> link) {

                                    // videoLink is assigned before playFilm, which reads it; the
                                    // play report is sent after the player has been asked to open.
                                    if (link.code() == 200 && link.body().getResults() != null) {
                                        videoLink = link.body();
                                        playFilm();
                                        setChanelPlay();
                                    }else{
                                        if (link.code() == 401){
                                            Intent intent = new Intent(app, AuthorizationActivity.class);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            app.startActivity(intent);
                                        }
                                        link.code();
                                    }
                                }

                            }));
        } else {
            view.showError(app.getResources().getString(R.string.internet_connection));
        }
    }


    /**
     * Injects dependencies before storing the view, and must precede any other call since every
     * method uses view or the injected model.
     */
    public void onCreate(FilmInfoView view) {
        App.getComponent().inject(this);
        this.view = view;
    }

    public void back(){
        view.back();
    }

    /**
     * Opens the player with the stored link results and an empty title; needs videoLink set by a
     * successful link request.
     */
    public void playFilm() {
        view.showPlayerFilm(videoLink.getResults(), "");
    }

    /**
     * Reports the play to the server using the user id, the literal "video" and the first element
     * of the view's info list; needs that list to be non-empty.
     */
    public void setChanelPlay() {
        if (isOnline()) {
            addSubscription(
                    subscriptionVideoPlay = model.setChanelPlay(model.getUserId(), "video", view.getInfo().get(0),model.readTokenSharedPreference())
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

                                // The response body is not read; only a failed request is visible,
                                // as the connection_error message.
                                @Override
                                public void onNext(ResponseBody chanelList) {
                                }

                            }));
        } else {
            view.showError(app.getResources().getString(R.string.internet_connection));
        }
    }

    /**
     * Sends a playback report in which each flag maps true to "good" and false to "bad"; for
     * example (true, false) sends video=good and sound=bad.
     */
    public void setComplaintsVideo(boolean video, boolean audio) {

        String videoString = "bad";
        String audioString = "bad";

        if (video){
            videoString ="good";
        }
        if (audio){
            audioString ="good";
        }


        // The map is sent as the request body together with the header map from
        // generateHeadersAuthMgalinkApi, unlike the token-based calls above.
        Map<String, String> body = new HashMap<>();
        body.put("video", videoString);
        body.put("sound", audioString);


        if (isOnline()) {
            addSubscription(
                    subscriptionComplaintsVideo = model.setComplaintsVideo(view.getVideoId(),body, model.generateHeadersAuthMgalinkApi())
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
     * Loads the available qualities into quality and tells the view to refresh its quality text;
     * the dialogs and playQuality depend on this having succeeded.
     */
    public void getVideoQuality() {
        if (isOnline()) {
            addSubscription(
                    subscriptionComplaintsQuality = model.getVideoQuality(view.getVideoId(), model.generateHeadersAuthMgalinkApi())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<Response<VideoQualityResponse>>() {
                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                    view.showError(app.getResources().getString(R.string.сonnection_error));
                                }

                                @Override
                                public void onNext(Response<VideoQualityResponse> response) {

                                    // The non-short-circuit & still evaluates both sides, and with
                                    // a 200 status a null body falls to the final branch and
                                    // changes nothing.
                                    if (response.code() == 200 & response.body() != null) {

                                        quality = response.body().getResult();
                                        view.setTextQuality();

                                    } else if (response.code() == 401) {

                                        Intent intent = new Intent(app, AuthorizationActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        app.startActivity(intent);
                                    } else {
                                        response.code();
                                    }

                                }

                            }));
        } else {
            view.showError(app.getResources().getString(R.string.internet_connection));
        }
    }

    /**
     * Returns -1 while qualities are not loaded, so callers can tell "not loaded" apart from a
     * loaded empty list, which gives 0.
     */
    public int sizeQuality(){
        if (quality != null)
            return quality.size();
        return -1;
    }

    /**
     * Builds one label per quality entry in the same order, so the dialog position i matches
     * quality.get(i) in playQuality; does nothing while quality is null.
     */
    public void showDialigQuality(){
        if (quality !=null){
            List<String> listQuality = new ArrayList<>();
            for(int i = 0; i < quality.size(); i++){
                // Maps the code strings "1" to "7" to fixed labels; for example code "5" gives the
                // 720 label and "6" the 1080 label.
                if (quality.get(i).getQuality().equals("1")) {
                    listQuality.add("240 (Обичное качество)");
                } else if (quality.get(i).getQuality().equals("2")) {
                    listQuality.add("320 (Обичное качество)");
                } else if (quality.get(i).getQuality().equals("3")) {
                    listQuality.add("480 (Хорошоее качество)");
                } else if (quality.get(i).getQuality().equals("4")) {
                    listQuality.add("576 (Хорошоее качество)");
                } else if (quality.get(i).getQuality().equals("5")) {
                    listQuality.add("720 (Отличное качество)");
                } else if (quality.get(i).getQuality().equals("6")) {
                    listQuality.add("1080 (Отличное качество)");
                } else if (quality.get(i).getQuality().equals("7")) {
                    listQuality.add("4К (Ультра высокое качество)");
                } else {
                    // Any other code, including an unexpected one, gets the same label as code
                    // "1", so the list length still equals quality.size().
                    listQuality.add("240 (Обичное качество)");
                }
            }
            view.showDialigQuality(listQuality);
        }
    }

    /**
     * Same labels as the overload above; isWatch is only passed on to the view's dialog.
     */
    public void showDialigQuality(boolean isWatch){
        if (quality !=null){
            List<String> listQuality = new ArrayList<>();
            for(int i = 0; i < quality.size(); i++){
                if (quality.get(i).getQuality().equals("1")) {
                    listQuality.add("240 (Обичное качество)");
                } else if (quality.get(i).getQuality().equals("2")) {
                    listQuality.add("320 (Обичное качество)");
                } else if (quality.get(i).getQuality().equals("3")) {
                    listQuality.add("480 (Хорошоее качество)");
                } else if (quality.get(i).getQuality().equals("4")) {
                    listQuality.add("576 (Хорошоее качество)");
                } else if (quality.get(i).getQuality().equals("5")) {
                    listQuality.add("720 (Отличное качество)");
                } else if (quality.get(i).getQuality().equals("6")) {
                    listQuality.add("1080 (Отличное качество)");
                } else if (quality.get(i).getQuality().equals("7")) {
                    listQuality.add("4К (Ультра высокое качество)");
                } else {
                    listQuality.add("240 (Обичное качество)");
                }
            }
            view.showDialigQuality(listQuality,isWatch);
        }
    }

    /**
     * pos is a dialog position from showDialigQuality; an index outside quality throws, and
     * nothing happens while quality is null.
     */
    public void playQuality(int pos){
        if (quality !=null){
            view.showPlayerFilm(quality.get(pos).getUrl(), "");
        }
    }

    /**
     * Like playQuality(pos), with the flag passed through to the player.
     */
    public void playQuality(int pos, boolean isWatchFromEnd){
        if (quality !=null){
            view.showPlayerFilm(quality.get(pos).getUrl(), "",isWatchFromEnd);
        }
    }

    /**
     * pos indexes the season-filtered lists, so showDialogSerial, and for thumbnails
     * getFramesEpisodes, must have been called for the same season first.
     */
    public void playSerial(int pos) {
        // Any exception while setting thumbnails, such as a frame list shorter than the episode
        // list, is swallowed so playback still starts.
        try {
            if (episodesFrameSeason != null) {
                view.setThumbnailsUrl(episodesFrameSeason.get(pos).getFrames());
            }
        } catch (Exception e) {
        }

        if (episodesSeason != null) {
            // The prev/next map is computed over the full episodes list, so navigation can cross
            // into a neighbouring season even though pos came from one season.
            HashMap<String,String> map = findPrevNext(episodesSeason.get(pos).getSeriesNumber(), episodesSeason.get(pos).getSeasonNumber());
            String seasonNum = episodesSeason.get(pos).getSeasonNumber();
            String episodNum = episodesSeason.get(pos).getSeriesNumber();
            // The title is built as season, " cезон ", episode, " серия"; for season "2" and
            // episode "5" it reads "2 cезон 5 серия".
            view.showPlayerSerial(episodesSeason.get(pos).getUrl(), episodesSeason.get(pos).getSeasonNumber() + " cезон " + episodesSeason.get(pos).getSeriesNumber() + " серия", map,seasonNum,episodNum);
        }
    }

    /**
     * Turns a stored unfinished-episode string into an index in episodes, or -1 when the string is
     * null, empty, malformed or has no matching episode.
     */
    public int getPosNotEnded(String nend){
        String notEndedSeason = null;
        String notEndedEpisode = null;
        String[] arNotEnded;
        if (nend != null && !nend.equals("") ) {
            // The string is split on the fixed separator literal in this call; only exactly two
            // parts are accepted, each trimmed, as season first and episode second.
            arNotEnded = nend.split("909809");
            if (arNotEnded.length == 2){
                notEndedSeason = arNotEnded[0].trim();
                notEndedEpisode = arNotEnded[1].trim();
            }
        }

        if (notEndedEpisode != null && notEndedSeason != null) {
            // Returns the first episode whose season and series numbers both match; the index
            // refers to the full list, as the two-argument playSerial expects.
            for (int i = 0; i < episodes.size(); i++) {
                Episode ep = episodes.get(i);
                if (ep.getSeasonNumber().equals(notEndedSeason) && ep.getSeriesNumber().equals(notEndedEpisode)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * pos indexes the full episodes and episodesFrame lists, such as a value from getPosNotEnded
     * or getNumSeries, and isWatchFromEnd is handed to the player.
     */
    public void playSerial(int pos,boolean isWatchFromEnd) {
        try {
            if (episodesFrame != null) {
                view.setThumbnailsUrl(episodesFrame.get(pos).getFrames());
            }
        } catch (Exception e) {
        }

        if (episodes != null) {
            HashMap<String, String> map = findPrevNext(episodes.get(pos).getSeriesNumber(), episodes.get(pos).getSeasonNumber());
            String seasonNum = episodes.get(pos).getSeasonNumber();
            String episodNum = episodes.get(pos).getSeriesNumber();
            view.showPlayerSerial(episodes.get(pos).getUrl(), episodes.get(pos).getSeasonNumber() + " cезон " + episodes.get(pos).getSeriesNumber() + " серия", map, seasonNum, episodNum, isWatchFromEnd);
        }
    }

    /**
     * Plays the episode named by a season and series number, such as the nextEpisode/nextSeason or
     * prevEpisode/prevSeason values from findPrevNext.
     */
    public void playSerialNextOrPrev(String episode, String season) {
        int pos;
        if (episodes != null) {
            pos = getNumSeries(episode, season);
            // When no episode matches the pair, nothing plays and the thumbnails stay as they
            // were.
            if (pos<0){
                return;
            }
            HashMap<String, String> map = findPrevNext(episodes.get(pos).getSeriesNumber(), episodes.get(pos).getSeasonNumber());
            try {

                if (episodesFrame != null) {
                    view.setThumbnailsUrl(episodesFrame.get(pos).getFrames());
                }
            } catch (Exception e) {
            }
            String seasonNum = episodes.get(pos).getSeasonNumber();
            String episodNum = episodes.get(pos).getSeriesNumber();
            view.showPlayerSerial(episodes.get(pos).getUrl(), episodes.get(pos).getSeasonNumber() + " cезон " + episodes.get(pos).getSeriesNumber() + " серия", map, seasonNum, episodNum);
        }
    }

    /**
     * Linear search of episodes for the first entry with both numbers equal; -1 when episodes is
     * null or nothing matches.
     */
    public int getNumSeries(String episod, String season) {
        if (episodes != null) {
            for (int i = 0; i < episodes.size(); i++) {

                Episode ep = episodes.get(i);

                if (ep.getSeriesNumber().equals(episod) && ep.getSeasonNumber().equals(season)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Builds the player's navigation map with the keys nextEpisode, nextSeason, prevEpisode and
     * prevSeason; the map stays empty when episodes is null or nothing matches.
     */
    public HashMap<String, String> findPrevNext(String episod, String season) {
        HashMap<String, String> map = new HashMap<>();
        if (episodes != null) {
            for (int i = 0; i < episodes.size(); i++) {
                Episode ep = episodes.get(i);

                // The loop does not stop at a match, so if a pair occurs twice the last occurrence
                // sets the values.
                if (ep.getSeriesNumber().equals(episod) && ep.getSeasonNumber().equals(season)) {
                    // For the list [S1E1, S1E2, S2E1], matching S1E2 at index 1 gives next episode
                    // "1" season "2", and previous episode "1" season "1".
                    if (i + 1 < episodes.size()) {
                        map.put("nextEpisode", episodes.get(i + 1).getSeriesNumber());
                        map.put("nextSeason", episodes.get(i + 1).getSeasonNumber());
                    }else{
                        map.put("nextEpisode", "");
                        map.put("nextSeason","");
                    }
                    if (i - 1 >= 0) {
                        map.put("prevEpisode", episodes.get(i - 1).getSeriesNumber());
                        map.put("prevSeason", episodes.get(i - 1).getSeasonNumber());
                    }else{
                        map.put("prevEpisode", "");
                        map.put("prevSeason","");
                    }

                }
            }
        }
        return map;

    }

    /**
     * Loads the film details: screenshots go to the view's slider and the running time to
     * showTime; every 200 response with a body leaves the slider with some list.
     */
    public void getVideoAllInfoFromId() {
        if (isOnline()) {
            addSubscription(
                    subscriptionComplaintsQuality = model.getVideoAllInfoFromId(view.getVideoId(), model.generateHeadersAuthMgalinkApi())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<Response<VideoMegalinkApiResponse>>() {
                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                    view.showError(app.getResources().getString(R.string.сonnection_error));
                                }

                                @Override
                                public void onNext(Response<VideoMegalinkApiResponse> response) {
                                    if (response.code() == 200 & response.body() != null) {

                                        // The first branch covers an empty result or a first
                                        // result with screenshots; the else branch covers a
                                        // non-empty result whose screenshots are null.
                                        if (response.body().getResult().size() == 0 || response.body().getResult().get(0).getScreenshots() != null) {

                                            if (response.body().getResult().size() > 0) {
                                                view.addSlider(response.body().getResult().get(0).getScreenshots());
                                                // Outside a try block, so a non-numeric time here is
                                                // not caught in this method.
                                                int time = Integer.parseInt(response.body().getResult().get(0).getTime());

                                                // For a time of 135, h is 2 and min is 15, giving
                                                // "2ч 15мин"; for 45, h is 0 and the text stays
                                                // "45мин".
                                                int h = time / 60;
                                                int min = time % 60;
                                                String myTime = min + "мин";
                                                if (h > 0) {
                                                    myTime = h + "ч " + min + "мин";
                                                }


                                                view.showTime(myTime, response.body().getResult().get(0).getCensored(), time);
                                            } else {
                                                List<String> lst = new ArrayList<>();

                                                view.addSlider(lst);


                                            }
                                        } else {
                                            // The time is parsed under try, so a bad value only
                                            // logs, and the empty slider below is still added.
                                            try {
                                                if (response.body().getResult().size() > 0) {
                                                    int time = Integer.parseInt(response.body().getResult().get(0).getTime());

                                                    int h = time / 60;
                                                    int min = time % 60;
                                                    String myTime = min + "мин";
                                                    if (h > 0) {
                                                        myTime = h + "ч " + min + "мин";
                                                    }

                                                    view.showTime(myTime, response.body().getResult().get(0).getCensored(), time);
                                                }
                                            }catch(Exception e){
                                                L.i("zalet v catch");
                                            }

                                            List<String> lst = new ArrayList<>();

                                            view.addSlider(lst);


                                        }

                                    } else if (response.code() == 401) {

                                        Intent intent = new Intent(app, AuthorizationActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        app.startActivity(intent);
                                    } else {
                                        response.code();
                                    }
                                }
                            }));
        } else {
            view.showError(app.getResources().getString(R.string.internet_connection));
        }
    }

    /**
     * Loads the serial's episodes from the first result into episodes and shows them; position
     * lookups and navigation need this before they do anything.
     */
    public void getVideoSerialAllInfoFromId() {
        if (isOnline()) {
            addSubscription(
                    subscriptionComplaintsQuality = model.getVideoSerialAllInfoFromId(view.getVideoId(), model.generateHeadersAuthMgalinkApi())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<Response<VideoSerialMagalinkApiResponse>>() {
                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                    view.showError(app.getResources().getString(R.string.сonnection_error));
                                }

                                @Override
                                public void onNext(Response<VideoSerialMagalinkApiResponse> response) {
                                    if (response.code() == 200 & response.body() != null) {

                                        // Replaces any earlier list, so indexes kept from before
                                        // this point may point at different episodes.
                                        episodes = response.body().getResult().get(0).getEpisodes();
                                        view.showVideoSeason(episodes);

                                    } else if (response.code() == 401) {

                                        Intent intent = new Intent(app, AuthorizationActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        app.startActivity(intent);
                                    } else {
                                        response.code();
                                    }
                                }
                            }));
        } else {
            view.showError(app.getResources().getString(R.string.internet_connection));
        }
    }

    /**
     * Rebuilds episodesSeason from episodes for one season, keeping the list order, and shows it;
     * does nothing while episodes is null.
     */
    public void showDialogSerial(String seasomNamber) {

        if (episodes != null) {
            episodesSeason = new ArrayList<>();
            episodesSeason.clear();
            for (int i = 0; i < episodes.size(); i++) {
                if (episodes.get(i).getSeasonNumber().equals(seasomNamber)) {
                    episodesSeason.add(episodes.get(i));
                }
            }

            view.showDialogSerial(episodesSeason);
        }
    }


    /**
     * Rebuilds episodesFrameSeason the same way from episodesFrame, without touching the view;
     * episode and frame positions only line up when both lists were filtered by the same season
     * and share order.
     */
    public void getFramesEpisodes(String seasomNamber) {
        if (episodesFrame != null) {
            episodesFrameSeason = new ArrayList<>();
            episodesFrameSeason.clear();
            for (int i = 0; i < episodesFrame.size(); i++) {
                if (episodesFrame.get(i).getSeasonNumber().equals(seasomNamber)) {
                    episodesFrameSeason.add(episodesFrame.get(i));
                }
            }
        }

    }

    /**
     * Returns the given season number when at least one episode belongs to it, otherwise null,
     * including while episodes is null.
     */
    public String findNeedSezon(String id, String seasonNumber) {
        if (episodes != null) {
            for (int i = 0; i < episodes.size(); i++) {
                if (episodes.get(i).getSeasonNumber().equals(seasonNumber)) {
                    return seasonNumber;
                }
            }
        }
        return null;
    }

    /**
     * Returns the position after the episode whose series number equals id in episodesFrame, or -1
     * when there is no match, no frames, or the match is the last entry.
     */
    public int findNextEpisode(String id) {
        int nowNum = -1;
        if (episodesFrame != null) {
            for (int i = 0; i < episodesFrame.size(); i++) {
                // Only the series number is compared and the loop does not break, so with several
                // seasons the last matching entry is chosen.
                if (episodesFrame.get(i).getSeriesNumber().equals(id)) {
                    nowNum = i;
                }
            }
            // For a list of 3 entries, a match at index 1 gives 2, while a match at index 2 gives
            // -1.
            if (nowNum >= 0) {
                int nextNum = nowNum + 1;
                if (nextNum < episodesFrame.size()) {
                    return nextNum;
                }
            }
        }
        return -1;
    }

    /**
     * Requests like and dislike counts plus this user's own choices for the current video, sending
     * its id and the user id as the body.
     */
    public void getVideoLike() {
        if (isOnline()) {
            Map<String, String> body = new HashMap<>();
            body.put("id", view.getVideoId());
            body.put("uid", String.valueOf(model.getUserId()));
            addSubscription(
                    subscriptionLike = model.getVideoLike(body, model.generateHeadersAuthMgalinkApi())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<Response<LikeResponse>>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    view.showError(app.getResources().getString(R.string.сonnection_error));

                                }

                                @Override
                                public void onNext(Response<LikeResponse> response) {

                                    // Only the first result is shown. A non-200 status or null or
                                    // empty results leave the current like display unchanged, with
                                    // no message.
                                    if (response.code() == 200 & response.body() != null) {
                                        if (response.body().getResults() != null && !response.body().getResults().isEmpty()) {

                                            view.showLike(response.body().getResults().get(0).getLikes(), response.body().getResults().get(0).getDislike(), response.body().getResults().get(0).getUserLike(), response.body().getResults().get(0).getUserDislike());
                                        }

                                    }

                                }

                            }));
        } else {
            view.showError(app.getResources().getString(R.string.internet_connection));
        }

    }


    /**
     * Sends the user's like value for the video, then reloads the counts instead of changing the
     * view locally.
     */
    public void setVideoLike(String like) {
        if (isOnline()) {
            Map<String, String> body = new HashMap<>();
            body.put("id", view.getVideoId());
            body.put("uid", String.valueOf(model.getUserId()));
            body.put("likes", like);
            addSubscription(
                    subscriptionComplaintsQuality = model.setVideoLike(body, model.generateHeadersAuthMgalinkApi())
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
                                public void onNext(ResponseBody response) {

                                    // Any delivered response body triggers a fresh getVideoLike,
                                    // so the displayed counts come from the server.
                                    getVideoLike();
                                }

                            }));
        } else {
            view.showError(app.getResources().getString(R.string.internet_connection));
        }
    }

    /**
     * Loads frame thumbnails: films set them on the view at once, while serials store per-episode
     * frames for the playSerial methods.
     */
    public void getVideoFrameFromId() {
        if (isOnline()) {
            addSubscription(
                    subscriptionFrame = model.getVideoFrameFromId(view.getVideoId(), model.generateHeadersAuthMgalinkApi())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<Response<FrameResponse>>() {
                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                    view.showError(app.getResources().getString(R.string.сonnection_error));
                                }

                                @Override
                                public void onNext(Response<FrameResponse> response) {
                                    if (response.code() == 200 & response.body() != null) {

                                        // An isSerial value of "0" means the frames belong to the
                                        // whole video; any other value takes the episode path.
                                        if (response.body().getResults().get(0).getIsSerial().equals("0")) {
                                            view.setThumbnailsUrl(response.body().getResults().get(0).getFrames());
                                        } else {
                                            // A null episode list keeps whatever episodesFrame
                                            // already held.
                                            if (response.body().getResults().get(0).getEpisodes() != null) {
                                                episodesFrame = response.body().getResults().get(0).getEpisodes();
                                            }
                                        }
                                    } else if (response.code() == 401) {

                                        Intent intent = new Intent(app, AuthorizationActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        app.startActivity(intent);
                                    } else {
                                        response.code();
                                    }

                                }

                            }));
        } else {
            view.showError(app.getResources().getString(R.string.internet_connection));
        }
    }


    /**
     * Sends the user id, video id and token; when offline nothing happens and no message is shown.
     */
    public void setVideoFavorites() {//добавление в избранное
        if (isOnline()) {
            addSubscription(
                    subscriptionAddFavorite = model.setVideoFavorites(String.valueOf(model.getUserId()), view.getVideoId(),model.readTokenSharedPreference())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<ResponseBody>() {
                                @Override
                                public void onCompleted() {

                                }

                                // Failures are silent here, unlike most other requests, which show
                                // the connection error.
                                @Override
                                public void onError(Throwable e) {
                                }

                                @Override
                                public void onNext(ResponseBody responseBody) {
                                    // A toast is shown for any delivered response, without looking
                                    // at its content.
                                    Toast.makeText(app, "Видео добавленно в избранное", Toast.LENGTH_SHORT).show();

                                }
                            }));
        }

    }

    /**
     * Same flow as setVideoFavorites through the removal call, with the same silent offline and
     * error behaviour.
     */
    public void delVideoFavorites() {//удаление с избранное
        if (isOnline()) {
            addSubscription(
                    subscriptionAddFavorite = model.delVideoFavorites(String.valueOf(model.getUserId()), view.getVideoId(),model.readTokenSharedPreference())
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
                                    Toast.makeText(app, "Видео удалено из избранного", Toast.LENGTH_SHORT).show();

                                }
                            }));
        }

    }



    /**
     * Removes an entry from the unfinished list using a body map of uid and id, and reports the
     * outcome through hideNotEndedBtn.
     */
    public void dellVideoNotEndedNew(String id){//удаление из недосотренного

        if (isOnline()) {
            Map<String, String> body = new ArrayMap<>();
            body.put("uid", String.valueOf(model.getUserId()));
            body.put("id", id);

            addSubscription(
                    subscriptionNotEnded = model.delNotEnded(body,model.readTokenSharedPreference())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<ResponseBody>() {
                                @Override
                                public void onCompleted() {
                                    L.i("lala3");
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // false on failure and true on a delivered response tell the
                                    // view whether the removal went through; offline, neither is
                                    // called.
                                    view.hideNotEndedBtn(false);
                                }

                                @Override
                                public void onNext(ResponseBody responseBody) {
                                    view.hideNotEndedBtn(true);
                                }
                            }));
        }

    }


    /**
     * Same outcome as dellVideoNotEndedNew, but the user id and video id are passed as separate
     * arguments to a different model call.
     */
    public void dellVideoNotEnded(String id){//удаление из недосотренного
        if (isOnline()) {
            addSubscription(
                    subscriptionNotEnded = model.delVideoNotEnded(String.valueOf(model.getUserId()),id,model.readTokenSharedPreference())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<ResponseBody>() {
                                @Override
                                public void onCompleted() {
                                    L.i("lala1");
                                }

                                @Override
                                public void onError(Throwable e) {
                                    view.hideNotEndedBtn(false);
                                }

                                @Override
                                public void onNext(ResponseBody responseBody) {
                                    view.hideNotEndedBtn(true);
                                }
                            }));
        }
    }


    public void showDialogNotEnded() {
    }
}
