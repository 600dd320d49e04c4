/*
 * Declares what a live TV screen must offer its caller. It has methods that push channel, category
 * and programme-guide lists onto the screen, and methods that switch progress indicators, buttons,
 * messages and dialogs. Others start playback. Getters return int ids and loading state back to
 * the caller. It extends the app's own View interface.
 */
package tv.ixmevo.luga_link_tv.view.fragments;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.List;

import tv.ixmevo.luga_link_tv.model.dto.ExpandableItem;
import tv.ixmevo.luga_link_tv.model.dto.chanel.Category;
import tv.ixmevo.luga_link_tv.model.dto.chanel.Chanel;
import tv.ixmevo.luga_link_tv.model.dto.chanel.ResultChanel;
import tv.ixmevo.luga_link_tv.model.dto.epg.ResultEpg;
import tv.ixmevo.luga_link_tv.view.View;

/**
 * This View is the app's own interface from tv.ixmevo.luga_link_tv.view, not android.view.View.
 */
public interface IPTVView extends View {
    void initVideoSettings(String url, int format);

    void showError(String infoText);

    void loadProgressEpg(boolean load);

    void showEpg(List<ResultEpg> list);

    void updateAdaptor(List<ResultChanel> list);

    void loadProgressChanel(boolean load);

    void loadChanel(boolean isLoading);

    int getIdChanel();

    int getTopIcon();

    int getIdEpg();

    void showLogo(ResultChanel resultChanel);

    void showEpgArchive(List<ResultEpg> list);

    void showPlayerTV(int id, Chanel chanel);

    int getIdCategory();

    void showUserMessage(String msg, boolean visible);

    void showButtonRestart(boolean visible);

    void showCategory(List<Category> list);

    void showChanel(List<ResultChanel> listResultChanel);

    void focusChanel();

    boolean getIsLoadingChanel();

    void showTVGidButton(boolean state);

    /**
     * Takes the channel id, a start value and the channel's name, link and logo link together in
     * one call.
     */
    void showTVGid(int idChanel, int start, String nameChanel, String linkChanel, String linkLogoChanel);

    void play();

    void showDialog();

    void showSave(String string);

    void showVideoInfoPanel(List<ExpandableItem> groups, LinkedHashMap<ExpandableItem, List<ExpandableItem>> children);

    int getFeaturedIcon();

    Context getmContext();
}
