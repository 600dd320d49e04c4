/*
 * Binds ten views from a view tree into fields of a PlayerTVRecActivity and later clears them. The
 * one-argument constructor uses the activity window's decor view as the source. The two-argument
 * constructor looks up each id with Utils.findRequiredViewAsType, which fails when a view is
 * missing or has the wrong type. unbind nulls the same ten fields and can run only once per
 * binding object.
 */
package tv.ixmevo.luga_link_tv.view;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tv.ixmevo.luga_link_tv.R;
import tv.ixmevo.luga_link_tv.other.utils.PlayerView2;

public class PlayerTVRecActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the fields; null after unbind marks the binding as cleared.
   */
  private PlayerTVRecActivity target;

  public PlayerTVRecActivity_ViewBinding(PlayerTVRecActivity target) {
    // The decor view is the root of the whole window, so any id in the activity's content layout
    // can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  public PlayerTVRecActivity_ViewBinding(PlayerTVRecActivity target, android.view.View source) {
    this.target = target;

    // Each lookup needs the view in the source tree and of the given class; the quoted field name
    // is only used to describe a failure.
    target.tvNameEpgPlayerRec = Utils.findRequiredViewAsType(source, R.id.tvNameEpgPlayerRec, "field 'tvNameEpgPlayerRec'", TextView.class);
    target.pbLoadingChanelPlayerTvRec = Utils.findRequiredViewAsType(source, R.id.pbLoadingChanelPlayerTvRec, "field 'pbLoadingChanelPlayerTvRec'", ProgressBar.class);
    target.tvVolume = Utils.findRequiredViewAsType(source, R.id.tvVolume, "field 'tvVolume'", TextView.class);
    target.llVolumeInfo = Utils.findRequiredViewAsType(source, R.id.llVolumeInfo, "field 'llVolumeInfo'", LinearLayout.class);
    target.llBrightness = Utils.findRequiredViewAsType(source, R.id.llBrightness, "field 'llBrightness'", LinearLayout.class);
    target.tvBrightness = Utils.findRequiredViewAsType(source, R.id.tvBrightness, "field 'tvBrightness'", TextView.class);
    target.exo_prevm = Utils.findRequiredViewAsType(source, R.id.exo_prevm, "field 'exo_prevm'", ImageView.class);
    target.exo_nextm = Utils.findRequiredViewAsType(source, R.id.exo_nextm, "field 'exo_nextm'", ImageView.class);
    target.player_view = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'player_view'", PlayerView2.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    PlayerTVRecActivity target = this.target;
    // A second unbind call throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields are nulled, so a repeated call can never reach the field
    // assignments below.
    this.target = null;

    target.tvNameEpgPlayerRec = null;
    target.pbLoadingChanelPlayerTvRec = null;
    target.tvVolume = null;
    target.llVolumeInfo = null;
    target.llBrightness = null;
    target.tvBrightness = null;
    target.exo_prevm = null;
    target.exo_nextm = null;
    target.player_view = null;
    target.imageView = null;
  }
}
