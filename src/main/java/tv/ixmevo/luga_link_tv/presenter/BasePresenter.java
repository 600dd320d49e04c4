/*
 * Base of the presenters. Its fields are filled by injection, subclasses add their subscriptions
 * to one shared holder that onStop clears, and isOnline checks the active network.
 */
package tv.ixmevo.luga_link_tv.presenter;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import javax.inject.Inject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import tv.ixmevo.luga_link_tv.model.Model;

public abstract class BasePresenter implements Presenter {

    @Inject
    protected Application app;

    @Inject
    protected Model model;

    @Inject
    protected CompositeSubscription compositeSubscription;

    protected void addSubscription(Subscription subscription) {
        // Works only after injection has filled compositeSubscription.
        compositeSubscription.add(subscription);
    }

    @Override
    public void onStop() {
        // clear() keeps the holder usable: the presenters are singletons that subscribe again later.
        compositeSubscription.clear();
    }

    @Override
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // A network that is still connecting also counts as online.
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }
}
