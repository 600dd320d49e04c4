/*
 * Adapts ViewModule.consoreDialogPresenter to Factory<ConsoreDialogPresenter>. Each get() calls
 * the module method, which constructs a new presenter, and rejects null with a
 * NullPointerException. The single instance implied by @Singleton comes from the component caching
 * this factory's result.
 */
package tv.ixmevo.luga_link_tv.other.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.ixmevo.luga_link_tv.presenter.ConsoreDialogPresenter;

public final class ViewModule_ConsoreDialogPresenterFactory
    implements Factory<ConsoreDialogPresenter> {
  private final ViewModule module;

  public ViewModule_ConsoreDialogPresenterFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public ConsoreDialogPresenter get() {
    return provideInstance(module);
  }

  public static ConsoreDialogPresenter provideInstance(ViewModule module) {
    return proxyConsoreDialogPresenter(module);
  }

  public static ViewModule_ConsoreDialogPresenterFactory create(ViewModule module) {
    return new ViewModule_ConsoreDialogPresenterFactory(module);
  }

  /**
   * This static path calls the module directly and is the only place a presenter is constructed.
   */
  public static ConsoreDialogPresenter proxyConsoreDialogPresenter(ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.consoreDialogPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
