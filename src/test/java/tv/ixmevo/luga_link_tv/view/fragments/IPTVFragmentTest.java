/*
 * Tests the TV fragment inside MediaActivity after signing in as test. Its ExpandableListView has
 * four groups: group 0 switches between all channels and favorites, group 2 lists the categories
 * starting with "all", and group 3 lists the channels. Setup waits for that list and for the mini
 * player to play channel 1. Tests click rows through clickChild and read what vvPlayMiniCnanel
 * plays through playing. They also follow the intents to the guide and the full player, and cover
 * the favorite button, the parental dialog and a failing link path.
 */
package tv.ixmevo.luga_link_tv.view.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import tv.ixmevo.luga_link_tv.R;
import tv.ixmevo.luga_link_tv.TestSupport;
import tv.ixmevo.luga_link_tv.model.dto.ExpandableItem;
import tv.ixmevo.luga_link_tv.view.MediaActivity;
import tv.ixmevo.luga_link_tv.view.PlayerTVActivity;
import tv.ixmevo.luga_link_tv.view.TVGidActivity;
import tv.ixmevo.stub.PortalServer;

/** The TV screen as the main menu opens it, against the stand-in portal (user test/1234). */
@RunWith(RobolectricTestRunner.class)
public class IPTVFragmentTest extends TestSupport {
    private static final String LIVE = "http://media.example/media/live/";
    private MediaActivity activity;
    private IPTVFragment fragment;
    private ExpandableListView panel;

    @Before
    public void openTv() throws Exception {
        login("test", "1234");
        activity = Robolectric.buildActivity(MediaActivity.class).setup().get();
        fragment = (IPTVFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_layout_media);
        panel = fragment.getView().findViewById(R.id.expandableListView);
        // Both must hold together: all four groups are filled and channel 1 is already playing.
        until(() -> panel.getExpandableListAdapter().getGroupCount() == 4 && playing().equals(LIVE + "1/index.m3u8"));
    }

    @Test
    public void listsCategoriesAndChannelsAndPlaysThePickedOne() {
        assertEquals(List.of(fragment.getString(R.string.all), "Общие", "Новости", "Кино", "Для взрослых"), titles(2));
        assertEquals(List.of("Первый тестовый", "Новости 24", "Кинозал", "Ночной канал", "Спорт Тест"), titles(3));
        until(() -> text(R.id.tvUser_message).equals("Добро пожаловать, это тестовое сообщение"));

        // Picking a category filters the channel group to its channels and plays the first of
        // them.
        clickChild(2, 2); // category "Новости"
        until(() -> titles(3).equals(List.of("Новости 24")) && playing().equals(LIVE + "2/index.m3u8"));
        clickChild(2, 0); // all channels again
        until(() -> titles(3).size() == 5);
        // The third channel, "Кинозал", plays stream 3, and its programme list lvEpg fills.
        clickChild(3, 2);
        until(() -> playing().equals(LIVE + "3/index.m3u8") && ((ListView) view(R.id.lvEpg)).getCount() > 0);
        assertEquals("Кинозал", text(R.id.tvLogo));

        // The programme label opens the guide for the channel now playing.
        view(R.id.tvProgram).performClick();
        Intent guide = shadowOf(activity).getNextStartedActivity();
        assertEquals(TVGidActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals(3, guide.getIntExtra("id_chanel", 0));
        assertEquals(LIVE + "3/index.m3u8", guide.getStringExtra("link_chanel"));
        clickChild(3, 2); // the playing channel again: the full player
        Intent full = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerTVActivity.class.getName(), full.getComponent().getClassName());
        // The full player gets the channel's list index 2 and the list size 5.
        assertEquals(2, full.getIntExtra("id_chanel_player", -1));
        assertEquals(5, full.getIntExtra("size_chanel_player", -1));

        // A broadcast whose action is the package name, with param_mess set, replaces the user
        // message shown.
        activity.sendBroadcast(new Intent(activity.getPackageName()).putExtra("param_mess", "Профилактика"));
        until(() -> text(R.id.tvUser_message).equals("Профилактика"));
    }

    @Test
    public void favoriteButtonAddsAndRemovesTheChannelAtThePortal() {
        view(R.id.tvFavorit).performClick(); // channel 1 joins the user's favorite 2
        until(() -> child(3, 0).isFavorite);
        panel.performItemClick(null, 0, 0); // favorites group
        until(() -> titles(3).equals(List.of("Первый тестовый", "Новости 24")));

        view(R.id.tvFavorit).performClick(); // channel 1 is the first favorite: removed again
        until(() -> !child(3, 0).isFavorite);
        panel.performItemClick(null, 0, 0); // back to all channels
        until(() -> titles(3).size() == 5);
        panel.performItemClick(null, 0, 0); // favorites again, as the portal now has them
        // After the reload from the portal, favorites hold only "Новости 24".
        until(() -> titles(3).equals(List.of("Новости 24")));
    }

    @Test
    public void censoredChannelPlaysOnlyAfterTheRightParentalPassword() {
        clickChild(3, 3); // "Ночной канал" is censored
        until(() -> dialog() != null && dialog().getView() != null);
        TextView password = dialog().getView().findViewById(R.id.etСensoredPassword);
        // 1234 is the login password, not the parental code: the dialog stays open and channel 1
        // keeps playing.
        password.setText("1234");
        dialog().getView().findViewById(R.id.btСensoredOK).performClick();
        idle(500);
        assertTrue(dialog().getDialog().isShowing());
        assertEquals(LIVE + "1/index.m3u8", playing());

        password.setText("0000");
        dialog().getView().findViewById(R.id.btСensoredOK).performClick();
        until(() -> playing().equals(LIVE + "4/index.m3u8"));
    }

    @Test
    public void unreadableChannelLinkHidesTheChannelProgress() {
        // Only the link request of channel 3 for user 1 is made to fail.
        PortalServer.breakPath("stalker_portal/api/v2/users/1/tv-channels/3/link", 200);
        clickChild(3, 2);
        settle();
        assertEquals(View.INVISIBLE, view(R.id.pbChanel).getVisibility());
        // On that failure the mini player keeps channel 1.
        assertEquals(LIVE + "1/index.m3u8", playing());
    }

    @Test
    public void channelLoadingShowsAndHidesTheChannelProgress() {
        // loadChanel(true) shows pbChanel, and progressLoadChanel hides it while nothing is
        // loading.
        fragment.loadChanel(true);
        assertEquals(View.VISIBLE, view(R.id.pbChanel).getVisibility());
        fragment.presenter.progressLoadChanel(); // nothing is loading
        assertEquals(View.INVISIBLE, view(R.id.pbChanel).getVisibility());
    }

    private View view(int id) {
        return fragment.getView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private String playing() {
        Player player = ((PlayerView) view(R.id.vvPlayMiniCnanel)).getPlayer();
        // Gives an empty string instead of null, so the equals calls inside until conditions
        // cannot throw.
        return player == null || player.getCurrentMediaItem() == null ? "" : player.getCurrentMediaItem().playbackProperties.uri.toString();
    }

    private ExpandableItem child(int group, int child) {
        return (ExpandableItem) panel.getExpandableListAdapter().getChild(group, child);
    }

    private List<String> titles(int group) {
        ExpandableListAdapter adapter = panel.getExpandableListAdapter();
        List<String> l = new ArrayList<>();
        for (int i = 0; i < adapter.getChildrenCount(group); i++) l.add(child(group, i).title);
        return l;
    }

    /** Clicks a child row as the list does, with its row view. */
    private void clickChild(int group, int child) {
        // A collapsed group has no flat positions for its children, so it is expanded first.
        if (!panel.isGroupExpanded(group)) panel.expandGroup(group);
        // The packed child position becomes a flat list index that counts group headers too.
        int flat = panel.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
        panel.setSelection(flat);
        idle(100);
        // setSelection and a short idle bring the row on screen. Its view is the child at flat
        // minus the first visible position, for example flat 9 with first visible 6 is
        // getChildAt(3).
        panel.performItemClick(panel.getChildAt(flat - panel.getFirstVisiblePosition()), flat, 0);
    }

    private DialogFragment dialog() {
        // The parental dialog is found by the tag it is shown with, the CensoredDialog class name.
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag("tv.ixmevo.luga_link_tv.view.dialogFragment.CensoredDialog");
        return (DialogFragment) f;
    }
}
