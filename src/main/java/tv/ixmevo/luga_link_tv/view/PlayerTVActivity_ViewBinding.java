/*
 * Wires one player screen activity to its layout by looking up 21 views by id and storing each in
 * a field of that activity, then clears those same fields on request. Binding happens once, in a
 * constructor. The held target reference is what allows a single later unbind() call.
 */
package tv.ixmevo.luga_link_tv.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tv.ixmevo.luga_link_tv.R;

public class PlayerTVActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). Null means the bindings were already cleared.
   */
  private PlayerTVActivity target;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window. The layout must already be inflated there, or the first required lookup fails.
   */
  public PlayerTVActivity_ViewBinding(PlayerTVActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup either returns the view cast to the given class or throws. It throws when the id
   * is absent under source or the view is of another type. The quoted field name only labels that
   * error, so a single missing view stops the whole binding.
   */
  public PlayerTVActivity_ViewBinding(PlayerTVActivity target, View source) {
    this.target = target;

    target.tvNameChanelPlayer = Utils.findRequiredViewAsType(source, R.id.tvNameChanelPlayer, "field 'tvNameChanelPlayer'", TextView.class);
    target.ivlogoChanelPlayer = Utils.findRequiredViewAsType(source, R.id.ivlogoChanelPlayer, "field 'ivlogoChanelPlayer'", ImageView.class);
    target.tvEPG1ChanelPlayer = Utils.findRequiredViewAsType(source, R.id.tvEPG1ChanelPlayer, "field 'tvEPG1ChanelPlayer'", TextView.class);
    target.tvEPG1ChanelPlayerTimeStart = Utils.findRequiredViewAsType(source, R.id.tvEPG1ChanelPlayerTimeStart, "field 'tvEPG1ChanelPlayerTimeStart'", TextView.class);
    target.tvEPG1ChanelPlayerTimeEnd = Utils.findRequiredViewAsType(source, R.id.tvEPG1ChanelPlayerTimeEnd, "field 'tvEPG1ChanelPlayerTimeEnd'", TextView.class);
    target.llInfoChanelPlayer = Utils.findRequiredViewAsType(source, R.id.llInfoChanelPlayer, "field 'llInfoChanelPlayer'", LinearLayout.class);
    target.rlPlayer = Utils.findRequiredViewAsType(source, R.id.rlPlayer, "field 'rlPlayer'", RelativeLayout.class);
    target.cwDailogChanelPlay = Utils.findRequiredViewAsType(source, R.id.cwDailogChanelPlay, "field 'cwDailogChanelPlay'", CardView.class);
    target.pbLoadingChanelPlayerTv = Utils.findRequiredViewAsType(source, R.id.pbLoadingChanelPlayerTv, "field 'pbLoadingChanelPlayerTv'", ProgressBar.class);
    target.tvVolume = Utils.findRequiredViewAsType(source, R.id.tvVolume, "field 'tvVolume'", TextView.class);
    target.llVolumeInfo = Utils.findRequiredViewAsType(source, R.id.llVolumeInfo, "field 'llVolumeInfo'", LinearLayout.class);
    target.llBrightness = Utils.findRequiredViewAsType(source, R.id.llBrightness, "field 'llBrightness'", LinearLayout.class);
    target.tvBrightness = Utils.findRequiredViewAsType(source, R.id.tvBrightness, "field 'tvBrightness'", TextView.class);
    target.etDialogChanel = Utils.findRequiredViewAsType(source, R.id.etDialogChanel, "field 'etDialogChanel'", EditText.class);
    target.tvStartTVOnline = Utils.findRequiredViewAsType(source, R.id.tvStartTVOnline, "field 'tvStartTVOnline'", TextView.class);
    target.tvEndPlayTVOnline = Utils.findRequiredViewAsType(source, R.id.tvEndPlayTVOnline, "field 'tvEndPlayTVOnline'", TextView.class);
    target.sbPlayerTVOnline = Utils.findRequiredViewAsType(source, R.id.sbPlayerTVOnline, "field 'sbPlayerTVOnline'", SeekBar.class);
    target.llSeekTVOnline = Utils.findRequiredViewAsType(source, R.id.llSeekTVOnline, "field 'llSeekTVOnline'", LinearLayout.class);
    target.tvNamberChanelPlayerTV = Utils.findRequiredViewAsType(source, R.id.tvNamberChanelPlayerTV, "field 'tvNamberChanelPlayerTV'", TextView.class);
    target.tvLive = Utils.findRequiredViewAsType(source, R.id.tvLive, "field 'tvLive'", TextView.class);
    target.ivLive = Utils.findRequiredViewAsType(source, R.id.ivLive, "field 'ivLive'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local before it is nulled, so the fields below can still be cleared
    // through that local.
    PlayerTVActivity target = this.target;
    // A second unbind() ends here with IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first makes any later call fail at the check above.
    this.target = null;

    // Nulling every bound field drops the activity's references to its views. Code touching these
    // fields after unbind() sees null rather than stale views.
    target.tvNameChanelPlayer = null;
    target.ivlogoChanelPlayer = null;
    target.tvEPG1ChanelPlayer = null;
    target.tvEPG1ChanelPlayerTimeStart = null;
    target.tvEPG1ChanelPlayerTimeEnd = null;
    target.llInfoChanelPlayer = null;
    target.rlPlayer = null;
    target.cwDailogChanelPlay = null;
    target.pbLoadingChanelPlayerTv = null;
    target.tvVolume = null;
    target.llVolumeInfo = null;
    target.llBrightness = null;
    target.tvBrightness = null;
    target.etDialogChanel = null;
    target.tvStartTVOnline = null;
    target.tvEndPlayTVOnline = null;
    target.sbPlayerTVOnline = null;
    target.llSeekTVOnline = null;
    target.tvNamberChanelPlayerTV = null;
    target.tvLive = null;
    target.ivLive = null;
  }
}
