/*
 * Supplies VerificationTokenPresenter instances to Dagger from
 * ViewModule.provideVerificationTokenPresenter. create builds the factory around a module. get and
 * the static provideInstance both delegate to the proxy method, which alone touches the module and
 * checks the result.
 */
package tv.ixmevo.luga_link_tv.other.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.ixmevo.luga_link_tv.presenter.VerificationTokenPresenter;

public final class ViewModule_ProvideVerificationTokenPresenterFactory
    implements Factory<VerificationTokenPresenter> {
  private final ViewModule module;

  public ViewModule_ProvideVerificationTokenPresenterFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public VerificationTokenPresenter get() {
    // Nothing is cached here, so each get asks the module again for a presenter.
    return provideInstance(module);
  }

  public static VerificationTokenPresenter provideInstance(ViewModule module) {
    return proxyProvideVerificationTokenPresenter(module);
  }

  public static ViewModule_ProvideVerificationTokenPresenterFactory create(ViewModule module) {
    return new ViewModule_ProvideVerificationTokenPresenterFactory(module);
  }

  public static VerificationTokenPresenter proxyProvideVerificationTokenPresenter(
      ViewModule instance) {
    // A null from the module throws a NullPointerException carrying this message, so no null
    // presenter is ever injected.
    return Preconditions.checkNotNull(
        instance.provideVerificationTokenPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
