/*
 * The contract the film-info screen implements to show details, times, likes, sliders and quality,
 * season and episode choices, and to start playback. Several methods come in overloads that differ
 * only by a trailing boolean, so an implementation must handle both forms.
 */
package tv.ixmevo.luga_link_tv.view;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tv.ixmevo.luga_link_tv.model.dto.video.videoMegalinkInfo.Episode;

public interface FilmInfoView extends View {
    String getVideoId();
    void showTime(String time, String censored, int time_ms);
    void showFilmInfo(ArrayList<String> info);
    /**
     * The two-argument form is the overload without the trailing boolean.
     */
    void showPlayerFilm (String url, String code);
    void showPlayerFilm (String url, String code, boolean isSeria);
    void showPlayerSerial (String urlSerial, String name, HashMap<String, String> dubles, String voice, String quality);
    void showPlayerSerial (String urlSerial, String name, HashMap<String, String> dubles, String voice, String quality, boolean isSerial);
    void showVideoSeason (List<Episode> seasons);
    void addSlider (List<String> sliders);
    void showDialigQuality (List<String> name);
    void showDialigQuality (List<String> name, boolean ismegogo);
    void showDialogSezons (List<String> name);
    void showDialogSerial(List<Episode> names);
    void showLike (String likes, String dislikes, String userLike, String userDislike);
    void back ();
    void setThumbnailsUrl(String thumbnailsUrl);
    ArrayList<String> getInfo();
    void setTextQuality();
    void hideNotEndedBtn(boolean isVisible);
}
