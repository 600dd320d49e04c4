/*
 * Adapts ModelModule.provideApiInterface to Factory<Api>. Each get() takes the Application from
 * its provider and calls the module method, which rereads the "address_port" preference and builds
 * a new Api. A null result throws a NullPointerException. Reuse of one Api therefore depends on
 * the component keeping the result, not on this class.
 */
package tv.ixmevo.luga_link_tv.other.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.ixmevo.luga_link_tv.model.api.Api;

public final class ModelModule_ProvideApiInterfaceFactory implements Factory<Api> {
  private final ModelModule module;

  private final Provider<Application> applicationProvider;

  public ModelModule_ProvideApiInterfaceFactory(
      ModelModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Api get() {
    return provideInstance(module, applicationProvider);
  }

  public static Api provideInstance(
      ModelModule module, Provider<Application> applicationProvider) {
    // The Application is needed here because the module method opens the app's preferences file
    // through it.
    return proxyProvideApiInterface(module, applicationProvider.get());
  }

  public static ModelModule_ProvideApiInterfaceFactory create(
      ModelModule module, Provider<Application> applicationProvider) {
    return new ModelModule_ProvideApiInterfaceFactory(module, applicationProvider);
  }

  /**
   * This static path takes the module instance and Application directly; the non-null check still
   * applies.
   */
  public static Api proxyProvideApiInterface(ModelModule instance, Application mApplication) {
    return Preconditions.checkNotNull(
        instance.provideApiInterface(mApplication),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
