/*
 * Contract for a screen that shows a channel's name and logo, a list of ResultEpg entries with a
 * current position, day labels, and a player for one entry with the positions of the neighbouring
 * channels. Its getters let a presenter read back the current channel id, link, name, logo and
 * selected positions.
 */
package tv.ixmevo.luga_link_tv.view.fragments;

import java.util.ArrayList;
import java.util.List;

import tv.ixmevo.luga_link_tv.model.dto.epg.ResultEpg;
import tv.ixmevo.luga_link_tv.view.View;

public interface TVGidView extends View {

    void showNameChanel(String nameChanel);

    void showEpg(List<ResultEpg> epgList, int positionEpgCurrent);

    void showPlayerTVRec(ResultEpg epg, String linkChanel, String linkLogoChanel, int posPrevChannel, int posNextChannel);

    void scrollToDay(int position);

    void showEpgDay(ArrayList<String> daysEpg);

    void setLogo(String image);

    int getPositionTVGidProgram();

    int getPositionEpgDay();

    int getStartEpg();

    int getIdChanel();

    String getLinkChanel();

    String getNameChanel();

    String getLinkLogoChanel();

    void focus();

    void back();

    void loadProgressEpg(boolean b);
}
