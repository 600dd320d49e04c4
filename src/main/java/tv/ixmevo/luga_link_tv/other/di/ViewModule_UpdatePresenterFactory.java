/*
 * Supplies UpdatePresenter instances to Dagger through ViewModule.updatePresenter. get and
 * provideInstance both reach the proxy method, which calls the module and checks the result for
 * null.
 */
package tv.ixmevo.luga_link_tv.other.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.ixmevo.luga_link_tv.presenter.UpdatePresenter;

public final class ViewModule_UpdatePresenterFactory implements Factory<UpdatePresenter> {
  private final ViewModule module;

  public ViewModule_UpdatePresenterFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public UpdatePresenter get() {
    // The factory caches nothing, so each get reaches the module.
    return provideInstance(module);
  }

  public static UpdatePresenter provideInstance(ViewModule module) {
    return proxyUpdatePresenter(module);
  }

  public static ViewModule_UpdatePresenterFactory create(ViewModule module) {
    return new ViewModule_UpdatePresenterFactory(module);
  }

  public static UpdatePresenter proxyUpdatePresenter(ViewModule instance) {
    // A null result throws a NullPointerException with this message, so injection fails early.
    return Preconditions.checkNotNull(
        instance.updatePresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
