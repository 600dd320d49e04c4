/*
 * Base for fragments whose presenter must be told of stop: onStop runs the framework's stop, then
 * the presenter's, unless getPresenter returns null.
 */
package tv.ixmevo.luga_link_tv.view.fragments;

import androidx.fragment.app.Fragment;

import tv.ixmevo.luga_link_tv.presenter.BasePresenter;

public abstract class BaseFragment extends Fragment {

    protected abstract BasePresenter getPresenter();

    @Override
    public void onStop() {
        super.onStop();
        if (getPresenter() != null) getPresenter().onStop();
    }
}
