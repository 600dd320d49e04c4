/*
 * Holds one list entry: an int drawable reference and a title, plus an optional link, number,
 * second title and favorite flag.
 */
package tv.ixmevo.luga_link_tv.model.dto;

public class ExpandableItem {

    public int drawableRecource;
    public String title;

    public String linkRecource;
    public Integer numItem;
    public String title2;
    public Boolean isFavorite;

    /**
     * Leaves the four optional fields null, so readers of numItem or isFavorite must null-check
     * before unboxing them.
     */
    public ExpandableItem(int drawableRecource, String title) {
        this.drawableRecource = drawableRecource;
        this.title = title;
    }

    public ExpandableItem(int drawableRecource, String title, String linkRecource, Integer numItem, String title2, Boolean isFavorite) {
        this.drawableRecource = drawableRecource;
        this.title = title;
        this.linkRecource = linkRecource;
        this.numItem = numItem;
        this.title2 = title2;
        this.isFavorite = isFavorite;
    }
}
