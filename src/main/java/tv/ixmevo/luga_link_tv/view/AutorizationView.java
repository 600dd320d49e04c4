/*
 * The contract AuthorizationActivity implements so login input can be read and the screen updated.
 */
package tv.ixmevo.luga_link_tv.view;

public interface AutorizationView extends View{
    String getUserName();
    String getUserPassword();
    void finishActivity();
    void showLinkPortal(boolean isVisible);
    String getLinkPortal();
    void textColorBTLinkPortal(String text, int color);
    void writeLinkPortalET(String link);
    void showErrorServer(String error);
    void showSetting();
    void btOkEnanle(boolean isEnable);
    boolean isCheckPass();
}
