/*
 * Adapts ViewModule.provideIPTVPresenter to Dagger's Factory. Each get calls through
 * provideInstance to the proxy and so to the module method, and this class keeps no instance.
 */
package tv.ixmevo.luga_link_tv.other.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.ixmevo.luga_link_tv.presenter.IPTVPresenter;

public final class ViewModule_ProvideIPTVPresenterFactory implements Factory<IPTVPresenter> {
  private final ViewModule module;

  public ViewModule_ProvideIPTVPresenterFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public IPTVPresenter get() {
    return provideInstance(module);
  }

  public static IPTVPresenter provideInstance(ViewModule module) {
    return proxyProvideIPTVPresenter(module);
  }

  public static ViewModule_ProvideIPTVPresenterFactory create(ViewModule module) {
    return new ViewModule_ProvideIPTVPresenterFactory(module);
  }

  public static IPTVPresenter proxyProvideIPTVPresenter(ViewModule instance) {
    // checkNotNull throws NullPointerException with this message if provideIPTVPresenter returns
    // null.
    return Preconditions.checkNotNull(
        instance.provideIPTVPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
