/*
 * Plays one film or episode full screen and turns its end, a back press or an episode choice into
 * the activity result. The intent gives the link, the titles and the neighbouring episodes, and
 * startPlay builds an ExoPlayerManager for the link, which the lifecycle callbacks then start,
 * pause, resume and stop. The end of playback, the prev/next buttons and the countdown all lead to
 * finishEnded or playSeries. Volume and brightness keys change the system values, then show them
 * in panels that a one-second timer hides.
 */
package tv.ixmevo.luga_link_tv.view;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.rubensousa.previewseekbar.exoplayer.PreviewTimeBar;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import tv.ixmevo.luga_link_tv.R;
import tv.ixmevo.luga_link_tv.other.App;
import tv.ixmevo.luga_link_tv.other.Constant;
import tv.ixmevo.luga_link_tv.other.utils.ExoPlayerManager;
import tv.ixmevo.luga_link_tv.other.utils.PlayerView2;
import tv.ixmevo.luga_link_tv.presenter.BasePresenter;
import tv.ixmevo.luga_link_tv.presenter.PlayerFilmPresenter;

/**
 * Plays a film or an episode from FilmInfoActivity. Leaving saves the not-ended position; the
 * result tells FilmInfoActivity whether the video ended (ENDED_YES), was left (ENDED_NO, with the
 * position) or another episode is wanted (STATE_NEXT_SERIES, with its season and episode).
 */
public class PlayerFilmActivity extends BaseActivity implements PlayerFilmView {

    /**
     * Static, so they are shared by every instance of this activity. Each start method cancels the
     * running timer first and then makes a new one, because a cancelled Timer cannot take new
     * tasks.
     */
    protected static Timer HIDE_VOLUME_TIMER, NEXT_SERIES_TIMER;

    @Inject
    PlayerFilmPresenter presenter;

    @BindView(R.id.pbLoading) ProgressBar pbFilmPlayer;
    @BindView(R.id.tvVolume) TextView tvVolume;
    @BindView(R.id.llVolumeInfo) LinearLayout llVolumeInfo;
    @BindView(R.id.llBrightness) LinearLayout llBrightness;
    @BindView(R.id.tvBrightness) TextView tvBrightness;
    @BindView(R.id.player_view) PlayerView2 player_view;
    @BindView(R.id.imageView) ImageView imageView;
    @BindView(R.id.tvNameEpgPlayerRec) TextView tvNameEpgPlayerRec;
    @BindView(R.id.tvSerialNumber) TextView tvSerialNumber;
    @BindView(R.id.yesBtn) Button yesBtn;
    @BindView(R.id.noBtn) Button noBtn;
    @BindView(R.id.textView4) TextView noteView;
    @BindView(R.id.textView5) TextView timerView;
    @BindView(R.id.exo_prevm) ImageButton exo_prevm;
    @BindView(R.id.exo_rew) ImageButton exo_rew;
    @BindView(R.id.exo_play) ImageButton exo_play;
    @BindView(R.id.exo_pause) ImageButton exo_pause;
    @BindView(R.id.exo_ffwd) ImageButton exo_ffwd;
    @BindView(R.id.exo_nextm) ImageButton exo_nextm;

    private PreviewTimeBar previewTimeBar;
    private ExoPlayerManager exoPlayerManager;
    private AudioManager audio_manager;

    private String filmLink, thumbnailsUrl, idVideo, nameVideo, serialNumber, season, episode,
            nextSeason, nextEpisode, prevSeason, prevEpisode;
    private boolean watchNotEnded = false, isEnded = false;
    private int notEndedPos = 0, volume = 0, brightness = 0, max_volume = 0, timerSec = 0;
    private long sec = 0, resumePosition = 0;
    private SimpleExoPlayer attachedPlayer;

    private HideVolume hideVolume;
    private NextSeriesTask nextSeriesTask;

    /**
     * The isEnded check lets only the first STATE_ENDED act, so finishEnded or the countdown runs
     * once even when the state is reported again. The spinner shows only while buffering.
     */
    private final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int state) {
            pbFilmPlayer.setVisibility(state == Player.STATE_BUFFERING ? View.VISIBLE : View.INVISIBLE);
            if (state == Player.STATE_ENDED && !isEnded) {
                isEnded = true;
                if (TextUtils.isEmpty(nextEpisode)) finishEnded();
                else startNextSeriesTimer();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Run order matters: the views must be bound and the intent read before the texts,
        // visibilities and listeners below use them.
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
        setContentView(R.layout.activity_player_film);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        App.getComponent().inject(this);
        ButterKnife.bind(this);
        getDataFromIntent();
        presenter.onCreate(this);
        audio_manager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        tvNameEpgPlayerRec.setText(nameVideo);
        tvSerialNumber.setText(serialNumber);
        tvSerialNumber.setVisibility(serialNumber == null ? View.GONE : View.VISIBLE);
        exo_prevm.setVisibility(TextUtils.isEmpty(prevEpisode) ? View.GONE : View.VISIBLE);
        exo_nextm.setVisibility(TextUtils.isEmpty(nextEpisode) ? View.GONE : View.VISIBLE);
        exo_prevm.setOnClickListener(v -> playSeries(prevSeason, prevEpisode));
        exo_nextm.setOnClickListener(v -> playSeries(nextSeason, nextEpisode));
        yesBtn.setOnClickListener(v -> playSeries(nextSeason, nextEpisode));
        noBtn.setOnClickListener(v -> finishEnded());
        showNextSeries(false);

        startPlay(filmLink);
        // Taken after playback starts; onPause subtracts it to report the seconds spent in the
        // player.
        sec = System.currentTimeMillis() / 1000;
    }

    @Override
    protected BasePresenter getPresenter() {
        // Injects again, so the presenter field is set even when this is called before onCreate
        // has injected it.
        App.getComponent().inject(this);
        return presenter;
    }

    private void getDataFromIntent() {
        Intent intent = getIntent();
        filmLink = intent.getStringExtra(Constant.FILM_LINK);
        thumbnailsUrl = intent.getStringExtra(Constant.THUMBNAILS_URL);
        idVideo = intent.getStringExtra(Constant.VIDEO_ID);
        nameVideo = intent.getStringExtra(Constant.VIDEO_NAME);
        serialNumber = intent.getStringExtra(Constant.SERIAL_NUMBER);
        season = intent.getStringExtra(Constant.VIDEO_SEASON);
        episode = intent.getStringExtra(Constant.VIDEO_EPISODE);
        nextSeason = intent.getStringExtra("nextSeason");
        nextEpisode = intent.getStringExtra("nextEpisode");
        prevSeason = intent.getStringExtra("prevSeason");
        prevEpisode = intent.getStringExtra("prevEpisode");
        watchNotEnded = intent.getBooleanExtra(Constant.WATCH_NOT_ENDED, false);
        notEndedPos = intent.getIntExtra(Constant.VIDEO_NOT_ENDED_POS, 0);
    }

    private void startPlay(String link) {
        previewTimeBar = player_view.findViewById(R.id.exo_progress);
        exoPlayerManager = new ExoPlayerManager(player_view, previewTimeBar, imageView, thumbnailsUrl);
        exoPlayerManager.play(Uri.parse(link));
        previewTimeBar.setPreviewLoader(exoPlayerManager);
        start();
        // The saved position comes in whole seconds and the player seeks in milliseconds. For
        // example, 125 becomes 125000; without a not-ended flag, playback starts at 0.
        attachPlayer(watchNotEnded ? notEndedPos * 1000L : 0);
    }

    // The manager builds a new player after onStop: it gets the listener and the position it left at
    private void attachPlayer(long position) {
        // Acts only once the manager reports a player, and only for a player not yet attached.
        // When the same player is still there, for example on the first onResume, nothing is added
        // or sought twice.
        if (exoPlayerManager.isPlayerNotNull() && exoPlayerManager.getPlayer() != attachedPlayer) {
            attachedPlayer = exoPlayerManager.getPlayer();
            attachedPlayer.addListener(playerListener);
            if (position > 0) attachedPlayer.seekTo(position);
        }
    }

    private long getPosition() {
        // Gives 0 before startPlay or while the manager has no player, so callers always get a
        // number.
        if (exoPlayerManager != null && exoPlayerManager.isPlayerNotNull()) {
            return exoPlayerManager.getPlayer().getCurrentPosition();
        }
        return 0;
    }

    private void showNextSeries(boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        noteView.setVisibility(visibility);
        timerView.setVisibility(visibility);
        yesBtn.setVisibility(visibility);
        noBtn.setVisibility(visibility);
    }

    // "Смотреть следующую серию?": yes, or the end of the countdown, plays the next episode
    private void startNextSeriesTimer() {
        showNextSeries(true);
        yesBtn.requestFocus();
        timerSec = 10;
        timerView.setText(String.valueOf(timerSec));
        // Cancelling first leaves only one countdown running if this is reached again.
        cancelNextSeriesTimer();
        NEXT_SERIES_TIMER = new Timer();
        nextSeriesTask = new NextSeriesTask();
        // The first tick comes one second after the 10 is shown, so the next episode starts after
        // about ten seconds.
        NEXT_SERIES_TIMER.schedule(nextSeriesTask, 1000, 1000);
    }

    private void cancelNextSeriesTimer() {
        if (NEXT_SERIES_TIMER != null) NEXT_SERIES_TIMER.cancel();
        if (nextSeriesTask != null) nextSeriesTask.cancel();
    }

    /**
     * The parameters hide the fields of the same name; the prev button passes the previous pair
     * here.
     */
    private void playSeries(String nextSeason, String nextEpisode) {
        cancelNextSeriesTimer();
        Intent intent = new Intent();
        intent.putExtra(Constant.VIDEO_SEASON, nextSeason);
        intent.putExtra(Constant.VIDEO_EPISODE, nextEpisode);
        setResult(Constant.STATE_NEXT_SERIES, intent);
        finish();
    }

    private void finishEnded() {
        cancelNextSeriesTimer();
        // The result holds no position, since the video was watched to the end.
        setResult(Constant.ENDED_YES, new Intent());
        finish();
    }

    @Override
    public void onBackPressed() {
        cancelNextSeriesTimer();
        Intent intent = new Intent();
        // Milliseconds are cut to whole seconds, so 95800 becomes 95. The current season and
        // episode come back so the caller can tell which episode the position is for.
        intent.putExtra(Constant.VIDEO_NOT_ENDED_POS, (int) (getPosition() / 1000));
        intent.putExtra(Constant.VIDEO_SEASON, season);
        intent.putExtra(Constant.VIDEO_EPISODE, episode);
        setResult(isEnded ? Constant.ENDED_YES : Constant.ENDED_NO, intent);
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Kept for onResume, which seeks a rebuilt player back to this point.
        resumePosition = getPosition();
        if (!isEnded && exoPlayerManager != null && exoPlayerManager.isPlayerNotNull()) {
            // A not-ended mark is saved only when playback has not ended and a player exists, in
            // seconds as well.
            presenter.addVideoNotEnded(idVideo, resumePosition / 1000, season, episode);
        }
        pausa();
        // sec is set only in onCreate, so each pause reports the total time since creation. For
        // example, created at 1000 s and paused at 1600 s, it sends "600".
        presenter.setViewVideo(idVideo, String.valueOf(System.currentTimeMillis() / 1000 - sec));
    }

    @Override
    public void onResume() {
        super.onResume();
        resume();
        attachPlayer(resumePosition);
    }

    @Override
    public void onStop() {
        super.onStop();
        stopPlay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopPlay();
        // Cancelling both timers stops their tasks from touching the views after the activity is
        // gone.
        cancelNextSeriesTimer();
        cancelHideVolumeTimer();
    }

    @Override
    public void showError(String err) {
        Toast.makeText(this, err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handled keys return true, so the system does not act on them too; other keys go to the
        // base class.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                setVolume(false);
                break;
            case KeyEvent.KEYCODE_VOLUME_UP:
                setVolume(true);
                break;
            case KeyEvent.KEYCODE_BRIGHTNESS_DOWN:
                setBrightness(false);
                break;
            case KeyEvent.KEYCODE_BRIGHTNESS_UP:
                setBrightness(true);
                break;
            case KeyEvent.KEYCODE_MEDIA_PLAY:
                if (exoPlayerManager != null) exoPlayerManager.startPlayer();
                break;
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                if (exoPlayerManager != null) exoPlayerManager.pausePlayer();
                break;
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_DPAD_DOWN:
                // Up and down only bring the controller up and never move focus while it is
                // hidden.
                if (!player_view.isControllerVisible()) {
                    player_view.showController();
                }
                break;
            default:
                return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    private void setVolume(boolean up) {
        llVolumeInfo.setVisibility(View.VISIBLE);
        max_volume = audio_manager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int volume_now = audio_manager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // The step is a hundredth of the range, at least 1. On a stream with a maximum of 15,
        // 15/100 is 0, so each press moves it by 1.
        int delta_volume = max_volume / 100;
        if (delta_volume <= 0) delta_volume = 1;
        // The target is stored before the range check, so getVolume can return -1 or max+1 after a
        // press past a limit.
        volume = up ? volume_now + delta_volume : volume_now - delta_volume;
        // An out-of-range target leaves the stream as it is and skips the display update, but the
        // panel still shows and its hide timer restarts.
        if (max_volume >= volume & 0 <= volume) {
            audio_manager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
            presenter.showVolume();
        }
        startHideVolumeTimer();
    }

    // Screen brightness 10..255 in steps of a tenth of the range, as the TV player writes it
    private void setBrightness(boolean up) {
        llBrightness.setVisibility(View.VISIBLE);
        int curBrightnessValue = 0;
        try {
            // If the setting is missing the value stays 0, so up gives 25 and down is raised to
            // 10.
            curBrightnessValue = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        // For example, 240 plus 25 is 265, and this is cut to 255.
        brightness = Math.max(10, Math.min(255, curBrightnessValue + (up ? 25 : -25)));
        Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, brightness);
        presenter.showBrightness();
        startHideVolumeTimer();
    }

    @Override
    public void volume(int volume_int) {
        // Shows the value the presenter works out from getVolume and getMaxVolume.
        tvVolume.setText(Integer.toString(volume_int));
    }

    @Override
    public void brightness(int brightness_int) {
        tvBrightness.setText(Integer.toString(brightness_int));
    }

    @Override
    public int getVolume() {
        return volume;
    }

    @Override
    public int getMaxVolume() {
        return max_volume;
    }

    @Override
    public float getBrightness() {
        return brightness;
    }

    /**
     * Each lifecycle helper below skips the call while no manager exists yet.
     */
    private void stopPlay() {
        if (exoPlayerManager != null) exoPlayerManager.onStop();
    }

    private void pausa() {
        if (exoPlayerManager != null) exoPlayerManager.onPause();
    }

    private void start() {
        if (exoPlayerManager != null) exoPlayerManager.onStart();
    }

    private void resume() {
        if (exoPlayerManager != null) exoPlayerManager.onResume();
    }

    private void startHideVolumeTimer() {
        cancelHideVolumeTimer();
        HIDE_VOLUME_TIMER = new Timer();
        hideVolume = new HideVolume();
        // Each key press cancels and reschedules the one-second hide, so the panels stay up while
        // keys keep coming.
        HIDE_VOLUME_TIMER.schedule(hideVolume, 1000);
    }

    private void cancelHideVolumeTimer() {
        if (HIDE_VOLUME_TIMER != null) HIDE_VOLUME_TIMER.cancel();
        if (hideVolume != null) hideVolume.cancel();
    }

    public class HideVolume extends TimerTask {
        @Override
        public void run() {
            // TimerTask runs on the timer thread, so view changes go through runOnUiThread.
            runOnUiThread(() -> {
                llVolumeInfo.setVisibility(View.INVISIBLE);
                llBrightness.setVisibility(View.INVISIBLE);
            });
        }
    }

    public class NextSeriesTask extends TimerTask {
        @Override
        public void run() {
            runOnUiThread(() -> {
                // Counts down once a second on the UI thread. At 0 it calls playSeries, which
                // cancels the timer and finishes with the next episode.
                timerSec--;
                timerView.setText(String.valueOf(timerSec));
                if (timerSec <= 0) playSeries(nextSeason, nextEpisode);
            });
        }
    }
}
