/*
 * Sets the presenter field of a TVGidActivity from a provider. injectMembers asks the provider for
 * a presenter on each call and passes it to injectPresenter, which assigns the package-visible
 * field directly. create is a static factory equivalent to the constructor.
 */
package tv.ixmevo.luga_link_tv.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.ixmevo.luga_link_tv.presenter.TVGidPresenter;

public final class TVGidActivity_MembersInjector implements MembersInjector<TVGidActivity> {
  private final Provider<TVGidPresenter> presenterProvider;

  public TVGidActivity_MembersInjector(Provider<TVGidPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TVGidActivity> create(
      Provider<TVGidPresenter> presenterProvider) {
    return new TVGidActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TVGidActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TVGidActivity instance, TVGidPresenter presenter) {
    instance.presenter = presenter;
  }
}
