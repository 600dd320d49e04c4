/*
 * Dagger members injector that assigns a PingPresenter taken from a provider to
 * PingService.presenter, which must stay non-private for that assignment.
 */
package tv.ixmevo.luga_link_tv.other.service;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.ixmevo.luga_link_tv.presenter.PingPresenter;

public final class PingService_MembersInjector implements MembersInjector<PingService> {
  private final Provider<PingPresenter> presenterProvider;

  public PingService_MembersInjector(Provider<PingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory wrapping the provider; injectPresenter can also be called directly to set a
   * given presenter.
   */
  public static MembersInjector<PingService> create(Provider<PingPresenter> presenterProvider) {
    return new PingService_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PingService instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PingService instance, PingPresenter presenter) {
    instance.presenter = presenter;
  }
}
