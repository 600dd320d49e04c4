/*
 * Callbacks an update presenter uses to report progress text and a loading state.
 */
package tv.ixmevo.luga_link_tv.view;

public interface UpdateView extends View {
    void showProgressUpdate(String progress);
    void showProgress(boolean loading);
}
