/*
 * Adapts ViewModule.filmInfoPresenter to Factory<FilmInfoPresenter>. Each call to get() constructs
 * a new FilmInfoPresenter through the module, throwing a NullPointerException if null comes back.
 * Sharing a single instance depends on the component's singleton caching.
 */
package tv.ixmevo.luga_link_tv.other.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.ixmevo.luga_link_tv.presenter.FilmInfoPresenter;

public final class ViewModule_FilmInfoPresenterFactory implements Factory<FilmInfoPresenter> {
  private final ViewModule module;

  public ViewModule_FilmInfoPresenterFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public FilmInfoPresenter get() {
    return provideInstance(module);
  }

  public static FilmInfoPresenter provideInstance(ViewModule module) {
    return proxyFilmInfoPresenter(module);
  }

  public static ViewModule_FilmInfoPresenterFactory create(ViewModule module) {
    return new ViewModule_FilmInfoPresenterFactory(module);
  }

  /**
   * This static entry calls the module directly, skipping the factory instance.
   */
  public static FilmInfoPresenter proxyFilmInfoPresenter(ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.filmInfoPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
