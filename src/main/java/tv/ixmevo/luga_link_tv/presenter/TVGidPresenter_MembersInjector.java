/*
 * Fills a TVGidPresenter's three inherited fields. Each injectMembers call asks the providers for
 * values and passes them to BasePresenter_MembersInjector's static setters, in app, model,
 * subscription order. TVGidPresenter has no injected fields of its own, so nothing further is
 * assigned.
 */
package tv.ixmevo.luga_link_tv.presenter;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

import tv.ixmevo.luga_link_tv.model.Model;

public final class TVGidPresenter_MembersInjector implements MembersInjector<TVGidPresenter> {
  private final Provider<Application> appProvider;

  private final Provider<Model> modelProvider;

  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  public TVGidPresenter_MembersInjector(Provider<Application> appProvider,
      Provider<Model> modelProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider) {  
    this.appProvider = appProvider;
    this.modelProvider = modelProvider;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
  }

  /**
   * Static factory returning the same injector the constructor builds, holding the given providers
   * unchanged.
   */
  public static MembersInjector<TVGidPresenter> create(
      Provider<Application> appProvider,
      Provider<Model> modelProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider) {  
      return new TVGidPresenter_MembersInjector(appProvider, modelProvider, compositeSubscriptionProvider);
  }

  @Override
  public void injectMembers(TVGidPresenter instance) {  
    BasePresenter_MembersInjector.injectApp(instance, appProvider.get());
    BasePresenter_MembersInjector.injectModel(instance, modelProvider.get());
    BasePresenter_MembersInjector.injectCompositeSubscription(instance, compositeSubscriptionProvider.get());
  }
}
