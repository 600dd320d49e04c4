/*
 * Wires IPTVFragment's widget fields to an inflated layout and clears them again. The constructor
 * stores the target, then fills the fields from the source view. unbind nulls the same twelve
 * fields and drops the target, so it is the inverse step and must follow binding.
 */
package tv.ixmevo.luga_link_tv.view.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tv.ixmevo.luga_link_tv.R;

/**
 * Binds eleven views of IPTVFragment to twelve fields (pbChanel to two). Every lookup is
 * required and type-checked, so the layout must contain each id with a matching widget type.
 */
public class IPTVFragment_ViewBinding implements Unbinder {
  private IPTVFragment target;

  public IPTVFragment_ViewBinding(IPTVFragment target, View source) {
    this.target = target;

    target.lvEpg = Utils.findRequiredViewAsType(source, R.id.lvEpg, "field 'lvEpg'", ListView.class);
    target.pbChanel = Utils.findRequiredViewAsType(source, R.id.pbChanel, "field 'pbChanel'", ProgressBar.class);
    // This reuses the pbChanel id, so pbChanel and pbLoadingChanel hold one ProgressBar, and a
    // visibility change through either field shows on both.
    target.pbLoadingChanel = Utils.findRequiredViewAsType(source, R.id.pbChanel, "field 'pbLoadingChanel'", ProgressBar.class);
    target.pbEpg = Utils.findRequiredViewAsType(source, R.id.pbEpg, "field 'pbEpg'", ProgressBar.class);
    target.tvUser_message = Utils.findRequiredViewAsType(source, R.id.tvUser_message, "field 'tvUser_message'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvLogo = Utils.findRequiredViewAsType(source, R.id.tvLogo, "field 'tvLogo'", TextView.class);
    target.btRestart = Utils.findRequiredViewAsType(source, R.id.btRestart, "field 'btRestart'", Button.class);
    // Field and id use different prefixes here; a layout change must keep the id tvСomplaint on an
    // AppCompatButton.
    target.btСomplaint = Utils.findRequiredViewAsType(source, R.id.tvСomplaint, "field 'btСomplaint'", AppCompatButton.class);
    // tvFavorit and tvProgram are buttons despite their prefix, so the layout must declare an
    // AppCompatButton, or a subclass, for these ids.
    target.tvFavorit = Utils.findRequiredViewAsType(source, R.id.tvFavorit, "field 'tvFavorit'", AppCompatButton.class);
    target.tvProgram = Utils.findRequiredViewAsType(source, R.id.tvProgram, "field 'tvProgram'", AppCompatButton.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    IPTVFragment target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvEpg = null;
    target.pbChanel = null;
    target.pbLoadingChanel = null;
    target.pbEpg = null;
    target.tvUser_message = null;
    target.ivLogo = null;
    target.tvLogo = null;
    target.btRestart = null;
    target.btСomplaint = null;
    target.tvFavorit = null;
    target.tvProgram = null;
    target.expandableListView = null;
  }
}
