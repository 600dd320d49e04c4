/*
 * Callbacks the USERFragment side exposes to its presenter. Some methods push channel lists, user
 * data, errors, save messages and the version into the screen. Others pull the channel id and both
 * password inputs back out.
 */
package tv.ixmevo.luga_link_tv.view.fragments;

import java.util.List;

import tv.ixmevo.luga_link_tv.model.dto.chanel.ResultChanel;
import tv.ixmevo.luga_link_tv.model.dto.user.ResultsUser;

public interface USERView {
    void loadProgressChanel(boolean show);
    void showUserChanel(List<ResultChanel>resultChanels);
    void showUser(ResultsUser resultUser);
    void showError(String error);
    void showRestartButton(boolean show);

    int getIdChanel();

    String newPassword();
    String oldPassword();
    void showSave(String message);
    void showVersion(String version);
}
