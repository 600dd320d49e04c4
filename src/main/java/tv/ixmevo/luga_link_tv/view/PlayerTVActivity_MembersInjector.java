/*
 * Sets a PlayerTVActivity's presenter field from a Provider. Each injectMembers call takes one
 * presenter from presenterProvider.get() and hands it to injectPresenter, which can also be called
 * directly to place a presenter without any provider.
 */
package tv.ixmevo.luga_link_tv.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.ixmevo.luga_link_tv.presenter.PlayerTVPresenter;

public final class PlayerTVActivity_MembersInjector implements MembersInjector<PlayerTVActivity> {
  private final Provider<PlayerTVPresenter> presenterProvider;

  public PlayerTVActivity_MembersInjector(Provider<PlayerTVPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PlayerTVActivity> create(
      Provider<PlayerTVPresenter> presenterProvider) {
    return new PlayerTVActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PlayerTVActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PlayerTVActivity instance, PlayerTVPresenter presenter) {
    instance.presenter = presenter;
  }
}
