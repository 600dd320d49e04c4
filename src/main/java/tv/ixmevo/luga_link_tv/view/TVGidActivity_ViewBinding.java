/*
 * Binds seven views from a view tree into fields of a TVGidActivity and clears them on unbind.
 * Each lookup uses Utils.findRequiredViewAsType, so a missing id or wrong view class fails at bind
 * time. The one-argument constructor searches the window's decor view. unbind can run only once
 * per binding object.
 */
package tv.ixmevo.luga_link_tv.view;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tv.ixmevo.luga_link_tv.R;

public class TVGidActivity_ViewBinding implements Unbinder {
  private TVGidActivity target;

  public TVGidActivity_ViewBinding(TVGidActivity target) {
    // The decor view is the root of the whole window, covering the activity's content layout.
    this(target, target.getWindow().getDecorView());
  }

  public TVGidActivity_ViewBinding(TVGidActivity target, android.view.View source) {
    this.target = target;

    target.lvEpgGid = Utils.findRequiredViewAsType(source, R.id.lvEpgGid, "field 'lvEpgGid'", ListView.class);
    target.pbEpgGid = Utils.findRequiredViewAsType(source, R.id.pbEpgGid, "field 'pbEpgGid'", ProgressBar.class);
    target.lvEpgGidDay = Utils.findRequiredViewAsType(source, R.id.lvEpgGidDay, "field 'lvEpgGidDay'", ListView.class);
    target.tvTVGidName = Utils.findRequiredViewAsType(source, R.id.tvTVGidName, "field 'tvTVGidName'", TextView.class);
    target.btBack = Utils.findRequiredViewAsType(source, R.id.btBack, "field 'btBack'", Button.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.llBack, "field 'llBack'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TVGidActivity target = this.target;
    // Throws on a second call because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields are nulled, so a repeated call stops at the check above.
    this.target = null;

    target.lvEpgGid = null;
    target.pbEpgGid = null;
    target.lvEpgGidDay = null;
    target.tvTVGidName = null;
    target.btBack = null;
    target.ivLogo = null;
    target.llBack = null;
  }
}
