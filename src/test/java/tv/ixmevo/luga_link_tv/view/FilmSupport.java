/*
 * Lets the film tests sign in as "test", open the VIDEO menu entry, and pick a video from the
 * catalogue grid, keeping the activities and intents the tests use afterwards. open waits for the
 * category panel and a six-item grid, clicks a position, and builds FilmInfoActivity from the
 * intent the catalogue started for a result. notEnded and favorites ask the portal directly
 * through the signed-in model to confirm what the screens changed. latestList and nextPlayer read
 * the latest dialog's list and the next player intent.
 */
package tv.ixmevo.luga_link_tv.view;

import static org.robolectric.Shadows.shadowOf;
import static tv.ixmevo.luga_link_tv.TestSupport.await;
import static tv.ixmevo.luga_link_tv.TestSupport.until;

import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import tv.ixmevo.luga_link_tv.R;
import tv.ixmevo.luga_link_tv.TestSupport;
import tv.ixmevo.luga_link_tv.model.ModelImpl;
import tv.ixmevo.luga_link_tv.model.dto.video.video_info.ResultVideoInfo;
import tv.ixmevo.luga_link_tv.view.fragments.VIDEOFragment;

/** Signs in as "test" on the stand-in portal and opens a video's info from the catalogue, as the app does. */
class FilmSupport {
    /**
     * Set by login. notEnded and favorites need it, so login must run before them.
     */
    ModelImpl model;
    MediaActivity media;
    /**
     * Kept so a test can hand the info screen's result back to media with receiveResult.
     */
    Intent infoIntent;
    ActivityController<FilmInfoActivity> info;

    void login() throws Exception {
        model = TestSupport.login("test", "1234");
    }

    /** Picks the video at this grid position (0 Весёлый мультфильм, 1 Тестовый фильм, 3 Тестовый сериал) once the
     *  catalogue shows its panel (the categories loaded) and grid. */
    FilmInfoActivity open(int position) {
        media = TestSupport.openMenu(1, VIDEOFragment.class).get();
        ExpandableListView panel = media.findViewById(R.id.expandableListView);
        // Grid positions are only valid once the panel has an adapter and the grid holds all six
        // items, so the click waits for both.
        until(() -> panel.getExpandableListAdapter() != null && grid().getAdapter() != null && grid().getCount() == 6);
        grid().performItemClick(null, position, position);
        infoIntent = shadowOf(media).getNextStartedActivityForResult().intent;
        info = Robolectric.buildActivity(FilmInfoActivity.class, infoIntent).setup();
        return info.get();
    }

    GridView grid() {
        return media.findViewById(R.id.gvVideoInfo);
    }

    static ListView latestList() {
        // The picker dialogs for quality, season, episode and resume all show their choices in
        // this list, so it always reads the most recent dialog.
        return ShadowDialog.getLatestDialog().findViewById(R.id.lvLenguage);
    }

    static Intent nextPlayer(FilmInfoActivity a) {
        // Robolectric's getNextStartedActivityForResult removes the intent it returns, so each
        // call yields the next player started after the last one read.
        return shadowOf(a).getNextStartedActivityForResult().intent;
    }

    /** The user's not-ended entry for a video as the portal lists it, or null. */
    ResultVideoInfo notEnded(String id) {
        // Only the entries returned by this single request with "1", 0 and 30 are searched. An id
        // not among them gives null.
        for (ResultVideoInfo v : await(model.getVideoNotEnded("1", 0, 30, model.readTokenSharedPreference())).body().getResults())
            if (v.getId().equals(id)) return v;
        return null;
    }

    List<String> favorites() {
        List<String> ids = new ArrayList<>();
        // Collects the ids from one favorites request with the same arguments, in the order the
        // portal returns them.
        for (ResultVideoInfo v : await(model.getVideoFavorite("1", 0, 30, model.readTokenSharedPreference())).body().getResults())
            ids.add(v.getId());
        return ids;
    }
}
