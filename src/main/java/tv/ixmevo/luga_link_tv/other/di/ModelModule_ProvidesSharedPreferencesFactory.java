/*
 * Adapts ModelModule.providesSharedPreferences to Factory<SharedPreferences>. Each get() obtains
 * the Application from its provider and asks the module for the default preferences. A null result
 * throws a NullPointerException. This binding reads the same file that provideApiInterface opens
 * by name, so a value written through it, such as "address_port", is what that Api provider reads.
 */
package tv.ixmevo.luga_link_tv.other.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModelModule_ProvidesSharedPreferencesFactory
    implements Factory<SharedPreferences> {
  private final ModelModule module;

  private final Provider<Application> applicationProvider;

  public ModelModule_ProvidesSharedPreferencesFactory(
      ModelModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideInstance(module, applicationProvider);
  }

  public static SharedPreferences provideInstance(
      ModelModule module, Provider<Application> applicationProvider) {
    // The Application provider is resolved first, so a failure there surfaces before the module is
    // called.
    return proxyProvidesSharedPreferences(module, applicationProvider.get());
  }

  public static ModelModule_ProvidesSharedPreferencesFactory create(
      ModelModule module, Provider<Application> applicationProvider) {
    return new ModelModule_ProvidesSharedPreferencesFactory(module, applicationProvider);
  }

  /**
   * This static path takes the module and Application directly; it is the same call get() ends in.
   */
  public static SharedPreferences proxyProvidesSharedPreferences(
      ModelModule instance, Application application) {
    return Preconditions.checkNotNull(
        instance.providesSharedPreferences(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
