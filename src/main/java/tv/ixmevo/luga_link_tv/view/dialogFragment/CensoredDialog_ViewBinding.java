/*
 * Finds CensoredDialog's password field and OK button in an inflated view and sets them on the
 * dialog; unbind clears both.
 */
package tv.ixmevo.luga_link_tv.view.dialogFragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tv.ixmevo.luga_link_tv.R;

/**
 * Binds the password field and the OK button of CensoredDialog.
 */
public class CensoredDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here marks the bindings as already released.
   */
  private CensoredDialog target;

  /**
   * Both views are required. A missing id or another widget type throws at bind time.
   */
  public CensoredDialog_ViewBinding(CensoredDialog target, View source) {
    this.target = target;

    // The text names the field in the exception thrown when the view is missing or is of another
    // type.
    target.etСensoredPassword = Utils.findRequiredViewAsType(source, R.id.etСensoredPassword, "field 'etСensoredPassword'", EditText.class);
    target.btСensoredOK = Utils.findRequiredViewAsType(source, R.id.btСensoredOK, "field 'btСensoredOK'", Button.class);
  }

  /**
   * Works only once. A second call throws because the target is already null.
   */
  @Override
  public void unbind() {
    CensoredDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the state check above fails on any later call.
    this.target = null;

    target.etСensoredPassword = null;
    target.btСensoredOK = null;
  }
}
