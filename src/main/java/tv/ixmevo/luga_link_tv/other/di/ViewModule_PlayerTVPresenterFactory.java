/*
 * Adapts ViewModule.playerTVPresenter to Dagger's Factory. Every get runs provideInstance and then
 * the proxy, calling the module method each time, with no caching in this class.
 */
package tv.ixmevo.luga_link_tv.other.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.ixmevo.luga_link_tv.presenter.PlayerTVPresenter;

public final class ViewModule_PlayerTVPresenterFactory implements Factory<PlayerTVPresenter> {
  private final ViewModule module;

  public ViewModule_PlayerTVPresenterFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public PlayerTVPresenter get() {
    return provideInstance(module);
  }

  public static PlayerTVPresenter provideInstance(ViewModule module) {
    return proxyPlayerTVPresenter(module);
  }

  public static ViewModule_PlayerTVPresenterFactory create(ViewModule module) {
    return new ViewModule_PlayerTVPresenterFactory(module);
  }

  public static PlayerTVPresenter proxyPlayerTVPresenter(ViewModule instance) {
    // A null from playerTVPresenter is rejected here: checkNotNull throws NullPointerException
    // with the given message.
    return Preconditions.checkNotNull(
        instance.playerTVPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
