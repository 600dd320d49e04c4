/*
 * Adds nothing to PlayerView; having its own type lets layouts and ExoPlayerManager refer to this
 * view.
 */
package tv.ixmevo.luga_link_tv.other.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * The film and archive players' video view: an ExoPlayer PlayerView whose controller layout holds
 * the preview time bar (exo_progress) and the players' own buttons.
 */
public class PlayerView2 extends PlayerView {

    /**
     * This two-argument constructor is the one called when the view is inflated from XML.
     */
    public PlayerView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
