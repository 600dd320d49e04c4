/*
 * Supplies the data Model and CompositeSubscription bindings used by presenters.
 */
package tv.ixmevo.luga_link_tv.other.di;

import dagger.Provides;

import javax.inject.Singleton;

import rx.subscriptions.CompositeSubscription;

import tv.ixmevo.luga_link_tv.model.Model;
import tv.ixmevo.luga_link_tv.model.ModelImpl;

@dagger.Module
public class PresenterModule {

    @Provides
    @Singleton
    Model provideDataRepository() {
        // Singleton scope means one ModelImpl per component, shared by every presenter that
        // injects Model.
        return new ModelImpl();
    }

    /**
     * Unscoped, so each injection gets a fresh CompositeSubscription that its owner must
     * unsubscribe itself.
     */
    @Provides
    CompositeSubscription provideCompositeSubscription() {
        return new CompositeSubscription();
    }
}
