/*
 * Fills an AutorizationPresenter's dependencies from four providers. The three base-class fields
 * are set through BasePresenter_MembersInjector's static setters, then its own sharedPreferences
 * is set. One value is fetched from each provider on every injectMembers call, so whether two
 * presenters share an instance depends on each provider, not on this class.
 */
package tv.ixmevo.luga_link_tv.presenter;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

import tv.ixmevo.luga_link_tv.model.Model;

public final class AutorizationPresenter_MembersInjector
    implements MembersInjector<AutorizationPresenter> {
  private final Provider<Application> appProvider;
  private final Provider<Model> modelProvider;
  private final Provider<CompositeSubscription> compositeSubscriptionProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AutorizationPresenter_MembersInjector(
      Provider<Application> appProvider,
      Provider<Model> modelProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.appProvider = appProvider;
    this.modelProvider = modelProvider;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Static factory equivalent to the constructor; it stores the providers without calling any of
   * them.
   */
  public static MembersInjector<AutorizationPresenter> create(
      Provider<Application> appProvider,
      Provider<Model> modelProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AutorizationPresenter_MembersInjector(
        appProvider, modelProvider, compositeSubscriptionProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(AutorizationPresenter instance) {
    // Base fields are set first and the subclass field last. Each setter only assigns one field
    // and reads none, so the order carries no dependency.
    BasePresenter_MembersInjector.injectApp(instance, appProvider.get());
    BasePresenter_MembersInjector.injectModel(instance, modelProvider.get());
    BasePresenter_MembersInjector.injectCompositeSubscription(instance, compositeSubscriptionProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * Writes the field directly, which works because sharedPreferences is public in the presenter.
   */
  public static void injectSharedPreferences(
      AutorizationPresenter instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
