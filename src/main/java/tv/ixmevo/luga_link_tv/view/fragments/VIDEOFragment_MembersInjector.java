/*
 * Dagger members injector for VIDEOFragment. It keeps a Provider of VIDEOPresenter, and on each
 * injectMembers call it fetches a presenter and assigns it straight to the fragment's presenter
 * field.
 */
package tv.ixmevo.luga_link_tv.view.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.ixmevo.luga_link_tv.presenter.VIDEOPresenter;

public final class VIDEOFragment_MembersInjector implements MembersInjector<VIDEOFragment> {
  private final Provider<VIDEOPresenter> presenterProvider;

  public VIDEOFragment_MembersInjector(Provider<VIDEOPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VIDEOFragment> create(Provider<VIDEOPresenter> presenterProvider) {
    return new VIDEOFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VIDEOFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * This is static and writes the field directly, so presenter must stay reachable from this
   * package, not private.
   */
  public static void injectPresenter(VIDEOFragment instance, VIDEOPresenter presenter) {
    instance.presenter = presenter;
  }
}
