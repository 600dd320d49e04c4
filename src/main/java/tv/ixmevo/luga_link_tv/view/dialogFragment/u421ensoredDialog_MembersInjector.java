package tv.ixmevo.luga_link_tv.view.dialogFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.ixmevo.luga_link_tv.presenter.ConsoreDialogPresenter;

/**
 * Fills the presenter field of u421ensoredDialog from the provider. The field must stay
 * non-private for the direct assignment to compile.
 */
public final class u421ensoredDialog_MembersInjector implements MembersInjector<u421ensoredDialog> {
  private final Provider<ConsoreDialogPresenter> presenterProvider;

  public u421ensoredDialog_MembersInjector(Provider<ConsoreDialogPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<u421ensoredDialog> create(
      Provider<ConsoreDialogPresenter> presenterProvider) {
    return new u421ensoredDialog_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(u421ensoredDialog instance) {
    // Asks the provider for an instance on every injection call.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      u421ensoredDialog instance, ConsoreDialogPresenter presenter) {
    instance.presenter = presenter;
  }
}
