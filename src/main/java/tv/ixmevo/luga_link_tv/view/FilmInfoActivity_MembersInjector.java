/*
 * Sets a FilmInfoActivity's presenter field from its provider, calling get() on each injection;
 * the static helper assigns the package-private field directly.
 */
package tv.ixmevo.luga_link_tv.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.ixmevo.luga_link_tv.presenter.FilmInfoPresenter;

public final class FilmInfoActivity_MembersInjector implements MembersInjector<FilmInfoActivity> {
  private final Provider<FilmInfoPresenter> presenterProvider;

  public FilmInfoActivity_MembersInjector(Provider<FilmInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FilmInfoActivity> create(
      Provider<FilmInfoPresenter> presenterProvider) {
    return new FilmInfoActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FilmInfoActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FilmInfoActivity instance, FilmInfoPresenter presenter) {
    instance.presenter = presenter;
  }
}
