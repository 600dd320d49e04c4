/*
 * Binds and releases SETTINGFragment's five view fields. The constructor looks up each view by id
 * in the inflated layout and fails with an exception naming the field if the id is missing or the
 * view has another type. unbind sets those fields back to null.
 */
package tv.ixmevo.luga_link_tv.view.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tv.ixmevo.luga_link_tv.R;

public class SETTINGFragment_ViewBinding implements Unbinder {
  private SETTINGFragment target;

  public SETTINGFragment_ViewBinding(SETTINGFragment target, View source) {
    this.target = target;

    target.tvLenguage = Utils.findRequiredViewAsType(source, R.id.tvLenguage, "field 'tvLenguage'", TextView.class);
    target.llUpdate = Utils.findRequiredViewAsType(source, R.id.llUpdate, "field 'llUpdate'", LinearLayout.class);
    target.llTimeSetting = Utils.findRequiredViewAsType(source, R.id.llTimeSetting, "field 'llTimeSetting'", LinearLayout.class);
    target.llExit = Utils.findRequiredViewAsType(source, R.id.llExit, "field 'llExit'", LinearLayout.class);
    target.llDisplaySettings = Utils.findRequiredViewAsType(source, R.id.llDisplaySettings, "field 'llDisplaySettings'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SETTINGFragment target = this.target;
    // target is cleared first, so a second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLenguage = null;
    target.llUpdate = null;
    target.llTimeSetting = null;
    target.llExit = null;
    target.llDisplaySettings = null;
  }
}
