/*
 * Supplies VIDEOPresenter instances to Dagger by calling ViewModule.provideVIDEOPresenter. The
 * instance get, provideInstance and the proxy method form one chain that ends in a null check.
 */
package tv.ixmevo.luga_link_tv.other.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.ixmevo.luga_link_tv.presenter.VIDEOPresenter;

public final class ViewModule_ProvideVIDEOPresenterFactory implements Factory<VIDEOPresenter> {
  private final ViewModule module;

  public ViewModule_ProvideVIDEOPresenterFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public VIDEOPresenter get() {
    // No instance is stored, so every call reaches the module afresh.
    return provideInstance(module);
  }

  public static VIDEOPresenter provideInstance(ViewModule module) {
    return proxyProvideVIDEOPresenter(module);
  }

  public static ViewModule_ProvideVIDEOPresenterFactory create(ViewModule module) {
    return new ViewModule_ProvideVIDEOPresenterFactory(module);
  }

  public static VIDEOPresenter proxyProvideVIDEOPresenter(ViewModule instance) {
    // A null from the module throws a NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(
        instance.provideVIDEOPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
