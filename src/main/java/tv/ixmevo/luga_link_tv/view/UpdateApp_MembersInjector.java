/*
 * Sets the presenter field of an UpdateApp from a provider. injectMembers asks the provider for a
 * presenter on each call and hands it to injectPresenter, which assigns the field directly. create
 * is a static factory equivalent to the constructor.
 */
package tv.ixmevo.luga_link_tv.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.ixmevo.luga_link_tv.presenter.UpdatePresenter;

public final class UpdateApp_MembersInjector implements MembersInjector<UpdateApp> {
  private final Provider<UpdatePresenter> presenterProvider;

  public UpdateApp_MembersInjector(Provider<UpdatePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UpdateApp> create(
      Provider<UpdatePresenter> presenterProvider) {
    return new UpdateApp_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UpdateApp instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(UpdateApp instance, UpdatePresenter presenter) {
    instance.presenter = presenter;
  }
}
