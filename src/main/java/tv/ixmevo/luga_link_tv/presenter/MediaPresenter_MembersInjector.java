/*
 * A Dagger members injector for MediaPresenter. It keeps one provider each for the Application,
 * the Model and the CompositeSubscription. injectMembers pulls a value from each provider and
 * writes it into the presenter through BasePresenter_MembersInjector, so only the three fields
 * that setter path covers are filled here.
 */
package tv.ixmevo.luga_link_tv.presenter;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

import tv.ixmevo.luga_link_tv.model.Model;

public final class MediaPresenter_MembersInjector implements MembersInjector<MediaPresenter> {
  private final Provider<Application> appProvider;

  private final Provider<Model> modelProvider;

  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  public MediaPresenter_MembersInjector(
      Provider<Application> appProvider,
      Provider<Model> modelProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider) {
    this.appProvider = appProvider;
    this.modelProvider = modelProvider;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
  }

  /**
   * A static factory that gives the same result as calling the constructor with these providers.
   */
  public static MembersInjector<MediaPresenter> create(
      Provider<Application> appProvider,
      Provider<Model> modelProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider) {
    return new MediaPresenter_MembersInjector(
        appProvider, modelProvider, compositeSubscriptionProvider);
  }

  /**
   * get() is called on each provider every time this runs. Whether repeated injections share
   * instances depends on how each provider is scoped.
   */
  @Override
  public void injectMembers(MediaPresenter instance) {
    BasePresenter_MembersInjector.injectApp(instance, appProvider.get());
    BasePresenter_MembersInjector.injectModel(instance, modelProvider.get());
    BasePresenter_MembersInjector.injectCompositeSubscription(
        instance, compositeSubscriptionProvider.get());
  }
}
