/*
 * Sets CensoredDialog's injected presenter from a provider, as Dagger members injection does.
 */
package tv.ixmevo.luga_link_tv.view.dialogFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.ixmevo.luga_link_tv.presenter.ConsoreDialogPresenter;

/**
 * Fills the presenter field of CensoredDialog from the provider. The field must stay
 * non-private for the direct assignment to compile.
 */
public final class CensoredDialog_MembersInjector implements MembersInjector<CensoredDialog> {
  /**
   * Supplies a presenter each time one is asked for; whether it is a new one depends on how the
   * provider is bound.
   */
  private final Provider<ConsoreDialogPresenter> presenterProvider;

  public CensoredDialog_MembersInjector(Provider<ConsoreDialogPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CensoredDialog> create(
      Provider<ConsoreDialogPresenter> presenterProvider) {
    return new CensoredDialog_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CensoredDialog instance) {
    // Asks the provider for an instance on every injection call.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so the component can set the field without building an injector; it assigns whatever
   * it is given, null included.
   */
  public static void injectPresenter(
      CensoredDialog instance, ConsoreDialogPresenter presenter) {
    instance.presenter = presenter;
  }
}
