/*
 * Dagger members injector for USERFragment. It holds a Provider of USERPresenter, and each time it
 * injects a fragment it takes one presenter from that provider and writes it into the fragment's
 * presenter field.
 */
package tv.ixmevo.luga_link_tv.view.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.ixmevo.luga_link_tv.presenter.USERPresenter;

public final class USERFragment_MembersInjector implements MembersInjector<USERFragment> {
  private final Provider<USERPresenter> presenterProvider;

  public USERFragment_MembersInjector(Provider<USERPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<USERFragment> create(Provider<USERPresenter> presenterProvider) {
    return new USERFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(USERFragment instance) {
    // get is called on every injection, so whether fragments share one presenter depends on how
    // the provider was bound.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(USERFragment instance, USERPresenter presenter) {
    instance.presenter = presenter;
  }
}
