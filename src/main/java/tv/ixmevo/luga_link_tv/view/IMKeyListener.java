/*
 * A single callback taking a key code and returning a boolean result.
 */
package tv.ixmevo.luga_link_tv.view;

public interface IMKeyListener {
    boolean myOnKeyDown(int keyCode);
}
