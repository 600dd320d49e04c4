/*
 * Adapts ViewModule.provideAutorizationPresenter to Dagger's Factory for AutorizationPresenter.
 * get calls provideInstance, which calls the proxy, which invokes the module method; this runs on
 * every get, and nothing is stored besides the module reference.
 */
package tv.ixmevo.luga_link_tv.other.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.ixmevo.luga_link_tv.presenter.AutorizationPresenter;

public final class ViewModule_ProvideAutorizationPresenterFactory
    implements Factory<AutorizationPresenter> {
  private final ViewModule module;

  public ViewModule_ProvideAutorizationPresenterFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public AutorizationPresenter get() {
    return provideInstance(module);
  }

  public static AutorizationPresenter provideInstance(ViewModule module) {
    return proxyProvideAutorizationPresenter(module);
  }

  public static ViewModule_ProvideAutorizationPresenterFactory create(ViewModule module) {
    return new ViewModule_ProvideAutorizationPresenterFactory(module);
  }

  public static AutorizationPresenter proxyProvideAutorizationPresenter(ViewModule instance) {
    // When provideAutorizationPresenter returns null, checkNotNull throws NullPointerException
    // with this message rather than letting null reach the caller.
    return Preconditions.checkNotNull(
        instance.provideAutorizationPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
