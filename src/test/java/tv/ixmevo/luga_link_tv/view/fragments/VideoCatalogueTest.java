/*
 * Exercises the video catalogue fragment against PortalServer: the lists in the side panel, search
 * by name, sorting from the menu key, the restart button after a failed load, and the filter
 * dialog, found by its fragment tag "ss". Before each test, openFromMenu logs in and waits for the
 * first grid of six videos. Later steps pick a panel entry through group or child, wait until
 * names matches the expected grid, and then settle, so that the page request the grid sends next
 * is answered before the next pick.
 */
package tv.ixmevo.luga_link_tv.view.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tv.ixmevo.luga_link_tv.R;
import tv.ixmevo.luga_link_tv.TestSupport;
import tv.ixmevo.luga_link_tv.model.dto.ExpandableItem;
import tv.ixmevo.luga_link_tv.model.dto.video.video_info.ResultVideoInfo;
import tv.ixmevo.luga_link_tv.view.FilmInfoActivity;
import tv.ixmevo.luga_link_tv.view.MediaActivity;
import tv.ixmevo.stub.PortalServer;

/** The video catalogue opened from the main menu, against the stand-in portal (user test). */
@RunWith(RobolectricTestRunner.class)
public class VideoCatalogueTest extends TestSupport {
    /**
     * Set in openFromMenu before each test, together with the fragment.
     */
    private MediaActivity activity;
    private VIDEOFragment f;

    @Before
    public void openFromMenu() throws Exception {
        login("test", "1234");
        f = shown(openMenu(1, VIDEOFragment.class));
        activity = (MediaActivity) f.getActivity();
        // Ready means the panel has an adapter and the grid shows the six videos of the first
        // list.
        until(() -> f.expandableListView.getExpandableListAdapter() != null && names().size() == 6);
        // Lets requests still in flight finish, so they cannot change the grid partway through a
        // test.
        settle();
    }

    @Test
    public void panelListsFillTheGridAndAPickedVideoOpensFilmInfo() {
        ExpandableListAdapter panel = f.expandableListView.getExpandableListAdapter();
        // The labels of child 3 in panel groups 6 and 7, which the child calls below select.
        assertEquals("Новинки", ((ExpandableItem) panel.getChild(6, 3)).title);
        assertEquals("Драма", ((ExpandableItem) panel.getChild(7, 3)).title);
        group(1, "Тестовый фильм", "Космическая история", "Ночной фильм", "Старый вестерн");
        group(2, "Весёлый мультфильм");
        group(3, "Тестовый сериал");
        group(4, "Тестовый фильм");
        group(5, "Тестовый сериал");
        child(6, 0, "Весёлый мультфильм", "Тестовый фильм", "Тестовый сериал");
        child(6, 1, "Космическая история", "Старый вестерн", "Тестовый сериал", "Тестовый фильм",
                "Весёлый мультфильм", "Ночной фильм");
        child(6, 2, "Космическая история", "Тестовый сериал", "Тестовый фильм", "Весёлый мультфильм");
        child(6, 3, "Весёлый мультфильм", "Тестовый фильм", "Космическая история");
        child(7, 3, "Тестовый фильм");
        // Group 0 is picked last, so the click below acts on its grid.
        group(0, "Весёлый мультфильм", "Тестовый фильм", "Космическая история", "Тестовый сериал",
                "Ночной фильм", "Старый вестерн");

        // Position 1 in group 0's grid is the second name listed above, whose bundle carries id
        // 101.
        f.gvVideoInfo.performItemClick(null, 1, 1);
        // FilmInfoActivity is started for a result, so the intent is on that queue, not the plain
        // started one.
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(FilmInfoActivity.class.getName(), intent.getComponent().getClassName());
        Bundle b = intent.getBundleExtra("video_info");
        assertEquals("101", b.getString("video_id"));
        assertEquals("Тестовый фильм", b.getString("video_name"));
        // All values in the bundle are strings, including the favourite flag and the rating.
        assertEquals("1", b.getString("video_favorite"));
        assertEquals("7.5", b.getString("video_rating_kinopoisk"));
    }

    @Test
    public void searchByNameFindsMatchesAndAnEmptySearchSaysSo() {
        // A lower-case fragment of the name is enough for a match.
        f.etSearchVideo.setText("космич");
        until(() -> names().equals(Arrays.asList("Космическая история")));
        f.etSearchVideo.setText("нет такого фильма");
        until(() -> names().isEmpty());
        // An empty result clears the grid and shows the not-found toast.
        assertEquals("По вашему запросу ничего не найдено", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuKeySortsByYearAndTheSameSortAgainReverses() {
        // Item 3 of the sort dialog orders by year; choosing it again reverses the order, as the
        // two expected lists show.
        sortBy(3);
        assertEquals(Arrays.asList("Весёлый мультфильм", "Космическая история", "Тестовый фильм",
                "Тестовый сериал", "Ночной фильм", "Старый вестерн"), names());
        sortBy(3);
        assertEquals(Arrays.asList("Старый вестерн", "Ночной фильм", "Тестовый сериал",
                "Тестовый фильм", "Космическая история", "Весёлый мультфильм"), names());
    }

    @Test
    public void resettingTheSortBringsBackTheListsOwnOrder() {
        group(1, "Тестовый фильм", "Космическая история", "Ночной фильм", "Старый вестерн");
        sortBy(3);
        // Sorting reorders the list being shown, here the four videos of group 1, and is checked
        // without waiting.
        assertEquals(Arrays.asList("Космическая история", "Тестовый фильм", "Ночной фильм", "Старый вестерн"), names());
        sortBy(0);
        // Resetting with item 0 needs a settle first, after which the list's own order comes back.
        settle();
        assertEquals(Arrays.asList("Тестовый фильм", "Космическая история", "Ночной фильм", "Старый вестерн"), names());
    }

    @Test
    public void failedCategoryLoadLeavesTheRestartButton() {
        // From here on the server answers the categories path with status 500, so a newly opened
        // fragment fails its load.
        PortalServer.breakPath("stalker_portal/api/v2/video-categories", 500);
        VIDEOFragment again = shown(openMenu(1, VIDEOFragment.class));
        settle();
        assertEquals(View.VISIBLE, again.btRestartVideo.getVisibility());
        // After the failure the spinner is hidden and the restart button stays visible.
        assertEquals(View.INVISIBLE, again.pbVideoGenres.getVisibility());
    }

    @Test
    public void filterDialogChoicesComeBackAsASearch() {
        f.filterSearch.performClick();
        // Idling the main looper commits the dialog fragment's transaction so its view exists.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment d = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ss");
        Spinner genres = d.getView().findViewById(R.id.spinGenres);
        Spinner countries = d.getView().findViewById(R.id.spinCountries);
        Spinner years = d.getView().findViewById(R.id.spinYears);
        // The spinners fill asynchronously; position 0 holds an entry that is not a country or
        // year, since the first real values sit at position 1.
        until(() -> countries.getCount() == 4 && years.getCount() == 7);
        assertEquals("Россия", countries.getItemAtPosition(1));
        assertEquals("2015", years.getItemAtPosition(1));
        select(genres, "Боевик");
        select(countries, "США");
        select(d.getView().findViewById(R.id.spinRatingIMBD), "8.0");
        // Two rating spinners give the lower and upper bound of the range.
        select(d.getView().findViewById(R.id.spinRatingIMBD2), "9.0");
        ((android.widget.EditText) d.getView().findViewById(R.id.etSearchDirector)).setText("John");
        d.getView().findViewById(R.id.searchBtn).performClick();
        // The filter's genre, country, rating range and director together narrow the grid to one
        // video.
        until(() -> names().equals(Arrays.asList("Космическая история")));
    }

    @Test
    public void backInTheFilterDialogsActorFieldClosesTheDialog() {
        f.filterSearch.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Focus must be in the actor field for the back key to reach it, and requestFocus
        // returning true confirms it did.
        assertTrue(dialog().getView().findViewById(R.id.etSearchActor).requestFocus());
        // Both the down and the up event are sent, as a real key press would send them.
        dialog().getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog().getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        // dialog returns null once the fragment has been removed.
        assertNull(dialog());
    }

    @Test
    public void filterDialogReopensWithTheChosenCountryAndClosesAtOnceWithoutACrash() throws Exception {
        f.filterSearch.performClick();
        Spinner countries = countries();
        until(() -> countries.getCount() == 4);
        select(countries, "США");
        dialog().getView().findViewById(R.id.searchBtn).performClick();
        settle();

        f.filterSearch.performClick(); // the country comes back selected half a second after the list
        Spinner again = countries();
        // This passes only if the dialog restores the country chosen in the earlier search.
        until(() -> "США".equals(again.getSelectedItem()));
        dialog().dismiss();

        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler was = Thread.getDefaultUncaughtExceptionHandler();
        // Crashes on threads other than the test thread go to the default handler; collecting them
        // lets the test require that there were none.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crashes.add(e));
        try {
            f.filterSearch.performClick();
            Spinner last = countries();
            until(() -> last.getCount() == 4);
            dialog().dismiss(); // before the delayed selection
            shadowOf(Looper.getMainLooper()).idle();
            // Sleeps longer than the half-second delay, then runs whatever has become due, so the
            // delayed selection fires after the dialog is gone.
            Thread.sleep(700);
            idle(100);
        } finally {
            // Restored in finally, so later tests keep the usual handler even if this one fails.
            Thread.setDefaultUncaughtExceptionHandler(was);
        }
        assertEquals(List.of(), crashes);
    }

    private DialogFragment dialog() {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ss");
    }

    private Spinner countries() {
        // Idles first so the dialog is committed before its view is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog().getView().findViewById(R.id.spinCountries);
    }

    private void sortBy(int item) {
        // Pressing the menu key opens the sort dialog, whose list uses the lvLenguage id.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
        ListView lv = ShadowDialog.getLatestDialog().findViewById(R.id.lvLenguage);
        lv.performItemClick(null, item, item);
    }

    private void group(int g, String... expect) {
        ExpandableListView p = f.expandableListView;
        // The group index is turned into its flat list position; the group index is also passed as
        // the item id.
        p.performItemClick(null, p.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(g)), g);
        until(() -> names().equals(Arrays.asList(expect)));
        settle(); // the next page the full grid asks for: answered before the next list is picked
    }

    private void child(int g, int c, String... expect) {
        ExpandableListView p = f.expandableListView;
        // A child has a flat position only while its group is expanded, so the group is expanded
        // first.
        p.expandGroup(g);
        p.performItemClick(null, p.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c)), c);
        until(() -> names().equals(Arrays.asList(expect)));
        settle();
    }

    /**
     * Selects the first item equal to value, and fails the test if the spinner has no such item.
     */
    private static void select(Spinner s, String value) {
        for (int i = 0; i < s.getCount(); i++)
            if (value.equals(s.getItemAtPosition(i))) {
                s.setSelection(i);
                return;
            }
        fail("no " + value);
    }

    private List<String> names() {
        List<String> l = new ArrayList<>();
        ListAdapter a = f.gvVideoInfo.getAdapter();
        // A grid without an adapter gives an empty list, which the empty-search check relies on.
        for (int i = 0; a != null && i < a.getCount(); i++) l.add(((ResultVideoInfo) a.getItem(i)).getName());
        return l;
    }
}
