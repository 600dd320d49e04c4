/*
 * Screen contract adding one callback that receives the menu items to show.
 */
package tv.ixmevo.luga_link_tv.view;

import java.util.List;

import tv.ixmevo.luga_link_tv.model.dto.MenuItem;

public interface MediaView extends View {
    void showMediaMenu(List<MenuItem> menuItems);
}
