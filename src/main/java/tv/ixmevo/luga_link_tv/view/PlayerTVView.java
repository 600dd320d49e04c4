/*
 * Callbacks a presenter uses to drive a channel playback screen: channel info and two programme
 * entries, rewind and forward times with a seek bar, play and password dialogs, volume and
 * brightness, and reads of the channel id, category, loading and visibility flags and an entered
 * password.
 */
package tv.ixmevo.luga_link_tv.view;

import java.util.ArrayList;

public interface PlayerTVView extends View {
    void showInfoView(boolean show, boolean startTimer);

    void showInfoChanel(String numberChanel, String nameChanel, String linkLogoChanel);

    void showEpg1Chanel(String start, String end, String name);

    /**
     * The parameter order differs from showEpg1Chanel: name comes first here, then start and end.
     */
    void showEpg2Chanel(String name, String start, String end);

    int getIdChanelPlayer();

    void loadChanelPlayerTv(boolean load);

    void showLiveInfo(String text, boolean isLive);

    void showTimeRewind(String time);

    void showTimeForward(String time);

    void stopPlay();

    void showSeekBarRewind(int start, int now, int stop);

    void initVideoSettings(String link);

    ArrayList<String> getCategory();

    int getIdCategory();

    boolean getIsLoadingChanelPlayerTv();

    boolean getIsShowTV();

    String getConsoredPassword();

    void showDialogPlayView(boolean show);

    void showDialogPassword(boolean show);

    int getMaxVolume();

    void volume(int level);

    void brightness(int level);

    int getVolume();

    float getBrightness();
}
