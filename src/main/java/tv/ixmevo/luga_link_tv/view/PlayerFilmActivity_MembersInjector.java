/*
 * Sets a PlayerFilmActivity's presenter field from a Provider. injectMembers fetches one presenter
 * per call through presenterProvider.get() and stores it via injectPresenter, which also lets a
 * caller supply a presenter directly without a provider.
 */
package tv.ixmevo.luga_link_tv.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.ixmevo.luga_link_tv.presenter.PlayerFilmPresenter;

public final class PlayerFilmActivity_MembersInjector implements MembersInjector<PlayerFilmActivity> {
  private final Provider<PlayerFilmPresenter> presenterProvider;

  public PlayerFilmActivity_MembersInjector(Provider<PlayerFilmPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PlayerFilmActivity> create(
      Provider<PlayerFilmPresenter> presenterProvider) {
    return new PlayerFilmActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PlayerFilmActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PlayerFilmActivity instance, PlayerFilmPresenter presenter) {
    instance.presenter = presenter;
  }
}
