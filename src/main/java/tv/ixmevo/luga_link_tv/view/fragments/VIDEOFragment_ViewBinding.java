/*
 * ButterKnife binding for VIDEOFragment. The constructor resolves nine views by resource id within
 * the root view and stores each in the fragment's field of the same name. These include the custom
 * MEditText search box and a Material FloatingActionButton. unbind undoes this by nulling every
 * field and the binding's target.
 */
package tv.ixmevo.luga_link_tv.view.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import tv.ixmevo.luga_link_tv.R;
import tv.ixmevo.luga_link_tv.other.mviews.MEditText;

public class VIDEOFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. The null check in unbind relies on it to detect
   * a repeated call.
   */
  private VIDEOFragment target;

  public VIDEOFragment_ViewBinding(VIDEOFragment target, View source) {
    this.target = target;

    // Each lookup throws at once if the id is absent from source or the found view cannot be cast
    // to the given class. The quoted field name goes into the error message.
    target.pbVideoGenres = Utils.findRequiredViewAsType(source, R.id.pbVideoGenres, "field 'pbVideoGenres'", ProgressBar.class);
    target.gvVideoInfo = Utils.findRequiredViewAsType(source, R.id.gvVideoInfo, "field 'gvVideoInfo'", GridView.class);
    target.pbVideInfo = Utils.findRequiredViewAsType(source, R.id.pbVideInfo, "field 'pbVideInfo'", ProgressBar.class);
    target.btRestartVideo = Utils.findRequiredViewAsType(source, R.id.btRestartVideo, "field 'btRestartVideo'", Button.class);
    // The target class is MEditText, so the layout must declare that exact custom view (or a
    // subclass), not a plain EditText.
    target.etSearchVideo = Utils.findRequiredViewAsType(source, R.id.etSearchVideo, "field 'etSearchVideo'", MEditText.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    target.filterSearch = Utils.findRequiredViewAsType(source, R.id.filterSearch, "field 'filterSearch'", ImageButton.class);
    target.soundSearch = Utils.findRequiredViewAsType(source, R.id.soundSearch, "field 'soundSearch'", ImageButton.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    VIDEOFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so any later unbind fails the check above rather than clearing fields twice.
    this.target = null;

    // Clearing each view field stops the fragment from holding views after their layout is gone.
    target.pbVideoGenres = null;
    target.gvVideoInfo = null;
    target.pbVideInfo = null;
    target.btRestartVideo = null;
    target.etSearchVideo = null;
    target.fab = null;
    target.filterSearch = null;
    target.soundSearch = null;
    target.expandableListView = null;
  }
}
