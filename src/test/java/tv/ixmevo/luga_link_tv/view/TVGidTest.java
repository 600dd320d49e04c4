/*
 * Tests the TV guide activity and the archive player it launches. Setup signs in and takes the
 * first EPG entry of channel 1 as the current programme. guide builds TVGidActivity with the
 * extras the channel list sends and waits until its programme list has an adapter. Tests compare
 * the day list with the days of the programmes, follow the intents that programme clicks start,
 * and use PortalServer.breakPath to force error toasts. They also drive PlayerTVRecActivity
 * through seek, pause, volume, the view report and stepping to the next programme.
 */
package tv.ixmevo.luga_link_tv.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.Util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Formatter;
import java.util.LinkedHashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import tv.ixmevo.luga_link_tv.R;
import tv.ixmevo.luga_link_tv.TestSupport;
import tv.ixmevo.luga_link_tv.model.ModelImpl;
import tv.ixmevo.luga_link_tv.model.dto.epg.ResultEpg;
import tv.ixmevo.stub.PortalServer;

/** Jobs 6 and 7: the TV guide of a channel and the archive player it opens, against the stand-in portal. */
@RunWith(RobolectricTestRunner.class)
public class TVGidTest extends TestSupport {
    private final Context app = ApplicationProvider.getApplicationContext();
    private ResultEpg current;

    @Before
    public void login() throws Exception {
        ModelImpl model = login("test", "1234");
        // The current programme's start is both sent as start_epg and used to find its row in the
        // guide.
        current = await(model.getEpgNextFive(1, model.readTokenSharedPreference())).body().getResults().get(0);
    }

    /** The guide as the channel list opens it (IPTVFragment.showTVGid), loaded. */
    private TVGidActivity guide() throws Exception {
        TVGidActivity g = Robolectric.buildActivity(TVGidActivity.class, guideIntent()).setup().get();
        // The programme list gets its adapter only once the guide has loaded.
        until(() -> g.lvEpgGid.getAdapter() != null);
        return g;
    }

    private Intent guideIntent() {
        // start_epg tells the guide which programme is on now, and link_chanel is the live stream
        // the current programme plays.
        return new Intent(app, TVGidActivity.class).putExtra("id_chanel", 1).putExtra("start_epg", current.getStart())
                .putExtra("name_chanel", "Первый тестовый").putExtra("link_chanel", "http://media.example/media/live/1/index.m3u8")
                .putExtra("link_logo_chanel", "/stalker_portal/misc/logos/1.png");
    }

    private static void tap(PlayerTVRecActivity p, int code) {
        // Both down and up are sent because the centre key acts on a completed short tap.
        p.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
        p.onKeyUp(code, new KeyEvent(KeyEvent.ACTION_UP, code));
    }

    private int indexOf(ListAdapter a, int start) {
        // Linear search by start time; returns -1 when no programme starts then.
        for (int k = 0; k < a.getCount(); k++) if (((ResultEpg) a.getItem(k)).getStart() == start) return k;
        return -1;
    }

    @Test
    public void guideGroupsDaysScrollsToNowAndOpensArchiveOrLive() throws Exception {
        TVGidActivity g = guide();
        ListAdapter progs = g.lvEpgGid.getAdapter();
        List<String> dayOf = new ArrayList<>();
        for (int k = 0; k < progs.getCount(); k++)
            dayOf.add(new SimpleDateFormat("EEE  d MMM ").format(new Date(((ResultEpg) progs.getItem(k)).getStart() * 1000L)));
        // LinkedHashSet drops repeated days but keeps first-seen order, which gives the expected
        // day list.
        List<String> days = new ArrayList<>(new LinkedHashSet<>(dayOf));
        List<Object> shown = new ArrayList<>();
        for (int k = 0; k < g.lvEpgGidDay.getAdapter().getCount(); k++) shown.add(g.lvEpgGidDay.getAdapter().getItem(k));
        assertEquals(days, shown);
        assertEquals("Первый тестовый", g.tvTVGidName.getText().toString());
        int now = indexOf(progs, current.getStart());
        // The guide scrolls so the current programme is the first visible row.
        until(() -> g.lvEpgGid.getFirstVisiblePosition() == now);
        shadowOf(g.lvEpgGidDay).performItemClick(1);
        // Clicking the second day scrolls to the first programme of that day, its first index in
        // dayOf.
        until(() -> g.lvEpgGid.getFirstVisiblePosition() == dayOf.indexOf(days.get(1)));

        ResultEpg past = (ResultEpg) progs.getItem(now - 1);
        // A programme before the current one is recorded and opens the archive player.
        shadowOf(g.lvEpgGid).performItemClick(now - 1);
        Intent rec = shadowOf(g).getNextStartedActivity();
        assertEquals(PlayerTVRecActivity.class.getName(), rec.getComponent().getClassName());
        // The channel id arrives as a string here, although the guide was given an int.
        assertEquals("1", rec.getStringExtra("id_chanel"));
        assertEquals(past.getId(), rec.getStringExtra("id_epg_tv_rec"));
        assertEquals(past.getName(), rec.getStringExtra("name_epg_tv_rec"));
        assertEquals(past.getStart(), rec.getIntExtra("start_epg_tv_rec", 0));
        assertEquals(past.getEnd(), rec.getIntExtra("stop_epg_tv_rec", 0));
        // prev_channel and next_channel hold the neighbouring list positions: a click at now-1
        // gives now-2 and now.
        assertEquals(now - 2, rec.getIntExtra("prev_channel", 0));
        assertEquals(now, rec.getIntExtra("next_channel", 0));

        // A programme after the current one has no recording, so only the toast appears and no
        // activity starts.
        shadowOf(g.lvEpgGid).performItemClick(now + 1);
        assertNull(shadowOf(g).getNextStartedActivity());
        assertEquals(app.getString(R.string.program_not_recorded), ShadowToast.getTextOfLatestToast());

        // The current programme opens the same player, but with the live link instead of an
        // archive one.
        shadowOf(g.lvEpgGid).performItemClick(now);
        PlayerTVRecActivity live = Robolectric.buildActivity(PlayerTVRecActivity.class, shadowOf(g).getNextStartedActivity()).setup().get();
        until(() -> live.player_view.getPlayer() != null);
        assertEquals("http://media.example/media/live/1/index.m3u8",
                live.player_view.getPlayer().getCurrentMediaItem().playbackProperties.uri.toString());
    }

    @Test
    public void unreadableGuideHidesItsProgressAndSaysSo() {
        // The channel's EPG request is made to fail before the guide is built.
        PortalServer.breakPath("stalker_portal/api/v2/tv-channels/1/epg", 200);
        TVGidActivity g = Robolectric.buildActivity(TVGidActivity.class, guideIntent()).setup().get();
        settle();
        // On that failure the spinner ends INVISIBLE and a connection error is shown.
        assertEquals(View.INVISIBLE, g.pbEpgGid.getVisibility());
        assertEquals(app.getString(R.string.сonnection_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unreadableRecordingLinkIsReported() throws Exception {
        TVGidActivity g = guide();
        shadowOf(g.lvEpgGid).performItemClick(indexOf(g.lvEpgGid.getAdapter(), current.getStart()) - 1);
        Intent rec = shadowOf(g).getNextStartedActivity();
        // The recording link path is broken after the intent exists and before the player is
        // built, so only that request fails.
        PortalServer.breakPath("stalker_portal/api/v2/epg/" + rec.getStringExtra("id_epg_tv_rec") + "/link", 200);
        Robolectric.buildActivity(PlayerTVRecActivity.class, rec).setup();
        settle();
        assertEquals(app.getString(R.string.сonnection_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void archivePlayerPlaysSeeksSetsVolumeReportsAndStepsToNext() throws Exception {
        TVGidActivity g = guide();
        // Two rows before the current programme leaves a past programme with another past one
        // after it, for the step to next.
        int pos = indexOf(g.lvEpgGid.getAdapter(), current.getStart()) - 2;
        ResultEpg e = (ResultEpg) g.lvEpgGid.getAdapter().getItem(pos);
        shadowOf(g.lvEpgGid).performItemClick(pos);
        Intent rec = shadowOf(g).getNextStartedActivity();
        ActivityController<PlayerTVRecActivity> c = Robolectric.buildActivity(PlayerTVRecActivity.class, rec).setup();
        PlayerTVRecActivity p = c.get();
        // A positive duration means the archive stream has been prepared.
        until(() -> p.player_view.getPlayer() != null && p.player_view.getPlayer().getDuration() > 0);
        Player player = p.player_view.getPlayer();
        assertEquals("http://media.example/media/archive/" + e.getId() + "/index.m3u8",
                player.getCurrentMediaItem().playbackProperties.uri.toString());
        assertEquals(e.getName(), p.tvNameEpgPlayerRec.getText().toString());
        long duration = (e.getEnd() - e.getStart()) * 1000L;
        // Duration must equal the programme's length, for example 1800 s gives 1,800,000 ms.
        assertEquals(duration, player.getDuration());

        player.pause(); // a playing position moves on the playback thread between reads: the step starts from a still one
        p.player_view.hideController();
        long before = player.getCurrentPosition();
        // DPAD_RIGHT steps forward by a 300th of the duration, for example 6000 ms on a 1,800,000
        // ms programme.
        p.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertEquals(before + duration / 300, player.getCurrentPosition());
        StringBuilder sb = new StringBuilder();
        // The duration label is expected in ExoPlayer's own time format.
        assertEquals(Util.getStringForTime(sb, new Formatter(sb), duration),
                ((TextView) p.findViewById(R.id.exo_duration)).getText().toString());

        p.player_view.hideController();
        boolean playing = player.getPlayWhenReady();
        tap(p, KeyEvent.KEYCODE_DPAD_CENTER); // a short tap on the centre key pauses or plays on, the next undoes it
        assertEquals(!playing, player.getPlayWhenReady());
        tap(p, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(playing, player.getPlayWhenReady());

        AudioManager am = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        int vol = am.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Volume up raises the music stream by one step. tvVolume then shows the percentage of the
        // maximum, for example 8 of 15 gives 53.
        p.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(vol + 1, am.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(String.valueOf((vol + 1) * 100 / am.getStreamMaxVolume(AudioManager.STREAM_MUSIC)), p.tvVolume.getText().toString());

        // Pausing the activity must store a viewarchive report whose id and uid are both "1";
        // resume then brings the player back.
        c.pause();
        until(() -> stored("views").stream().anyMatch(v -> "viewarchive".equals(v.get("kind")) && "1".equals(v.get("id")) && "1".equals(v.get("uid"))));
        c.resume();

        // exo_nextm finishes the player with RESULT_OK. Feeding that result back to the guide
        // makes it open the programme at pos+1.
        p.exo_nextm.performClick();
        assertTrue(p.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(p).getResultCode());
        shadowOf(g).receiveResult(rec, Activity.RESULT_OK, shadowOf(p).getResultIntent());
        ResultEpg next = (ResultEpg) g.lvEpgGid.getAdapter().getItem(pos + 1);
        assertEquals(next.getId(), shadowOf(g).getNextStartedActivity().getStringExtra("id_epg_tv_rec"));
    }
}
