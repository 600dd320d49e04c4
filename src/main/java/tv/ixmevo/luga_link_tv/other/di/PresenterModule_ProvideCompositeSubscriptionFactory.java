/*
 * Adapts PresenterModule.provideCompositeSubscription to Factory<CompositeSubscription>. Each
 * get() calls the module method again and throws a NullPointerException on null. Whether callers
 * receive a shared or fresh container depends on that method and any scope the component applies,
 * since nothing is cached here.
 */
package tv.ixmevo.luga_link_tv.other.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.subscriptions.CompositeSubscription;

public final class PresenterModule_ProvideCompositeSubscriptionFactory
    implements Factory<CompositeSubscription> {
  private final PresenterModule module;

  public PresenterModule_ProvideCompositeSubscriptionFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public CompositeSubscription get() {
    return provideInstance(module);
  }

  public static CompositeSubscription provideInstance(PresenterModule module) {
    return proxyProvideCompositeSubscription(module);
  }

  public static PresenterModule_ProvideCompositeSubscriptionFactory create(
      PresenterModule module) {
    return new PresenterModule_ProvideCompositeSubscriptionFactory(module);
  }

  /**
   * This is the single place the module method is invoked; get() and provideInstance both end
   * here.
   */
  public static CompositeSubscription proxyProvideCompositeSubscription(PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCompositeSubscription(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
