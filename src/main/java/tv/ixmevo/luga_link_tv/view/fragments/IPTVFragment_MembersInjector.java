/*
 * Dagger members injector that fills IPTVFragment's presenter field. create wraps a provider, and
 * each injectMembers call pulls one presenter from it. That presenter goes to the static
 * injectPresenter, which writes the field directly, so the field must stay visible to this
 * package.
 */
package tv.ixmevo.luga_link_tv.view.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.ixmevo.luga_link_tv.presenter.IPTVPresenter;

public final class IPTVFragment_MembersInjector implements MembersInjector<IPTVFragment> {
  private final Provider<IPTVPresenter> presenterProvider;

  public IPTVFragment_MembersInjector(Provider<IPTVPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<IPTVFragment> create(Provider<IPTVPresenter> presenterProvider) {
    return new IPTVFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(IPTVFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(IPTVFragment instance, IPTVPresenter presenter) {
    instance.presenter = presenter;
  }
}
