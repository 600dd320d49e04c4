/*
 * Fills a PlayerTVPresenter's injected fields from four providers. Each injectMembers call asks
 * every provider for a value. The app, model and subscription container go through
 * BasePresenter_MembersInjector's static setters before sharedPreferences is assigned here, so the
 * inherited fields are always set first. create and the constructor build the same injector, and
 * the providers are kept for its lifetime.
 */
package tv.ixmevo.luga_link_tv.presenter;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

import tv.ixmevo.luga_link_tv.model.Model;

public final class PlayerTVPresenter_MembersInjector implements MembersInjector<PlayerTVPresenter> {
  /**
   * Each provider is consulted once per injectMembers call, never at construction.
   */
  private final Provider<Application> appProvider;

  private final Provider<Model> modelProvider;

  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public PlayerTVPresenter_MembersInjector(Provider<Application> appProvider,
      Provider<Model> modelProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {  
    this.appProvider = appProvider;
    this.modelProvider = modelProvider;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<PlayerTVPresenter> create(
      Provider<Application> appProvider,
      Provider<Model> modelProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {  
      return new PlayerTVPresenter_MembersInjector(appProvider, modelProvider, compositeSubscriptionProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(PlayerTVPresenter instance) {  
    BasePresenter_MembersInjector.injectApp(instance, appProvider.get());
    BasePresenter_MembersInjector.injectModel(instance, modelProvider.get());
    BasePresenter_MembersInjector.injectCompositeSubscription(instance, compositeSubscriptionProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * Writes the package-visible field directly with no checks, so it can also refill that single
   * field on an existing presenter.
   */
  public static void injectSharedPreferences(PlayerTVPresenter instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
