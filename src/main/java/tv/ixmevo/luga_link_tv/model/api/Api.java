/*
 * Declares the HTTP endpoints the app calls through Retrofit with RxJava 1 adapters; each method
 * only describes a request, and a Retrofit instance builds the implementation, whose Observables
 * send nothing until subscribed. Three URL styles coexist: annotations holding a full URL ignore
 * the base URL, paths starting with a slash replace the base URL's path but keep its host, and
 * paths without one are appended after the base URL's path. Most calls take a header map the
 * caller supplies per request, and form posts take parameter maps encoded as the body. Methods
 * returning Response hand the status code and headers to the caller even on failure, while those
 * returning a bare ResponseBody report a non-2xx reply as an error.
 */
package tv.ixmevo.luga_link_tv.model.api;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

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

public interface Api {
    /**
     * The full URL here sends the request to that fixed host whatever base URL the Retrofit
     * instance was built with; the header map is the only per-call input.
     */
    @GET("http://api.media-backend.example/toptv")
    Observable<Response<Chanel>> getTopUserChanel(@HeaderMap Map<String, String> headers);

    /**
     * A form-encoded post needs at least one field parameter; every entry of the FieldMap is
     * written to the body, and Retrofit rejects a map holding a null key or value.
     */
    @FormUrlEncoded
    @POST("http://api.media-backend.example/vote") //Запрос отправки лайка
    Observable<ResponseBody> setVideoLike(@FieldMap Map<String, String> params, @HeaderMap Map<String, String> headers);

    @FormUrlEncoded
    @POST("http://api.media-backend.example/viewvote")//Запрос проверки лайка
    Observable<Response<LikeResponse>> getVideoLike(@FieldMap Map<String, String> params, @HeaderMap Map<String, String> headers);

        /**
         * Unlike its neighbours this request goes to the base URL's host, because only a path is
         * given.
         */
        @GET("/get_radio")
        Observable<Response<RadioImg>> getRadioImgs(@HeaderMap Map<String,String> headers);


    @FormUrlEncoded //Запрос о проверки обновления
    @POST("http://api.media-backend.example/updcheck_luga")
    Observable<Response<UpdateResponse>> updcheck(@FieldMap Map<String, String> params, @HeaderMap Map<String, String> headers);

    /**
     * Uses the same endpoint as setComplaintsVideo; the two differ only in name, so the server can
     * tell them apart only from the id and fields sent.
     */
    @FormUrlEncoded // Запрос о отправки жалобы IPTV
    @POST("http://api.media-backend.example/claim/{id}")
    Observable<ResponseBody> setComplaintsIPTV(@Path("id") String id, @FieldMap Map<String, String> params, @HeaderMap Map<String, String> headers);

    @FormUrlEncoded // Запрос о отправки жалобы Video
    @POST("http://api.media-backend.example/claim/{id}")
    Observable<ResponseBody> setComplaintsVideo(@Path("id") String id, @FieldMap Map<String, String> params, @HeaderMap Map<String, String> headers);

    /**
     * The view posts here and below return the raw body; a caller that only needs success can
     * ignore its content but must still subscribe for the request to go out.
     */
    @FormUrlEncoded
    @POST("http://api.media-backend.example/viewvideo")
    Observable<ResponseBody> setViewVideo(@FieldMap Map<String, String> params, @HeaderMap Map<String, String> headers);



    //ЗАПРОСЫ ПРИ ПРОСМОТРЕ





     @FormUrlEncoded
     @POST("http://api.media-backend.example/viewtimeshift")
     Observable<ResponseBody> setViewTimeshift(@FieldMap Map<String, String> params, @HeaderMap Map<String, String> headers);

     @FormUrlEncoded
     @POST("http://api.media-backend.example/viewtv")
     Observable<ResponseBody> setViewTV(@FieldMap Map<String, String> params, @HeaderMap Map<String, String> headers);


     @FormUrlEncoded
     @POST("http://api.media-backend.example/viewarchive")
     Observable<ResponseBody> setViewArchive(@FieldMap Map<String, String> params, @HeaderMap Map<String, String> headers);

    /**
     * Shares its path with getVideoSerialAllInfoFromId; the caller chooses how the same reply body
     * is parsed by choosing which of the two methods to call.
     */
    @GET("http://api.media-backend.example/video/{id}")
    Observable<Response<VideoMegalinkApiResponse>> getVideoAllInfoFromId(@Path("id") String idVideo, @HeaderMap Map<String, String> headers);

    @GET("http://api.media-backend.example/video/{id}")
    Observable<Response<VideoSerialMagalinkApiResponse>> getVideoSerialAllInfoFromId(@Path("id") String idVideo, @HeaderMap Map<String, String> headers);

    /**
     * The id is placed into the path and URL-encoded by Retrofit, so a slash inside it cannot add
     * extra path segments.
     */
    @GET("http://api.media-backend.example/quality/{id}")
    Observable<Response<VideoQualityResponse>> getVideoQuality(@Path("id") String idQuality, @HeaderMap Map<String, String> headers);

    @GET("http://api.media-backend.example/frames/{id}") // ПОЛУЧЕНИЕ СПИСКА МИНИАТЮР
    Observable<Response<FrameResponse>> getVideoFrameFromId(@Path("id") String idFrame, @HeaderMap Map<String, String> headers);

    /**
     * These four listing endpoints take no paging arguments and all parse into VideoInfo.
     */
    @GET("http://api.media-backend.example/watchToday")
    Observable<Response<VideoInfo>> getVideoWatchToday(@HeaderMap Map<String, String> headers);

    @GET("http://api.media-backend.example/topMonth")
    Observable<Response<VideoInfo>> getVideoTopMonth(@HeaderMap Map<String, String> headers);

    @GET("http://api.media-backend.example/top")
    Observable<Response<VideoInfo>> getVideoTop(@HeaderMap Map<String, String> headers);

    @GET("http://api.media-backend.example/getserials")
    Observable<Response<VideoInfo>> getVideoSerials(@HeaderMap Map<String, String> headers);

    @FormUrlEncoded // Запрос о данных пользователя
    @POST("http://api.media-backend.example/userinfo")
    Observable<ResponseBody> setUserInfo(@FieldMap Map<String, String> params, @HeaderMap Map<String, String> headers);

    /**
     * No leading slash: this and the filter endpoints below are appended after the base URL's path
     * rather than replacing it.
     */
    @FormUrlEncoded
    @POST("msearch")
    Observable<Response<VideoInfo>> msearch(@FieldMap Map<String, String> params, @HeaderMap Map<String, String> headers);

    @GET("getgenres")
    Observable<Response<GenreResponse>> getgenres(@HeaderMap Map<String,String> headers);

    @GET("getcountry")
    Observable<Response<CountryResponse>> getcountry(@HeaderMap Map<String,String> headers);

    @GET("getyears")
    Observable<Response<YearResponse>> getyears(@HeaderMap Map<String,String> headers);

    @GET("get_compilations")
    Observable<Response<PopularCatResponse>> get_compilations(@HeaderMap Map<String,String> headers);

    @FormUrlEncoded // Удаление недосмотренного видео
    @POST("del_notended")
    Observable<ResponseBody> delNotEnded(@FieldMap Map<String, String> params, @HeaderMap Map<String, String> headers);


    /**
     * Sends no headers, and the file name is encoded into the path, so it must be a bare name
     * without directories; the whole reply comes back as an unparsed body.
     */
    @GET("/stalker_portal/apk/{fileName}")
    Observable<ResponseBody> downloadAPK(@Path("fileName") String fileName);

    @FormUrlEncoded
    @POST("get_tvarchive")
    Observable<Response<DomenChanel>> getTvArchive(@FieldMap Map<String, String> params, @HeaderMap Map<String, String> headers);

    /**
     * getChanelLinkTime calls the same path with an added start query value, passed as a string so
     * the caller controls its format.
     */
    @GET("/stalker_portal/api/v2/users/{UserId}/tv-channels/{ChanelId}/link")
    Observable<Response<LinkChanel>> getChanelLink(@Path("UserId") int idUser, @Path("ChanelId") int idChanel, @HeaderMap Map<String, String> headers);

    @GET("/stalker_portal/api/v2/users/{UserId}/tv-channels/{ChanelId}/link")
    Observable<Response<LinkChanel>> getChanelLinkTime(@Path("UserId") int idUser, @Path("ChanelId") int idChanel, @Query("start") String dateUnix, @HeaderMap Map<String, String> headers);


    @GET("/stalker_portal/api/v2/users/{id}/tv-channels")
    Observable<Response<Chanel>> getUserCnanel(@Path("id") int idUser, @HeaderMap Map<String, String> headers);

    /**
     * The favorite filter is written into the path as a fixed query string, so Retrofit sends it
     * unchanged on every call.
     */
    @GET("/stalker_portal/api/v2/users/{id}/tv-channels?mark=favorite")
    Observable<Response<Chanel>> getUserCnanelFavorite(@Path("id") int idUser, @HeaderMap Map<String, String> headers);

    @GET("/stalker_portal/api/v2/tv-channels/")
    Observable<Response<Chanel>> getChanel(@HeaderMap Map<String, String> headers);

    @GET("/stalker_portal/api/v2/tv-genres/{category}/tv-channels")
    Observable<Response<Chanel>> getChanelisCategory(@Path("category") String category, @HeaderMap Map<String, String> headers);

    /**
     * Adds from and to as int query parameters to the EPG path; getEpg below asks for the same
     * resource with no range, and getEpgNextFive with a fixed next count.
     */
    @GET("/stalker_portal/api/v2/tv-channels/{id}/epg/?")
    Observable<Response<Epg>> getEpgFromTime(@Path("id") int idChannel, @Query("from") int start, @Query("to") int stop, @HeaderMap Map<String, String> headers);

    @GET("/stalker_portal/api/v2/tv-channels/{id}/epg")
    Observable<Response<Epg>> getEpg(@Path("id") int idChannel, @HeaderMap Map<String, String> headers);

    @GET("/stalker_portal/api/v2/tv-channels/{id}/epg?next=5")
    Observable<Response<Epg>> getEpgNextFive(@Path("id") int idChannel, @HeaderMap Map<String, String> headers);

    /**
     * The only portal call without a header map: everything this request sends is in its form
     * fields.
     */
    @FormUrlEncoded
    @POST("/stalker_portal/auth/token")
    Observable<Response<AutorizationToken>> getToken(@FieldMap Map<String, String> params);


    @GET("/stalker_portal/api/v2/tv-genres/")
    Observable<Response<ChanelCategory>> getCategory(@HeaderMap Map<String, String> headers);

    @GET("/stalker_portal/api/v2/video-categories/")
    Observable<Response<VideoCategory>> getVideoCategory(@HeaderMap Map<String, String> headers);

    @GET("/stalker_portal/api/v2/video-categories/{category}/video-genres/")
    Observable<Response<VideoGenres>> getVideoGenres(@Path("category") String category, @HeaderMap Map<String, String> headers);

    /**
     * offset and limit page the result; both are ints and are appended after the category and
     * genre path values.
     */
    @GET("/stalker_portal/api/v2/video-categories/{category}/video-genres/{genres}/video?")
    Observable<Response<VideoInfo>> getVideoCategoryGanres(@Path("category") String category, @Path("genres") String genres, @Query("offset") int offset, @Query("limit") int limit, @HeaderMap Map<String, String> headers);

    @GET("/stalker_portal/api/v2/users/{id}/")
    Observable<Response<User>> getUsers(@Path("id") int idUser, @HeaderMap Map<String, String> headers);

    /**
     * These user video lists take the user id as a string, while getUsers takes an int; Retrofit
     * writes either as text in the path.
     */
    @GET("stalker_portal/api/v2/users/{id}/video")
    Observable<Response<VideoInfo>> getVideoAll(@Path("id") String idUser, @Query("offset") int offset, @Query("limit") int limit, @HeaderMap Map<String, String> headers);

    @GET("stalker_portal/api/v2/users/{id}/video?mark=favorite")
    Observable<Response<VideoInfo>> getVideoFavorite(@Path("id") String idUser, @Query("offset") int offset, @Query("limit") int limit, @HeaderMap Map<String, String> headers);

    @GET("stalker_portal/api/v2/users/{id}/video?mark=not_ended")
    Observable<Response<VideoInfo>> getVideoNotEnded(@Path("id") String idUser, @Query("offset") int offset, @Query("limit") int limit, @HeaderMap Map<String, String> headers);

    /**
     * The limit of 30 is fixed in the path for this call and for getVideoSearch; search terms go
     * in q and are URL-encoded.
     */
    @GET("/stalker_portal/api/v2/video/{id}?limit=30")
    Observable<Response<VideoInfo>> getFilmInfo(@Path("id") String idFilm, @HeaderMap Map<String, String> headers);

    @GET("/stalker_portal/api/v2/video?limit=30")
    Observable<Response<VideoInfo>> getVideoSearch(@Query("q") String query, @HeaderMap Map<String, String> headers);

    @GET("/stalker_portal/api/v2/users/{id}/message/")
    Observable<Response<Message>> getUsersMessage(@Path("id") int idUser, @HeaderMap Map<String, String> headers);

    @GET("/stalker_portal/api/v2/users/{id_user}/radio-channels")
    Observable<Response<Radio>> getRadioLink(@Path("id_user") int idUser, @HeaderMap Map<String, String> headers);

    @GET("/stalker_portal/api/v2/users/{id_user}/ping")
    Observable<Response<Ping>> getPing(@Path("id_user") int idUser, @HeaderMap Map<String, String> headers);

    /**
     * type and media_id are sent as separate fields rather than a map, so the form carries at most
     * these two; Retrofit leaves out a field whose value is null.
     */
    @FormUrlEncoded
    @POST("/stalker_portal/api/v2/users/{id}/media-info")
    Observable<ResponseBody> setChanelPlay(@Path("id") int idUser, @Field("type") String typeTV, @Field("media_id") String ChanelId, @HeaderMap Map<String, String> headers);


    @FormUrlEncoded
    @POST("/stalker_portal/api/v2/users/{id}/tv-favorites")
    Observable<ResponseBody> setChanelFavorites(@Path("id") int idUser, @Field("ch_id") String ChanelId, @HeaderMap Map<String, String> headers);

    @FormUrlEncoded
    @POST("stalker_portal/api/v2/users/{id}/video-favorites")
    Observable<ResponseBody> setVideoFavorites(@Path("id") String idUser, @Field("video_id") String idVideo, @HeaderMap Map<String, String> headers);

    /**
     * Removal is a DELETE with both ids in the path and no body, whereas setVideoFavorites posts
     * the video id as a form field.
     */
    @DELETE("stalker_portal/api/v2/users/{id}/video-favorites/{video_id}")
    Observable<ResponseBody> delVideoFavorites(@Path("id") String idUser, @Path("video_id") String idVideo, @HeaderMap Map<String, String> headers);

    @DELETE("stalker_portal/api/v2/users/{id}/tv-favorites/{ch_id}")
    Observable<ResponseBody> delChanelFavorites(@Path("id") int idUser, @Path("ch_id") String ChanelId, @HeaderMap Map<String, String> headers);

    //Получение ссылки на видео
    @GET("/stalker_portal/api/v2/video/{id_video}/link")
    Observable<Response<VideoLink>> getVideoLink(@Path("id_video") int idVideo, @HeaderMap Map<String, String> headers);

    /**
     * namberSerial fills the episodes segment, so the same video id yields a different link per
     * episode.
     */
    @GET("/stalker_portal/api/v2/video/{id_video}/episodes/{namberSerial}/link")
    Observable<Response<VideoLink>> getVideoLinkSerial(@Path("id_video") int idVideo, @Path("namberSerial") int namberSerial, @HeaderMap Map<String, String> headers);


    /**
     * The EPG link is looked up by a string id, unlike the int channel ids used for the EPG
     * listings.
     */
    @GET("/stalker_portal/api/v2/epg/{id}/link")
    Observable<Response<EpgLinkResponse>> getEpgLink(@Path("id") String idEpg, @HeaderMap Map<String, String> headers);

    // Добавление в недосмотренное видео
    @FormUrlEncoded
    @PUT("stalker_portal/api/v2/users/{id}/video/{idVideo}/not-ended")
    Observable<ResponseBody> addVideoNotEnded(@Path("id") String idUser, @Path("idVideo") String idVideo, @FieldMap Map<String, Long> params, @HeaderMap Map<String, String> headers);

    /**
     * The matching add is a PUT to the same path whose field map holds Long values, each written
     * to the form as text; this DELETE sends no body.
     */
    @DELETE("stalker_portal/api/v2/users/{id}/video/{idVideo}/not-ended")
    Observable<ResponseBody> delVideoNotEnded(@Path("id") String idUser, @Path("idVideo") String idVideo, @HeaderMap Map<String, String> headers);

}
