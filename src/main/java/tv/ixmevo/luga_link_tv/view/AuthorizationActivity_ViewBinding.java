/*
 * ButterKnife binding for AuthorizationActivity. The constructor looks up each view by id in the
 * source view and assigns it to the matching activity field, and unbind sets those fields back to
 * null. One binding object serves one bind and one unbind.
 */
package tv.ixmevo.luga_link_tv.view;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import tv.ixmevo.luga_link_tv.R;

public class AuthorizationActivity_ViewBinding implements Unbinder {
  private AuthorizationActivity target;

  public AuthorizationActivity_ViewBinding(AuthorizationActivity target) {
    // With no source view given, the window's decor view is searched, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  public AuthorizationActivity_ViewBinding(AuthorizationActivity target, android.view.View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type; the quoted field name appears in that message.
    target.tilName = Utils.findRequiredViewAsType(source, R.id.tilName, "field 'tilName'", TextInputLayout.class);
    target.tilPassword = Utils.findRequiredViewAsType(source, R.id.tilPassword, "field 'tilPassword'", TextInputLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.btOk = Utils.findRequiredViewAsType(source, R.id.btOk, "field 'btOk'", Button.class);
    target.btLinkPortal = Utils.findRequiredViewAsType(source, R.id.btLinkPortal, "field 'btLinkPortal'", Button.class);
    target.etLinkPortal = Utils.findRequiredViewAsType(source, R.id.etLinkPortal, "field 'etLinkPortal'", EditText.class);
    target.chPass = Utils.findRequiredViewAsType(source, R.id.chPass, "field 'chPass'", CheckBox.class);
  }

  @Override
  public void unbind() {
    AuthorizationActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tilName = null;
    target.tilPassword = null;
    target.etName = null;
    target.etPassword = null;
    target.btOk = null;
    target.btLinkPortal = null;
    target.etLinkPortal = null;
    target.chPass = null;
  }
}
