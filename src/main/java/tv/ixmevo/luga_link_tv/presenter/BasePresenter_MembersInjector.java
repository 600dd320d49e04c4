/*
 * Sets the three fields every presenter inherits from BasePresenter: the application, the model
 * and a CompositeSubscription, each taken from its own provider. The static inject methods are
 * public, and the subclass injectors in this package call them directly for their inherited
 * fields.
 */
package tv.ixmevo.luga_link_tv.presenter;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

import tv.ixmevo.luga_link_tv.model.Model;

public final class BasePresenter_MembersInjector implements MembersInjector<BasePresenter> {
  private final Provider<Application> appProvider;
  private final Provider<Model> modelProvider;
  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  public BasePresenter_MembersInjector(
      Provider<Application> appProvider,
      Provider<Model> modelProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider) {
    this.appProvider = appProvider;
    this.modelProvider = modelProvider;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
  }

  public static MembersInjector<BasePresenter> create(
      Provider<Application> appProvider,
      Provider<Model> modelProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider) {
    return new BasePresenter_MembersInjector(
        appProvider, modelProvider, compositeSubscriptionProvider);
  }

  @Override
  public void injectMembers(BasePresenter instance) {
    // Each provider is queried once per call, so injecting two presenters asks each provider
    // twice.
    injectApp(instance, appProvider.get());
    injectModel(instance, modelProvider.get());
    injectCompositeSubscription(instance, compositeSubscriptionProvider.get());
  }

  /**
   * This is a plain field write with no null check; passing null leaves the presenter with a null
   * app.
   */
  public static void injectApp(BasePresenter instance, Application app) {
    instance.app = app;
  }

  public static void injectModel(BasePresenter instance, Model model) {
    instance.model = model;
  }

  public static void injectCompositeSubscription(
      BasePresenter instance, CompositeSubscription compositeSubscription) {
    instance.compositeSubscription = compositeSubscription;
  }
}
