/*
 * Adapts PresenterModule.provideDataRepository to Factory<Model>, making it the source of the
 * Model type for the graph. get() delegates on every call and throws a NullPointerException if the
 * module returns null.
 */
package tv.ixmevo.luga_link_tv.other.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.ixmevo.luga_link_tv.model.Model;

public final class PresenterModule_ProvideDataRepositoryFactory implements Factory<Model> {
  private final PresenterModule module;

  public PresenterModule_ProvideDataRepositoryFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public Model get() {
    return provideInstance(module);
  }

  public static Model provideInstance(PresenterModule module) {
    return proxyProvideDataRepository(module);
  }

  public static PresenterModule_ProvideDataRepositoryFactory create(PresenterModule module) {
    return new PresenterModule_ProvideDataRepositoryFactory(module);
  }

  /**
   * No arguments are passed, so the module method must build or reach the Model on its own.
   */
  public static Model proxyProvideDataRepository(PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDataRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
