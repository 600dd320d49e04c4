/*
 * Holds one provider per dependency of ModelImpl and, when injectMembers is called on an already
 * constructed ModelImpl, asks each provider for a value and writes it straight into the matching
 * field. The static inject methods do the same for one field each, so a caller can set a single
 * field without building this object. The target fields must be visible from this package, since
 * they are assigned directly.
 */
package tv.ixmevo.luga_link_tv.model;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Scheduler;

import tv.ixmevo.luga_link_tv.model.api.Api;

public final class ModelImpl_MembersInjector implements MembersInjector<ModelImpl> {
  /**
   * Both Api providers share a type, so only argument position tells them apart; swapping them in
   * the constructor or in create still compiles but puts each client into the other's field.
   */
  private final Provider<Api> apiInterfaceProvider;

  private final Provider<Api> apiInterface2Provider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Application> appProvider;

  /**
   * The two Scheduler providers are likewise told apart only by their position in the argument
   * lists.
   */
  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Scheduler> ioThreadProvider;

  public ModelImpl_MembersInjector(
      Provider<Api> apiInterfaceProvider,
      Provider<Api> apiInterface2Provider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Application> appProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> ioThreadProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.apiInterface2Provider = apiInterface2Provider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.appProvider = appProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.ioThreadProvider = ioThreadProvider;
  }

  public static MembersInjector<ModelImpl> create(
      Provider<Api> apiInterfaceProvider,
      Provider<Api> apiInterface2Provider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Application> appProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> ioThreadProvider) {
    return new ModelImpl_MembersInjector(
        apiInterfaceProvider,
        apiInterface2Provider,
        sharedPreferencesProvider,
        appProvider,
        uiThreadProvider,
        ioThreadProvider);
  }

  @Override
  public void injectMembers(ModelImpl instance) {
    // get is called on every injection, so whether several ModelImpl instances share an Api,
    // preferences or scheduler depends on each provider's scoping, not on this class. Fields are
    // set in declaration order and none is checked for null.
    injectApiInterface(instance, apiInterfaceProvider.get());
    injectApiInterface2(instance, apiInterface2Provider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectApp(instance, appProvider.get());
    injectUiThread(instance, uiThreadProvider.get());
    injectIoThread(instance, ioThreadProvider.get());
  }

  public static void injectApiInterface(
      ModelImpl instance, Api apiInterface) {
    instance.apiInterface = apiInterface;
  }

  public static void injectApiInterface2(
      ModelImpl instance, Api apiInterface2) {
    instance.apiInterface2 = apiInterface2;
  }

  public static void injectSharedPreferences(
      ModelImpl instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectApp(ModelImpl instance, Application app) {
    instance.app = app;
  }

  public static void injectUiThread(
      ModelImpl instance, Scheduler uiThread) {
    instance.uiThread = uiThread;
  }

  public static void injectIoThread(
      ModelImpl instance, Scheduler ioThread) {
    instance.ioThread = ioThread;
  }
}
