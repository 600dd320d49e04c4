/*
 * Sets the activity's presenter field from a Provider: create wraps the provider, injectMembers
 * takes a value from provider.get() on each call and hands it to injectPresenter, which writes the
 * package-private field directly.
 */
package tv.ixmevo.luga_link_tv.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.ixmevo.luga_link_tv.presenter.PlayerTVRecPresenter;

public final class PlayerTVRecActivity_MembersInjector implements MembersInjector<PlayerTVRecActivity> {
  private final Provider<PlayerTVRecPresenter> presenterProvider;

  public PlayerTVRecActivity_MembersInjector(Provider<PlayerTVRecPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PlayerTVRecActivity> create(
      Provider<PlayerTVRecPresenter> presenterProvider) {
    return new PlayerTVRecActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PlayerTVRecActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      PlayerTVRecActivity instance, PlayerTVRecPresenter presenter) {
    instance.presenter = presenter;
  }
}
