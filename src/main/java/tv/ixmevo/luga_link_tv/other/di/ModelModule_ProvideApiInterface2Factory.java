/*
 * Adapts ModelModule.provideApiInterface2 to Factory<Api>. Each get() fetches the Application from
 * its provider and passes it to the module method through proxyProvideApiInterface2. A null result
 * throws a NullPointerException carrying the message below. The factory caches nothing itself, so
 * sharing one instance under @Singleton depends on how the component holds it.
 */
package tv.ixmevo.luga_link_tv.other.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.ixmevo.luga_link_tv.model.api.Api;

public final class ModelModule_ProvideApiInterface2Factory implements Factory<Api> {
  private final ModelModule module;

  private final Provider<Application> applicationProvider;

  public ModelModule_ProvideApiInterface2Factory(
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
    // The provider is asked for the Application on every call, before the module method runs.
    return proxyProvideApiInterface2(module, applicationProvider.get());
  }

  public static ModelModule_ProvideApiInterface2Factory create(
      ModelModule module, Provider<Application> applicationProvider) {
    return new ModelModule_ProvideApiInterface2Factory(module, applicationProvider);
  }

  /**
   * This static path takes the module and Application directly, skipping any Provider, and still
   * rejects a null result.
   */
  public static Api proxyProvideApiInterface2(ModelModule instance, Application mApplication) {
    return Preconditions.checkNotNull(
        instance.provideApiInterface2(mApplication),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
