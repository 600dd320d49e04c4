/*
 * Assigns MUSICFragment's five widget fields from an inflated layout and clears them again. Each
 * lookup is required and type-checked, so the layout must hold every id with a matching widget
 * class or construction throws. unbind nulls the same fields and throws if called a second time.
 */
package tv.ixmevo.luga_link_tv.view.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tv.ixmevo.luga_link_tv.R;

public class MUSICFragment_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can null its fields; clearing it marks the binding released.
   */
  private MUSICFragment target;

  public MUSICFragment_ViewBinding(MUSICFragment target, View source) {
    this.target = target;

    target.lvRadio = Utils.findRequiredViewAsType(source, R.id.lvRadio, "field 'lvRadio'", ListView.class);
    target.pbRadio = Utils.findRequiredViewAsType(source, R.id.pbRadio, "field 'pbRadio'", ProgressBar.class);
    target.btRestartMusic = Utils.findRequiredViewAsType(source, R.id.btRestartMusic, "field 'btRestartMusic'", Button.class);
    target.tvRadioPlayName = Utils.findRequiredViewAsType(source, R.id.tvRadioPlayName, "field 'tvRadioPlayName'", TextView.class);
    target.irdLogo = Utils.findRequiredViewAsType(source, R.id.irdLogo, "field 'irdLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    MUSICFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvRadio = null;
    target.pbRadio = null;
    target.btRestartMusic = null;
    target.tvRadioPlayName = null;
    target.irdLogo = null;
  }
}
