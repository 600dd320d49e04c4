/*
 * Base for the app's activities: keeps the screen on, forwards onStop to the subclass's presenter
 * and builds configured media players.
 */
package tv.ixmevo.luga_link_tv.view;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelector;

import tv.ixmevo.luga_link_tv.presenter.Presenter;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_KEEP_SCREEN_ON stops the display from sleeping while this window is visible.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onStop() {
        super.onStop();
        // A subclass may return null, in which case the stop call is skipped; getPresenter is
        // called twice here.
        if(getPresenter() != null) getPresenter().onStop();
    }

    /**
     * Builds a new player on every call, so each caller owns the instance it gets. Buffering keeps
     * 25 to 50 seconds ahead, starts playback after 1.5 s and resumes after a rebuffer at 2 s.
     * Extension renderers are preferred over platform ones, and tracks are chosen adaptively.
     */
    public SimpleExoPlayer getPlayer() {
        DefaultLoadControl loadControl = new DefaultLoadControl.Builder()
                .setBufferDurationsMs(25000, 50000, 1500, 2000)
                .createDefaultLoadControl();
        int extensionRendererMode = DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER;
        DefaultRenderersFactory renderersFactory =
                new DefaultRenderersFactory(getApplicationContext())
                        .setExtensionRendererMode(extensionRendererMode);

        ExoTrackSelection.Factory videoTrackSelectionFactory =
                new AdaptiveTrackSelection.Factory();
        TrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        SimpleExoPlayer player = new SimpleExoPlayer.Builder(getApplicationContext(), renderersFactory )
                .setTrackSelector(trackSelector)
                .setLoadControl(loadControl)
                .build();
        return player;
    }

    protected abstract Presenter getPresenter();


}
