/*
 * Screen that lists the programme guide for one channel and opens playback for a chosen programme.
 * It reads the channel id, start, name and links from the launching intent, then asks the
 * presenter to load the guide; results come back through showEpg, showEpgDay, showNameChanel and
 * setLogo. Tapping a day or a programme stores the row index in a field and calls the presenter,
 * which can read the index back through getPositionEpgDay or getPositionTVGidProgram.
 * showPlayerTVRec opens PlayerTVRecActivity for a result. A returned prev_channel or next_channel
 * index replaces the selected programme and starts playback again.
 */
package tv.ixmevo.luga_link_tv.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import tv.ixmevo.luga_link_tv.R;
import tv.ixmevo.luga_link_tv.model.dto.epg.ResultEpg;
import tv.ixmevo.luga_link_tv.other.App;
import tv.ixmevo.luga_link_tv.presenter.BasePresenter;
import tv.ixmevo.luga_link_tv.presenter.TVGidPresenter;
import tv.ixmevo.luga_link_tv.view.adapters.LvAdapterEpgDay;
import tv.ixmevo.luga_link_tv.view.adapters.LvAdapterEpgGid;
import tv.ixmevo.luga_link_tv.view.fragments.TVGidView;

public class TVGidActivity extends BaseActivity implements TVGidView {
    @BindView(R.id.lvEpgGid)
    ListView lvEpgGid;
    @BindView(R.id.pbEpgGid)
    ProgressBar pbEpgGid;
    @BindView(R.id.lvEpgGidDay)
    ListView lvEpgGidDay;
    @BindView(R.id.tvTVGidName)
    TextView tvTVGidName;
    @BindView(R.id.btBack)
    Button btBack;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.llBack)
    LinearLayout llBack;
    /**
     * Stays 0 when the intent has no "id_chanel" extra.
     */
    private int id_chanel = 0;
    private int start_epg = 0;

    /**
     * Index of the last tapped row in the day list, read back through getPositionEpgDay.
     */
    private int positionEpgDay = 0;
    /**
     * Index of the programme to play, set by a tap on the guide list or by a prev or next index
     * returned from the player.
     */
    private int positionTVGidProgram = 0;

    @Inject
    TVGidPresenter presenter;


    private String name_chanel;
    private String link_chanel;
    private String link_logo_chanel;

    private LvAdapterEpgGid lvAdapterEpgGid;
    private LvAdapterEpgDay lvAdapterEpgDay;
    /**
     * Request code that onActivityResult matches to recognise the player's result.
     */
    public static final int REQ_TV_REC = 54763;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the navigation and status bars right away. hideSystemUI at the end of onCreate
        // applies a fuller immersive set.
        getWindow().getDecorView().setSystemUiVisibility(android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | android.view.View.SYSTEM_UI_FLAG_FULLSCREEN);
        setContentView(R.layout.activity_tvgid);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Injection comes first so presenter is non-null before presenter.onCreate receives this
        // screen, and the views are bound before it.
        App.getComponent().inject(this);
        ButterKnife.bind(this);
        presenter.onCreate(this);

        // Reads the intent before the guide load is requested, so getIdChanel and the other
        // getters already return the channel's values.
        getDataFromIntent();

        presenter.loadEpgTVGid();

        lvEpgGidDay.setOnItemClickListener((adapterView, view, i, l) -> {
            positionEpgDay = i;
            presenter.scrollTo();
        });

        lvEpgGid.setOnItemClickListener((adapterView, view, i, l) -> {
            positionTVGidProgram = i;
            presenter.startPlayerTVRec();
        });
        // Focus alone runs back, not just a click, so moving focus onto the button leaves the
        // screen.
        btBack.setOnFocusChangeListener((view, b) -> {
            if (b)
                presenter.back();
        });

        llBack.setOnClickListener((view) -> {
            presenter.back();
        });

        btBack.setOnClickListener((view) -> {
            presenter.back();
        });

        hideSystemUI();
    }

    /**
     * All five extras are read only when "id_chanel" is present; otherwise the fields keep 0 and
     * null. A missing "start_epg" alone yields 0 from getInt.
     */
    private void getDataFromIntent() {
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            if (intent.getExtras().containsKey("id_chanel")) {
                id_chanel = intent.getExtras().getInt("id_chanel");
                start_epg = intent.getExtras().getInt("start_epg");
                name_chanel = intent.getExtras().getString("name_chanel");
                link_chanel = intent.getExtras().getString("link_chanel");
                link_logo_chanel = intent.getExtras().getString("link_logo_chanel");
            }
        }
    }

    @Override
    public void showError(String error) {
        Toast.makeText(TVGidActivity.this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected BasePresenter getPresenter() {
        // Injects again before returning, so the presenter is set even if this is called before
        // the injection in onCreate.
        App.getComponent().inject(this);
        return presenter;
    }

    @Override
    public void onStop() {
        super.onStop();
        if (presenter != null)
            presenter.onStop();
    }

    @Override
    public int getIdChanel() {
        return id_chanel;
    }

    @Override
    public int getStartEpg() {
        return start_epg;
    }

    @Override
    public String getNameChanel() {
        return name_chanel;
    }

    @Override
    public String getLinkChanel() {
        return link_chanel;
    }

    @Override
    public String getLinkLogoChanel() {
        return link_logo_chanel;
    }

    /**
     * True makes the bar invisible and false makes it visible.
     */
    @Override
    public void loadProgressEpg(boolean isLoad) {
        if (isLoad)
            pbEpgGid.setVisibility(android.view.View.INVISIBLE);
        else
            pbEpgGid.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public void showEpg(List<ResultEpg> epg, int startCut) {
        lvAdapterEpgGid = new LvAdapterEpgGid(this, R.layout.item_gid);
        lvEpgGid.setAdapter(lvAdapterEpgGid);
        lvAdapterEpgGid.updateList(epg, startCut);
        lvEpgGid.smoothScrollToPositionFromTop(startCut, 0);
    }

    @Override
    public void showEpgDay(ArrayList<String> days) {
        lvAdapterEpgDay = new LvAdapterEpgDay(this, R.layout.item_epg_day);
        lvEpgGidDay.setAdapter(lvAdapterEpgDay);
        lvAdapterEpgDay.updateList(days);
    }

    @Override
    public int getPositionEpgDay() {
        return positionEpgDay;
    }

    @Override
    public void scrollToDay(int position) {
        lvEpgGid.smoothScrollToPositionFromTop(position, 0);
    }

    @Override
    public void showNameChanel(String neme) {
        tvTVGidName.setText(neme);
    }

    @Override
    public void showPlayerTVRec(ResultEpg epg, String linkChanel, String linkLogoChanel, int posPrevChannel, int posNextChannel) {
        Intent intent = new Intent(this, PlayerTVRecActivity.class);
        intent.putExtra("id_chanel", String.valueOf(id_chanel));
        intent.putExtra("id_epg_tv_rec", epg.getId());
        intent.putExtra("name_epg_tv_rec", epg.getName());
        intent.putExtra("start_epg_tv_rec", epg.getStart());
        intent.putExtra("stop_epg_tv_rec", epg.getEnd());
        intent.putExtra("link_epg_tv_rec", linkChanel);
        intent.putExtra("link_logo_epg_tv_rec", linkLogoChanel);
        intent.putExtra("prev_channel", posPrevChannel);
        intent.putExtra("next_channel", posNextChannel);
        startActivityForResult(intent, REQ_TV_REC);
    }

    @Override
    public int getPositionTVGidProgram() {
        return positionTVGidProgram;
    }


    @Override
    public void back() {
        finish();
    }

    @Override
    public void focus() {
        // Moves focus to the day list.
        lvEpgGidDay.requestFocus();
    }

    private void hideSystemUI() {
        // The layout flags let the content extend under the hidden bars without resizing.
        // IMMERSIVE keeps the bars hidden while the user interacts.
        getWindow().getDecorView().setSystemUiVisibility(android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | android.view.View.SYSTEM_UI_FLAG_FULLSCREEN
                | android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | android.view.View.SYSTEM_UI_FLAG_IMMERSIVE);
    }

    // Swallows system and function keys so they do nothing on this screen
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent even) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_HOME:
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_STAR:
            case KeyEvent.KEYCODE_HEADSETHOOK:
            case KeyEvent.KEYCODE_SEARCH:
            case KeyEvent.KEYCODE_F1:
            case KeyEvent.KEYCODE_F2:
            case KeyEvent.KEYCODE_F3:
            case KeyEvent.KEYCODE_F4:
            case KeyEvent.KEYCODE_F5:
                // Returning true consumes the key, so the activity's default back handling never
                // runs; this screen is left through btBack or llBack.
                return true;
            default:
                return super.onKeyDown(keyCode, even);
        }
    }

    @Override
    public void setLogo(String logo) {
        // The logo string is appended straight after the port, so it must carry its own leading
        // slash; for example, "/img/1.png" gives ":80/img/1.png". The image is resized to 70 by 70
        // pixels.
        Picasso.with(this).load("http://media-portal.example:80" + logo).resize(70,70).into(ivLogo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the player's own request with RESULT_OK is handled. A missing extra reads as -1.
        if (requestCode == REQ_TV_REC && resultCode == RESULT_OK) {
            if (data != null) {
                int prevChannel = data.getIntExtra("prev_channel", -1);
                int nextChannel = data.getIntExtra("next_channel", -1);
                // Exactly one index must be present. For example, prev_channel 3 with no
                // next_channel sets position 3 and restarts playback. If both or neither are
                // present, nothing happens.
                if (prevChannel != -1 && nextChannel == -1) {
                    positionTVGidProgram = prevChannel;
                    presenter.startPlayerTVRec();
                } else if (nextChannel != -1 && prevChannel == -1) {
                    positionTVGidProgram = nextChannel;
                    presenter.startPlayerTVRec();
                }
            }
        }
        // Runs for every result, handled or not.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
