/*
 * Sets the presenter field of a VerificationTokenActivity from a provider. injectMembers fetches a
 * presenter from the provider on each call and passes it to injectPresenter, which assigns the
 * package-visible field directly. The static create method builds the same injector as the
 * constructor does, for callers that prefer a factory.
 */
package tv.ixmevo.luga_link_tv.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.ixmevo.luga_link_tv.presenter.VerificationTokenPresenter;

public final class VerificationTokenActivity_MembersInjector implements MembersInjector<VerificationTokenActivity> {
  private final Provider<VerificationTokenPresenter> presenterProvider;

  public VerificationTokenActivity_MembersInjector(Provider<VerificationTokenPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VerificationTokenActivity> create(
      Provider<VerificationTokenPresenter> presenterProvider) {
    return new VerificationTokenActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VerificationTokenActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(VerificationTokenActivity instance,
      VerificationTokenPresenter presenter) {
    instance.presenter = presenter;
  }
}
