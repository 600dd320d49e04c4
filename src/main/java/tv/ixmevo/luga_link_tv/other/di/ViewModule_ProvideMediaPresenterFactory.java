/*
 * Adapts ViewModule.provideMediaPresenter to Dagger's Factory. get, provideInstance and the proxy
 * all end in one module call, made again on each get, with only the module reference held here.
 */
package tv.ixmevo.luga_link_tv.other.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.ixmevo.luga_link_tv.presenter.MediaPresenter;

public final class ViewModule_ProvideMediaPresenterFactory implements Factory<MediaPresenter> {
  private final ViewModule module;

  public ViewModule_ProvideMediaPresenterFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public MediaPresenter get() {
    return provideInstance(module);
  }

  public static MediaPresenter provideInstance(ViewModule module) {
    return proxyProvideMediaPresenter(module);
  }

  public static ViewModule_ProvideMediaPresenterFactory create(ViewModule module) {
    return new ViewModule_ProvideMediaPresenterFactory(module);
  }

  public static MediaPresenter proxyProvideMediaPresenter(ViewModule instance) {
    // If provideMediaPresenter returns null, checkNotNull throws NullPointerException with this
    // message instead of returning null to the injector.
    return Preconditions.checkNotNull(
        instance.provideMediaPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
