/*
 * Base for dialog fragments whose presenter must be told of stop: subclasses supply the presenter,
 * and onStop passes the stop on after the framework's own, skipping a null presenter.
 */
package tv.ixmevo.luga_link_tv.view.dialogFragment;

import androidx.fragment.app.DialogFragment;

import tv.ixmevo.luga_link_tv.presenter.BasePresenter;

public abstract class BaseDialogFragment extends DialogFragment {

    protected abstract BasePresenter getPresenter();

    @Override
    public void onStop() {
        super.onStop();
        if (getPresenter() != null) getPresenter().onStop();
    }
}
