/*
 * Supplies USERPresenter instances to Dagger from ViewModule.provideUSERPresenter. Both get and
 * the static provideInstance end in the proxy method, so every path goes through the same null
 * check.
 */
package tv.ixmevo.luga_link_tv.other.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.ixmevo.luga_link_tv.presenter.USERPresenter;

public final class ViewModule_ProvideUSERPresenterFactory implements Factory<USERPresenter> {
  private final ViewModule module;

  public ViewModule_ProvideUSERPresenterFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public USERPresenter get() {
    // The factory keeps no instance, so each get asks the module again.
    return provideInstance(module);
  }

  public static USERPresenter provideInstance(ViewModule module) {
    return proxyProvideUSERPresenter(module);
  }

  public static ViewModule_ProvideUSERPresenterFactory create(ViewModule module) {
    return new ViewModule_ProvideUSERPresenterFactory(module);
  }

  public static USERPresenter proxyProvideUSERPresenter(ViewModule instance) {
    // If the module returns null, this throws a NullPointerException with the message below, so
    // injection stops before a null reaches a field.
    return Preconditions.checkNotNull(
        instance.provideUSERPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
