/*
 * Adapts ViewModule.messagePresenter to Dagger's Factory. get, provideInstance and the proxy all
 * end in one call to the module method, so every get asks the module anew and nothing is cached
 * here.
 */
package tv.ixmevo.luga_link_tv.other.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.ixmevo.luga_link_tv.presenter.MessagePresenter;

public final class ViewModule_MessagePresenterFactory implements Factory<MessagePresenter> {
  private final ViewModule module;

  public ViewModule_MessagePresenterFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public MessagePresenter get() {
    return provideInstance(module);
  }

  public static MessagePresenter provideInstance(ViewModule module) {
    return proxyMessagePresenter(module);
  }

  public static ViewModule_MessagePresenterFactory create(ViewModule module) {
    return new ViewModule_MessagePresenterFactory(module);
  }

  public static MessagePresenter proxyMessagePresenter(ViewModule instance) {
    // A null result from messagePresenter makes checkNotNull throw NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        instance.messagePresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
