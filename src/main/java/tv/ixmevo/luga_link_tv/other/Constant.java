/*
 * Collects shared string keys and integer codes as interface fields, which Java makes implicitly
 * public, static and final, so any class can read them as compile-time constants without an
 * instance. Most strings are lowercase key names, and a few are values used directly, such as
 * server roots, device literals and language codes. Several names share one value, so wherever
 * these strings serve as keys, those names address the same entry.
 */
package tv.ixmevo.luga_link_tv.other;

public interface Constant {

    String BUTTON_EXIT = "exitButtons";

    String CHANEL_ID = "chanel_id";
    String NAME_CHANEL = "name_chanel";
    String CATEGORY_ID = "category_id";
    String LINK_CHANEL = "link_chanel";
    String START_EPG = "start_epg";
    String SIZE_CHANEL_PLAYER = "size_chanel_player";

    String ID_CHANEL_PLAYER = "id_chanel_player";
    String ID_CHANEL_PLAYER_RESULT = "id_chanel_player_result";

    String RADIO_LINK = "radio_link";

    String IS_DELL_SYSTEM_LAUNCHER = "is_dell_system_launcher";

    String CATEGORY_LIST = "category_list";
    String LINK_LOGO_CHANEL = "link_logo_chanel";

    String START_EPG_TV_REC = "start_epg_tv_rec";
    String STOP_EPG_TV_REC = "stop_epg_tv_rec";
    String ID_EPG_TV_REC = "id_epg_tv_rec";
    String NAME_EPG_TV_REC = "name_epg_tv_rec";
    String LINK_LOGO_EPG_TV_REC = "link_logo_epg_tv_rec";
    String LINK_EPG_TV_REC = "link_epg_tv_rec";

    String ID_CHANEL = "id_chanel";
    String CLIK_NAMBER_CNANEL = "clik_namber_chanel";
    String PREV_CHANNEL = "prev_channel";
    String NEXT_CHANNEL = "next_channel";
    String LINK_UPDATE = "link_update";

//    Выбранное видео
    String VIDEO = "movies";
    String VIDEO_NAME = "video_name";
    String VIDEO_ID = "video_id";
    String VIDEO_COVER = "video_cover";
    String VIDEO_DESCRIPTION = "video_description";
    String VIDEO_CENSORED = "video_censored";
    String VIDEO_HD = "video_hd";
    String VIDEO_DIRECTOR = "video_director";
    String VIDEO_MPAA = "video_mpaa";
    String VIDEO_ACTORS = "video_actors";
    String VIDEO_KINOPOISK = "video_rating_kinopoisk";
    String VIDEO_ORIGINAL_NAME = "video_original_name";
    String VIDEO_YEAR = "video_year";
    String VIDEO_CATEGORY = "video_category";
    String VIDEO_GENRES = "video_genres";
    String VIDEO_FAVORITE = "video_favorite";
    String VIDEO_SERIAL = "video_serial";
    String VIDEO_IS_SERIAL = "video_is_serial";
    String IS_SERIAL = "is_serial";
    String VIDEO_INFO = "video_info";

    /**
     * VIDEO_SEASON and VIDEO__NOT_ENDED_SEASON both equal videoSeason, and VIDEO_DURATION shares
     * videoDuration with VIDEO_NAME_FILM, so each pair reads and writes one entry.
     */
    String VIDEO_EPISODE = "videoEpisode";
    String VIDEO_SEASON = "videoSeason";
    String VIDEO_DURATION = "videoDuration";

    /**
     * VIDEO_NOT_ENDED_POS_ differs from VIDEO_NOT_ENDED_POS only by its trailing underscore, so
     * the two are separate keys.
     */
    String VIDEO_NOT_ENDED_POS_ = "videoNotEndedPos_";
    String VIDEO_NOT_ENDED_POS = "videoNotEndedPos";
    String VIDEO_NOT_ENDED_SEASON_EP = "videoNotEndedSeasonEp";
    String VIDEO__NOT_ENDED_SEASON = "videoSeason";
    String WATCH_NOT_ENDED = "watchNotEnded";
    String VIDEO_NOT_ENDED_EPISODE = "video_not_ended_episode";

    /**
     * VIDEO_SORT_BY_GENRE is genres and VIDEO_SORT_BY_YEAR is year, the same text as the JSON keys
     * bound in ResultVideoInfo.
     */
    String VIDEO_SORT_BY_GENRE = "genres";
    String VIDEO_SORT_BY_DIRECTOR = "director";
    String VIDEO_SORT_BY_YEAR = "year";
    String VIDEO_SORT_MULT = "mult";
    String VIDEO_SORT_FILM = "film";
    String VIDEO_SORT_SERIAL = "serial";
    String VIDEO_SORT_REVERSED = "reversed";
    String VIDEO_SORT_NO = "no";

    String VIDEO_NAME_FILM = "videoDuration";
    String VIDEO_CARTOON = "Cartoon";

    /**
     * FROM evaluates to 86400 and TO to 604800, so TO is exactly seven times FROM, and both fit
     * easily in an int.
     */
    int FROM = 24*60*60; //24 hours
    int TO = 7*24*60*60; //A week


    /**
     * DEF_LANGUAGE holds the same code as RU_LANGUAGE, so the default and the Russian language
     * compare equal.
     */
    String RU_LANGUAGE = "ru";
    String EN_LANGUAGE = "en";
    String DEF_LANGUAGE = "ru";

    int TRACK_TYPE_VIDEO = 0;
    int TRACK_TYPE_AUDIO = 1;
    int TRACK_TYPE_TEXT = 3;

    String FLT_IMDB = "flt_imdb";
    String FLT_KINOPOISK  = "flt_kinopoisk";
    String FLT_IMDB2 = "flt_imdb2";
    String FLT_KINOPOISK2  = "flt_kinopoisk2";
    String FLT_GENRE_EN   = "flt_genre_en";
    String FLT_ACTOR      = "flt_actor";
    String FLT_DIRECTOR   = "flt_director";
    String FLT_COUNTRY_EN = "flt_country_en";
    String FLT_YEAR_EN    = "flt_year_en";

    int REQ_FILTER = 3655; // Или любое другое значение, которое будет отлично отличаться от остальных...

    /**
     * These codes are distinct within each group, but STATE_NOT_ENDED equals TRACK_TYPE_AUDIO, so
     * a value only has meaning together with the group it came from.
     */
    int NOT_ENDED_BACK = 10;
    int ENDED_NO = 11;
    int ENDED_YES = 12;
    int STATE_NOT_ENDED = 1;
    int STATE_NEXT_SERIES = 2;

    int STATUS_START = 100;
    int STATUS_FINISH = 200;

    String IS_VIDEO_NOT_ENDED = "isvideo_notEnded";


    String FILM_LINK = "film_link";
    String SERIAL_NUMBER = "serialNumder";
    String THUMBNAILS_URL = "thumbnailsUrl";

    // OAuth

    String BASE_URL = "http://aportal.iptv-portal.example:80";
    /**
     * Both server roots are fixed constants, so pointing at another server means editing them
     * here. ADDRESS_PORTAL holds a key name, not an address.
     */
    String BASE_URL2 = "http://api.portal.iptv-portal.example";
    String ADDRESS_PORTAL = "address_port";

    /**
     * MAC and MODEL are fixed literals, identical on every install.
     */
    String MAC = "AABBCCDDEEFF";
    String MODEL = "TvBox";
    String LINK_SITE = "https://provider-site.example/";

    /**
     * PASSWORD and GRANT_TYPE both hold password, so either constant yields the same string.
     */
    String USER_ID = "user_id";
    String PASSWORD = "password";
    String GRANT_TYPE = "password";
    String ACCESS_TOKEN = "access_token";
    String REFRESH_TOKEN = "refresh_token";
    String EXPIRES_IN = "expires_in";
    String TOKEN_TYPE = "token_type";
    String CLIENT_TYPE = "Android";

    String USER_PASSWORD = "user_password";

    String NAME = "name";
    String URL = "url";

    String IO_THREAD = "IO_THREAD";
    String UI_THREAD = "UI_THREAD";

    String TIME_OPTIONS = "time_options";

    String LIST_LANGUAGE = "list_language";

    String PARAM_RESULT = "result";
    String PARAM_MESS = "param_mess";
    String PARAM_IS_MESS = "param_is_mess";
    String PARAM_PINTENT = "pendingIntent";

}
