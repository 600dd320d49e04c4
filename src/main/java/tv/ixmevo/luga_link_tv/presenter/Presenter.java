/*
 * Contract for presenters: a stop notification and a connectivity check.
 */
package tv.ixmevo.luga_link_tv.presenter;

public interface Presenter {

    //To notify the presenter that activity is stoping
    void onStop();
    boolean isOnline();

}
