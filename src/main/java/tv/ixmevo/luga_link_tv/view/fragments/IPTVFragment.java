/*
 * Runs the IPTV screen: an expandable list of filters, categories and channels, a programme-guide
 * list, and a small ExoPlayer that plays the chosen channel. It implements IPTVView, so the
 * injected presenter reads the selection through getters such as getIdChanel, getIdCategory and
 * getIdEpg, and pushes results back through callbacks such as showCategory, showVideoInfoPanel and
 * initVideoSettings. onCreate injects the presenter, and startTV then loads categories, the
 * channel list for the remembered position and the user message. A channel click goes through
 * playTV, which opens a password dialog, opens PlayerTVActivity, or shows the logo and guide and
 * starts the mini player. The player is released on pause and destroy and rebuilt on resume from
 * the stored link. Broadcast messages appear in a ticker and are hidden by a shared timer after a
 * minute.
 */
package tv.ixmevo.luga_link_tv.view.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.video.VideoListener;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.exoplayer2.video.VideoSize;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import tv.ixmevo.luga_link_tv.R;
import tv.ixmevo.luga_link_tv.model.dto.ExpandableItem;
import tv.ixmevo.luga_link_tv.model.dto.chanel.Category;
import tv.ixmevo.luga_link_tv.model.dto.chanel.Chanel;
import tv.ixmevo.luga_link_tv.model.dto.chanel.ResultChanel;
import tv.ixmevo.luga_link_tv.model.dto.epg.ResultEpg;
import tv.ixmevo.luga_link_tv.other.App;
import tv.ixmevo.luga_link_tv.other.utils.ExoPlayerMediaSourceBuilder;
import tv.ixmevo.luga_link_tv.presenter.BasePresenter;
import tv.ixmevo.luga_link_tv.presenter.IPTVPresenter;
import tv.ixmevo.luga_link_tv.view.PlayerTVActivity;
import tv.ixmevo.luga_link_tv.view.TVGidActivity;
import tv.ixmevo.luga_link_tv.view.adapters.LvAdapterChanel;
import tv.ixmevo.luga_link_tv.view.adapters.LvAdapterEpg;
import tv.ixmevo.luga_link_tv.view.adapters.TvExpandableListAdapter;
import tv.ixmevo.luga_link_tv.view.dialogFragment.CensoredDialog;

public class IPTVFragment extends BaseFragment implements IPTVView, VideoRendererEventListener, VideoListener {
    //Код запроса пароля
    private static final int REQUEST_CENSORED_PASSWORD = 1;

    /**
     * Request code for PlayerTVActivity; onActivityResult reads the channel index the activity
     * returns and reloads the lists.
     */
    private static final int REQUEST_PLAYER = 2;

    /**
     * Built by showCategory: three fixed labels (all, top, featured), then each category title in
     * the order received.
     */
    private ArrayList<String> item_category;

    private Context context;
    private boolean isLoadindChanel = false;
    /**
     * Child position of the selected channel in the channel group, read by the presenter through
     * getIdChanel; it is saved under "chanel_id" and replaced by the index PlayerTVActivity
     * returns.
     */
    private int id_chanel = 0;
    /**
     * Category code for the presenter: 0 all, 1 top, 2 favourites, or for real categories the list
     * position minus 3 (see loadChanelMiniTV).
     */
    private int id_category = 0;
    /**
     * Index of the last clicked guide row, reported through getIdEpg.
     */
    private int id_epg = 0;
    private boolean password_is;
    /**
     * Selects full-screen playback over the mini player in playTV and in the password result;
     * every path that acts on it sets it back to false.
     */
    private boolean long_click = false;
    /**
     * Last position passed to loadChanelMiniTV (0, 1, 2 or a shifted category child); startTV
     * reloads it, and PlayerTVActivity receives it as "category_id".
     */
    private int id_category_player = 0;

    /**
     * Last stream link and format from initVideoSettings; onResume replays them after onPause has
     * released the player.
     */
    private String link_chanel = null;
    private int format = 0;
    /**
     * Child position of the channel last played, compared with the next click to detect a second
     * press on the same channel.
     */
    private int id_play_chanel = 0;
    private int size_chanel_player = 0;
    private View prevActivatedView = null;

    /**
     * Drawable ids the presenter reads through getFeaturedIcon and getTopIcon; setFeaturedIcon and
     * setTopIcon switch them between the plain and yellow versions.
     */
    int featuredIcon = R.drawable.icn_star;
    int topIcon = R.drawable.icn_diamond;

    /**
     * Set after a category is chosen so that the next showVideoInfoPanel moves the selection into
     * the refreshed channel group.
     */
    boolean isSelectFirstProgram = false;

    /**
     * Toggle states of the favourites and top groups; each group click clears the other flag, so
     * at most one is true.
     */
    private boolean isFeature = false;
    private boolean isTop = false;

    /**
     * Bound to the same view as pbChanel, so loadChanel and loadProgressChanel both drive one
     * progress bar, with opposite meanings of their flag.
     */
    @BindView(R.id.pbChanel)
    ProgressBar pbLoadingChanel;
    /**
     * Static, so it is shared by every instance; startMessageTimer cancels the pending one before
     * making a new one.
     */
    protected static Timer MESSAGE_TIMER;
    //View
    @BindView(R.id.expandableListView)
    ExpandableListView expandableListView;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.tvLogo)
    TextView tvLogo;
    @BindView(R.id.lvEpg)
    ListView lvEpg;
    @BindView(R.id.tvFavorit)
    AppCompatButton tvFavorit;
    @BindView(R.id.tvСomplaint)
    AppCompatButton btСomplaint;
    @BindView(R.id.tvProgram)
    AppCompatButton tvProgram;
    @BindView(R.id.pbChanel)
    ProgressBar pbChanel;
    @BindView(R.id.pbEpg)
    ProgressBar pbEpg;
    @BindView(R.id.tvUser_message)
    TextView tvUser_message;
    @BindView(R.id.btRestart)
    Button btRestart;

    /**
     * Rebuilt by startPlay for each stream; stopPlay releases it.
     */
    private SimpleExoPlayer player;
    private PlayerView simpleExoPlayerView;
    private CensoredDialog censoredDialog;

    private LvAdapterEpg lvAdapterEpg;
    private LvAdapterChanel lvAdapterChanel;
    TvExpandableListAdapter tvExpandableListAdapter;

    BroadcastReceiver br;

    /**
     * Kept after createFullPlayer so the error handler can prepare the same source again.
     */
    private ExoPlayerMediaSourceBuilder mediaSourceBuilder;
    private ShowMessage showMessage;

    @Inject
    IPTVPresenter presenter;

    public static IPTVFragment newInstance() {
        IPTVFragment fragment = new IPTVFragment();
        return fragment;
    }

    /**
     * Injection has to run before presenter.onCreate, which would otherwise get a null presenter;
     * the restored id_chanel lets showVideoInfoPanel highlight the channel again.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getComponent().inject(this);
        presenter.onCreate(this);
        if(savedInstanceState != null){
            id_chanel = savedInstanceState.getInt("chanel_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_iptv, container, false);

        // Binding has to come before initExpandableListAdapter and startTV, which use the bound
        // views.
        ButterKnife.bind(this, view);
        initExpandableListAdapter();

        startTV();
        
        // The cast requires the layout view with this id to be a SimpleExoPlayerView.
        simpleExoPlayerView = (SimpleExoPlayerView) view.findViewById(R.id.vvPlayMiniCnanel);
        
        btRestart.setOnClickListener(v2 -> {
            startTV();
        });
        
        // Only records the row; the presenter reads it through getIdEpg when it builds the guide.
        lvEpg.setOnItemClickListener((adapterView, view1, i, l) -> {
            id_epg = i;
        });

        // Focusing the guide list, for example by moving onto it with a remote, opens the guide
        // screen right away.
        lvEpg.setOnFocusChangeListener((view1, b) -> {
            if(b){
                presenter.showTVGid();
            }
        });


        tvProgram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.showTVGid();
            }
        });

        // Shows the "param_mess" extra in the ticker and restarts the one-minute hide timer.
        br = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                showUserMessage(intent.getStringExtra("param_mess"), true);
                startMessageTimer();
            }
        };

        // The action is the app's package name, and RECEIVER_NOT_EXPORTED keeps broadcasts from
        // other apps out; onDestroy unregisters it.
        IntentFilter intFilt = new IntentFilter(getActivity().getPackageName());
        getActivity().registerReceiver(br, intFilt, Context.RECEIVER_NOT_EXPORTED);

        //Открыть диалог с формой жалоб
        btСomplaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialigComplaints();
            }
        });

        tvFavorit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.favorite();
            }
        });
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * A new adapter is made for each list, so any earlier guide rows are replaced rather than
     * appended.
     */
    @Override
    public void showEpg(List<ResultEpg> resultEpgs) {
        lvAdapterEpg = new LvAdapterEpg(context, R.layout.item_event);
        lvEpg.setAdapter(lvAdapterEpg);
        lvAdapterEpg.updateList(resultEpgs);
    }

    @Override
    public void showEpgArchive(List<ResultEpg> resultEpgs) {
        lvAdapterEpg = new LvAdapterEpg(context, R.layout.item_event);
        lvEpg.setAdapter(lvAdapterEpg);
        lvAdapterEpg.updateList(resultEpgs);
    }

    /**
     * Fills lvAdapterChanel without attaching it to a view; updateAdaptor reuses this adapter, so
     * showChanel has to run first.
     */
    @Override
    public void showChanel(List<ResultChanel> resultChanels) {
        lvAdapterChanel = new LvAdapterChanel(context, R.layout.item_chanel);
        lvAdapterChanel.updateList(resultChanels);
    }

    @Override
    public void showCategory(List<Category> categories) {
        item_category = new ArrayList<>();
        item_category.add(context.getResources().getString(R.string.all));
        item_category.add(context.getResources().getString(R.string.top));
        item_category.add(context.getResources().getString(R.string.featured));
        for (int i = 0; i < categories.size(); i++){
            item_category.add(categories.get(i).getTitle());
        }
    }


    @Override
    public void updateAdaptor(List<ResultChanel> resultChanels) {
        lvAdapterChanel.updateList(resultChanels);
    }

    /**
     * Group positions are fixed: 0 toggles favourites, 1 toggles top, 2 holds the category
     * children and 3 holds the channels. For example, with isFeature false a click on group 0
     * loads position 2 (favourites) and turns the star yellow; a second click loads position 0
     * (all channels) and clears the top toggle both times.
     */
    private void initExpandableListAdapter(){
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                if(groupPosition == 0){
                    id_chanel = 0;
                    tvExpandableListAdapter.setActivatedPos(0);

                    if(isFeature){
                        isFeature = false;
                        loadChanelMiniTV(0);
                    } else {
                        //Избранные
                        isFeature = true;
                        loadChanelMiniTV(2);
                    }
                    setFeaturedIcon(isFeature);
                    isTop = false;
                    setTopIcon(false);

                } else if (groupPosition == 1){
                    id_chanel = 0;
                    tvExpandableListAdapter.setActivatedPos(0);


                    if(isTop){
                        isTop = false;
                        loadChanelMiniTV(0);
                    }else {
                        isTop = true;
                        loadChanelMiniTV(1);
                    }
                    setFeaturedIcon(false);
                    isFeature = false;
                    setTopIcon(isTop);

                } else if (groupPosition == 3){
                    // Returning true after the explicit expand stops the default toggle, so a
                    // click on the channel group never collapses it; the other groups return false
                    // and keep the default behaviour.
                    expandableListView.expandGroup(3);
                    loadChanelMiniTV(0);
                    return true;
                }
                return false;
            }
        });

        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Category children map onto loadChanelMiniTV positions: child 0 stays 0 (all),
                // and other children are shifted by 2. For example, child 1 becomes position 3 and
                // id_category 0, and child 4 becomes position 6 and id_category 3.
                if(groupPosition == 2){
                    id_chanel = 0;
                    tvExpandableListAdapter.setActivatedPos(0);
                    setFeaturedIcon(false);
                    setTopIcon(false);
                    expandableListView.collapseGroup(2);
                    // The shift skips positions 1 and 2, which belong to the top and favourites
                    // groups.
                    if(childPosition > 0){
                        childPosition += 2;
                    }
                    loadChanelMiniTV(childPosition);
                    isSelectFirstProgram = true;
                } else {
                    tvExpandableListAdapter.setActivated(v, childPosition);
                    // Pressing the channel that is already playing counts as a second press.
                    // playTV then opens the full-screen player instead of the mini player and
                    // clears the flag; a press on another channel clears it too.
                    long_click = id_play_chanel == childPosition;
                    id_play_chanel = childPosition;
                    id_chanel = childPosition;
                    playTV();
                }
                return false;
            }
        });
        tvExpandableListAdapter = new TvExpandableListAdapter(getContext());
        expandableListView.setAdapter(tvExpandableListAdapter);
    }

    /**
     * Replaces the list data, keeps the channel group open and reapplies the highlight to
     * id_chanel, which may come from saved state or from the player's result.
     */
    @Override
    public void showVideoInfoPanel(List<ExpandableItem> listDataHeader, LinkedHashMap<ExpandableItem, List<ExpandableItem>> listHash) {
        tvExpandableListAdapter.setActivatedPos(tvExpandableListAdapter.getActivatedPos());
        tvExpandableListAdapter.updateAll(listDataHeader, listHash);
        expandableListView.expandGroup(3);
        tvExpandableListAdapter.setActivatedPos(id_chanel);
        // After a category change id_chanel is 0, so the selection lands on the first channel of
        // the new list, and only once per change.
        if(isSelectFirstProgram){
            isSelectFirstProgram = false;
             expandableListView.setSelectedChild(3, id_chanel, false);
        }
    }

    void setFeaturedIcon(boolean isIcon) {
        if (isIcon) {
            featuredIcon = R.drawable.yellow_star;
        } else {
            featuredIcon = R.drawable.icn_star;
        }
    }

    void setTopIcon(boolean isIcon) {
        if (isIcon) {
            topIcon = R.drawable.icn_diamond_yellow;
        } else {
            topIcon = R.drawable.icn_diamond;
        }
    }

    @Override
    public int getFeaturedIcon() {
        return featuredIcon;
    }

    @Override
    public int getTopIcon() {
        return topIcon;
    }

    @Override
    public int getIdChanel() {
        return id_chanel;
    }

    /**
     * The flag is inverted: true means loading has finished, so the bar is hidden.
     */
    @Override
    public void loadProgressChanel(boolean load) {
        if (load){
            pbChanel.setVisibility(View.INVISIBLE);
        } else {
            pbChanel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same inversion as loadProgressChanel, for the guide bar.
     */
    @Override
    public void loadProgressEpg(boolean load) {
        if (load){
            pbEpg.setVisibility(View.INVISIBLE);
        } else {
            pbEpg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError(String error) {
        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
    }


    /**
     * Stores the link and format before starting so onResume can restart the same stream.
     */
    @Override
    public void initVideoSettings(String link, int format) {
        this.format = format;
        link_chanel = link;
        startPlay(link, format);
    }

    @Override
    public int getIdCategory() {
        return id_category;
    }

    @Override
    public int getIdEpg() {
        return id_epg;
    }

    /**
     * setSelected(true) lets a marquee-style TextView scroll the message; hiding also clears the
     * text.
     */
    @Override
    public void showUserMessage(String mess, boolean is_show) {
        if (is_show){
            tvUser_message.setVisibility(View.VISIBLE);
            tvUser_message.setText(mess);
            tvUser_message.setSelected(true);
        } else {
            tvUser_message.setVisibility(View.INVISIBLE);
            tvUser_message.setText("");
        }
    }

    /**
     * The logo path from the channel is appended to a fixed host, and Picasso scales the image to
     * 70 by 70 pixels.
     */
    @Override
    public void showLogo(ResultChanel chanel) {
        String image_url = "http://media.example:80"+ chanel.getLogo();
        Picasso.with(context).load(image_url).resize(70,70).into(ivLogo);
        tvLogo.setText(chanel.getName());
    }

    /**
     * The target fragment and request code route the dialog's answer to onActivityResult under
     * REQUEST_CENSORED_PASSWORD.
     */
    @Override
    public void showDialog() {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        censoredDialog = new CensoredDialog();
        censoredDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        censoredDialog.setTargetFragment(this, REQUEST_CENSORED_PASSWORD);
        censoredDialog.show(ft, censoredDialog.getClass().getName());
    }

    @Override
    public void showTVGid(int id_chanel, int time, String chanel, String link_chanel, String link_logo) {
        Intent intent = new Intent(context, TVGidActivity.class);
        intent.putExtra("id_chanel", id_chanel);
        intent.putExtra("start_epg", time);
        intent.putExtra("name_chanel", chanel);
        intent.putExtra("link_chanel", link_chanel);
        intent.putExtra("link_logo_chanel", link_logo);

        startActivity(intent);
    }

    @Override
    public void showTVGidButton(boolean is_epg) {
    }

    /**
     * Passes the category list, the last list position, the channel index and the channel count;
     * the chanel argument is not read. The result comes back under REQUEST_PLAYER.
     */
    @Override
    public void showPlayerTV(int idChanel, Chanel chanel) {
        Intent intent = new Intent(context, PlayerTVActivity.class);
        intent.putStringArrayListExtra("category_list", presenter.getIdCategory());
        intent.putExtra("category_id", id_category_player);
        intent.putExtra("id_chanel_player", idChanel);
        intent.putExtra("size_chanel_player", presenter.chanelSize());

        startActivityForResult(intent, REQUEST_PLAYER);
    }

    @Override
    public void play() {
        playTV();
    }

    @Override
    public void focusChanel() {
        expandableListView.requestFocus();
    }

    @Override
    public void loadChanel(boolean shiw) {
        if(shiw){
            pbLoadingChanel.setVisibility(View.VISIBLE);
        }else {
            pbLoadingChanel.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public boolean getIsLoadingChanel() {
        return isLoadindChanel;
    }

    @Override
    public void showButtonRestart(boolean b) {
        if(b){
            btRestart.setVisibility(View.VISIBLE);
        }else {
            btRestart.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showSave(String str) {
        Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected BasePresenter getPresenter() {
        // Injects again, so getPresenter returns a presenter even if called before onCreate.
        App.getComponent().inject(this);
        return presenter;
    }

    @Override
    public void onStop() {
        super.onStop();
        if(presenter != null){
            presenter.onStop();
        }
    }

    /**
     * Unregisters the receiver from onCreateView, releases the player and cancels any pending
     * message hide.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(br);
        stopPlay();
        cancelMessageTimer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // link_chanel stays null until the first initVideoSettings, so no stream starts before a
        // channel has been chosen.
        if(link_chanel != null){
            startPlay(link_chanel, format);
        }
    }

    @Override
    public void onPause() {
        // Playback is released whenever the fragment leaves the foreground; onResume restores it.
        super.onPause();
        stopPlay();
    }

    /**
     * Releases any current player first, so only one stream plays at a time. The format argument
     * is not used when the player is built.
     */
    private void startPlay(final String uri, final int format) {
        stopPlay();
        player = createFullPlayer(uri);
        simpleExoPlayerView.setUseController(false);
        simpleExoPlayerView.setPlayer(player);
        player.addListener(new Player.EventListener() {
            @Override public void onTimelineChanged(Timeline timeline, Object o, int i) { }
            @Override public void onTracksChanged(TrackGroupArray trackGroupArray, TrackSelectionArray trackSelectionArray) { }
            @Override public void onLoadingChanged(boolean b) { }
            @Override public void onPlayerStateChanged(boolean b, int i) { }
            @Override public void onRepeatModeChanged(int repeatMode) { }
            @Override public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) { }
            // On each playback error the player stops, prepares a new source from the kept builder
            // and resumes, so a broken stream is retried on every error it raises.
            @Override public void onPlayerError(ExoPlaybackException error) {
                player.stop();
                if(mediaSourceBuilder != null){
                    player.prepare(mediaSourceBuilder.getMediaSource(false));
                }
                player.setPlayWhenReady(true);
            }
            @Override public void onPositionDiscontinuity(int reason) { }
            @Override public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) { }
            @Override public void onSeekProcessed() { }
        });
        // The fragment is registered for video events, but all its video callbacks below do
        // nothing.
        player.addVideoListener(this);
    }

    private void stopPlay() {
        if (null != player)
        {
            player.release();
        }
    }

    @Override public void onVideoEnabled(DecoderCounters counters) { }
    @Override public void onVideoDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs) { }
    @Override public void onVideoInputFormatChanged(Format format) { }
    @Override public void onDroppedFrames(int count, long elapsedMs) { }
    @Override public void onVideoSizeChanged(VideoSize videoSize) { }
    @Override public void onRenderedFirstFrame(Object output, long renderTimeMs) { }
    @Override public void onVideoDisabled(DecoderCounters counters) { }

    /**
     * Only RESULT_OK is handled; a cancelled dialog or player leaves the state unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CENSORED_PASSWORD:
                    password_is = data.getBooleanExtra("password_is", false);
                    // A confirmed password continues exactly as playTV would without the check:
                    // full screen on a repeated press, otherwise logo, guide and mini player.
                    if(password_is){
                        if(long_click){
                            presenter.showPlayerTV();
                            long_click = false;
                        } else {
                            presenter.showLogo();
                            presenter.loadEpg();
                            presenter.playMiniChanel();
                        }
                    }
                    break;
                case REQUEST_PLAYER:
                    id_chanel = data.getIntExtra("id_chanel_player_result", 0);
                    // The flag defaults to true, so unless the player says otherwise the category
                    // resets to 0 (all channels) before startTV reloads the lists.
                    if(data.getBooleanExtra("clik_namber_chanel", true)){
                        id_category_player = 0;
                    }
                    startTV();
                    break;
            }
        }
    }

    /**
     * Builds the player and also stores it in the player field. The load control keeps between 25
     * and 50 seconds of buffer, starts playing after 1.5 seconds and resumes after 2 seconds
     * following a rebuffer. PREFER puts extension decoders ahead of platform decoders when both
     * exist, and adaptive selection can switch video quality as bandwidth changes.
     */
    private SimpleExoPlayer createFullPlayer(String link){
        mediaSourceBuilder = new ExoPlayerMediaSourceBuilder(simpleExoPlayerView.getContext());
        mediaSourceBuilder.setUri(Uri.parse(link));
        DefaultLoadControl fastloadControl = new DefaultLoadControl.Builder()
                .setBufferDurationsMs(25 * 1000, 50 * 1000, 1500, 2000)
                .createDefaultLoadControl();
        int extensionRendererMode = DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER;
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(getActivity())
                .setExtensionRendererMode(extensionRendererMode);
        ExoTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
        TrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        player = new SimpleExoPlayer.Builder(context, renderersFactory)
                .setTrackSelector(trackSelector)
                .setLoadControl(fastloadControl)
                .build();
        player.setPlayWhenReady(true);
        player.prepare(mediaSourceBuilder.getMediaSource(false));
        return player;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate under the same key, so the selected channel survives recreation.
        outState.putInt("chanel_id", id_chanel);
    }
    //Загрузить список каналов по категориям
    private void loadChanelMiniTV(int position){
        // Positions 0, 1 and 2 are fixed lists; higher positions are real categories. For example,
        // position 5 gives id_category 2, the same number as favourites, and the presenter call
        // made tells the two apart.
        id_category_player = position;
        if(position == 0){
            presenter.loadChanelUser();
            id_category = 0;
        } else if(position == 1) {
            presenter.loadTopChanel();
            id_category = 1;
        } else if (position == 2){
            presenter.loadUserCnanelFavorite();
            id_category = 2;
        } else {
            id_category = position - 3;
            presenter.loadCanelisCategory();
        }
    }

    //Воспроизвести канал
    private void playTV(){
        // A restricted channel shows the password dialog first, and onActivityResult continues the
        // same branches once the password is confirmed.
        presenter.showTVGidButton();
        if(presenter.verificationCensored()){
            presenter.dialogCensored();
        } else {
            if(long_click) {
                presenter.showPlayerTV();
                long_click = false;
            } else {
                presenter.showLogo();
                presenter.loadEpg();
                presenter.playMiniChanel();
            }
        }
    }

    //Загрузить категории, каналы и сообщение пользователю
    private void startTV(){
        // Reloads with id_category_player, so returning from the full-screen player keeps or
        // resets the category as onActivityResult decided.
        presenter.loadCategory();
        loadChanelMiniTV(id_category_player);
        presenter.showUserMessage();
    }

    //Запустить таймер скрытия сообщения
    private void startMessageTimer(){
        // Cancels first so only the newest message's hide is pending; a cancelled Timer cannot be
        // scheduled again, hence the new instance. The delay of 60000 ms is one minute.
        cancelMessageTimer();
        MESSAGE_TIMER = new Timer();
        showMessage = new ShowMessage();
        MESSAGE_TIMER.schedule(showMessage, 60000);
    }

    //Обнулить таймер
    private void cancelMessageTimer()
    {
        if (MESSAGE_TIMER != null)
        {
            MESSAGE_TIMER.cancel();
        }
        if (showMessage != null)
        {
            showMessage.cancel();
        }
    }

    //Таска на скрытие сообщения
    public class ShowMessage extends TimerTask {

        @Override
        public void run() {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showUserMessage("", false);
                }
            });
        }
    };

    //Форма жалоб
    private void showDialigComplaints() {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_complaint_iptv);
        dialog.getWindow().getDecorView().setBackgroundColor(getResources().getColor(R.color.background));
        dialog.show();

        AppCompatTextView tvTitle = (AppCompatTextView)dialog.getWindow().getDecorView().findViewById(R.id.tvTitle);
        tvTitle.setText("Возникли проблемы? Сообщите нам об этом!");
        RadioButton rbVideoOk = (RadioButton)dialog.getWindow().getDecorView().findViewById(R.id.rbVideoOk);
        RadioButton rbAudioOk = (RadioButton)dialog.getWindow().getDecorView().findViewById(R.id.rbAudioOk);
        RadioButton rbEpgOk = (RadioButton)dialog.getWindow().getDecorView().findViewById(R.id.rbEpgOk);
        rbVideoOk.requestFocus();
        AppCompatButton btСomplaint = (AppCompatButton)dialog.getWindow().getDecorView().findViewById(R.id.btСomplaint);

        btСomplaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.setComplaintsIPTV(rbVideoOk.isChecked(), rbAudioOk.isChecked(), rbEpgOk.isChecked());
                dialog.dismiss();
                Toast.makeText(getContext(), "Оценка учтена", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Keeps a single activated view by clearing the previous one before activating the new one.
     */
    void setActivated(View v){
        if(prevActivatedView != null){
            prevActivatedView.setActivated(false);
        }
        v.setActivated(true);


        prevActivatedView = v;
    }

    @Override
    public Context getmContext() {
        return getContext();
    }
}
