/*
 * Adapts ModelModule.provideSchedulerUI to Factory<Scheduler>. Every get() delegates to the module
 * and rejects null with a NullPointerException; the "UI_THREAD" qualifier and singleton caching
 * sit with the component, not here.
 */
package tv.ixmevo.luga_link_tv.other.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

public final class ModelModule_ProvideSchedulerUIFactory implements Factory<Scheduler> {
  private final ModelModule module;

  public ModelModule_ProvideSchedulerUIFactory(ModelModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideInstance(module);
  }

  public static Scheduler provideInstance(ModelModule module) {
    return proxyProvideSchedulerUI(module);
  }

  public static ModelModule_ProvideSchedulerUIFactory create(ModelModule module) {
    return new ModelModule_ProvideSchedulerUIFactory(module);
  }

  /**
   * This static path calls the module instance directly, with no Provider involved.
   */
  public static Scheduler proxyProvideSchedulerUI(ModelModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSchedulerUI(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
