/*
 * A Dagger members injector for PlayerFilmPresenter. It stores providers for the Application, the
 * Model and the CompositeSubscription. injectMembers reads one value from each provider and hands
 * it to BasePresenter_MembersInjector, which writes app, model and the composite subscription.
 * Those three fields are the only ones this injector fills on the instance.
 */
package tv.ixmevo.luga_link_tv.presenter;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

import tv.ixmevo.luga_link_tv.model.Model;

public final class PlayerFilmPresenter_MembersInjector
    implements MembersInjector<PlayerFilmPresenter> {
  private final Provider<Application> appProvider;

  private final Provider<Model> modelProvider;

  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  public PlayerFilmPresenter_MembersInjector(
      Provider<Application> appProvider,
      Provider<Model> modelProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider) {
    this.appProvider = appProvider;
    this.modelProvider = modelProvider;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
  }

  /**
   * A static factory equivalent to the constructor, taking the same three providers in the same
   * order.
   */
  public static MembersInjector<PlayerFilmPresenter> create(
      Provider<Application> appProvider,
      Provider<Model> modelProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider) {
    return new PlayerFilmPresenter_MembersInjector(
        appProvider, modelProvider, compositeSubscriptionProvider);
  }

  /**
   * Each call pulls new values through get(), so whether instances are shared between injections
   * is decided by the providers' scopes.
   */
  @Override
  public void injectMembers(PlayerFilmPresenter instance) {
    BasePresenter_MembersInjector.injectApp(instance, appProvider.get());
    BasePresenter_MembersInjector.injectModel(instance, modelProvider.get());
    BasePresenter_MembersInjector.injectCompositeSubscription(
        instance, compositeSubscriptionProvider.get());
  }
}
