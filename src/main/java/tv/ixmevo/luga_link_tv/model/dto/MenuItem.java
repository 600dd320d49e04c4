/*
 * Pairs a drawable resource id with a title for one menu entry; both fields are public and
 * mutable.
 */
package tv.ixmevo.luga_link_tv.model.dto;

public class MenuItem {

    public int drawableRecource;
    public String title;

    public MenuItem(int drawableRecource, String title) {
        this.drawableRecource = drawableRecource;
        this.title = title;
    }
}
