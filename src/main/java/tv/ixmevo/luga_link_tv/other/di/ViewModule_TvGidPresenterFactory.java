/*
 * Supplies TVGidPresenter instances to Dagger through ViewModule.tvGidPresenter. The instance and
 * static paths both end in the proxy method, which checks the result for null.
 */
package tv.ixmevo.luga_link_tv.other.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.ixmevo.luga_link_tv.presenter.TVGidPresenter;

public final class ViewModule_TvGidPresenterFactory implements Factory<TVGidPresenter> {
  private final ViewModule module;

  public ViewModule_TvGidPresenterFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public TVGidPresenter get() {
    // No presenter is kept here, so the module is asked again on each call.
    return provideInstance(module);
  }

  public static TVGidPresenter provideInstance(ViewModule module) {
    return proxyTvGidPresenter(module);
  }

  public static ViewModule_TvGidPresenterFactory create(ViewModule module) {
    return new ViewModule_TvGidPresenterFactory(module);
  }

  public static TVGidPresenter proxyTvGidPresenter(ViewModule instance) {
    // A null result throws a NullPointerException with this message instead of reaching an
    // injected field.
    return Preconditions.checkNotNull(
        instance.tvGidPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
