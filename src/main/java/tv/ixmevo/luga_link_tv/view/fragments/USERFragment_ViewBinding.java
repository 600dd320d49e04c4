/*
 * ButterKnife binding for USERFragment. The constructor looks up each of the nine views by
 * resource id inside the given root view and assigns it to the matching fragment field. unbind
 * later clears those fields and the binding's own reference. Each instance can bind one fragment
 * only once.
 */
package tv.ixmevo.luga_link_tv.view.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tv.ixmevo.luga_link_tv.R;

public class USERFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. A null value marks the binding as already
   * spent.
   */
  private USERFragment target;

  public USERFragment_ViewBinding(USERFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // requested class, and the quoted field name appears in the message. A layout mismatch
    // therefore fails here, at bind time.
    target.tvNameUser = Utils.findRequiredViewAsType(source, R.id.tvNameUser, "field 'tvNameUser'", TextView.class);
    target.tvPhoneUser = Utils.findRequiredViewAsType(source, R.id.tvPhoneUser, "field 'tvPhoneUser'", TextView.class);
    target.tvMacUser = Utils.findRequiredViewAsType(source, R.id.tvMacUser, "field 'tvMacUser'", TextView.class);
    target.tvAccountUser = Utils.findRequiredViewAsType(source, R.id.tvAccountUser, "field 'tvAccountUser'", TextView.class);
    target.btOkUser = Utils.findRequiredViewAsType(source, R.id.btOkUser, "field 'btOkUser'", Button.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.etNewPassword, "field 'etNewPassword'", EditText.class);
    target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.etOldPassword, "field 'etOldPassword'", EditText.class);
    target.btsavePassword = Utils.findRequiredViewAsType(source, R.id.btsavePassword, "field 'btsavePassword'", Button.class);
    target.tvVersionApk = Utils.findRequiredViewAsType(source, R.id.tvVersionApk, "field 'tvVersionApk'", TextView.class);
  }

  @Override
  public void unbind() {
    USERFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a second unbind call hits the check above and
    // throws.
    this.target = null;

    // Nulling each field drops the fragment's hold on views whose layout is being thrown away.
    target.tvNameUser = null;
    target.tvPhoneUser = null;
    target.tvMacUser = null;
    target.tvAccountUser = null;
    target.btOkUser = null;
    target.etNewPassword = null;
    target.etOldPassword = null;
    target.btsavePassword = null;
    target.tvVersionApk = null;
  }
}
