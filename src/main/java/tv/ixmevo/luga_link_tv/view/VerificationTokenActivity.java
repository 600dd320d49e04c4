/*
 * Screen with no layout of its own that injects its presenter and, in onCreate, runs three
 * verification steps in a fixed order: portal address, locale, then the main verification. The
 * presenter's onCreate takes no view argument, unlike the other screens here. onStop forwards to
 * the presenter.
 */
package tv.ixmevo.luga_link_tv.view;

import android.os.Bundle;

import javax.inject.Inject;

import tv.ixmevo.luga_link_tv.other.App;
import tv.ixmevo.luga_link_tv.presenter.BasePresenter;
import tv.ixmevo.luga_link_tv.presenter.VerificationTokenPresenter;

public class VerificationTokenActivity extends BaseActivity {

    @Inject
    VerificationTokenPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the presenter calls below, or presenter would still be null.
        App.getComponent().inject(this);

        presenter.onCreate();
        presenter.verificationAddressPortal();
        presenter.verificationLocate();
        presenter.verification();
    }

    @Override
    protected BasePresenter getPresenter() {
        App.getComponent().inject(this);
        return presenter;
    }

    @Override
    public void onStop() {
        super.onStop();
        if (presenter != null)
            presenter.onStop();
    }
}
