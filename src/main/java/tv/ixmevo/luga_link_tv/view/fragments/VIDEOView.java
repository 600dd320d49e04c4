/*
 * Contract between VIDEOFragment and its presenter. The presenter calls the show and loadProgress
 * methods to push categories, video info, search results, the expandable panel, film details and
 * errors into the screen. It calls the get methods to read the view's current ids, icon values and
 * FS filter strings when it needs them for a request.
 */
package tv.ixmevo.luga_link_tv.view.fragments;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import tv.ixmevo.luga_link_tv.model.dto.ExpandableItem;
import tv.ixmevo.luga_link_tv.model.dto.video.video_category.ResultVideoCategory;
import tv.ixmevo.luga_link_tv.model.dto.video.video_info.ResultVideoInfo;

public interface VIDEOView {
    void loadProgressGenres(boolean show);
    void loadProgressVideoInfo(boolean show);
    void showVideoCategory(List<ResultVideoCategory> resultVideoCategories);
    void showVideoInfo(ArrayList<ResultVideoInfo> resultVideoInfos);
    void showVideoInfoSearch(List<ResultVideoInfo> resultVideoInfos);
    void showButtonRestart(boolean show);

    /**
     * Each list item maps to its children in childs. Because it is a LinkedHashMap, iterating it
     * yields parents in the order they were put in.
     */
    void showVideoInfoPanel(List<ExpandableItem> items, LinkedHashMap<ExpandableItem,List<ExpandableItem>> childs);
    void showFilmInfo(Bundle bundle);

    void smoothScrollToPosition();
    void focusVideo();
    void showError(String error);

    /**
     * These getters are pulled by the presenter on demand, so the view must hold the current
     * values whenever they are called.
     */
    int getIdCategory();
    int getIdGenres();
    int getIdVideoInfo();
    int getFavIcon();
    int getNotEndedIcon();
    String getNameFS();
    String getGenreFS();
    String getYearFS();
    String getCountryFS();
}
