/*
 * Adapts ViewModule.playerFilmPresenter to Dagger's Factory. get delegates to provideInstance and
 * then the proxy, which calls the module on every request, so any reuse of one presenter depends
 * on the module.
 */
package tv.ixmevo.luga_link_tv.other.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.ixmevo.luga_link_tv.presenter.PlayerFilmPresenter;

public final class ViewModule_PlayerFilmPresenterFactory implements Factory<PlayerFilmPresenter> {
  private final ViewModule module;

  public ViewModule_PlayerFilmPresenterFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public PlayerFilmPresenter get() {
    return provideInstance(module);
  }

  public static PlayerFilmPresenter provideInstance(ViewModule module) {
    return proxyPlayerFilmPresenter(module);
  }

  public static ViewModule_PlayerFilmPresenterFactory create(ViewModule module) {
    return new ViewModule_PlayerFilmPresenterFactory(module);
  }

  public static PlayerFilmPresenter proxyPlayerFilmPresenter(ViewModule instance) {
    // If playerFilmPresenter returns null, checkNotNull throws NullPointerException carrying this
    // message instead of returning null.
    return Preconditions.checkNotNull(
        instance.playerFilmPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
