/*
 * Adapts ViewModule.provideMUSICPresenter to Dagger's Factory. get leads through provideInstance
 * to the proxy, which calls the module method on every request, so this factory caches nothing.
 */
package tv.ixmevo.luga_link_tv.other.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.ixmevo.luga_link_tv.presenter.MUSICPresenter;

public final class ViewModule_ProvideMUSICPresenterFactory implements Factory<MUSICPresenter> {
  private final ViewModule module;

  public ViewModule_ProvideMUSICPresenterFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public MUSICPresenter get() {
    return provideInstance(module);
  }

  public static MUSICPresenter provideInstance(ViewModule module) {
    return proxyProvideMUSICPresenter(module);
  }

  public static ViewModule_ProvideMUSICPresenterFactory create(ViewModule module) {
    return new ViewModule_ProvideMUSICPresenterFactory(module);
  }

  public static MUSICPresenter proxyProvideMUSICPresenter(ViewModule instance) {
    // A null from provideMUSICPresenter makes checkNotNull throw NullPointerException with this
    // message, so get never returns null.
    return Preconditions.checkNotNull(
        instance.provideMUSICPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
