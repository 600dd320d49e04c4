/*
 * Callbacks a presenter uses to drive a playback screen: start playback from a link, show info,
 * time, volume and brightness overlays, and read back the programme's id, name, start, end and
 * links, plus the loading flag, volume, brightness and progress.
 */
package tv.ixmevo.luga_link_tv.view;

public interface PlayerTVRecView extends View {
    void playTVRec(String link);

    void initVideoSetting(String url);

    void showInfoPlayTVRec(boolean show, int playMod);

    String getLinkEpgPlayerRec();

    String getLinkLogoEpgPlayerRec();

    boolean getIsLoadingChanelPlayerTvRec();

    void loadChanelPlayerTvRec(boolean load);

    String getIdEpgPlayerRec();

    String getNameEpgPlayerRec();

    int getStartEpgPlayerRec();

    int getEndEpgPlayerRec();

    void showInfoPlayerRec(String nameEpg, String logoEpg);

    void refreshTime(String positionTime, String allTime);

    void volume(int level);

    void brightness(int level);

    int getMaxVolume();

    int getVolume();

    float getBrightness();

    int getProgress();
}
