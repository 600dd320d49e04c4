/*
 * Fills GaleryDialog's three bound view fields from the inflated dialog view and clears them again
 * on unbind.
 */
package tv.ixmevo.luga_link_tv.other.galery;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tv.ixmevo.luga_link_tv.R;

public class GaleryDialog_ViewBinding implements Unbinder {
    private GaleryDialog target;

    @UiThread
    public GaleryDialog_ViewBinding(GaleryDialog target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another type fails here instead of
        // leaving a null field.
        target.rvSlider2 = Utils.findRequiredViewAsType(source, R.id.rvSlider2, "field 'rvSlider2'", RecyclerView.class);
        target.ivGalery = Utils.findRequiredViewAsType(source, R.id.ivGalery, "field 'ivGalery'", ImageView.class);
        target.flGalery = Utils.findRequiredViewAsType(source, R.id.flGalery, "field 'flGalery'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GaleryDialog target = this.target;
        // Clearing target first makes a second unbind throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvSlider2 = null;
        target.ivGalery = null;
        target.flGalery = null;
    }
}
