/*
 * Adapts AppModule.providesApplication to Dagger's Factory interface. get and the static helpers
 * all funnel into proxyProvidesApplication, which asks the module each time and does not cache the
 * result.
 */
package tv.ixmevo.luga_link_tv.other.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesApplicationFactory implements Factory<Application> {
  private final AppModule module;

  public AppModule_ProvidesApplicationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideInstance(module);
  }

  public static Application provideInstance(AppModule module) {
    return proxyProvidesApplication(module);
  }

  public static AppModule_ProvidesApplicationFactory create(AppModule module) {
    return new AppModule_ProvidesApplicationFactory(module);
  }

  public static Application proxyProvidesApplication(AppModule instance) {
    // If the module returns null, checkNotNull throws NullPointerException with this message
    // instead of passing null to the caller.
    return Preconditions.checkNotNull(
        instance.providesApplication(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
