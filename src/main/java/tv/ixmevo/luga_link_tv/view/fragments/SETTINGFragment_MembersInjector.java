/*
 * Fills SETTINGFragment's presenter and sharedPreferences fields from two providers. injectMembers
 * asks each provider for a value on every call and assigns it directly, which is why those fields
 * cannot be private. The static inject methods each set one field, so they can also be used on
 * their own.
 */
package tv.ixmevo.luga_link_tv.view.fragments;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.ixmevo.luga_link_tv.presenter.SETTINGPresenter;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SETTINGFragment_MembersInjector implements MembersInjector<SETTINGFragment> {
  private final Provider<SETTINGPresenter> presenterProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SETTINGFragment_MembersInjector(Provider<SETTINGPresenter> presenterProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.presenterProvider = presenterProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<SETTINGFragment> create(
      Provider<SETTINGPresenter> presenterProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SETTINGFragment_MembersInjector(presenterProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(SETTINGFragment instance) {
    // The presenter is assigned before the preferences. Whether each get() returns a new or a
    // shared instance depends on how that provider is scoped.
    injectPresenter(instance, presenterProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectPresenter(SETTINGFragment instance, SETTINGPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSharedPreferences(SETTINGFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
