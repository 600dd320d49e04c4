/*
 * Keeps at most one SimpleExoPlayer at a time: every build first releases the old one through
 * onStop, and the control methods do nothing while player is null. The uri stored by play is read
 * only when a player is built, so play must come before onStart or onResume to take effect.
 * getPlayer and getDefaultTrackSelector return the current objects, which are replaced on each
 * rebuild.
 */
package tv.ixmevo.luga_link_tv.other.utils;

import android.net.Uri;
import android.view.TextureView;
import android.widget.ImageView;

import com.github.rubensousa.previewseekbar.PreviewLoader;
import com.github.rubensousa.previewseekbar.exoplayer.PreviewTimeBar;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

/**
 * Owns the player of a PlayerView2 with a preview time bar (the link argument is not used):
 * play() takes the uri, onStart builds the player for it, onPause/onResume pause and play it,
 * onStop releases it and onResume builds it again. The preview frame shows the picture on screen while
 * the time bar shows its preview; stopPreview seeks and plays on, and the preview hides once playing.
 */
public class ExoPlayerManager implements PreviewLoader {

    private final PlayerView2 playerView;
    private final PreviewTimeBar previewTimeBar;
    private final ImageView imageView;
    private Uri uri;
    private SimpleExoPlayer player;
    private DefaultTrackSelector trackSelector;

    /**
     * The preview hides only once the player is ready and set to play, so a player that is ready
     * but paused keeps the preview on screen.
     */
    private final Player.Listener listener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int state) {
            if (state == Player.STATE_READY && player.getPlayWhenReady()) previewTimeBar.hidePreview();
        }
    };

    public ExoPlayerManager(PlayerView2 playerView, PreviewTimeBar previewTimeBar, ImageView imageView, String link) {
        this.playerView = playerView;
        this.previewTimeBar = previewTimeBar;
        this.imageView = imageView;
    }

    public void play(Uri uri) {
        this.uri = uri;
    }

    public void onStart() {
        createPlayer();
    }

    public void onResume() {
        // After onStop the player is null, so resuming builds a new one from uri; otherwise it
        // only sets the player playing again.
        if (player == null) createPlayer();
        else startPlayer();
    }

    public void onPause() {
        pausePlayer();
    }

    public void onStop() {
        if (player != null) {
            // The reference is dropped after release, so later calls see no player and skip their
            // work.
            player.release();
            player = null;
        }
    }

    public boolean isPlayerNotNull() {
        return player != null;
    }

    public SimpleExoPlayer getPlayer() {
        return player;
    }

    public DefaultTrackSelector getDefaultTrackSelector() {
        return trackSelector;
    }

    public void startPlayer() {
        if (player != null) player.setPlayWhenReady(true);
    }

    public void pausePlayer() {
        if (player != null) player.setPlayWhenReady(false);
    }

    public void stopPreview(long position) {
        if (player == null) return;
        // position is in milliseconds, as seekTo expects.
        player.seekTo(position);
        player.setPlayWhenReady(true);
    }

    @Override
    public void loadPreview(long currentPosition, long max) {
        // Only a TextureView can be copied into a Bitmap; with any other surface the image is left
        // unchanged.
        if (playerView.getVideoSurfaceView() instanceof TextureView)
            imageView.setImageBitmap(((TextureView) playerView.getVideoSurfaceView()).getBitmap());
    }

    private void createPlayer() {
        // Releases any earlier player first, so two never play at once.
        onStop();
        trackSelector = new DefaultTrackSelector(playerView.getContext());
        player = new SimpleExoPlayer.Builder(playerView.getContext()).setTrackSelector(trackSelector).build();
        player.addListener(listener);
        playerView.setPlayer(player);
        // uri must already be set by play.
        player.setMediaItem(MediaItem.fromUri(uri));
        player.prepare();
        player.setPlayWhenReady(true);
    }
}
