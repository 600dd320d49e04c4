/*
 * Holds a Context and the last uri given to setUri. Each getMediaSource call builds a new data
 * source factory and media source from them, so setUri must come first.
 */
package tv.ixmevo.luga_link_tv.other.utils;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

/**
 * Builds the ExoPlayer source for a channel link: HLS for an .m3u8 playlist, progressive for any
 * other file.
 */
public class ExoPlayerMediaSourceBuilder {
    private final Context context;
    private Uri uri;

    public ExoPlayerMediaSourceBuilder(Context context) {
        this.context = context;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    /**
     * A new source for the last set link, so a failed player can be prepared again. Every caller
     * passes preview false; a preview source is not built.
     */
    public MediaSource getMediaSource(boolean preview) {
        // Util.getUserAgent builds the agent from the app name given here, the app's version and
        // the Android release.
        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, "luga_link_tv"));
        MediaItem item = MediaItem.fromUri(uri);
        // inferContentType goes by the file extension: a path ending in .m3u8 gives TYPE_HLS,
        // while one ending in .mp4 falls through to progressive.
        if (Util.inferContentType(uri) == C.TYPE_HLS) {
            return new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(item);
        }
        return new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(item);
    }
}
