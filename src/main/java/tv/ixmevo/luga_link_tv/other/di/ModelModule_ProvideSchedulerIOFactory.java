/*
 * Adapts ModelModule.provideSchedulerIO to Factory<Scheduler>. get() calls the module method each
 * time and throws a NullPointerException on null, so an instance shared under the "IO_THREAD" name
 * relies on the component's scoping.
 */
package tv.ixmevo.luga_link_tv.other.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

public final class ModelModule_ProvideSchedulerIOFactory implements Factory<Scheduler> {
  private final ModelModule module;

  public ModelModule_ProvideSchedulerIOFactory(ModelModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideInstance(module);
  }

  public static Scheduler provideInstance(ModelModule module) {
    return proxyProvideSchedulerIO(module);
  }

  public static ModelModule_ProvideSchedulerIOFactory create(ModelModule module) {
    return new ModelModule_ProvideSchedulerIOFactory(module);
  }

  /**
   * Schedulers.io() is never null in practice, so the check only guards module changes.
   */
  public static Scheduler proxyProvideSchedulerIO(ModelModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSchedulerIO(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
