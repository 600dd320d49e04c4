/*
 * Gives the rest of the app one gateway to the backend. Nearly every Model method passes its
 * arguments straight to a call on one of two injected Retrofit Api instances and returns that
 * Observable, set to run on Schedulers.io() and deliver results on the Android main thread. All
 * fields are filled by App.getComponent().inject(this) in the constructor, so that component must
 * be ready before a ModelImpl is created. Login results are written to SharedPreferences by
 * saveSharedPreference and read back through readTokenSharedPreference and getUserId, which
 * callers use to build the arguments of later calls. Network time comes from a blocking NTP query
 * wrapped in a Callable.
 */
package tv.ixmevo.luga_link_tv.model;

import android.app.Application;
import android.content.SharedPreferences;

import com.instacart.library.truetime.TrueTime;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.ixmevo.luga_link_tv.R;
import tv.ixmevo.luga_link_tv.model.api.Api;
import tv.ixmevo.luga_link_tv.model.dto.UpdateResponse;
import tv.ixmevo.luga_link_tv.model.dto.autorization.AutorizationToken;
import tv.ixmevo.luga_link_tv.model.dto.chanel.Chanel;
import tv.ixmevo.luga_link_tv.model.dto.chanel.ChanelCategory;
import tv.ixmevo.luga_link_tv.model.dto.chanel.EpgLinkResponse;
import tv.ixmevo.luga_link_tv.model.dto.chanel.LinkChanel;
import tv.ixmevo.luga_link_tv.model.dto.domen.DomenChanel;
import tv.ixmevo.luga_link_tv.model.dto.epg.Epg;
import tv.ixmevo.luga_link_tv.model.dto.filter.CountryResponse;
import tv.ixmevo.luga_link_tv.model.dto.filter.GenreResponse;
import tv.ixmevo.luga_link_tv.model.dto.filter.PopularCatResponse;
import tv.ixmevo.luga_link_tv.model.dto.filter.YearResponse;
import tv.ixmevo.luga_link_tv.model.dto.frame.FrameResponse;
import tv.ixmevo.luga_link_tv.model.dto.like.LikeResponse;
import tv.ixmevo.luga_link_tv.model.dto.ping.Ping;
import tv.ixmevo.luga_link_tv.model.dto.radio.Radio;
import tv.ixmevo.luga_link_tv.model.dto.radio.RadioImg;
import tv.ixmevo.luga_link_tv.model.dto.user.User;
import tv.ixmevo.luga_link_tv.model.dto.user_message.Message;
import tv.ixmevo.luga_link_tv.model.dto.video.videoMegalinkApi.VideoMegalinkApiResponse;
import tv.ixmevo.luga_link_tv.model.dto.video.videoMegalinkInfo.VideoSerialMagalinkApiResponse;
import tv.ixmevo.luga_link_tv.model.dto.video.videoQuality.VideoQualityResponse;
import tv.ixmevo.luga_link_tv.model.dto.video.video_category.VideoCategory;
import tv.ixmevo.luga_link_tv.model.dto.video.video_genres.VideoGenres;
import tv.ixmevo.luga_link_tv.model.dto.video.video_info.VideoInfo;
import tv.ixmevo.luga_link_tv.model.dto.video.video_link.VideoLink;
import tv.ixmevo.luga_link_tv.other.App;

public class ModelImpl implements Model {

    /**
     * Main Api instance that almost every method here calls; which endpoint it reaches depends on
     * the binding behind this qualifier.
     */
    @Inject
    @Named("http://aportal.ruiptv.ru:80")
    protected Api apiInterface;

    /**
     * Second Api instance with a different qualifier. Only getRadioImgs, msearch, delNotEnded,
     * getyears, getgenres, getcountry, get_compilations and getTvArchive use it, so moving a call
     * between the two instances changes which backend receives it.
     */
    @Inject
    @Named("http://api.portal.ruiptv.ru")
    protected Api apiInterface2;

    /**
     * Used here only to reach resources, for the localized string sent as Accept-Language.
     */
    @Inject
    Application app;

    /**
     * Holds the token, user id and login fields written by saveSharedPreference; getUserId and
     * readTokenSharedPreference read from the same store.
     */
    @Inject
    public SharedPreferences sharedPreferences;
    /**
     * Stored as a field but replaced by a fresh edit() on every save, so no pending edits carry
     * from one save to the next.
     */
    private SharedPreferences.Editor editor;

    /**
     * Read only by schedulersTransformer; the public methods call Schedulers.io() directly
     * instead.
     */
    @Inject
    @Named("IO_THREAD")
    Scheduler ioThread;

    /**
     * Read only by schedulersTransformer; the public methods call AndroidSchedulers.mainThread()
     * directly instead.
     */
    @Inject
    @Named("UI_THREAD")
    Scheduler uiThread;

    /**
     * Raw-typed transformer built once per instance. It subscribes and unsubscribes on ioThread
     * and observes on uiThread, so work and teardown stay off the UI thread while results land on
     * it.
     */
    private final Observable.Transformer schedulersTransformer;

    /**
     * Every injected field is null until inject returns, so nothing in the constructor may read
     * them before this call.
     */
    public ModelImpl() {
        App.getComponent().inject(this);

        // The lambda reads ioThread and uiThread each time it is applied, not when it is built, so
        // it always uses the injected schedulers.
        schedulersTransformer = o -> ((Observable) o)
                .subscribeOn(ioThread)
                .observeOn(uiThread)
                .unsubscribeOn(ioThread);
    }

    /**
     * Login request. The Retrofit Observable sends nothing until it is subscribed; it then runs on
     * an io thread and hands the Response, including non-2xx ones, to the subscriber on the main
     * thread. Its body is what saveSharedPreference expects.
     */
    @Override
    public Observable<Response<AutorizationToken>> getUserToken(Map<String, String> fields) {
        return apiInterface.getToken(fields)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Writes every token field plus the given name and password in one apply(). apply updates the
     * in-memory preferences at once and writes to disk later, so a readTokenSharedPreference call
     * right after this already sees the new token.
     */
    @Override
    public void saveSharedPreference(AutorizationToken autorizationToken, String name, String password) {
        editor = sharedPreferences.edit();
        editor.putString("access_token", autorizationToken.getAccessToken());
        editor.putString("refresh_token", autorizationToken.getRefreshToken());
        editor.putString("token_type", autorizationToken.getTokenType());
        editor.putInt("user_id", autorizationToken.getUserId());
        editor.putInt("expires_in", autorizationToken.getExpiresIn());

        editor.putString("name", name);
        editor.putString("password", password);
        editor.apply();
    }

    /**
     * Builds a new map on every call and reads the token at that moment. A map built before a
     * later saveSharedPreference keeps the old token, so rebuild it after logging in again.
     */
    @Override
    public Map<String, String> readTokenSharedPreference() {
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + sharedPreferences.getString("access_token", ""));
        header.put("Accept", "application/json");
        // Language comes from the R.string.loc resource, so it follows the locale that resource
        // resolves to on the device.
        header.put("Accept-Language", app.getResources().getString(R.string.loc));

        return header;
    }

    /**
     * Holds only the X-Request-Api entry, with no Authorization or Accept headers, so it is not
     * interchangeable with readTokenSharedPreference's map.
     */
    @Override
    public Map<String, String> generateHeadersAuthMgalinkApi() {
        Map<String, String> header = new HashMap<>();
        header.put("X-Request-Api", "YOUR_API_KEY");
        return header;
    }

    /**
     * The fields map goes through unchanged and this class adds no entries, so the caller must
     * supply any auth values in it.
     */
    @Override
    public Observable<Response<Chanel>> getChanel(Map<String, String> fields) {
        return apiInterface.getChanel(fields)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same thread hand-off as the other wrappers: request on an io thread, Response delivered on
     * the main thread.
     */
    @Override
    public Observable<Response<ChanelCategory>> getChanelCategory(Map<String, String> fields) {
        return apiInterface.getCategory(fields)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * cahanelId is forwarded without checks, so 0 or a negative id reaches the request as is.
     */
    @Override
    public Observable<Response<Epg>> getChanelEpg(int cahanelId, Map<String, String> fields) {
        return apiInterface.getEpg(cahanelId, fields)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * category is a String here, forwarded exactly as given.
     */
    @Override
    public Observable<Response<Chanel>> getChanelisCategory(String category, Map<String, String> fields) {
        return apiInterface.getChanelisCategory(category, fields)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * userId is usually taken from getUserId; it is 0 if no login was ever saved.
     */
    @Override
    public Observable<Response<LinkChanel>> getChanelLink(int userId, int cahanelId, Map<String, String> fields) {
        return apiInterface.getChanelLink(userId, cahanelId, fields)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * time is passed as a String in whatever format the Api call expects; nothing here parses or
     * checks it.
     */
    @Override
    public Observable<Response<LinkChanel>> getChanelLinkTime(int userId, int cahanelId, String time, Map<String, String> fields) {
        return apiInterface.getChanelLinkTime(userId, cahanelId, time, fields)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns the default 0 until saveSharedPreference has stored a user id.
     */
    @Override
    public int getUserId() {
        return sharedPreferences.getInt("user_id", 0);
    }

    /**
     * timeFrom and timeTo are forwarded without checking their order, so a reversed range still
     * reaches the server.
     */
    @Override
    public Observable<Response<Epg>> getEpgFromTime(int cahanelId, int timeFrom, int timeTo, Map<String, String> fields) {
        return apiInterface.getEpgFromTime(cahanelId, timeFrom, timeTo, fields)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Uses the main Api instance, unlike the filter lists further down, which use apiInterface2.
     */
    @Override
    public Observable<Response<VideoCategory>> getVideoCategory(Map<String, String> fields) {
        return apiInterface.getVideoCategory(fields)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Uses the same channel-id and fields parameters as getChanelEpg, but calls a different Api
     * method.
     */
    @Override
    public Observable<Response<Epg>> getEpgNextFive(int cahanelId, Map<String, String> fields) {
        return apiInterface.getEpgNextFive(cahanelId, fields)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The film id is a String here but an int in getFilmLink, so callers convert between the two.
     */
    @Override
    public Observable<Response<VideoInfo>> getFilmInfo(String idFilm, Map<String, String> fields) {
        return apiInterface.getFilmInfo(idFilm, fields)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Forwards to getVideoLink; the name differs, but the arguments and threading match the other
     * wrappers.
     */
    @Override
    public Observable<Response<VideoLink>> getFilmLink(int filmId, Map<String, String> fields) {
        return apiInterface.getVideoLink(filmId, fields)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * serial is forwarded as an int, next to filmId, with no range check.
     */
    @Override
    public Observable<Response<VideoLink>> getFilmLinkSerial(int filmId, int serial, Map<String, String> fields) {
        return apiInterface.getVideoLinkSerial(filmId, serial, fields)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits once per subscription; repeating the ping means subscribing again.
     */
    @Override
    public Observable<Response<Ping>> getPing(int userId, Map<String, String> fields) {
        return apiInterface.getPing(userId, fields)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The search text is forwarded unchanged; this method does no trimming and no empty check.
     */
    @Override
    public Observable<Response<VideoInfo>> getVideoSearh(String str, Map<String, String> fields) {
        return apiInterface.getVideoSearch(str, fields)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * category here is a String, the same type getChanelisCategory uses.
     */
    @Override
    public Observable<Response<VideoGenres>> getVideoGenres(String category, Map<String, String> fields) {
        return apiInterface.getVideoGenres(category, fields)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * offset and limit go through unchecked; paging arithmetic is left to the caller.
     */
    @Override
    public Observable<Response<VideoInfo>> getVideoCategoryGanres(String id_category, String id_genre,
                                                                  int offset, int limit, Map<String, String> fields) {
        return apiInterface.getVideoCategoryGanres(id_category, id_genre, offset, limit, fields)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Radio links come from the main instance, but getRadioImgs below goes to apiInterface2.
     */
    @Override
    public Observable<Response<Radio>> getRadioLink(int userId, Map<String, String> fields) {
        return apiInterface.getRadioLink(userId, fields)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Goes to the second Api instance.
     */
    @Override
    public Observable<Response<RadioImg>> getRadioImgs(Map<String, String> fields) {
        return apiInterface2.getRadioImgs(fields)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls the Api method named getUsers with a single user id.
     */
    @Override
    public Observable<Response<User>> getUser(int userId, Map<String, String> fields) {
        return apiInterface.getUsers(userId, fields)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns only the ResponseBody. With Retrofit's Rx adapter a non-2xx status then arrives as
     * onError instead of as a Response, so callers must handle failure in the error path.
     */
    @Override
    public Observable<ResponseBody> setChanelFavorites(int userId, String id_channel, Map<String, String> fields) {
        return apiInterface.setChanelFavorites(userId, id_channel, fields)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Counterpart of setChanelFavorites with the same arguments and the same error behaviour.
     */
    @Override
    public Observable<ResponseBody> delChanelFavorites(int userId, String id_channel, Map<String, String> fields) {
        return apiInterface.delChanelFavorites(userId, id_channel, fields)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Forwards to getUsersMessage, keyed by the int user id.
     */
    @Override
    public Observable<Response<Message>> getUserMessage(int userId, Map<String, String> fields) {
        return apiInterface.getUsersMessage(userId, fields)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Forwards to the Api method spelled getUserCnanel.
     */
    @Override
    public Observable<Response<Chanel>> getUserChanel(int userId, Map<String, String> fields) {
        return apiInterface.getUserCnanel(userId, fields)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same arguments as getUserChanel, but calls the favorite-channel Api method.
     */
    @Override
    public Observable<Response<Chanel>> getUserCnanelFavorite(int userId, Map<String, String> fields) {
        return apiInterface.getUserCnanelFavorite(userId, fields)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Results are observed on io, not the main thread, so the subscriber can read the body stream
     * without blocking the UI. It must switch threads itself before touching views.
     */
    @Override
    public Observable<ResponseBody> downloadAPK(String url) {
        return apiInterface.downloadAPK(url)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    /**
     * type and mediaId are both Strings, forwarded as given.
     */
    @Override
    public Observable<ResponseBody> setChanelPlay(int userId, String type, String mediaId, Map<String, String> fields) {
        return apiInterface.setChanelPlay(userId, type, mediaId, fields)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * fromCallable defers the blocking NTP sync until subscription and runs it on an io thread. An
     * IOException thrown by getTime reaches the subscriber as onError.
     */
    @Override
    public Observable<Date> getNtpTime() {
        return Observable.fromCallable(new NtpTime())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Hands out the single raw transformer as Transformer<T, T> through an unchecked conversion.
     * That works for any T because it only changes threads and leaves the items alone.
     */
    private <T> Observable.Transformer<T, T> applySchedulers() {
        return schedulersTransformer;
    }

    /**
     * Blocks the calling thread on a network round trip, so it must not run on the main thread;
     * getNtpTime moves it to io. Every call builds and initializes TrueTime again.
     */
    private Date getTime() throws IOException {
        try {
            TrueTime.build()
                    .withNtpHost("time.google.com")
                    .withLoggingEnabled(false)
                    .withConnectionTimeout(31428)
                    .initialize();
        } catch (IOException e) {
            // Logs the failure and then rethrows it, so the caller's Observable fails instead of
            // emitting a time.
            e.printStackTrace();
            throw e;
        }
        // Read only after initialize has returned normally, so it uses the sync that just
        // completed.
        return TrueTime.now();
    }

    /**
     * complaints and fields are separate maps, so complaint data and request options stay apart.
     */
    @Override
    public Observable<ResponseBody> setComplaintsIPTV(String id_channel, Map<String, String> complaints, Map<String, String> fields) {
        return apiInterface.setComplaintsIPTV(id_channel, complaints, fields)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The video counterpart of setComplaintsIPTV, keyed by a String video id.
     */
    @Override
    public Observable<ResponseBody> setComplaintsVideo(String id_video, Map<String, String> complaints, Map<String, String> fields) {
        return apiInterface.setComplaintsVideo(id_video, complaints, fields)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * id_epg is a String, while the EPG listing calls take an int channel id.
     */
    @Override
    public Observable<Response<EpgLinkResponse>> getEpgLink(String id_epg, Map<String, String> fields) {
        return apiInterface.getEpgLink(id_epg, fields)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Needs only the fields map; no user id is passed.
     */
    @Override
    public Observable<Response<Chanel>> getTopUserChanel(Map<String, String> fields) {
        return apiInterface.getTopUserChanel(fields)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same shape as getVideoTopMonth and getVideoWatchToday; only the Api method differs.
     */
    @Override
    public Observable<Response<VideoInfo>> getVideoTop(Map<String, String> fields) {
        return apiInterface.getVideoTop(fields)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Fields-only request, delivered on the main thread like the others.
     */
    @Override
    public Observable<Response<VideoInfo>> getVideoTopMonth(Map<String, String> fields) {
        return apiInterface.getVideoTopMonth(fields)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Fields-only request to the main Api instance.
     */
    @Override
    public Observable<Response<VideoInfo>> getVideoWatchToday(Map<String, String> fields) {
        return apiInterface.getVideoWatchToday(fields)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * userId is a String in these paged video lists, unlike the int used by the channel calls.
     */
    @Override
    public Observable<Response<VideoInfo>> getVideoAll(String userId, int offset, int limit, Map<String, String> fields) {
        return apiInterface.getVideoAll(userId, offset, limit, fields)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * offset and limit are forwarded unchanged, as in getVideoAll.
     */
    @Override
    public Observable<Response<VideoInfo>> getVideoFavorite(String userId, int offset, int limit, Map<String, String> fields) {
        return apiInterface.getVideoFavorite(userId, offset, limit, fields)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Paged list with the same parameters as getVideoAll.
     */
    @Override
    public Observable<Response<VideoInfo>> getVideoNotEnded(String userId, int offset, int limit, Map<String, String> fields) {
        return apiInterface.getVideoNotEnded(userId, offset, limit, fields)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * params is the only map typed String to Long; its values go through unconverted.
     */
    @Override
    public Observable<ResponseBody> addVideoNotEnded(String userId, String movieId, Map<String, Long> params, Map<String, String> fields) {
        return apiInterface.addVideoNotEnded(userId, movieId, params, fields)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Removes from the same list through the main instance; delNotEnded below does a similar
     * removal through apiInterface2.
     */
    @Override
    public Observable<ResponseBody> delVideoNotEnded(String userID, String movieID, Map<String, String> fields) {
        return apiInterface.delVideoNotEnded(userID, movieID, fields)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * movieId is forwarded as a String.
     */
    @Override
    public Observable<Response<VideoQualityResponse>> getVideoQuality(String movieId, Map<String, String> fields) {
        return apiInterface.getVideoQuality(movieId, fields)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Full details for one video id, returned as a Response so that non-2xx replies still reach
     * onNext.
     */
    @Override
    public Observable<Response<VideoMegalinkApiResponse>> getVideoAllInfoFromId(String id_video, Map<String, String> fields) {
        return apiInterface.getVideoAllInfoFromId(id_video, fields)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Serial counterpart of getVideoAllInfoFromId with the same argument types.
     */
    @Override
    public Observable<Response<VideoSerialMagalinkApiResponse>> getVideoSerialAllInfoFromId(String id_video, Map<String, String> fields) {
        return apiInterface.getVideoSerialAllInfoFromId(id_video, fields)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Fields-only request returning VideoInfo, like the top lists.
     */
    @Override
    public Observable<Response<VideoInfo>> getVideoSerials(Map<String, String> fields) {
        return apiInterface.getVideoSerials(fields)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Body-only result, so HTTP failures come through onError.
     */
    @Override
    public Observable<ResponseBody> setViewTV(Map<String, String> params, Map<String, String> fields) {
        return apiInterface.setViewTV(params, fields)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same shape as setViewTV, for video views.
     */
    @Override
    public Observable<ResponseBody> setViewVideo(Map<String, String> params, Map<String, String> fields) {
        return apiInterface.setViewVideo(params, fields)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns a Response, so the caller must check success before reading LikeResponse.
     */
    @Override
    public Observable<Response<LikeResponse>> getVideoLike(Map<String, String> params, Map<String, String> fields) {
        return apiInterface.getVideoLike(params, fields)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Write counterpart of getVideoLike; only the body comes back.
     */
    @Override
    public Observable<ResponseBody> setVideoLike(Map<String, String> params, Map<String, String> fields) {
        return apiInterface.setVideoLike(params, fields)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same params-plus-fields shape as the other view reports.
     */
    @Override
    public Observable<ResponseBody> setViewArchive(Map<String, String> params, Map<String, String> fields) {
        return apiInterface.setViewArchive(params, fields)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same shape as setViewArchive.
     */
    @Override
    public Observable<ResponseBody> setViewTimeshift(Map<String, String> params, Map<String, String> fields) {
        return apiInterface.setViewTimeshift(params, fields)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Body-only result; errors come through onError.
     */
    @Override
    public Observable<ResponseBody> setUserInfo(Map<String, String> params, Map<String, String> fields) {
        return apiInterface.setUserInfo(params, fields)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Update check; downloadAPK fetches the file itself.
     */
    @Override
    public Observable<Response<UpdateResponse>> updcheck(Map<String, String> params, Map<String, String> fields) {
        return apiInterface.updcheck(params, fields)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * id_frame is forwarded as a String.
     */
    @Override
    public Observable<Response<FrameResponse>> getVideoFrameFromId(String id_frame, Map<String, String> fields) {
        return apiInterface.getVideoFrameFromId(id_frame, fields)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Adds a video favorite through the main instance, with String ids.
     */
    @Override
    public Observable<ResponseBody> setVideoFavorites(String userId, String id_movie, Map<String, String> fields) {
        return apiInterface.setVideoFavorites(userId, id_movie, fields)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Counterpart of setVideoFavorites.
     */
    @Override
    public Observable<ResponseBody> delVideoFavorites(String userId, String id_movie, Map<String, String> fields) {
        return apiInterface.delVideoFavorites(userId, id_movie, fields)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Search here goes to apiInterface2, not the main instance used by getVideoSearh.
     */
    @Override
    public Observable<Response<VideoInfo>> msearch(Map<String, String> params, Map<String, String> fields) {
        return apiInterface2.msearch(params, fields)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Goes to the second instance, keyed by params rather than path ids.
     */
    @Override
    public Observable<ResponseBody> delNotEnded(Map<String, String> params, Map<String, String> fields) {
        return apiInterface2.delNotEnded(params, fields)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Filter list from apiInterface2.
     */
    @Override
    public Observable<Response<YearResponse>> getyears(Map<String, String> fields) {
        return apiInterface2.getyears(fields)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Genre list from apiInterface2; it uses a different Api method from getVideoGenres.
     */
    @Override
    public Observable<Response<GenreResponse>> getgenres(Map<String, String> fields) {
        return apiInterface2.getgenres(fields)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Country list from apiInterface2.
     */
    @Override
    public Observable<Response<CountryResponse>> getcountry(Map<String, String> fields) {
        return apiInterface2.getcountry(fields)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Compilation list from apiInterface2.
     */
    @Override
    public Observable<Response<PopularCatResponse>> get_compilations(Map<String, String> fields) {
        return apiInterface2.get_compilations(fields)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Archive request from apiInterface2, returned as a Response of DomenChanel.
     */
    @Override
    public Observable<Response<DomenChanel>> getTvArchive(Map<String, String> params, Map<String, String> fields) {
        return apiInterface2.getTvArchive(params, fields)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Non-static inner class, so call() can reach the enclosing instance's getTime; each NtpTime
     * keeps a reference to its ModelImpl.
     */
    class NtpTime implements Callable<Date> {
        @Override
        public Date call() throws Exception {
            return getTime();
        }
    }
}
