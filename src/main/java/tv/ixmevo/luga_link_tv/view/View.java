/*
 * Base callback that the screen interfaces shown here extend to report an error message.
 */
package tv.ixmevo.luga_link_tv.view;

public interface View {

    void showError(String error);

}
