/*
 * Sets an AuthorizationActivity's presenter and SharedPreferences fields from the two providers.
 * injectMembers calls get() on each provider on every injection. The static helpers assign one
 * field directly, which works because those fields are package-private in the same package.
 */
package tv.ixmevo.luga_link_tv.view;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.ixmevo.luga_link_tv.presenter.AutorizationPresenter;

public final class AuthorizationActivity_MembersInjector implements MembersInjector<AuthorizationActivity> {
  private final Provider<AutorizationPresenter> presenterProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AuthorizationActivity_MembersInjector(Provider<AutorizationPresenter> presenterProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.presenterProvider = presenterProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<AuthorizationActivity> create(
      Provider<AutorizationPresenter> presenterProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AuthorizationActivity_MembersInjector(presenterProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(AuthorizationActivity instance) {
    // The presenter is set before the preferences.
    injectPresenter(instance, presenterProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectPresenter(AuthorizationActivity instance,
      AutorizationPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSharedPreferences(AuthorizationActivity instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
