/*
 * Contract between a radio screen and its presenter. It covers list delivery, error and progress
 * display, the shown station name and image, and the selected row index. It also covers playback
 * start and a restart button toggle.
 */
package tv.ixmevo.luga_link_tv.view.fragments;

import java.util.List;

import tv.ixmevo.luga_link_tv.model.dto.radio.ResultRadio;
import tv.ixmevo.luga_link_tv.model.dto.radio.ResultRadioImg;

public interface MUSICView {
    void showRadio(List<ResultRadio> list);
    void showRadioImg(List<ResultRadioImg> list);
    void showError(String error);
    void loadProgressRadio(boolean load);
    void showRadioNamePlay(String name);
    void showRadioNamePlayImg(String name, String imgLink);
    int getIdPlayRadio();
    void playRadio(String link);
    void showRestartButton(boolean show);

}
