/*
 * Binds the progress text and progress bar of an UpdateApp and clears them again. Lookups fail
 * when either id is missing or has the wrong class. unbind nulls target first, so a second call
 * throws.
 */
package tv.ixmevo.luga_link_tv.view;

import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tv.ixmevo.luga_link_tv.R;

public class UpdateApp_ViewBinding implements Unbinder {
  private UpdateApp target;

  public UpdateApp_ViewBinding(UpdateApp target) {
    // Searches the whole window from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateApp_ViewBinding(UpdateApp target, android.view.View source) {
    this.target = target;

    target.tvProgresUpdate = Utils.findRequiredViewAsType(source, R.id.tvProgresUpdate, "field 'tvProgresUpdate'", TextView.class);
    target.pbUpdate = Utils.findRequiredViewAsType(source, R.id.pbUpdate, "field 'pbUpdate'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    UpdateApp target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProgresUpdate = null;
    target.pbUpdate = null;
  }
}
