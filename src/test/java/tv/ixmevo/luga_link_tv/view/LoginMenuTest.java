/*
 * Checks the main menu that opens after login. Building MediaActivity must start PingService and
 * then MessageService, and it must load the user info. Each of the four menu rows needs its label
 * and icon, and clicking a row must put the matching fragment into content_layout_media.
 * Recreating the activity must leave exactly one fragment, the TV screen.
 */
package tv.ixmevo.luga_link_tv.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import tv.ixmevo.luga_link_tv.R;
import tv.ixmevo.luga_link_tv.TestSupport;
import tv.ixmevo.luga_link_tv.other.service.MessageService;
import tv.ixmevo.luga_link_tv.other.service.PingService;
import tv.ixmevo.luga_link_tv.view.fragments.IPTVFragment;
import tv.ixmevo.luga_link_tv.view.fragments.MUSICFragment;
import tv.ixmevo.luga_link_tv.view.fragments.SETTINGFragment;
import tv.ixmevo.luga_link_tv.view.fragments.VIDEOFragment;

/** The main menu that login opens. */
@RunWith(RobolectricTestRunner.class)
public class LoginMenuTest extends TestSupport {

    private static String info(String key) {
        // String.valueOf turns a missing key into "null", so the until check keeps waiting instead
        // of failing on a null.
        return String.valueOf(userInfo().get(key));
    }

    @Test
    public void menuListsItsEntriesAndSwapsTheirScreens() throws Exception {
        login("test", "1234");
        MediaActivity media = Robolectric.buildActivity(MediaActivity.class).setup().get();
        // Services are read in start order: PingService first, then MessageService.
        assertEquals(PingService.class.getName(), shadowOf(media).getNextStartedService().getComponent().getClassName());
        assertEquals(MessageService.class.getName(), shadowOf(media).getNextStartedService().getComponent().getClassName());
        until(() -> "1".equals(info("uid")) && info("version").startsWith("Android TV Box Version: "));

        ListView menu = media.findViewById(R.id.lvMenu);
        ListAdapter rows = menu.getAdapter();
        // The labels, icons and screens arrays are index-aligned with the adapter rows 0..3.
        int[] labels = {R.string.tv, R.string.video, R.string.ridio, R.string.setting};
        int[] icons = {R.drawable.icon1_new, R.drawable.icon6_new, R.drawable.icon7_new, R.drawable.icon9_new};
        List<Class<?>> screens = Arrays.asList(IPTVFragment.class, VIDEOFragment.class, MUSICFragment.class, SETTINGFragment.class);
        assertEquals(4, rows.getCount());
        for (int k = 1; k <= 4; k++) { // TV last: it is the screen shown at the start
            // k % 4 visits the rows 1, 2, 3, 0, so TV is clicked after the other screens have
            // replaced it.
            int i = k % 4;
            View row = rows.getView(i, null, menu);
            assertEquals(media.getString(labels[i]), ((TextView) row.findViewById(R.id.tvMenu)).getText().toString());
            // The icon is matched by the resource id the drawable was created from.
            assertEquals(icons[i], shadowOf(((ImageView) row.findViewById(R.id.ivMenu)).getDrawable()).getCreatedFromResId());
            menu.performItemClick(row, i, i);
            Class<?> screen = screens.get(i);
            until(() -> screen.isInstance(media.getSupportFragmentManager().findFragmentById(R.id.content_layout_media)));
        }
    }

    @Test
    public void recreatedMenuShowsOneScreen() throws Exception {
        login("test", "1234");
        ActivityController<MediaActivity> c = Robolectric.buildActivity(MediaActivity.class).setup();
        // Settling before and after recreate lets the fragment transactions finish. The restored
        // activity must then hold exactly one fragment, IPTVFragment, with no second copy.
        settle();
        c.recreate();
        settle();
        List<Fragment> shown = c.get().getSupportFragmentManager().getFragments();
        assertEquals(1, shown.size());
        assertTrue(shown.get(0) instanceof IPTVFragment);
    }
}
