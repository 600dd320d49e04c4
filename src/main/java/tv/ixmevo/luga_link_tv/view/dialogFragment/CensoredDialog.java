/*
 * Asks for a password, has the presenter check it when OK is pressed, and on success hands the
 * target fragment a result and closes. The presenter is injected and attached in onCreate, the
 * views are bound in onCreateView, and getConsoredPassword reads the typed text for whoever asks.
 */
package tv.ixmevo.luga_link_tv.view.dialogFragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import tv.ixmevo.luga_link_tv.R;
import tv.ixmevo.luga_link_tv.other.App;
import tv.ixmevo.luga_link_tv.presenter.BasePresenter;
import tv.ixmevo.luga_link_tv.presenter.ConsoreDialogPresenter;

/**
 * A password prompt that reports success back to its target fragment. It uses the request code and
 * result code RESULT_OK, with a boolean extra under TAG_WEIGHT_SELECTED.
 */
public class CensoredDialog extends BaseDialogFragment implements ConsoredDialogView {

    /**
     * Extra key of the result; the target fragment reads the boolean under this name.
     */
    public static final String TAG_WEIGHT_SELECTED = "password_is";
    /**
     * Outcome of the latest check, kept after the click; it is false until OK is pressed.
     */
    boolean isConsoredPassword;

    @BindView(R.id.etСensoredPassword)
    EditText etСensoredPassword;
    @BindView(R.id.btСensoredOK)
    Button btСensoredOK;

    @Inject
    ConsoreDialogPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before presenter.onCreate, which would otherwise run on a null
        // field.
        App.getComponent().inject(this);
        // Hands this fragment to the presenter as its view.
        presenter.onCreate(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.consored_dialog_fragment_layout, container, false);
        // Binding fills in the button and text field, so it must come before the listener is set
        // below.
        ButterKnife.bind(this, view);

        // The result is delivered only when verification passes. On failure the dialog stays open
        // and nothing is sent.
        btСensoredOK.setOnClickListener(v -> {
            isConsoredPassword = presenter.verificationConsoredPassword();
            if(isConsoredPassword){
                Intent data = new Intent();
                // The extra is always true here, because this branch runs only after a successful
                // check.
                data.putExtra(TAG_WEIGHT_SELECTED,isConsoredPassword);
                // This requires the dialog to be shown with a target fragment set. Without one,
                // getTargetFragment() returns null.
                getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, data);
                // Closes only after the result has gone out, so the target has it before the
                // dialog goes away.
                dismiss();
            }
        });
        return view;
    }

    @Override
    protected BasePresenter getPresenter() {
        // Injecting again sets the presenter even when this is called before onCreate. Each call
        // reassigns the field.
        App.getComponent().inject(this);
        return presenter;
    }

    @Override
    public void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    public String getConsoredPassword() {
        // Reads the field's current text; the field is set only by the binding in onCreateView, so
        // a call before then finds it null.
        return etСensoredPassword.getText().toString();
    }
}
