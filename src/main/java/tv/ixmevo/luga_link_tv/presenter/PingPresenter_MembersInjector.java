/*
 * A Dagger members injector for PingPresenter. Its constructor stores providers for the
 * Application, the Model and the CompositeSubscription. Each injectMembers call takes one value
 * from each provider and assigns it through BasePresenter_MembersInjector, which fills the app,
 * model and composite-subscription fields that ping and addSubscription depend on.
 */
package tv.ixmevo.luga_link_tv.presenter;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

import tv.ixmevo.luga_link_tv.model.Model;

public final class PingPresenter_MembersInjector implements MembersInjector<PingPresenter> {
  private final Provider<Application> appProvider;

  private final Provider<Model> modelProvider;

  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  public PingPresenter_MembersInjector(
      Provider<Application> appProvider,
      Provider<Model> modelProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider) {
    this.appProvider = appProvider;
    this.modelProvider = modelProvider;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
  }

  /**
   * The static entry point, which wraps the constructor with the same three providers.
   */
  public static MembersInjector<PingPresenter> create(
      Provider<Application> appProvider,
      Provider<Model> modelProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider) {
    return new PingPresenter_MembersInjector(
        appProvider, modelProvider, compositeSubscriptionProvider);
  }

  /**
   * Called by PingPresenter.onCreate through the component. A fresh get() on each provider runs
   * per call, and sharing depends on the provider's scope.
   */
  @Override
  public void injectMembers(PingPresenter instance) {
    BasePresenter_MembersInjector.injectApp(instance, appProvider.get());
    BasePresenter_MembersInjector.injectModel(instance, modelProvider.get());
    BasePresenter_MembersInjector.injectCompositeSubscription(
        instance, compositeSubscriptionProvider.get());
  }
}
