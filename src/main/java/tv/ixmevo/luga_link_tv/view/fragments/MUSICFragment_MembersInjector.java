/*
 * Dagger members injector for MUSICFragment's presenter field. Each injectMembers call takes one
 * presenter from the provider and hands it to the static injectPresenter, which assigns the
 * package-visible field directly.
 */
package tv.ixmevo.luga_link_tv.view.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.ixmevo.luga_link_tv.presenter.MUSICPresenter;

public final class MUSICFragment_MembersInjector implements MembersInjector<MUSICFragment> {
  private final Provider<MUSICPresenter> presenterProvider;

  public MUSICFragment_MembersInjector(Provider<MUSICPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MUSICFragment> create(Provider<MUSICPresenter> presenterProvider) {
    return new MUSICFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MUSICFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MUSICFragment instance, MUSICPresenter presenter) {
    instance.presenter = presenter;
  }
}
