/*
 * Adapts ViewModule.playerTVRecPresenter to Dagger's Factory. get, provideInstance and the proxy
 * form one chain ending in the module call, repeated on each get, so whether instances are shared
 * is up to the module.
 */
package tv.ixmevo.luga_link_tv.other.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.ixmevo.luga_link_tv.presenter.PlayerTVRecPresenter;

public final class ViewModule_PlayerTVRecPresenterFactory implements Factory<PlayerTVRecPresenter> {
  private final ViewModule module;

  public ViewModule_PlayerTVRecPresenterFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public PlayerTVRecPresenter get() {
    return provideInstance(module);
  }

  public static PlayerTVRecPresenter provideInstance(ViewModule module) {
    return proxyPlayerTVRecPresenter(module);
  }

  public static ViewModule_PlayerTVRecPresenterFactory create(ViewModule module) {
    return new ViewModule_PlayerTVRecPresenterFactory(module);
  }

  public static PlayerTVRecPresenter proxyPlayerTVRecPresenter(ViewModule instance) {
    // checkNotNull throws NullPointerException with this message if playerTVRecPresenter returns
    // null, so the factory never hands out null.
    return Preconditions.checkNotNull(
        instance.playerTVRecPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
