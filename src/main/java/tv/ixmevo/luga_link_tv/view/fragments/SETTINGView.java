/*
 * Callbacks a settings presenter uses to drive the screen and to read the chosen language.
 */
package tv.ixmevo.luga_link_tv.view.fragments;

public interface SETTINGView {

    void showError(String error);

    void updateActivity();


    String getLanguage();

    String getLinkPortal();

    void finish();

    void showDialoglanguage();

    void openUpdateActivity(String urlUpdate);


}
