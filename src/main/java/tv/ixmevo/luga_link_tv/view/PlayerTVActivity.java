/*
 * Full-screen channel player for a remote-driven TV app. It reads the starting channel, category
 * and list size from the launching intent and asks the presenter to load the matching channel
 * list. initVideoSettings receives a stream link and either asks for a password or schedules
 * playback. Each start builds a fresh ExoPlayer. Pause releases it, and resume rebuilds it from
 * the stored link. Remote keys and touch swipes drive channel switching, number entry, pause,
 * volume, brightness, seeking and a track dialog. Delayed actions run on java.util.Timer threads
 * and hop back to the UI thread. On Back, the chosen channel index is returned to the caller.
 */
package tv.ixmevo.luga_link_tv.view;

import android.app.Dialog;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.TextOutput;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder;
import com.google.android.exoplayer2.video.VideoListener;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.exoplayer2.video.VideoSize;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import tv.ixmevo.luga_link_tv.R;
import tv.ixmevo.luga_link_tv.other.App;
import tv.ixmevo.luga_link_tv.other.ScreenInfo.ScreenInfo;
import tv.ixmevo.luga_link_tv.other.utils.ExoPlayerMediaSourceBuilder;
import tv.ixmevo.luga_link_tv.other.utils.L;
import tv.ixmevo.luga_link_tv.presenter.BasePresenter;
import tv.ixmevo.luga_link_tv.presenter.PlayerTVPresenter;
import tv.ixmevo.luga_link_tv.view.adapters.LvAdapterLenguage;

/**
 * Serves as the presenter's PlayerTVView: the presenter reads state through the getters and pushes
 * overlay updates through the show methods. The touch listener is attached to rlPlayer in
 * onCreate, and the video listener is registered on every new player in startPlay.
 */
public class PlayerTVActivity extends BaseActivity implements PlayerTVView, View.OnTouchListener, VideoRendererEventListener, VideoListener {

    /**
     * Each new player is attached to this view, and its context seeds the media source builder.
     */
    private PlayerView simpleExoPlayerView;
    /**
     * Replaced on every startPlay, and released by stopPlay.
     */
    private SimpleExoPlayer player;
    /**
     * Rebuilt for every link in createFullPlayer. onPlayerError re-prepares from whichever builder
     * is current.
     */
    private ExoPlayerMediaSourceBuilder mediaSourceBuilder;
    /**
     * Assigned only when the password dialog is built, so getConsoredPassword depends on
     * showDialogPassword having run first.
     */
    private EditText etPassword;
    /**
     * Receives the cues forwarded by the text output that createFullPlayer adds.
     */
    private SubtitleView subtitle;


    /**
     * Injected in onCreate before anything calls it. getPresenter injects it again.
     */
    @Inject
    PlayerTVPresenter presenter;

    /**
     * Zero-based index of the current channel. It starts from the intent, moves by one with DPAD
     * up/down, becomes a typed number minus one, and is returned on Back.
     */
    private int id_chanel_player = 0;
    /**
     * Picks the loader in playTV: 0 loadChanel, 1 loadTopChanel, 2 loadUserCnanelFavorite, and 3
     * or more a category index offset by 3.
     */
    private int id_category = 0;

    /**
     * Mirrors the loading spinner's visibility so getIsLoadingChanelPlayerTv can report it.
     */
    private boolean isLoadProgressPlayerTv = false;
    /**
     * Last target stream volume from a swipe or volume key. It is kept even when it falls outside
     * 0..max_volume and was therefore not applied.
     */
    private int volume = 0;
    /**
     * Stream volume captured at touch-down, the base a swipe is measured from.
     */
    private int volume_down = 0;
    /**
     * Last target screen brightness from a swipe. getBrightness returns it widened to float.
     */
    private int brightness = 0;
    /**
     * System brightness read at touch-down, 0 when the setting is absent.
     */
    private int curBrightnessValue = 0;
    @BindView(R.id.rlPlayer)
    RelativeLayout rlPlayer;
    @BindView(R.id.tvEPG1ChanelPlayer)
    TextView tvEPG1ChanelPlayer;
    @BindView(R.id.tvEPG1ChanelPlayerTimeEnd)
    TextView tvEPG1ChanelPlayerTimeEnd;
    @BindView(R.id.ivlogoChanelPlayer)
    ImageView ivlogoChanelPlayer;
    @BindView(R.id.tvNameChanelPlayer)
    TextView tvNameChanelPlayer;
    @BindView(R.id.tvEPG1ChanelPlayerTimeStart)
    TextView tvEPG1ChanelPlayerTimeStart;
    @BindView(R.id.tvNamberChanelPlayerTV)
    TextView tvNamberChanelPlayerTV;
    @BindView(R.id.tvVolume)
    TextView tvVolume;
    @BindView(R.id.llVolumeInfo)
    LinearLayout llVolumeInfo;
    @BindView(R.id.tvBrightness)
    TextView tvBrightness;
    @BindView(R.id.llBrightness)
    LinearLayout llBrightness;
    @BindView(R.id.llInfoChanelPlayer)
    LinearLayout llInfoChanelPlayer;
    /**
     * Read by the presenter through getIsShowTV. Taps, swipes, keys and the hide timer set it
     * before or after calling presenter.showInfoView().
     */
    private boolean isShowInfoTv = true;
    /**
     * Null until initVideoSettings first runs. onResume restarts playback from it.
     */
    private String link_chanel = null;
    /**
     * Set to 0 in initVideoSettings and passed to startPlay from onResume.
     */
    private int format = 0;

    /**
     * Both are stored by showSeekBarRewind on every call, even when the bar stays hidden.
     */
    private int time_now = 0;
    private int time_start = 0;

    @BindView(R.id.llSeekTVOnline)
    LinearLayout llSeekTVOnline;
    @BindView(R.id.sbPlayerTVOnline)
    SeekBar sbPlayerTVOnline;
    @BindView(R.id.tvStartTVOnline)
    TextView tvStartTVOnline;
    @BindView(R.id.tvEndPlayTVOnline)
    TextView tvEndPlayTVOnline;
    @BindView(R.id.ivLive)
    ImageView ivLive;
    @BindView(R.id.tvLive)
    TextView tvLive;
    @BindView(R.id.cwDailogChanelPlay)
    CardView cwDailogChanelPlay;
    @BindView(R.id.etDialogChanel) EditText etDialogChanel;
    /**
     * Set once a channel is picked by typed number. It forces playTV onto case 0 and is returned
     * on Back.
     */
    private boolean clik_namber_chanel = false;
    /**
     * Upper bound for a typed channel number, taken from the intent.
     */
    private int max_chanel_size = 0;

    @BindView(R.id.pbLoadingChanelPlayerTv) ProgressBar pbLoadingChanelPlayerTv;
    /**
     * Category list from the intent, handed to the presenter through getCategory.
     */
    private ArrayList<String> category;

    private InfoViewTimerTask infoViewTimerTask;
    /**
     * Every delayed action below follows the same pattern: a static Timer plus an instance task.
     * Its start method cancels both and then makes a new Timer, because a cancelled
     * java.util.Timer cannot schedule again. Restarting therefore also acts as a debounce.
     */
    protected static Timer INFO_VIEW_TIMER;

    private PlayTask playTask;
    protected static Timer PLAY_TIMER;

    private HideVolume hideVolume;
    protected static Timer HODE_VOLUME_TIMER;

    private PlayVideoTimer playVideoTimer;
    protected static Timer PLAY_VIDEO_TIMER;

    /**
     * Used for the music stream by both swipe volume and the volume keys.
     */
    private AudioManager audio_manager;
    /**
     * Refreshed from the audio manager on every volume change, and read back through getMaxVolume.
     */
    private int max_volume = 0;

    /**
     * Flipped by a short Enter/center press in onKeyUp to alternate between pause and play.
     */
    private boolean isPausa = false;

    /**
     * Taken from each new player so the track dialog edits the selector of the player now playing.
     * It stays null until the first start.
     */
    DefaultTrackSelector trackSelector;

    private AddUserView addUserView;
    protected static Timer ADD_USER_VIEWED_TIMER;

    protected static Timer REWIND_TIMER;
    private RewindTimer rewindTimer;
    /**
     * Last user-set seek bar progress, an offset from the programme start as laid out by
     * showSeekBarRewind.
     */
    private int progressRewind = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection and binding come before any use of the presenter or bound views.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_player_tv);
        // Keeps the display awake while this activity is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        App.getComponent().inject(this);
        ButterKnife.bind(this);

        simpleExoPlayerView = (SimpleExoPlayerView)findViewById(R.id.vvPlayCnanel);
        subtitle = (SubtitleView) findViewById(R.id.subtitle);
        // Taps and vertical swipes over the player area go to onTouch.
        rlPlayer.setOnTouchListener(this);
        presenter.onCreate(this);

        // Needed by onTouch and setVolume to read and set the music stream.
        audio_manager = (AudioManager) getSystemService(AUDIO_SERVICE);


        // Must precede playTV, which branches on id_category and clik_namber_chanel set from the
        // intent.
        getDataFromIntent();
        playTV();

        // The field only shows digits appended by onKeyDown, so no cursor is drawn.
        etDialogChanel.setCursorVisible(false);

        // Every edit of the number field restarts the 2 s PlayTask countdown, so a number is
        // committed 2 s after its last change.
        etDialogChanel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                startPlayTimer();
            }
        });

        // Enter commits the number at once instead of waiting for the timer. Editor actions can
        // arrive with a null event, hence the check.
        etDialogChanel.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    clickChanelinNamber();
                    return true;
                }
                return false;
            }
        });

        // Only user drags seek. The programmatic setProgress in showSeekBarRewind reports fromUser
        // false and is ignored. Each drag step restarts a 700 ms timer, so only the position where
        // the user stops is sent.
        sbPlayerTVOnline.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                if(fromUser){
                    L.i("rewind");

                    progressRewind = progress;
                    startRewindTimer();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Bars are hidden after the layout is set so the video fills the screen.
        hideSystemUI();
    }

    /**
     * The presenter sets the spinner state here and reads it back through
     * getIsLoadingChanelPlayerTv.
     */
    @Override
    public void loadChanelPlayerTv(boolean isShiw) {
        isLoadProgressPlayerTv = isShiw;
        if(isShiw){
            pbLoadingChanelPlayerTv.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE rather than GONE keeps the layout from shifting when the spinner toggles.
            pbLoadingChanelPlayerTv.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public boolean getIsLoadingChanelPlayerTv() {
        return isLoadProgressPlayerTv;
    }

    @Override
    public void volume(int vol) {
        tvVolume.setText(Integer.toString(vol));
    }

    @Override
    public int getVolume() {
        return volume;
    }

    @Override
    public boolean getIsShowTV() {
        return isShowInfoTv;
    }


    @Override
    public float getBrightness() {
        return brightness;
    }

    @Override
    public void brightness(int br) {
        tvBrightness.setText(Integer.toString(br));
    }

    @Override
    public int getMaxVolume() {
        return max_volume;
    }

    /**
     * Reads the extras only when "id_chanel_player" is present. Otherwise every field keeps its
     * default: index 0, category 0, size 0, and a null list.
     */
    private void getDataFromIntent(){
        Intent intent = getIntent();
        if(intent != null){
            if (intent.getExtras().containsKey("id_chanel_player")){
                id_chanel_player = intent.getExtras().getInt("id_chanel_player");
                category =  intent.getStringArrayListExtra("category_list");
                id_category = intent.getExtras().getInt("category_id");
                max_chanel_size =  intent.getExtras().getInt("size_chanel_player");
            }
        }
    }

    @Override
    public void showError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public int getIdChanelPlayer() {
       return id_chanel_player;
    }

    /**
     * The link is stored first so onResume can restart it. A censored channel waits for a correct
     * password in showDialogPassword. Any other channel starts 1 s later through PlayVideoTimer.
     */
    @Override
    public void initVideoSettings(String link) {
        link_chanel = link;
        format = 0;
        if(presenter.verificationCensored()){
            showDialogPassword(false);
        }else{
            startPlayVideoTimer();
        }


    }

    @Override
    public void showInfoChanel(String namber, String name, String link) {
        // The given logo path is appended to a fixed host and scaled to 60×60 before Picasso loads
        // it asynchronously into the logo view.
        Picasso.with(this).load("http://logo-host.example:80"+link).resize(60, 60).into(ivlogoChanelPlayer);
        tvNameChanelPlayer.setText(name);
        tvNamberChanelPlayerTV.setText(namber);
    }

    /**
     * With start_timer, the panel hides itself 3.5 s later through InfoViewTimerTask. A later call
     * restarts that countdown.
     */
    @Override
    public void showInfoView(boolean show, boolean start_timer) {
        if (show){
            llInfoChanelPlayer.setVisibility(View.VISIBLE);
            if(start_timer){
                startInfoViewTimer();
            }
        }else{
            llInfoChanelPlayer.setVisibility(View.INVISIBLE);
        }


    }

    @Override
    public void showDialogPlayView(boolean show) {
        if (show) {
            cwDailogChanelPlay.setVisibility(View.VISIBLE);
        }else{
            cwDailogChanelPlay.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showEpg1Chanel(String time1, String time2, String name) {
        tvEPG1ChanelPlayer.setText(name);
        tvEPG1ChanelPlayerTimeEnd.setText(time2);
        tvEPG1ChanelPlayerTimeStart.setText(time1);

        tvEndPlayTVOnline.setText(time2);
        tvStartTVOnline.setText(time1);
    }

    @Override
    public void showEpg2Chanel(String time1, String time2, String name) {

    }

    @Override
    public ArrayList<String> getCategory() {
        return category;
    }

    @Override
    public int getIdCategory() {
        return id_category;
    }


    /**
     * Injects before returning, so the field is set whatever the call order relative to onCreate.
     */
    @Override
    protected BasePresenter getPresenter() {

        App.getComponent().inject(this);
        return presenter;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Guards the presenter call in case injection has not filled the field.
        if(presenter != null){
            presenter.onStop();
        }
    }

    /**
     * Left empty so nothing happens here. The Back key itself is handled in onKeyDown, which
     * returns a result and finishes.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // onPause released the player, so a fresh one is built from the stored link. Before any
        // link has arrived there is nothing to restart.
        if(link_chanel != null){
            startPlay(link_chanel, format);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Releases the decoder and network resources whenever the activity leaves the foreground.
        stopPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopPlay();
        // Stops the pending view report, channel number and playback start so they cannot fire
        // after the activity is gone.
        cancelAddUserViewTimer();
        cancelPlayTimer();
        cancelPlayVideoTimer();
    }

    /**
     * Maps remote keys to player actions. Every case returns true except default, so these keys
     * never reach the base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode)
        {
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_DPAD_CENTER:{
                // Short vs. long press is resolved in onKeyUp / onKeyLongPress
                event.startTracking();
                // Only the first down event sets shortPress. Key repeats while the key is held
                // leave it as onKeyLongPress set it.
                if (event.getRepeatCount() == 0) {
                    shortPress = true;
                }
                return true;
            }
            case KeyEvent.KEYCODE_1:{
                // append adds this digit to those typed before, so "1" then "2" gives 12. The text
                // watcher already restarts the timer, and this call restarts it again. Either way
                // exactly one PlayTask is pending, 2 s after the last key.
                etDialogChanel.append("1");
                startPlayTimer();
                return true;
            }
            // Digits 2 through 0 follow the same append-and-restart pattern as 1.
            case KeyEvent.KEYCODE_2:{
                etDialogChanel.append("2");
                startPlayTimer();
                return true;
            }
            case KeyEvent.KEYCODE_3:{
                etDialogChanel.append("3");
                startPlayTimer();
                return true;
            }
            case KeyEvent.KEYCODE_4:{
                etDialogChanel.append("4");
                startPlayTimer();
                return true;
            }
            case KeyEvent.KEYCODE_5:{
                etDialogChanel.append("5");
                startPlayTimer();
                return true;
            }
            case KeyEvent.KEYCODE_6:{
                etDialogChanel.append("6");
                startPlayTimer();
                return true;
            }
            case KeyEvent.KEYCODE_7:{
                etDialogChanel.append("7");
                startPlayTimer();
                return true;
            }
            case KeyEvent.KEYCODE_8:{
                etDialogChanel.append("8");
                startPlayTimer();
                return true;
            }
            case KeyEvent.KEYCODE_9:{
                etDialogChanel.append("9");
                startPlayTimer();
                return true;
            }
            case KeyEvent.KEYCODE_0:{
                etDialogChanel.append("0");
                startPlayTimer();
                return true;
            }
            // Moves to the previous channel. The check admits indexes 1..chanelSize, so the result
            // is never below 0, e.g. 5 becomes 4 and 0 stays 0. The seek bar is hidden and the
            // badge set to LIVE because the new channel starts live.
            case KeyEvent.KEYCODE_DPAD_UP:{
                if((id_chanel_player <= presenter.chanelSize()) & (id_chanel_player > 0)){
                    id_chanel_player -= 1;
                    isShowInfoTv = true;
                    presenter.playChanel();
                    llSeekTVOnline.setVisibility(View.INVISIBLE);
                    presenter.loagInfoChanel();
                    presenter.isloadEpg();
                    presenter.showInfoView();
                    showLiveInfo("live", true);
                }
                return true;
            }
            // Moves to the next channel. The check admits 0..chanelSize-2, so with 10 channels
            // index 8 becomes 9 and 9 stays 9.
            case KeyEvent.KEYCODE_DPAD_DOWN:{
                if((id_chanel_player >= 0) & (id_chanel_player < (presenter.chanelSize()-1))){
                    id_chanel_player += 1;
                    isShowInfoTv = true;
                    presenter.playChanel();
                    llSeekTVOnline.setVisibility(View.INVISIBLE);
                    presenter.loagInfoChanel();
                    presenter.isloadEpg();
                    presenter.showInfoView();
                    showLiveInfo("live", true);
                }
                return true;
            }
            // Left and right do the same thing: reload the programme guide with false and show the
            // info panel.
            case KeyEvent.KEYCODE_DPAD_LEFT:{
                isShowInfoTv = true;
                presenter.loadEpg(false);
                presenter.showInfoView();
                return true;
            }
            case KeyEvent.KEYCODE_DPAD_RIGHT:{
                isShowInfoTv = true;
                presenter.loadEpg(false);
                presenter.showInfoView();
                return true;
            }
            // Menu opens the same audio/video/subtitle chooser as a long center press.
            case KeyEvent.KEYCODE_MENU:{
                showDialigSettingAudioVideo();
                return true;
            }
            // Volume keys are handled here so the step and overlay come from setVolume.
            case KeyEvent.KEYCODE_VOLUME_UP:{
                setVolume(true);
                return true;
            }
            case KeyEvent.KEYCODE_VOLUME_DOWN :{
                setVolume(false);
                return true;
            }
            // These keys are consumed with no action so their default handling does not run.
            case KeyEvent.KEYCODE_HOME :{
                return true;
            }
            case KeyEvent.KEYCODE_HEADSETHOOK:{
                return true;
            }
            case KeyEvent.KEYCODE_SEARCH:{
                return true;
            }
            case KeyEvent.KEYCODE_STAR:{
                return true;
            }
            case KeyEvent.KEYCODE_F1:{
                return true;
            }
            case KeyEvent.KEYCODE_F2:{
                return true;
            }
            case KeyEvent.KEYCODE_F3:{
                return true;
            }
            case KeyEvent.KEYCODE_F4:{
                return true;
            }
            case KeyEvent.KEYCODE_F5:{
                return true;
            }
            // Returns the current index, and whether it came from a typed number, to the calling
            // activity.
            case KeyEvent.KEYCODE_BACK:{
                Intent intent = new Intent();
                intent.putExtra("id_chanel_player_result", id_chanel_player);
                intent.putExtra("clik_namber_chanel", clik_namber_chanel);
                setResult(RESULT_OK, intent);
                finish();
                return true;
            }
            default: return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Called when a key tracked by startTracking in onKeyDown is held long enough. Clearing
     * shortPress makes onKeyUp open the settings dialog instead of toggling pause.
     */
    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_ENTER)||(keyCode == KeyEvent.KEYCODE_DPAD_CENTER))
        {
            shortPress = false;
            return true;
        }
        return super.onKeyLongPress(keyCode, event);
    }

    /**
     * Set on the first down event of Enter/center, cleared by a long press, and read when the key
     * is released.
     */
    boolean shortPress = false;
    /**
     * The press is resolved on release: a short press toggles pause, a long press opens the track
     * dialog.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_ENTER)||(keyCode == KeyEvent.KEYCODE_DPAD_CENTER))
        {
            if(shortPress) {

                // Resuming is delegated to presenter.play and the badge returns to LIVE. Pausing
                // also stops the local player without releasing it.
                if(isPausa){
                    presenter.play();
                    isPausa = false;
                    showLiveInfo("live", true);
                }else{
                    showLiveInfo("pause", false);
                    presenter.pausa();
                    pausa();
                    isPausa = true;
                }
            }
            else {
                showDialigSettingAudioVideo();
            }
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }


    /**
     * Only the latest request survives: any earlier hide is cancelled before the 3.5 s countdown
     * starts.
     */
    public void startInfoViewTimer(){
        cancelProgressTimer();
        INFO_VIEW_TIMER = new Timer();
        infoViewTimerTask = new InfoViewTimerTask();
        INFO_VIEW_TIMER.schedule(infoViewTimerTask, 3500);
    }

    /**
     * Cancels the pending info-panel hide, both the Timer and its task.
     */
    public void cancelProgressTimer(){
        if(INFO_VIEW_TIMER != null){
            INFO_VIEW_TIMER.cancel();
        }
        if(infoViewTimerTask != null){
            infoViewTimerTask.cancel();
        }
    }

    /**
     * Runs on the Timer thread and posts to the UI thread, because views may only change there.
     * Setting isShowInfoTv true makes the next tap take the show branch again.
     */
    public class InfoViewTimerTask extends TimerTask{

        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    llInfoChanelPlayer.setVisibility(View.INVISIBLE);
                    isShowInfoTv = true;
                }
            });

        }
    }

    protected float mDownX;
    protected float mDownY;
    private float delt_y;
    /**
     * Handles taps that toggle the info panel and vertical swipes that change volume (right half)
     * or brightness (left half).
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Screen size is read on every event so the swipe scaling follows the current dimensions.
        float x_width = ScreenInfo.getWidthPixels(this, this);
        float y_height = ScreenInfo.getHeightPixels(this, this);


        // Only the vertical position matters after touch-down. The horizontal position is used
        // solely to pick the half.
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                mDownX = event.getX();
                mDownY = event.getY();
                // A swipe moves volume and brightness from their levels at touch-down.
                volume_down = audio_manager.getStreamVolume(AudioManager.STREAM_MUSIC);
                curBrightnessValue = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0);
                break;
            }
            // A cancelled gesture is treated exactly like a lift.
            case MotionEvent.ACTION_CANCEL: {
                if((mDownY == y) & isShowInfoTv){
                    presenter.showInfoView();
                    isShowInfoTv = false;
                }else{
                    presenter.showInfoView();
                    isShowInfoTv = true;

                }
                llVolumeInfo.setVisibility(View.INVISIBLE);
                llBrightness.setVisibility(View.INVISIBLE);
                break;
            }
            case MotionEvent.ACTION_UP: {
                // Counts as a tap only when the lift y equals the down y exactly. A tap while the
                // flag is true calls showInfoView and clears the flag. Anything else calls it with
                // the flag set, so successive taps alternate the flag between false and true.
                if((mDownY == y) & isShowInfoTv){

                    presenter.showInfoView();
                    isShowInfoTv = false;

                }else{

                    presenter.showInfoView();
                    isShowInfoTv = true;

                }


                // Both adjustment overlays disappear as soon as the finger lifts.
                llVolumeInfo.setVisibility(View.INVISIBLE);
                llBrightness.setVisibility(View.INVISIBLE);
                break;
            }

            case MotionEvent.ACTION_MOVE:{
                // The distance is taken as a fraction of screen height. With a 1000 px screen, the
                // 0.03 threshold below means 30 px of vertical travel before any change.
                delt_y = Math.abs(y - mDownY);
                delt_y = delt_y/y_height;

                if (delt_y > 0.03){
                    // Vertical swipe: right half changes volume, left half changes brightness
                    if((mDownX >=  (x_width /2))){
                        llVolumeInfo.setVisibility(View.VISIBLE);
                        max_volume = audio_manager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                        // Volume moves by one full stream range per eight screen heights of swipe,
                        // counted from the touch-down point and applied to the stream volume at
                        // touch-down. Example: max 15, height 1000 px, finger 200 px below the down
                        // point gives 200*15/8000 = 0.375. A volume of 10 at touch-down becomes
                        // (int) 9.625 = 9. The cast truncates toward zero.
                        volume = (int) (volume_down - (((y - mDownY)*max_volume) / (8.0f*y_height)));
                        // Out-of-range targets are skipped rather than clamped, so swiping past
                        // the limits leaves the last applied volume in place.
                        if((max_volume >= volume) & (0 <= volume)) {
                            audio_manager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
                            presenter.showVolume();

                        }

                    }else{
                        llBrightness.setVisibility(View.VISIBLE);
                        // Swiping up raises brightness by 60 levels per full screen height, from
                        // its level at touch-down.
                        // Example: height 1000 px and a swipe 250 px up gives +15. Values outside
                        // 10..255 are not written. Writing a system setting needs the app to hold
                        // the write-settings permission.
                        brightness = (int) (curBrightnessValue + (((mDownY-y)*60) / y_height));
                        if((brightness <= 255) & (brightness >= 10)) {
                            Settings.System.putInt(getContentResolver(),
                                    Settings.System.SCREEN_BRIGHTNESS, brightness);
                            presenter.showBrightness();
                        }

                    }
                    // After a swipe the flag is cleared. The lift that follows normally differs
                    // from the down y and so takes the branch that sets it true.
                    isShowInfoTv = false;

                }

                break;
            }
        }

        // Consuming every event keeps MOVE and UP events coming to this listener.
        return true;
    }




    /**
     * Asks the presenter for the list that matches the category, then shows the info panel.
     */
    private void playTV() {
        // A channel chosen by number forces case 0.
        if (clik_namber_chanel){id_category = 0;}
        switch (id_category) {
            case 0: {
                presenter.loadChanel();
                break;
            }
            case 1: {
               presenter.loadTopChanel();
               break;
            }
            case 2: {
                presenter.loadUserCnanelFavorite();
                break;
            }
            default: {
                // Converts to the presenter's category index, e.g. id_category 5 becomes 2 before
                // loadCanelisCategory.
                id_category = id_category - 3;
                presenter.loadCanelisCategory();
            }
        }
        presenter.showInfoView();
    }

    /**
     * Releases any previous player first, so the view never holds two. The format argument does
     * not affect how the player is built.
     */
    public void startPlay(String link, int format){

        stopPlay();
        player = createFullPlayer(link);

        // The on-screen controller is off because the remote keys and touch are handled by this
        // activity.
        simpleExoPlayerView.setUseController(false);
        simpleExoPlayerView.setPlayer(player);

        player.addListener(new Player.EventListener() {
            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

            }

            @Override
            public void onLoadingChanged(boolean isLoading) {

            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {

            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {

                // On any playback error, the current player (the activity field) is stopped,
                // re-prepared from the current media source builder and set to play again.
                player.stop();
                if(mediaSourceBuilder != null){
                    player.prepare(mediaSourceBuilder.getMediaSource(false));
                }
               player.setPlayWhenReady(true);

            }

            @Override
            public void onPositionDiscontinuity(int reason) {

            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

            }

            @Override
            public void onSeekProcessed() {

            }
        });
        // Registers this activity for video events on the new player.
        player.addVideoListener(this);

        // Reports a view to the presenter after 5 uninterrupted minutes. Each startPlay restarts
        // that countdown.
        startAddUserViewTimer();

    }
    @Override
    public void stopPlay(){
        if(player != null){
            player.release();
        }
    }

    @Override
    public void showTimeRewind(String time) {

    }

    @Override
    public void showTimeForward(String time) {

    }

    /**
     * Shows the timeshift bar only when now lies strictly between start and stop. Example: start
     * 1000, now 1600, stop 3000 gives max 2000, progress 600 and a key step of 20. The step comes
     * from integer division, so a span under 100 gives a step of 0.
     */
    @Override
    public void showSeekBarRewind(int start, int now, int stop) {
        time_now = now;
        time_start = start;

        if((now > start) & (now < stop)){

            sbPlayerTVOnline.setMax(stop-start);
            sbPlayerTVOnline.setProgress(now-start);
            llSeekTVOnline.setVisibility(View.VISIBLE);
            sbPlayerTVOnline.setKeyProgressIncrement((stop - start)/100);
        }
    }

    /**
     * With show false, only the label text changes. The live icon keeps whatever visibility it
     * had.
     */
    @Override
    public void showLiveInfo(String time, boolean show) {
        if(show){
            ivLive.setVisibility(View.VISIBLE);
            tvLive.setText("LIVE");
        }else{
            tvLive.setText(time);
        }

    }

    @Override
    public void showDialogPassword(boolean show) {
        // Builds a new dialog on every call. The show argument does not change this.
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .customView(R.layout.consored_dialog_fragment_layout, false)
                .show();
        View dialogRootView = dialog.getCustomView();
        etPassword = (EditText) dialogRootView.findViewById(R.id.etСensoredPassword);

       // Gaining or losing focus hides the soft keyboard.
       etPassword.setOnFocusChangeListener((v, hasFocus) -> {
            InputMethodManager imm =   (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etPassword.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        });

       Button button = (Button) dialogRootView.findViewById(R.id.btСensoredOK);
       // A wrong password leaves the dialog open. A correct one dismisses it and starts playback 1
       // s later.
       button.setOnClickListener(v -> {

           if(presenter.verificationConsoredPassword()){
               startPlayVideoTimer();
               dialog.dismiss();
           }
       });

       // Recolours the button on focus so its selection shows during D-pad navigation.
       button.setOnFocusChangeListener((v, hasFocus) -> {
           if (hasFocus) {
               button.setBackgroundColor(getResources().getColor(R.color.main_text));
           } else {
               button.setBackgroundColor(getResources().getColor(R.color.text));
           }
       });
    }

    @Override
    public String getConsoredPassword() {
        // Surrounding spaces are trimmed before the presenter compares the password.
        return etPassword.getText().toString().trim();
    }

    /**
     * Stops playback but keeps the player object. stopPlay is what releases it.
     */
    public void pausa(){

       if(player != null){
           player.stop();
       }
    }

    public void start(){

    }

    /**
     * Hides the status and navigation bars and lays content out behind them. IMMERSIVE lets an
     * edge swipe bring the bars back.
     */
    private void hideSystemUI() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE|View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION                   // hide nav bar
                | View.SYSTEM_UI_FLAG_FULLSCREEN);                      // hide status bar
        }


    /**
     * Shows the number dialog and commits the entered number 2 s from now, replacing any pending
     * commit.
     */
    public void startPlayTimer(){
        cancelPlayTimer();
        showDialogPlayView(true);
        PLAY_TIMER = new Timer();
        playTask = new PlayTask();
        PLAY_TIMER.schedule(playTask, 2000);
    }

    public void cancelPlayTimer(){
        if(PLAY_TIMER != null){
            PLAY_TIMER.cancel();
        }

        if(playTask != null){
            playTask.cancel();
        }
    }


    /**
     * Commits the typed number on the UI thread. Valid values are 1..max_chanel_size, e.g. "12"
     * with 50 channels selects index 11. A number outside that range is dropped. Either way the
     * field is cleared and the dialog hidden.
     */
    public class PlayTask extends TimerTask{

        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if((!etDialogChanel.getText().toString().equals("")) &&
                            ((Integer.parseInt(etDialogChanel.getText().toString())>0) &
                            (Integer.parseInt(etDialogChanel.getText().toString()) <= max_chanel_size))) {
                        id_chanel_player = Integer.parseInt(etDialogChanel.getText().toString())-1;
                        clik_namber_chanel = true;
                        playTV();
                    }
                    etDialogChanel.setText("");
                    showDialogPlayView(false);
                }
            });

        }
    }

    private void clickChanelinNamber(){

        // The typed number is 1-based, as in PlayTask: 1..max_chanel_size selects index 0..size-1.
        if((!etDialogChanel.getText().toString().equals("")) &&
                ((Integer.parseInt(etDialogChanel.getText().toString()) > 0) &
                (Integer.parseInt(etDialogChanel.getText().toString()) <= max_chanel_size))){
            id_chanel_player = Integer.parseInt(etDialogChanel.getText().toString()) - 1;
            clik_namber_chanel = true;
            playTV();
        }

        // Cleared and hidden whether or not the number was accepted.
        etDialogChanel.setText("");
        showDialogPlayView(false);
    }

    /**
     * Hides the volume overlay 1 s after the latest volume key. Each key press restarts the
     * countdown.
     */
    public void startHideVolumeTimer(){
        cancelHideVolumeTimer();
        HODE_VOLUME_TIMER = new Timer();
        hideVolume = new HideVolume();
        HODE_VOLUME_TIMER.schedule(hideVolume, 1000);
    }

    public void cancelHideVolumeTimer(){
        if(HODE_VOLUME_TIMER != null){
            HODE_VOLUME_TIMER.cancel();
        }

        if(hideVolume != null){
            hideVolume.cancel();
        }
    }

    /**
     * Posts the hide to the UI thread, because the Timer thread may not touch views.
     */
    public class HideVolume extends TimerTask{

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



    /**
     * Playback starts 1 s after the request. A newer request replaces the pending one, so rapid
     * channel changes start only the last link.
     */
    public void startPlayVideoTimer(){
        cancelPlayVideoTimer();
        PLAY_VIDEO_TIMER = new Timer();
        playVideoTimer = new PlayVideoTimer();
        PLAY_VIDEO_TIMER.schedule(playVideoTimer, 1000);
    }

    public void cancelPlayVideoTimer(){
        if(PLAY_VIDEO_TIMER != null){
            PLAY_VIDEO_TIMER.cancel();
        }

        if(playVideoTimer != null){
            playVideoTimer.cancel();
        }
    }

    /**
     * Always starts link_chanel with format 0, reading the link when the task runs, not when it
     * was scheduled.
     */
    public class PlayVideoTimer extends TimerTask{

        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    startPlay(link_chanel, 0);
                }
            });

        }
    }

    public void setVolume( boolean is_add_volume){

        llVolumeInfo.setVisibility(View.VISIBLE);
        max_volume = audio_manager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int volume_now = audio_manager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // The step is one hundredth of the range, but at least 1. With a max of 15, 15/100 is 0,
        // so the step is 1.
        int delta_volume = max_volume/100;
        if(delta_volume <= 0){
            delta_volume = 1;
        }
        if(is_add_volume){
            volume =  volume_now + delta_volume;
        }else  {
            volume =  volume_now - delta_volume;
        }

        // At the limits the target falls outside 0..max and is not applied, e.g. 15 + 1 = 16. The
        // overlay still shows and hides.
        if((max_volume >= volume) & (0 <= volume)) {
            audio_manager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
            presenter.showVolume();

        }
        startHideVolumeTimer();
    }

    /**
     * The renderer callbacks from the implemented interfaces take no action.
     */
    @Override
    public void onVideoEnabled(DecoderCounters counters) {

    }

    @Override
    public void onVideoDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs) {

    }

    @Override
    public void onVideoInputFormatChanged(Format format) {

    }

    @Override
    public void onDroppedFrames(int count, long elapsedMs) {

    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {

    }

    @Override
    public void onRenderedFirstFrame(Object output, long renderTimeMs) {

    }

    @Override
    public void onVideoDisabled(DecoderCounters counters) {

    }

    /**
     * Builds a media source for the link, gets a player from getPlayer, keeps its track selector,
     * and starts preparing with playWhenReady already true, so playback begins as soon as enough
     * is buffered.
     */
    private SimpleExoPlayer createFullPlayer(String link) {
        mediaSourceBuilder = new ExoPlayerMediaSourceBuilder(simpleExoPlayerView.getContext());
        mediaSourceBuilder.setUri(Uri.parse(link));

        SimpleExoPlayer player = getPlayer();
        // The track dialog works on the selector the player was built with.
        trackSelector = (DefaultTrackSelector) player.getTrackSelector();
        player.setPlayWhenReady(true);
        player.prepare(mediaSourceBuilder.getMediaSource(false));
        // The player view's own subtitle view is made visible, and cues are also forwarded to the
        // separate subtitle view below.
        simpleExoPlayerView.getSubtitleView().setVisibility(View.VISIBLE);

        player.addTextOutput(new TextOutput() {
            @Override
            public void onCues(List<Cue> cues) {
                if (subtitle != null) {
                    subtitle.onCues(cues);
                }
            }});

        return player;
    }
    /**
     * Opens the track dialog for one renderer. It does nothing until a player has produced mapped
     * track info.
     */
    private void setTrack(DefaultTrackSelector trackSelector, int r_index){

        if(trackSelector != null){
            MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
            if (mappedTrackInfo != null) {

                // r_index is a renderer index: 0 video, 1 audio, 3 text
                String title = getResources().getString(R.string.audioTrack);
                // The title defaults to the audio label for any index not listed.
                if(r_index == 1){
                    title = getResources().getString(R.string.audioTrack);
                }else if(r_index == 0){
                    title = getResources().getString(R.string.videoTrack);
                } else if(r_index == 3){
                    title = getResources().getString(R.string.subtTrack);
                }

                int rendererType = mappedTrackInfo.getRendererType(r_index);
                // Adaptive selection is allowed for the video renderer, and for audio only when
                // the stream has no video tracks. An audio-only stream therefore lets the user
                // pick several audio tracks.
                boolean allowAdaptiveSelections =
                        rendererType == C.TRACK_TYPE_VIDEO
                                || (rendererType == C.TRACK_TYPE_AUDIO
                                && mappedTrackInfo.getTypeSupport(C.TRACK_TYPE_VIDEO)
                                == MappingTrackSelector.MappedTrackInfo.RENDERER_SUPPORT_NO_TRACKS);

                TrackSelectionDialogBuilder dialogPair =
                        new TrackSelectionDialogBuilder(
                                this,
                                title ,
                                trackSelector,
                                r_index
                        );
                // The dialog also offers turning the renderer off, e.g. disabling subtitles.
                dialogPair.setShowDisableOption(true);

                dialogPair.setAllowAdaptiveSelections(allowAdaptiveSelections);
                dialogPair.build().show();
            }
        }
    }

    /**
     * Builds a new chooser on every call. List position 0 opens audio (renderer 1), 1 opens video
     * (renderer 0), and 2 opens text (renderer 3). The order of the video_audio_text array must
     * match these cases.
     */
    public void showDialigSettingAudioVideo(){
        Dialog dialogLenguage = new Dialog(this);
        dialogLenguage.setContentView(R.layout.dialog_language);
        dialogLenguage.setTitle(getResources().getString(R.string.setting_video_audio));
        dialogLenguage.getWindow().getDecorView().setBackgroundColor(getResources().getColor(R.color.background));
        dialogLenguage.show();
        ListView lvLenguage = (ListView) dialogLenguage.findViewById(R.id.lvLenguage);
        LvAdapterLenguage lvAdapterLenguage = new LvAdapterLenguage(this, R.layout.item_lenguage);
        lvLenguage.setAdapter(lvAdapterLenguage);
        lvAdapterLenguage.updateList(getResources().getStringArray(R.array.video_audio_text));
        lvLenguage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position){
                    case 0:{
                        setTrack(trackSelector, 1);
                        dialogLenguage.dismiss();
                        break;
                    }
                    case 1:{
                        setTrack(trackSelector, 0);
                        dialogLenguage.dismiss();
                        break;
                    }
                    case 2:{
                        setTrack(trackSelector, 3);
                        dialogLenguage.dismiss();
                        break;
                    }
                    default: break;
                }
            }
        });
    }
    /**
     * Schedules the view report 5×60×1000 = 300000 ms (5 minutes) ahead, replacing any pending
     * report.
     */
    private void startAddUserViewTimer(){
        cancelAddUserViewTimer();
        ADD_USER_VIEWED_TIMER = new Timer();
        addUserView = new AddUserView();
        ADD_USER_VIEWED_TIMER.schedule(addUserView, 5*60*1000);
    }
    private void cancelAddUserViewTimer(){

        if(ADD_USER_VIEWED_TIMER != null){
            ADD_USER_VIEWED_TIMER.cancel();
        }

        if(addUserView != null){
            addUserView.cancel();
        }
    }
    /**
     * Reports the view to the presenter on the UI thread.
     */
    private class AddUserView extends TimerTask {
        @Override
        public void run() {
           runOnUiThread(new Runnable() {
               @Override
               public void run() {
                   presenter.setViewTV();
               }
           });

        }
    }
    /**
     * Debounces the seek: each drag step restarts the 700 ms countdown.
     */
    private void startRewindTimer(){
        cancelRewindTimer();
        REWIND_TIMER = new Timer();
        rewindTimer = new RewindTimer();
        REWIND_TIMER.schedule(rewindTimer, 700);
    }
    private void cancelRewindTimer(){

        if(REWIND_TIMER != null){
            REWIND_TIMER.cancel();
        }

        if(rewindTimer != null){
            rewindTimer.cancel();
        }
    }
    private class RewindTimer extends TimerTask {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Sends the offset from the programme start, as laid out by showSeekBarRewind.
                    presenter.rewind(progressRewind);
                }
            });

        }
    }

}
