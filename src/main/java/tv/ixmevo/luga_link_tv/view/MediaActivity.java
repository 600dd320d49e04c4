/*
 * Runs a full-screen TV media screen that keeps the display on and starts PingService and
 * MessageService for as long as it lives. A side ListView menu swaps the main container between
 * the IPTV, video, music, settings and user fragments. Released keys go first to the front
 * fragment. System bars are hidden at once and once more after 5 seconds, including through a root
 * shell call. When the tab library reports a tab fragment, its index decides whether a countries
 * or a genres fragment goes inside it.
 */
package tv.ixmevo.luga_link_tv.view;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidifygeeks.library.iface.IFragmentListener;
import com.google.android.material.navigation.NavigationView;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import tv.ixmevo.luga_link_tv.R;
import tv.ixmevo.luga_link_tv.model.dto.MenuItem;
import tv.ixmevo.luga_link_tv.other.App;
import tv.ixmevo.luga_link_tv.other.service.MessageService;
import tv.ixmevo.luga_link_tv.other.service.PingService;
import tv.ixmevo.luga_link_tv.other.utils.L;
import tv.ixmevo.luga_link_tv.presenter.BasePresenter;
import tv.ixmevo.luga_link_tv.presenter.MediaPresenter;
import tv.ixmevo.luga_link_tv.view.adapters.LvMenuAdapter;
import tv.ixmevo.luga_link_tv.view.fragments.CountriesFragment;
import tv.ixmevo.luga_link_tv.view.fragments.GenresFragment;
import tv.ixmevo.luga_link_tv.view.fragments.IPTVFragment;
import tv.ixmevo.luga_link_tv.view.fragments.MUSICFragment;
import tv.ixmevo.luga_link_tv.view.fragments.SETTINGFragment;
import tv.ixmevo.luga_link_tv.view.fragments.TabInnerFragment2;
import tv.ixmevo.luga_link_tv.view.fragments.USERFragment;
import tv.ixmevo.luga_link_tv.view.fragments.VIDEOFragment;

public class MediaActivity extends BaseActivity implements MediaView, IFragmentListener {
    /**
     * Delay in milliseconds before the one-shot re-hide task runs: 5_000 ms, so bars that reappear
     * during the first 5 seconds are hidden again a single time.
     */
    private static final int HIDE_SYSTEM_UI_TIMER = 5_000;
    @Inject
    MediaPresenter presenter;
    @BindView(R.id.lvMenu)
    ListView lvMenu;
    private LvMenuAdapter lvMenuAdapter;

    /**
     * Static, so one timer slot is shared by every MediaActivity instance; cancelSystemUITimer
     * cancels whichever timer was stored last, no matter which instance stored it.
     */
    protected static Timer SYSTEM_UI_TIMER;
    private HideSystemUI hideSystemUI;

    private boolean spCategoryOn;
    private NavigationView navigationView;

    private IPTVFragment iptvFragment;
    private VIDEOFragment videoFragment;
    private MUSICFragment musicFragment;
    private USERFragment userFragment;
    private SETTINGFragment settingFragment;

    @BindView(R.id.content_layout_media)
    FrameLayout content_layout_media;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before ButterKnife.bind below, which looks up lvMenu and content_layout_media
        // in this layout.
        setContentView(R.layout.activity_media);
        spCategoryOn = false;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Fills presenter before presenter.onCreate below and getPresenter use it.
        App.getComponent().inject(this);
        ButterKnife.bind(this);

        // Both services stay running until onDestroy stops them.
        startService(new Intent(this, PingService.class));
        startService(new Intent(this, MessageService.class));

        videoFragment = VIDEOFragment.newInstance();
        musicFragment = MUSICFragment.newInstance();
        userFragment = USERFragment.newInstance();
        settingFragment = SETTINGFragment.newInstance();

        navigationView = (NavigationView) findViewById(R.id.navigationView);
        iptvFragment = IPTVFragment.newInstance();
        if (savedInstanceState == null) {
            // Only the IPTV fragment is added up front; the others are created now but attached
            // only when picked from the menu. A recreated activity gets back the fragment it
            // showed from the fragment manager instead.
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.content_layout_media, iptvFragment)
                    .commit();
        }

        presenter.onCreate(this);
        presenter.mediaMenu();

        // Hides the bars now and schedules one more hide 5 seconds later.
        hideSystemUI();
        hideSystemUITimer();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Set by a long click on the menu and cleared by the next click, which the click listener then
     * ignores.
     */
    Boolean islongClick = false;

    /**
     * Builds a new adapter on each call, so calling it again replaces the list contents and both
     * listeners.
     */
    @Override
    public void showMediaMenu(List<MenuItem> menuItems) {
        lvMenuAdapter = new LvMenuAdapter(this, R.layout.item_menu);
        lvMenu.setAdapter(lvMenuAdapter);
        lvMenuAdapter.updateList(menuItems);
        lvMenu.setOnItemClickListener((parent, view, position, id) -> {
            // a click that follows a long click is swallowed
            if(islongClick){
                islongClick = false;
            }else {
                // Positions map 0 IPTV, 1 video, 2 music, 3 settings, 4 user; any other position
                // changes nothing. For example, clicking position 2 replaces whatever
                // content_layout_media held with the music fragment.
                switch (position) {
                    case 0:
                        getSupportFragmentManager().beginTransaction()
                                .replace(R.id.content_layout_media, iptvFragment).commit();
                        break;
                    case 1:
                        getSupportFragmentManager().beginTransaction()
                                .replace(R.id.content_layout_media, videoFragment).commit();
                        break;
                    case 2:
                        getSupportFragmentManager().beginTransaction()
                                .replace(R.id.content_layout_media, musicFragment).commit();
                        break;
                    case 3:
                        getSupportFragmentManager().beginTransaction()
                                .replace(R.id.content_layout_media, settingFragment).commit();
                        break;
                    case 4:
                        getSupportFragmentManager().beginTransaction()
                                .replace(R.id.content_layout_media, userFragment).commit();
                        break;
                }
            }
        });

        lvMenu.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, android.view.View view, int position, long id) {
                islongClick = true;
                switch (position) {
                    case 0:
                        L.i("Tv");
                        break;
                    case 1:
                        L.i("Videos");
                        break;
                    case 2:
                        L.i("Radio");
                        break;
                    case 3:
                        L.i("Settings");
                        break;
                }
                // Returning false leaves the long press unconsumed; the islongClick flag set above
                // is what turns the next click into a no-op. Position 4 only sets the flag and
                // logs nothing.
                return false;
            }
        });
    }

    @Override
    public void showError(String error) {
    }

    /**
     * Sees every key before onKeyDown does. On release, the first fragment in the manager gets the
     * key code if it implements IMKeyListener, and a true result consumes the event. Otherwise,
     * and for every key press, default dispatch runs, which is what reaches onKeyDown.
     */
    @Override
    public boolean dispatchKeyEvent( KeyEvent e) {
        L.i("key0=" + e.getKeyCode());
        // Only key releases are offered to the fragment.
        if (e.getAction()==KeyEvent.ACTION_UP) {
            L.i("key=" + e.getKeyCode());
            List<Fragment> innerFragments = getSupportFragmentManager().getFragments();
            // Needs at least one fragment in the manager; on a fresh start onCreate adds the IPTV
            // fragment.
            if ((innerFragments.get(0) instanceof IMKeyListener)) {
                IMKeyListener keyListener = (IMKeyListener)innerFragments.get(0);
                if(keyListener.myOnKeyDown(e.getKeyCode())) {
                    return true;
                }

            }
        }

        return super.dispatchKeyEvent(e);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Home, back, star, headset hook, search and F1 to F5 are consumed here and skip default
        // handling. Enter falls through to select and menu, so Enter logs twice, select once and
        // menu not at all. All three return true.
        switch (keyCode) {
            case KeyEvent.KEYCODE_HOME:
                return true;
            case KeyEvent.KEYCODE_BACK:
                return true;
            case KeyEvent.KEYCODE_STAR:
                return true;
            case KeyEvent.KEYCODE_HEADSETHOOK:
                return true;
            case KeyEvent.KEYCODE_SEARCH:
                return true;
            case KeyEvent.KEYCODE_F1:
                return true;
            case KeyEvent.KEYCODE_F2:
                return true;
            case KeyEvent.KEYCODE_F3:
                return true;
            case KeyEvent.KEYCODE_F4:
                return true;
            case KeyEvent.KEYCODE_F5:
                return true;
            case KeyEvent.KEYCODE_ENTER:
                L.i("SELECT OR ENTER PRESSED");
                // falls through
            case KeyEvent.KEYCODE_BUTTON_SELECT:
                L.i("SELECT OR ENTER PRESSED");
                // falls through
            case KeyEvent.KEYCODE_MENU:
                iptvFragment.isVisible();
                videoFragment.isVisible();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Injects again before returning, so presenter is set even if this is called before onCreate
     * has injected it.
     */
    @Override
    protected BasePresenter getPresenter() {
        App.getComponent().inject(this);
        return presenter;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Guards the case where injection never ran, leaving presenter null.
        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops the services started in onCreate and cancels the pending hide so it does not run
        // after the activity is gone.
        stopService(new Intent(this, PingService.class));
        stopService(new Intent(this, MessageService.class));
        cancelSystemUITimer();
    }

    /**
     * One-shot task for SYSTEM_UI_TIMER. A TimerTask cannot be scheduled twice, so
     * hideSystemUITimer builds a new one each time.
     */
    public class HideSystemUI extends TimerTask {
        @Override
        public void run() {
            // The timer calls run on its own thread, so the window flags are set on the UI thread.
            MediaActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideSystemUI();
                }
            });
            // The root shell call waits for its process, so it stays here on the timer thread.
            hideUI();
        }
    }

    // hides the system bar through a root shell service call
    private void hideUI() {
        try {
            // The service code depends on SDK level: 79 below ICE_CREAM_SANDWICH and 42 from it
            // on. For example, SDK 21 sends 42.
            int sdk_int = Build.VERSION.SDK_INT;
            int procID = 79;
            if (sdk_int >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                procID = 42;
            }
            Process proc = Runtime.getRuntime().exec(new String[]{"su", "-c", "service call activity " + procID + " s16 com.android.systemui"});
            // Any failure, such as a missing su binary or an interrupted wait, is swallowed,
            // leaving the window flags as the only hiding.
            proc.waitFor();
        } catch (Exception ignored) {
        }
    }

    private void hideSystemUI() {
        // IMMERSIVE keeps the bars hidden until the user swipes them in; the LAYOUT flags let
        // content draw where the bars were.
        getWindow().getDecorView().setSystemUiVisibility(android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | android.view.View.SYSTEM_UI_FLAG_FULLSCREEN
                | android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | android.view.View.SYSTEM_UI_FLAG_IMMERSIVE);
    }

    public void hideSystemUITimer() {
        // A cancelled Timer cannot schedule again, so the old one is cancelled and a new one made.
        // This keeps at most one hide pending.
        cancelSystemUITimer();
        SYSTEM_UI_TIMER = new Timer();
        hideSystemUI = new HideSystemUI();
        // A delay with no period, so the task runs once after 5 seconds and does not repeat.
        SYSTEM_UI_TIMER.schedule(hideSystemUI, HIDE_SYSTEM_UI_TIMER);
    }

    public void cancelSystemUITimer() {
        // Either field is null before the first schedule; cancelling an already cancelled timer or
        // task has no further effect.
        if (SYSTEM_UI_TIMER != null) {
            SYSTEM_UI_TIMER.cancel();
        }
        if (hideSystemUI != null) {
            hideSystemUI.cancel();
        }
    }

    @Override
    public void onBackPressed() {
        // If the front fragment is a VIDEOFragment, it gets myOnKeyDown with -666, a value no
        // KeyEvent key code has, before default back handling runs.
        List<Fragment> innerFragments = getSupportFragmentManager().getFragments();
        if ((innerFragments.get(0) instanceof VIDEOFragment)) {
            VIDEOFragment vidFrag = (VIDEOFragment)innerFragments.get(0);
            vidFrag.myOnKeyDown(-666);
        }
        super.onBackPressed();
    }

    @Override
    public void onFragmentViewCreated(Fragment fragment) {
        // The tab index is read from the fragment's arguments under the library key, defaulting to
        // 0. Index 0 puts a CountriesFragment into its root_container, 1 puts a GenresFragment,
        // and other indexes add nothing. The fragment must carry arguments and a view.
        int selectedTabPosition = fragment.getArguments().getInt(
                "com.androidifygeeks.library.ARG_DAY_INDEX", 0);
        fragment.getView().findViewById(R.id.root_container);
        L.i("Position: " + selectedTabPosition);


        switch (selectedTabPosition) {
            case 0: {
                CountriesFragment cf = new CountriesFragment();
                replaceFragment(cf, fragment);
                break;
            }
            case 1: {
                GenresFragment gf = new GenresFragment();
                replaceFragment(gf, fragment);
                break;
            }

        }

    }

    @Override
    public void onFragmentAttached(Fragment fragment) {
        // Same mapping as onFragmentViewCreated, run on attach; getView is used, so the tab's view
        // must already exist.
        int selectedTabPosition = fragment.getArguments().getInt(
                "com.androidifygeeks.library.ARG_DAY_INDEX", 0);
        fragment.getView().findViewById(R.id.root_container);
        L.i("Position: " + selectedTabPosition);


        switch (selectedTabPosition) {
            case 0: {
                CountriesFragment cf = new CountriesFragment();
                replaceFragment(cf, fragment);
                break;
            }
            case 1: {
                GenresFragment gf = new GenresFragment();
                replaceFragment(gf, fragment);
                break;
            }

        }

    }


    @Override
    public void onFragmentDetached(Fragment fragment) {

    }

    /**
     * Uses the tab's child fragment manager, so the inner fragment belongs to the tab and replaces
     * only what root_container in the tab's view holds.
     */
    private void replaceFragment(TabInnerFragment2 fragment1, Fragment parent) {
        FragmentManager childFragmentManager = parent.getChildFragmentManager();

        FragmentTransaction childFragmentTransaction = childFragmentManager.beginTransaction();
        childFragmentTransaction.replace(R.id.root_container,
                fragment1);
        childFragmentTransaction.commit();
    }


}
