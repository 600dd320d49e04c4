/*
 * Declares the data operations a client uses for accounts, TV channels, programme guides, archived
 * and timeshift playback, a video catalogue, radio, favourites, view reporting and update checks.
 * Each network operation returns an rx Observable, so callers subscribe to receive the result.
 * Calls that return a parsed object wrap it in a retrofit2 Response, which also carries the status
 * code and headers. Calls that only report an action or fetch raw bytes yield an okhttp
 * ResponseBody. Most calls take a headers map from the caller, and four synchronous methods read
 * the user id, read or save stored values, and build a header map.
 */
package tv.ixmevo.luga_link_tv.model;

import java.util.Date;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Observable;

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

public interface Model {

    /**
     * The request data travels in a plain string map, and unlike most calls here it takes no
     * headers map.
     */
    Observable<Response<AutorizationToken>> getUserToken(Map<String, String> data);

    /**
     * Only the raw body comes back, so a caller that wants the result must read the ResponseBody
     * and close it itself.
     */
    Observable<ResponseBody> setUserInfo(Map<String, String> data, Map<String, String> headers);

    Observable<Response<User>> getUser(int id, Map<String, String> headers);

    Observable<Response<Message>> getUserMessage(int id, Map<String, String> headers);

    Observable<Response<Chanel>> getUserCnanelFavorite(int id, Map<String, String> headers);

    Observable<Response<Chanel>> getTopUserChanel(Map<String, String> headers);

    Observable<Response<Chanel>> getUserChanel(int id, Map<String, String> headers);

    /**
     * This is synchronous, unlike the network calls. It returns an int id, while several video
     * calls below take the user id as a String, so callers convert between the two forms.
     */
    int getUserId();

    /**
     * The result is a String-to-String map, the same type that the network calls take as their
     * headers argument.
     */
    Map<String, String> readTokenSharedPreference();

    /**
     * The token body, name and password are passed together in a single call.
     */
    void saveSharedPreference(AutorizationToken body, String name, String password);

    Observable<Response<Chanel>> getChanel(Map<String, String> headers);

    Observable<Response<VideoInfo>> getVideoTop(Map<String, String> headers);

    Observable<Response<VideoInfo>> getVideoTopMonth(Map<String, String> headers);

    /**
     * The download is addressed by a full URL rather than an id, and the raw body is returned. The
     * caller reads the bytes and owns closing the body.
     */
    Observable<ResponseBody> downloadAPK(String url);

    Observable<Response<Epg>> getEpgNextFive(int chanelId, Map<String, String> headers);

    /**
     * start and finish are ints, so any values passed must fit in 32 bits.
     */
    Observable<Response<Epg>> getEpgFromTime(int chanelId, int start, int finish, Map<String, String> headers);

    Observable<Response<Epg>> getChanelEpg(int id, Map<String, String> headers);

    /**
     * The header map is built synchronously, with no Observable. Its result can be passed straight
     * into the headers argument of the calls here.
     */
    Map<String, String> generateHeadersAuthMgalinkApi();

    Observable<Response<Ping>> getPing(int userId, Map<String, String> headers);

    Observable<Response<DomenChanel>> getTvArchive(Map<String, String> data, Map<String, String> headers);

    Observable<ResponseBody> setViewArchive(Map<String, String> data, Map<String, String> headers);

    Observable<Response<EpgLinkResponse>> getEpgLink(String id, Map<String, String> headers);

    Observable<Response<LinkChanel>> getChanelLink(int userId, int chanelId, Map<String, String> headers);

    /**
     * This has the same ids as getChanelLink, with an added time passed as a String.
     */
    Observable<Response<LinkChanel>> getChanelLinkTime(int userId, int chanelId, String time, Map<String, String> headers);

    Observable<Response<ChanelCategory>> getChanelCategory(Map<String, String> headers);

    Observable<Response<Chanel>> getChanelisCategory(String id, Map<String, String> headers);

    Observable<Response<VideoGenres>> getVideoGenres(String category, Map<String, String> headers);

    /**
     * Results are paged by offset and limit, the same pair taken by getVideoNotEnded,
     * getVideoFavorite and getVideoAll.
     */
    Observable<Response<VideoInfo>> getVideoCategoryGanres(String category, String genres, int offset, int limit, Map<String, String> headers);

    Observable<Response<VideoInfo>> getVideoSearh(String video, Map<String, String> headers);

    Observable<Response<VideoInfo>> msearch(Map<String, String> data, Map<String, String> headers);

    /**
     * This emits a plain Date rather than a Response. It is one of three calls here with no
     * headers map.
     */
    Observable<Date> getNtpTime();

    Observable<Response<VideoInfo>> getVideoWatchToday(Map<String, String> headers);

    /**
     * userId is a String here, while the channel calls take an int userId.
     */
    Observable<Response<VideoInfo>> getVideoNotEnded(String userId, int offset, int limit, Map<String, String> headers);

    Observable<Response<VideoInfo>> getVideoFavorite(String userId, int offset, int limit, Map<String, String> headers);

    Observable<Response<VideoInfo>> getVideoAll(String userId, int offset, int limit, Map<String, String> headers);

    Observable<Response<VideoCategory>> getVideoCategory(Map<String, String> headers);

    Observable<Response<GenreResponse>> getgenres(Map<String, String> headers);

    Observable<Response<YearResponse>> getyears(Map<String, String> headers);

    Observable<Response<PopularCatResponse>> get_compilations(Map<String, String> headers);

    Observable<Response<CountryResponse>> getcountry(Map<String, String> headers);

    Observable<Response<VideoInfo>> getVideoSerials(Map<String, String> headers);

    Observable<Response<VideoMegalinkApiResponse>> getVideoAllInfoFromId(String id, Map<String, String> headers);

    Observable<Response<VideoSerialMagalinkApiResponse>> getVideoSerialAllInfoFromId(String id, Map<String, String> headers);

    Observable<Response<VideoQualityResponse>> getVideoQuality(String id, Map<String, String> headers);

    Observable<Response<FrameResponse>> getVideoFrameFromId(String id, Map<String, String> headers);

    /**
     * setViewVideo, setViewTV and setViewTimeshift share one signature: a data map and headers go
     * in, and a raw body comes out.
     */
    Observable<ResponseBody> setViewVideo(Map<String, String> data, Map<String, String> headers);

    Observable<ResponseBody> setViewTV(Map<String, String> data, Map<String, String>headers);

    Observable<ResponseBody> setViewTimeshift(Map<String, String> data, Map<String, String>headers);

    Observable<Response<LikeResponse>> getVideoLike(Map<String, String> data, Map<String, String> headers);

    Observable<Response<VideoLink>> getFilmLink(int id, Map<String, String> headers);

    Observable<Response<VideoInfo>> getFilmInfo(String id, Map<String, String> headers);

    Observable<Response<VideoLink>> getFilmLinkSerial(int id, int episode, Map<String, String> headers);

    /**
     * The update check returns a parsed UpdateResponse, while downloadAPK above fetches by URL.
     */
    Observable<Response<UpdateResponse>> updcheck(Map<String, String> data, Map<String, String> headers);

    Observable<Response<RadioImg>> getRadioImgs(Map<String, String> headers);

    Observable<Response<Radio>> getRadioLink(int id, Map<String, String> headers);

    /**
     * Channel favourites take an int user id and a String channel id, while getChanelLink takes
     * both ids as ints.
     */
    Observable<ResponseBody> setChanelFavorites(int userId, String chanelId, Map<String, String> headers);

    Observable<ResponseBody> delChanelFavorites(int userId, String chanelId, Map<String, String> headers);

    /**
     * Video favourites take both ids as Strings.
     */
    Observable<ResponseBody> setVideoFavorites(String userId, String videoId, Map<String, String> headers);

    Observable<ResponseBody> delVideoFavorites(String userId, String videoId, Map<String, String> headers);

    Observable<ResponseBody> setChanelPlay(int userId, String type, String mediaId, Map<String, String> headers);

    Observable<ResponseBody> setVideoLike(Map<String, String> data, Map<String, String> headers);

    /**
     * The complaint target id is a separate String argument, with the remaining fields in the data
     * map.
     */
    Observable<ResponseBody> setComplaintsIPTV(String id, Map<String, String> data, Map<String, String> headers);

    Observable<ResponseBody> setComplaintsVideo(String id, Map<String, String> data, Map<String, String> headers);

    /**
     * The time values are typed as Long here, while delNotEnded takes its data map as String
     * values. The two maps cannot be passed interchangeably.
     */
    Observable<ResponseBody> addVideoNotEnded(String userId, String videoId, Map<String, Long> time, Map<String, String> headers);

    Observable<ResponseBody> delVideoNotEnded(String userId, String videoId, Map<String, String> headers);

    /**
     * Unlike delVideoNotEnded, this takes no ids as arguments; the user and video ids travel in the
     * data map.
     */
    Observable<ResponseBody> delNotEnded(Map<String, String> data, Map<String, String> headers);

}
