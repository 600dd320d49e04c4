/*
 * Plays a recorded TV programme full-screen on a remote-driven device, with the selected
 * recording's details arriving as Intent extras. onCreate reads the extras, attaches the injected
 * presenter and asks it to show the programme info and start playback; the presenter calls back
 * into the view methods, and playTVRec builds a new ExoPlayerManager around the player view and
 * its preview time bar. Activity lifecycle callbacks forward to that manager. Key events are
 * mapped to seeking, play/pause and volume, and prev/next buttons close the screen with a result
 * naming the neighbouring recording. Static timers fire one-shot tasks that touch the UI through
 * runOnUiThread.
 */
package tv.ixmevo.luga_link_tv.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.rubensousa.previewseekbar.exoplayer.PreviewTimeBar;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import tv.ixmevo.luga_link_tv.R;
import tv.ixmevo.luga_link_tv.other.App;
import tv.ixmevo.luga_link_tv.other.utils.ExoPlayerManager;
import tv.ixmevo.luga_link_tv.other.utils.PlayerView2;
import tv.ixmevo.luga_link_tv.presenter.BasePresenter;
import tv.ixmevo.luga_link_tv.presenter.PlayerTVRecPresenter;
import tv.ixmevo.luga_link_tv.view.adapters.LvAdapterLenguage;

public class PlayerTVRecActivity extends BaseActivity implements PlayerTVRecView {

    /**
     * Static, so one timer per name is shared by every instance of this activity; each start
     * method cancels the old timer and creates a new one, because a cancelled java.util.Timer
     * cannot schedule again.
     */
    protected static Timer PLAY_TIMER, PLAY_VIEW_TIMER, HODE_REC_VOLUME_TIMER,  PLAY_SEEK_PROGRESS_TIMER, ADD_USER_VIEWED_TIMER;

    @Inject
    PlayerTVRecPresenter presenter;

    @BindView(R.id.player_view)
    PlayerView2 player_view;

    private PreviewTimeBar previewTimeBar;
    private ExoPlayerManager exoPlayerManager;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.tvNameEpgPlayerRec)
    TextView tvNameEpgPlayerRec;

    @BindView(R.id.llVolumeInfo)
    LinearLayout llVolumeInfo;
    @BindView(R.id.tvVolume)
    TextView tvVolume;

    @BindView(R.id.llBrightness)
    LinearLayout llBrightness;
    @BindView(R.id.tvBrightness)
    TextView tvBrightness;

    @BindView(R.id.pbLoadingChanelPlayerTvRec)
    ProgressBar pbLoadingChanelPlayerTvRec;

    private AudioManager audio_manager;

    /**
     * Defaults apply when the intent lacks the id_epg_tv_rec extra; name_epg_PlayerRec alone stays
     * null in that case.
     */
    private String id_epg_PlayerRec = "",id_chanel = "", name_epg_PlayerRec, link_epg_PlayerRec = "", link_logo_epg_PlayerRec = "";
    private int start_epg_PlayerRec = 0, end_epg_PlayerRec = 0, volume = 0, brightness = 0, progress = 0;

    private boolean isVisibleInfo = false, isLoadProgressPlayerTvRec = false;

    private int max_volume = 0;
    /**
     * Wall-clock seconds taken at the end of onCreate; onPause subtracts it to report how long the
     * recording was watched.
     */
    private long sec = 0;

    private ShowViewPlayerTimerTask showViewPlayerTimerTask;
    /**
     * Set on the first Enter/centre key-down, cleared by a long press; onKeyUp toggles play/pause
     * only while it is still true.
     */
    boolean shortPress = false;
    /**
     * Indices of the neighbouring recordings passed in by the caller; a negative value hides the
     * matching button and is never sent back.
     */
    int prevRec =-1, nextRec=-1;
    @BindView(R.id.exo_nextm)
    ImageView exo_nextm;
    @BindView(R.id.exo_prevm)
    ImageView exo_prevm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
        // Layout must be set before ButterKnife.bind, which looks up the @BindView fields in it.
        setContentView(R.layout.activity_player_tvrec);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        App.getComponent().inject(this);
        ButterKnife.bind(this);

        // Extras are read before the presenter is attached and asked to play, so the getters below
        // already return them by then.
        getDataFromIntent();

        presenter.onCreate(this);
        audio_manager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        presenter.showInfoPlayerRec();
        presenter.playTVRec();
        hideSystemUI();
        startAddUserViewTimer();
        // Set only here, so every later onPause reports seconds since creation, not since the last
        // resume.
        sec = System.currentTimeMillis()/1000;
        if(prevRec<0){
            exo_prevm.setVisibility(View.GONE);
        }else
            exo_prevm.setVisibility(View.VISIBLE);
        if(nextRec<0){
            exo_nextm.setVisibility(View.GONE);
        }else
            exo_nextm.setVisibility(View.VISIBLE);

        // The result carries the chosen index in one extra and -1 in the other, so the caller can
        // tell which direction was picked.
        exo_prevm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("prev_channel", prevRec);
                intent.putExtra("next_channel", -1);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        exo_nextm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("prev_channel", -1);
                intent.putExtra("next_channel", nextRec);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected BasePresenter getPresenter() {
        // Injects again before returning, so the presenter field is set even if this runs before
        // onCreate injects it.
        App.getComponent().inject(this);
        return presenter;
    }

    @Override
    public void onStop() {
        super.onStop();
        if(presenter != null) presenter.onStop();
        stopPlay();
    }

    @Override
    public void showError(String err) {
        Toast.makeText(this, err, Toast.LENGTH_SHORT).show();
    }

    private void getDataFromIntent() {
        Intent intent = getIntent();
        // Only reads extras when id_epg_tv_rec is present; Bundle.getInt returns 0 for a missing
        // key, so a present intent without prev_channel sets prevRec to 0 and shows the prev
        // button.
        if (intent != null && intent.getExtras() != null && intent.getExtras().containsKey("id_epg_tv_rec")) {
            id_chanel = intent.getExtras().getString("id_chanel");
            id_epg_PlayerRec = intent.getExtras().getString("id_epg_tv_rec");
            name_epg_PlayerRec = intent.getExtras().getString("name_epg_tv_rec");
            start_epg_PlayerRec = intent.getExtras().getInt("start_epg_tv_rec");
            end_epg_PlayerRec = intent.getExtras().getInt("stop_epg_tv_rec");
            link_epg_PlayerRec = intent.getExtras().getString("link_epg_tv_rec");
            link_logo_epg_PlayerRec = intent.getExtras().getString("link_logo_epg_tv_rec");
            prevRec = intent.getExtras().getInt("prev_channel");
            nextRec = intent.getExtras().getInt("next_channel");
        }
    }

    @Override
    public String getIdEpgPlayerRec() {
        return id_epg_PlayerRec;
    }
    @Override
    public String getNameEpgPlayerRec() {
        return name_epg_PlayerRec;
    }
    @Override
    public String getLinkLogoEpgPlayerRec() {
        return link_logo_epg_PlayerRec;
    }
    @Override
    public int getStartEpgPlayerRec() {
        return start_epg_PlayerRec;
    }
    @Override
    public int getEndEpgPlayerRec() {
        return end_epg_PlayerRec;
    }
    @Override
    public String getLinkEpgPlayerRec() {
        return link_epg_PlayerRec;
    }

    @Override
    public void initVideoSetting(String link) {
        startPlay(link, 0);
    }

    @Override
    public void showInfoPlayerRec(String name_EPG, String link_logo_EPG) {
       tvNameEpgPlayerRec.setText(name_EPG);
    }
    @Override
    public void playTVRec(String link) {
        startPlay(link, 0);
    }
    @Override
    public void showInfoPlayTVRec(boolean show_rec_info, int plus_minus) {
        // Does nothing until startPlay has created the manager and found the time bar and the
        // player exists.
        if (exoPlayerManager != null && previewTimeBar != null && exoPlayerManager.isPlayerNotNull()) {
            // true closes the seek preview: it applies the time bar's current progress through
            // stopPreview and hides the control root.
            if (show_rec_info) {
                previewTimeBar.hidePreview();
                exoPlayerManager.stopPreview(previewTimeBar.getProgress());
                player_view.findViewById(R.id.clRootControl).setVisibility(View.INVISIBLE);
            } else {
                previewTimeBar.showPreview();
                player_view.showController();
                previewTimeBar.requestFocus();
                // Moves one step from the current position and clamps to 0..timelineMax; e.g. max
                // 600000 ms gives a 2000 ms step, so 100000 becomes 102000 on +1, while 1000 on -1
                // clamps to 0. When plus_minus is 0, newPosition stays 0.
                long currentPosition = exoPlayerManager.getPlayer().getCurrentPosition();
                long positionIncrement = getPositionIncrement();
                long timelineMax = previewTimeBar.getMax();
                long newPosition = 0;

                if (plus_minus > 0) {
                    newPosition = currentPosition + positionIncrement;
                    newPosition = newPosition > timelineMax ? timelineMax : newPosition;
                } else if (plus_minus < 0) {
                    newPosition = currentPosition - positionIncrement;
                    newPosition = newPosition < 0 ? 0 : newPosition;
                }
                exoPlayerManager.stopPreview(newPosition);
            }
        }
    }
    // Seek step: the timeline split into a fixed number of key presses
    private long getPositionIncrement() {
        long keyCountIncrement = 300;
        long timelineMax = previewTimeBar.getMax();
        // Held at C.TIME_UNSET, the same value the return checks against, so the return always
        // yields timelineMax / 300; for a 600000 ms timeline that is 2000 ms per press, and 0 when
        // the maximum is C.TIME_UNSET.
        long playerKeyTimeIncrement = C.TIME_UNSET;
        return playerKeyTimeIncrement != C.TIME_UNSET ? playerKeyTimeIncrement :
                (timelineMax == C.TIME_UNSET ? 0 : timelineMax / keyCountIncrement);
    }
    @Override
    public int getProgress() {
        return progress;
    }
    @Override
    public void refreshTime(String time_start, String time_stop) {

    }
    @Override
    public void loadChanelPlayerTvRec(boolean is_load) {
        // INVISIBLE rather than GONE keeps the bar's space in the layout when hidden.
        if (is_load) pbLoadingChanelPlayerTvRec.setVisibility(View.VISIBLE);
        else pbLoadingChanelPlayerTvRec.setVisibility(View.INVISIBLE);
    }
    @Override
    public boolean getIsLoadingChanelPlayerTvRec() {
        return isLoadProgressPlayerTvRec;
    }
    @Override
    public void onPause() {
        super.onPause();
        pausa();
        // Seconds since onCreate; e.g. sec 1000 and now 1090 gives "90", sent with the channel id.
        long vied = System.currentTimeMillis()/1000-sec;
        presenter.setViewArchive(id_chanel,String.valueOf(vied));
    }

    public void showViewPlayTimer(){
        // Cancelling first keeps one pending task; the new task fires once after 1000 ms.
        cancelViewPlayTimer();
        PLAY_VIEW_TIMER = new Timer();
        showViewPlayerTimerTask=new ShowViewPlayerTimerTask();
        PLAY_VIEW_TIMER.schedule(showViewPlayerTimerTask, 1000);
    }
    public void cancelViewPlayTimer() {
        if(PLAY_VIEW_TIMER != null) PLAY_VIEW_TIMER.cancel();
        if(showViewPlayerTimerTask != null) showViewPlayerTimerTask.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        resume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent even) {

        // Button Back
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is handled here and then, having no case below, also passes through the default
            // branch to super.onKeyDown.
            onBackPressed();
        }
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                // Only while the controller is hidden; with it shown, the key is consumed here,
                // and play/pause is still decided in onKeyUp.
                if(!player_view.isControllerVisible()) {
                    // startTracking is needed for the system to deliver onKeyLongPress for this
                    // key.
                    even.startTracking();
                    // Key repeats (getRepeatCount above 0) leave shortPress unchanged.
                    if (even.getRepeatCount() == 0) {
                        shortPress = true;
                    }
                }
                break;
            // Button Volume Down
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                setVolume(false);
                break;
            // Button Volume Up
            case KeyEvent.KEYCODE_VOLUME_UP:
                setVolume(true);
                break;
            // These keys are swallowed: the switch breaks and the method returns true, so the
            // system never handles them.
            case KeyEvent.KEYCODE_STAR:
            case KeyEvent.KEYCODE_HEADSETHOOK:
            case KeyEvent.KEYCODE_MENU:
            case KeyEvent.KEYCODE_SEARCH:
            case KeyEvent.KEYCODE_F1:
            case KeyEvent.KEYCODE_F2:
            case KeyEvent.KEYCODE_F3:
            case KeyEvent.KEYCODE_F4:
            case KeyEvent.KEYCODE_F5:
                break;
            // Button Play
            case KeyEvent.KEYCODE_MEDIA_PLAY:
                exoPlayerManager.startPlayer();
                break;
            // Button Pause
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                exoPlayerManager.pausePlayer();
                break;
            // Home
            case KeyEvent.KEYCODE_HOME:
                break;
            // Button left
            case KeyEvent.KEYCODE_DPAD_LEFT:
                // Left/right seek back or forward one step through the presenter, but only while
                // the on-screen controller is hidden.
                if (!player_view.isControllerVisible()) {
                    presenter.showViewPlayTVRec(-1);
                }
                break;
            // Button right
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (!player_view.isControllerVisible()) {
                    presenter.showViewPlayTVRec(1);
                }
                break;
            // Button Top
            case KeyEvent.KEYCODE_DPAD_UP:
                if (!player_view.isControllerVisible()) {
                    player_view.showController();
                }
                break;
            //Button Down
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if (!player_view.isControllerVisible()) {
                    player_view.showController();
                }
                break;
            default:
                return super.onKeyDown(keyCode, even);
        }

        // Every listed case reaches here and reports the key as handled; only the default case
        // defers to the superclass.
        return true;
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        // A long press cancels the pending short-press toggle and consumes the event.
        if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            shortPress = false;
            return true;
        }

        return super.onKeyLongPress(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            // Toggles on the player's play-when-ready flag: paused starts, playing pauses.
            if (shortPress) {
                if(exoPlayerManager!=null && exoPlayerManager.isPlayerNotNull()) {
                    if (!exoPlayerManager.getPlayer().getPlayWhenReady()) {
                        exoPlayerManager.startPlayer();
                    } else {
                        exoPlayerManager.pausePlayer();
                    }
                }
            }
            // Enter/centre key-up is always consumed, even when no toggle happens.
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player again after onStop and stops the five-minute task.
        stopPlay();
        cancelAddUserViewTimer();
    }

    @Override
    public void volume(int volume_int) {
        tvVolume.setText(Integer.toString(volume_int));
    }
    @Override
    public int getVolume() {
        return volume;
    }
    @Override
    public float getBrightness() {
        return brightness;
    }
    @Override
    public void brightness(int brightness_int) {
        tvBrightness.setText(Integer.toString(brightness_int));
    }

    @Override
    public int getMaxVolume() {
        return max_volume;
    }

    private void hideSystemUI() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    /**
     * Builds a fresh ExoPlayerManager on every call and registers it as the time bar's preview
     * loader; the s argument is not read.
     */
    private void startPlay(String link, int s){
        // The time bar is looked up inside the player view's layout, not the activity layout.
        previewTimeBar = player_view.findViewById(R.id.exo_progress);
        exoPlayerManager = new ExoPlayerManager(player_view, previewTimeBar, imageView, link);
        exoPlayerManager.play(Uri.parse(link));
        previewTimeBar.setPreviewLoader(exoPlayerManager);
        start();
    }

    private void stopPlay(){
        if (exoPlayerManager != null) exoPlayerManager.onStop();
    }

    private void pausa() {
        if(exoPlayerManager!=null) {
            exoPlayerManager.onPause();
        }
    }

    private void start() {
        if(exoPlayerManager!=null) {
            exoPlayerManager.onStart();
        }
    }

    private void resume() {
        if(exoPlayerManager!=null) {
            exoPlayerManager.onResume();
        }
    }

    private void startHideVolumeTimer(){
        cancelHideVolumeTimer();
        HODE_REC_VOLUME_TIMER = new Timer();
        hideRecVolume = new HideRecVolume();
        HODE_REC_VOLUME_TIMER.schedule(hideRecVolume, 1000);
    }

    private void cancelHideVolumeTimer(){
        if(HODE_REC_VOLUME_TIMER     != null) HODE_REC_VOLUME_TIMER.cancel();
        if(hideRecVolume     != null) hideRecVolume.cancel();
    }

    /**
     * Shows the panel on every press, even when the new level is out of range and nothing changes.
     */
    private void setVolume(boolean up) {
        llVolumeInfo.setVisibility(View.VISIBLE);
        max_volume = audio_manager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int volume_now = audio_manager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Step is 1% of the music stream's maximum, at least 1; e.g. max 15 gives 15/100 = 0,
        // raised to 1, so level 7 becomes 8 on up.
        int delta_volume = max_volume / 100;
        if (delta_volume <= 0) delta_volume = 1;

        if (up) {
            volume = volume_now + delta_volume;
        } else {
            volume = volume_now - delta_volume;
        }

        // Levels outside 0..max_volume are not applied, yet the field keeps the rejected value and
        // getVolume returns it.
        if (max_volume >= volume & 0 <= volume) {
            audio_manager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
            presenter.showVolume();
        }
        // Each press restarts the one-second countdown that hides the volume panel.
        startHideVolumeTimer();
    }

    // rIndex: renderer index (0 - video, 1 - audio, 3 - subtitles)
    private void setTrack(DefaultTrackSelector trackSelector, int rIndex){
        if (trackSelector != null) {
            MappingTrackSelector.MappedTrackInfo trackInfo = trackSelector.getCurrentMappedTrackInfo();
            if (trackInfo != null) {
                // Indices other than 0, 1 and 3 keep the audio-track title.
                CharSequence title = getResources().getString(R.string.audioTrack);
                if(rIndex==1){
                    title = getResources().getString(R.string.audioTrack);
                }else if(rIndex==0){
                    title = getResources().getString(R.string.videoTrack);
                }else if(rIndex==3) {
                    title = getResources().getString(R.string.subtTrack);
                }

                boolean allowAdaptiveSelections = false;
                // Asks which track type the renderer at rIndex handles, which decides adaptive
                // selection below.
                int tr = trackInfo.getRendererType(rIndex);
                // adaptive for video renderers, or audio when there are no video tracks
                if(tr== C.TRACK_TYPE_VIDEO || (tr==C.TRACK_TYPE_AUDIO && trackInfo.getTypeSupport(C.TRACK_TYPE_VIDEO)==MappingTrackSelector.MappedTrackInfo.RENDERER_SUPPORT_NO_TRACKS)){
                    allowAdaptiveSelections = true;
                } else {
                    allowAdaptiveSelections = false;
                }

                TrackSelectionDialogBuilder builder = new TrackSelectionDialogBuilder(
                        this,
                        title,
                        trackSelector,
                        rIndex);

                // The dialog also offers turning the renderer off.
                builder.setShowDisableOption(true);
                builder.setAllowAdaptiveSelections(allowAdaptiveSelections);
                builder.build().show();
            }
        }
    }

    /**
     * One-shot task run by showViewPlayTimer; it hops to the UI thread because Timer runs tasks on
     * its own background thread.
     */
    public class ShowViewPlayerTimerTask extends TimerTask {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    presenter.cancelViewPlayTVRec(0);
                }
            });
        }
    }

    /**
     * Fired one second after the last volume key; hides the panel on the UI thread.
     */
    public class HideRecVolume extends TimerTask {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    llVolumeInfo.setVisibility(View.INVISIBLE);
                }
            });
        }
    }

    private HideRecVolume hideRecVolume;
    private AddUserView addUserView;

    private void startAddUserViewTimer(){
        cancelAddUserViewTimer();
        ADD_USER_VIEWED_TIMER = new Timer();
        addUserView = new AddUserView();
        // Fires once, 300000 ms (five minutes) after onCreate, unless onDestroy cancels it first.
        ADD_USER_VIEWED_TIMER.schedule(addUserView, 300000);
    }
    private void cancelAddUserViewTimer(){
        if(ADD_USER_VIEWED_TIMER != null) ADD_USER_VIEWED_TIMER.cancel();
        if(addUserView != null) addUserView.cancel();
    }

    private class AddUserView extends TimerTask {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }
    /**
     * Lists the strings of R.array.video_audio_text and opens the matching track dialog for the
     * tapped row.
     */
    public void showDialigSettingAudioVideo(){
        final Dialog dialogLenguage = new Dialog(this);
        dialogLenguage.setContentView(R.layout.dialog_language);
        dialogLenguage.setTitle(getResources().getString(R.string.setting_video_audio));
        dialogLenguage.getWindow().getDecorView().setBackgroundColor(getResources().getColor(R.color.background));
        dialogLenguage.show();
        ListView lvLenguage = (ListView) dialogLenguage.findViewById(R.id.lvLenguage);
        LvAdapterLenguage adapterLv = new LvAdapterLenguage(this, R.layout.item_lenguage);
        lvLenguage.setAdapter(adapterLv);
        adapterLv.updateList(getResources().getStringArray(R.array.video_audio_text));

        lvLenguage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 maps to renderer 1 (audio), row 1 to 0 (video), row 2 to 3 (subtitles);
                // any other row does nothing and leaves the dialog open.
                switch (position) {
                    case 0:
                        if (exoPlayerManager != null) setTrack(exoPlayerManager.getDefaultTrackSelector(), 1);
                        dialogLenguage.dismiss();
                        break;
                    case 1:
                        if (exoPlayerManager != null) setTrack(exoPlayerManager.getDefaultTrackSelector(), 0);
                        dialogLenguage.dismiss();
                        break;
                    case 2:
                        if (exoPlayerManager != null) setTrack(exoPlayerManager.getDefaultTrackSelector(), 3);
                        dialogLenguage.dismiss();
                        break;
                }
            }
        });
    }
}
