/*
 * Tests the full-screen TV player activity, built from the same extras the channel list sends: a
 * list of category ids, the chosen category position, the channel index and the list size. Each
 * test signs in first, builds PlayerTVActivity through started, and uses playing to read which URI
 * the ExoPlayer inside the PlayerView is on. That URI is compared with live links under LIVE. Keys
 * go straight to onKeyDown, while touch tests dispatch MotionEvents to rlPlayer and read
 * brightness and volume back from the system. What the player hands back is read from the shadow's
 * result code and result intent.
 */
package tv.ixmevo.luga_link_tv.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import tv.ixmevo.luga_link_tv.R;
import tv.ixmevo.luga_link_tv.TestSupport;
import tv.ixmevo.luga_link_tv.model.ModelImpl;
import tv.ixmevo.luga_link_tv.model.dto.chanel.ResultChanel;
import tv.ixmevo.luga_link_tv.model.dto.epg.ResultEpg;

/** The full-screen TV player as the channel list opens it, against the stand-in portal. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTVTest extends TestSupport {
    /**
     * Channel n plays LIVE + n + "/index.m3u8", so channel 3 is ".../live/3/index.m3u8".
     */
    private static final String LIVE = "http://media.example/media/live/";
    private final Context app = ApplicationProvider.getApplicationContext();
    private ModelImpl model;

    @Before
    public void signIn() throws Exception {
        // The returned model is kept to query the portal directly for the values the screen is
        // expected to show.
        model = login("test", "1234");
    }

    /** The extras IPTVFragment.showPlayerTV gives: list position 0 all, 1 top, 2 favorites. */
    private PlayerTVActivity open(int category, int channel, int size) {
        return started(category, channel, size).get();
    }

    private ActivityController<PlayerTVActivity> started(int category, int channel, int size) {
        // category_list holds four category ids. The three ints select the category position, the
        // starting channel index and how many channels the list holds.
        Intent i = new Intent(app, PlayerTVActivity.class)
                .putStringArrayListExtra("category_list", new ArrayList<>(Arrays.asList("1", "2", "3", "4")))
                .putExtra("category_id", category).putExtra("id_chanel_player", channel).putExtra("size_chanel_player", size);
        // setup runs the full create, start and resume sequence, so playback begins as it does on
        // a real open.
        return Robolectric.buildActivity(PlayerTVActivity.class, i).setup();
    }

    private static String playing(PlayerTVActivity a) {
        Player p = ((PlayerView) a.findViewById(R.id.vvPlayCnanel)).getPlayer();
        // Gives null while no player is attached yet, so until conditions built on it just stay
        // false instead of failing.
        return p == null ? null : p.getCurrentMediaItem().playbackProperties.uri.toString();
    }

    private static void key(PlayerTVActivity a, int code) {
        // Only the down event is sent, because this player reacts in onKeyDown.
        a.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
    }

    @Test
    public void playsSwitchesByKeysAndNumberShowsInfoReportsViewAndReturns() throws Exception {
        // The first EPG entry of channel 1 is used as the programme on now, whose name the info
        // panel must show.
        ResultEpg now = await(model.getEpgNextFive(1, model.readTokenSharedPreference())).body().getResults().get(0);
        // Category 0 with index 0 of 5 opens the first channel of the full list, stream 1.
        PlayerTVActivity a = open(0, 0, 5);
        until(() -> (LIVE + "1/index.m3u8").equals(playing(a)));
        assertEquals("Первый тестовый", a.tvNameChanelPlayer.getText().toString());
        assertEquals("1", a.tvNamberChanelPlayerTV.getText().toString());
        until(() -> now.getName().equals(a.tvEPG1ChanelPlayer.getText().toString()));
        assertEquals(View.VISIBLE, a.llInfoChanelPlayer.getVisibility());

        // DPAD_DOWN moves to the next list position, index 1, which plays stream 2.
        key(a, KeyEvent.KEYCODE_DPAD_DOWN);
        until(() -> (LIVE + "2/index.m3u8").equals(playing(a)));
        assertEquals("Новости 24", a.tvNameChanelPlayer.getText().toString());

        // A digit shows the number box cwDailogChanelPlay and then switches to that channel
        // number; channel 5 is "Спорт Тест".
        key(a, KeyEvent.KEYCODE_5);
        assertEquals(View.VISIBLE, a.cwDailogChanelPlay.getVisibility());
        until(() -> (LIVE + "5/index.m3u8").equals(playing(a)));
        assertEquals("Спорт Тест", a.tvNameChanelPlayer.getText().toString());
        // After setViewTV reports the view, the portal's top list for the user must contain
        // channel 5.
        a.presenter.setViewTV();
        until(() -> top().stream().anyMatch(c -> c.getId() == 5));

        // the number typed in the box and confirmed with Enter is the same channel number
        a.etDialogChanel.setText("3");
        a.etDialogChanel.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        until(() -> (LIVE + "3/index.m3u8").equals(playing(a)));

        // Back finishes the player with RESULT_OK. The result carries the list index of the last
        // channel played, here 2 for stream 3 because index 0 is channel 1, and the flag that a
        // number was typed.
        key(a, KeyEvent.KEYCODE_BACK);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(2, shadowOf(a).getResultIntent().getIntExtra("id_chanel_player_result", -1));
        assertTrue(shadowOf(a).getResultIntent().getBooleanExtra("clik_namber_chanel", false));
    }

    @Test
    public void digitKeysTypeATwoDigitChannelNumber() throws Exception {
        PlayerTVActivity a = open(0, 0, 5);
        // Two quick digits build one number instead of switching twice, so the box reads "12".
        key(a, KeyEvent.KEYCODE_1);
        key(a, KeyEvent.KEYCODE_2);
        assertEquals("12", a.etDialogChanel.getText().toString());
    }

    @Test
    public void backRightAfterASwitchStartsNoPlayerAfterTheScreenIsGone() throws Exception {
        ActivityController<PlayerTVActivity> c = started(0, 0, 5);
        PlayerTVActivity a = c.get();
        until(() -> (LIVE + "1/index.m3u8").equals(playing(a)));
        key(a, KeyEvent.KEYCODE_DPAD_DOWN);
        settle(); // the new channel's link is in: its playback starts a second later
        key(a, KeyEvent.KEYCODE_BACK);
        // The activity is paused, stopped and destroyed while the delayed start of the new channel
        // is still pending.
        c.pause().stop().destroy();
        String last = playing(a);
        idle(1500);
        // Whatever was playing when the screen went away must be unchanged 1.5 s later, so the
        // pending start must not install another player.
        assertEquals(last, playing(a));
    }

    @Test
    public void rewindFromFavoritesPlaysArchiveOfChosenTime() throws Exception {
        // Category 2 with one channel plays stream 2 and shows the seek bar llSeekTVOnline.
        PlayerTVActivity a = open(2, 0, 1);
        until(() -> (LIVE + "2/index.m3u8").equals(playing(a)) && a.llSeekTVOnline.getVisibility() == View.VISIBLE);
        ResultEpg now = await(model.getEpgNextFive(2, model.readTokenSharedPreference())).body().getResults().get(0);
        // One DPAD_LEFT moves the seek bar back from live.
        a.sbPlayerTVOnline.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        // The seek bar's progress counts seconds from the programme start, so a start of 1000 with
        // progress 600 expects timeshift_abs-1600.ts.
        long time = now.getStart() + a.sbPlayerTVOnline.getProgress();
        until(() -> (LIVE + "2/timeshift_abs-" + time + ".ts").equals(playing(a)));
        SimpleDateFormat hm = new SimpleDateFormat("HH:mm");
        // Times are in seconds, hence the ×1000 below. The clock text is compared in GMT+3 as
        // formatted by this format.
        hm.setTimeZone(TimeZone.getTimeZone("GMT+3"));
        until(() -> hm.format(new Date(time * 1000)).equals(a.tvLive.getText().toString()));
    }

    @Test
    public void censoredChannelPlaysOnlyAfterRightParentalPassword() throws Exception {
        // Channel index 3 is the censored one; it plays stream 4 once unlocked.
        PlayerTVActivity a = open(0, 3, 5);
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        EditText password = d.findViewById(R.id.etСensoredPassword);
        password.setText("1111");
        d.findViewById(R.id.btСensoredOK).performClick();
        // After the wrong code 1111, the dialog is still open 1.3 s later and nothing has started
        // playing.
        idle(1300);
        assertTrue(d.isShowing());
        assertNull(playing(a));

        password.setText("0000");
        d.findViewById(R.id.btСensoredOK).performClick();
        // The code 0000 is accepted: the dialog closes at once and stream 4 starts.
        assertTrue(!d.isShowing());
        until(() -> (LIVE + "4/index.m3u8").equals(playing(a)));
    }

    @Test
    public void verticalSwipeOnLeftHalfSetsBrightnessAndShowsItsLevel() throws Exception {
        // Brightness starts at 128 out of 255, so any rise is measured from there.
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
        PlayerTVActivity a = open(0, 0, 5);
        View screen = a.rlPlayer;
        float h = screen.getHeight();
        long t = SystemClock.uptimeMillis();
        // The finger goes down near the left edge at three quarters of the height and moves up to
        // one quarter. That upward swipe of half the screen must raise brightness.
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, h * 0.75f, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 5, h * 0.25f, 0));
        int level = Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        assertTrue(level > 128);
        assertEquals(View.VISIBLE, a.llBrightness.getVisibility());
        // The label shows the level as a percentage of 255, truncated: a level of 191 gives
        // (int)(74.9) = 74.
        assertEquals(String.valueOf((int) (level / 255f * 100)), a.tvBrightness.getText().toString());
    }

    @Test
    public void heldVerticalSwipeOnRightHalfSetsVolumeOnce() throws Exception {
        AudioManager am = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Music volume starts at 10.
        am.setStreamVolume(AudioManager.STREAM_MUSIC, 10, 0);
        PlayerTVActivity a = open(0, 0, 5);
        View screen = a.rlPlayer;
        float w = screen.getWidth(), h = screen.getHeight();
        long t = SystemClock.uptimeMillis();
        // The finger goes down near the right edge, so the swipe controls volume rather than
        // brightness.
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w - 5, h * 0.25f, 0));
        for (int k = 1; k <= 3; k++) // the finger rests half a screen lower: one step of 15 * 0.5 / 8 down
            screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 50 * k, MotionEvent.ACTION_MOVE, w - 5, h * 0.75f, 0));
        // Three move events at the same spot change the volume only once, from 10 to 9.
        assertEquals(9, am.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(View.VISIBLE, a.llVolumeInfo.getVisibility());
    }

    @Test
    public void menuTrackDialogListsThePlayersAudioTrack() throws Exception {
        PlayerTVActivity a = open(0, 0, 5);
        // The wait includes track groups so that the track dialog has the stream's audio track to
        // list.
        until(() -> playing(a) != null && ((PlayerView) a.findViewById(R.id.vvPlayCnanel)).getPlayer().getCurrentTrackGroups().length > 0);
        key(a, KeyEvent.KEYCODE_MENU);
        // The menu key opens a dialog whose list lvLenguage offers the track types. Its row 0 must
        // be the first entry of video_audio_text.
        ListView types = ShadowDialog.getLatestDialog().findViewById(R.id.lvLenguage);
        assertEquals(a.getResources().getStringArray(R.array.video_audio_text)[0], types.getAdapter().getItem(0));
        // Clicking that row opens a second dialog with the tracks of that type.
        shadowOf(types).performItemClick(0);
        Dialog tracks = ShadowDialog.getLatestDialog();
        assertTrue(tracks.isShowing());
        assertTrue(checkables(tracks.getWindow().getDecorView()) > 2); // "none", "auto" and the stream's track
    }

    private static int checkables(View v) {
        // Counts visible CheckedTextView rows by walking the whole view tree recursively.
        int n = v instanceof CheckedTextView && v.getVisibility() == View.VISIBLE ? 1 : 0;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) n += checkables(((ViewGroup) v).getChildAt(i));
        return n;
    }

    private java.util.List<ResultChanel> top() {
        // The user's top channels, fetched with the API headers of the signed-in user.
        return await(model.getTopUserChanel(model.generateHeadersAuthMgalinkApi())).body().getResults();
    }
}
