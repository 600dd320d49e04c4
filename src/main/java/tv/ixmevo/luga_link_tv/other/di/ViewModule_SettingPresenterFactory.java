/*
 * Supplies SETTINGPresenter instances to Dagger through ViewModule.settingPresenter. Every route,
 * whether get or the static helpers, ends in the proxy method and its null check.
 */
package tv.ixmevo.luga_link_tv.other.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.ixmevo.luga_link_tv.presenter.SETTINGPresenter;

public final class ViewModule_SettingPresenterFactory implements Factory<SETTINGPresenter> {
  private final ViewModule module;

  public ViewModule_SettingPresenterFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public SETTINGPresenter get() {
    // Holds no instance of its own, so every call asks the module again.
    return provideInstance(module);
  }

  public static SETTINGPresenter provideInstance(ViewModule module) {
    return proxySettingPresenter(module);
  }

  public static ViewModule_SettingPresenterFactory create(ViewModule module) {
    return new ViewModule_SettingPresenterFactory(module);
  }

  public static SETTINGPresenter proxySettingPresenter(ViewModule instance) {
    // A null result throws a NullPointerException with this message rather than being injected.
    return Preconditions.checkNotNull(
        instance.settingPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
