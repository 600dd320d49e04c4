/*
 * Checks the film player started from the info screen. It covers the played link and title, volume
 * and brightness key handling, saving the position on leaving, resuming from it, and, for a
 * serial, the end-of-episode prompt with next and previous navigation. The player's result is fed
 * back into the info screen with receiveResult, which then starts the next player intent read
 * through nextPlayer. Position and playback end are driven by seeking and by advancing the main
 * looper.
 */
package tv.ixmevo.luga_link_tv.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static tv.ixmevo.luga_link_tv.view.FilmSupport.latestList;
import static tv.ixmevo.luga_link_tv.view.FilmSupport.nextPlayer;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;

import com.google.android.exoplayer2.Player;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import tv.ixmevo.luga_link_tv.R;
import tv.ixmevo.luga_link_tv.TestSupport;
import tv.ixmevo.luga_link_tv.other.Constant;

/** The film player opened from the film info screen, against the stand-in portal (user test). */
@RunWith(RobolectricTestRunner.class)
public class FilmPlayerTest extends TestSupport {
    private final FilmSupport s = new FilmSupport();

    @Before
    public void login() throws Exception {
        s.login();
    }

    @Test
    public void playsTheLinkSetsVolumeAndBrightnessSavesThePositionOnLeavingAndResumesIt() {
        FilmInfoActivity a = s.open(1);
        until(() -> a.tvQuality.getVisibility() == View.VISIBLE);
        // Settles pending work so the Play button acts on the loaded quality data.
        settle();
        a.btPlayFilm.performClick();
        Intent i = nextPlayer(a);
        ActivityController<PlayerFilmActivity> c = Robolectric.buildActivity(PlayerFilmActivity.class, i).setup();
        PlayerFilmActivity p = c.get();
        // Waits until a player exists and reports a positive duration, meaning the media at the
        // link has been prepared.
        until(() -> p.player_view.getPlayer() != null && p.player_view.getPlayer().getDuration() > 0);
        Player player = p.player_view.getPlayer();
        assertEquals("http://media.example/media/video/101/q5.mp3", player.getCurrentMediaItem().playbackProperties.uri.toString());
        assertEquals("Тестовый фильм", p.tvNameEpgPlayerRec.getText().toString());

        AudioManager am = (AudioManager) p.getSystemService(Context.AUDIO_SERVICE);
        int vol = am.getStreamVolume(AudioManager.STREAM_MUSIC);
        p.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(vol + 1, am.getStreamVolume(AudioManager.STREAM_MUSIC));
        // The label is the new volume as an integer percent of the maximum. For example, volume 6
        // of 15 becomes 7 after the key, and 7*100/15 shows "46".
        assertEquals(String.valueOf((vol + 1) * 100 / am.getStreamMaxVolume(AudioManager.STREAM_MUSIC)), p.tvVolume.getText().toString());
        ContentResolver cr = p.getContentResolver();
        int light = Settings.System.getInt(cr, Settings.System.SCREEN_BRIGHTNESS, 0);
        p.onKeyDown(KeyEvent.KEYCODE_BRIGHTNESS_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BRIGHTNESS_UP));
        int lighter = Settings.System.getInt(cr, Settings.System.SCREEN_BRIGHTNESS, 0);
        // Brightness up adds 25, clamped to 10..255. The label truncates the percent: 100 becomes
        // 125, and 125/255*100 shows "49".
        assertEquals(Math.min(255, Math.max(10, light + 25)), lighter);
        assertEquals(String.valueOf((int) (lighter / 255f * 100)), p.tvBrightness.getText().toString());

        // Seeks to 20 000 ms and leaves the player. After destroy, the portal must list "101" as
        // not ended with end_time "20", the position in whole seconds.
        player.seekTo(20_000);
        p.onBackPressed();
        c.pause().stop().destroy();
        until(() -> s.notEnded("101") != null && "20".equals(s.notEnded("101").getEnd_time()));
        // Feeding the player's result back must make the info screen show its resume control.
        shadowOf(a).receiveResult(i, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
        assertEquals(View.VISIBLE, a.tvNotEnded.getVisibility());

        a.tvNotEnded.performClick();
        latestList().performItemClick(null, 1, 1);
        PlayerFilmActivity resumed = Robolectric.buildActivity(PlayerFilmActivity.class, nextPlayer(a)).setup().get();
        // Item 1 of the resume dialog starts a player at the saved position, within a 1000 ms
        // tolerance.
        assertEquals(20_000, resumed.player_view.getPlayer().getCurrentPosition(), 1000);
    }

    @Test
    public void episodeEndPromptsForTheNextAndPrevGoesBack() {
        FilmInfoActivity a = s.open(3);
        until(() -> a.spSeason.getVisibility() == View.VISIBLE);
        settle();
        a.spSeason.performClick();
        // Index 0 picks season 1 and index 1 picks episode 2, which the player labels as season 1
        // episode 2.
        latestList().performItemClick(null, 0, 0);
        latestList().performItemClick(null, 1, 1);
        Intent i = nextPlayer(a);
        ActivityController<PlayerFilmActivity> c = Robolectric.buildActivity(PlayerFilmActivity.class, i).setup();
        PlayerFilmActivity p = c.get();
        assertEquals("1 cезон 2 серия", p.tvSerialNumber.getText().toString());
        until(() -> p.player_view.getPlayer().isPlaying());
        // Advances the main looper one second past the duration, so playback ends and the player
        // asks about the next episode.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(p.player_view.getPlayer().getDuration() + 1000));
        until(() -> p.yesBtn.getVisibility() == View.VISIBLE);
        assertEquals(p.getString(R.string.next_episode), p.noteView.getText().toString());
        // Accepting finishes the player with a result that makes the info screen start s1e3.
        p.yesBtn.performClick();
        c.pause().stop().destroy();
        shadowOf(a).receiveResult(i, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
        Intent next = nextPlayer(a);
        assertEquals("http://media.example/media/video/103/s1e3.mp3", next.getStringExtra(Constant.FILM_LINK));
        assertEquals("1 cезон 3 серия", next.getStringExtra(Constant.SERIAL_NUMBER));

        PlayerFilmActivity third = Robolectric.buildActivity(PlayerFilmActivity.class, next).setup().get();
        // Previous on the s1e3 player leads back to s1e2 the same way, through its result.
        third.exo_prevm.performClick();
        shadowOf(a).receiveResult(next, shadowOf(third).getResultCode(), shadowOf(third).getResultIntent());
        assertEquals("http://media.example/media/video/103/s1e2.mp3", nextPlayer(a).getStringExtra(Constant.FILM_LINK));
    }
}
