/*
 * Sets a MediaActivity's presenter field from a Provider. injectMembers asks the provider for one
 * instance per call and writes it through injectPresenter, which can also be called directly with
 * a presenter built elsewhere.
 */
package tv.ixmevo.luga_link_tv.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.ixmevo.luga_link_tv.presenter.MediaPresenter;

public final class MediaActivity_MembersInjector implements MembersInjector<MediaActivity> {
  private final Provider<MediaPresenter> presenterProvider;

  public MediaActivity_MembersInjector(Provider<MediaPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MediaActivity> create(Provider<MediaPresenter> presenterProvider) {
    return new MediaActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MediaActivity instance) {
    // Whether each get returns a fresh or a shared presenter depends on the provider passed in.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MediaActivity instance, MediaPresenter presenter) {
    instance.presenter = presenter;
  }
}
