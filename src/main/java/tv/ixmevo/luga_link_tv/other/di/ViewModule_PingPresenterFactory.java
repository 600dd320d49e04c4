/*
 * Adapts ViewModule.pingPresenter to Dagger's Factory. Each get passes through provideInstance to
 * the proxy, which calls the module method again, so this class keeps no instance.
 */
package tv.ixmevo.luga_link_tv.other.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.ixmevo.luga_link_tv.presenter.PingPresenter;

public final class ViewModule_PingPresenterFactory implements Factory<PingPresenter> {
  private final ViewModule module;

  public ViewModule_PingPresenterFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public PingPresenter get() {
    return provideInstance(module);
  }

  public static PingPresenter provideInstance(ViewModule module) {
    return proxyPingPresenter(module);
  }

  public static ViewModule_PingPresenterFactory create(ViewModule module) {
    return new ViewModule_PingPresenterFactory(module);
  }

  public static PingPresenter proxyPingPresenter(ViewModule instance) {
    // checkNotNull turns a null from pingPresenter into a NullPointerException with this message,
    // so callers never receive null.
    return Preconditions.checkNotNull(
        instance.pingPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
