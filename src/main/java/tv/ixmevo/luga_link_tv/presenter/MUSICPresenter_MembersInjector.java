/*
 * Assigns a MUSICPresenter the application, model and CompositeSubscription it inherits from
 * BasePresenter. It pulls one value from each stored provider per injectMembers call.
 */
package tv.ixmevo.luga_link_tv.presenter;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

import tv.ixmevo.luga_link_tv.model.Model;

public final class MUSICPresenter_MembersInjector implements MembersInjector<MUSICPresenter> {
  private final Provider<Application> appProvider;
  private final Provider<Model> modelProvider;
  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  public MUSICPresenter_MembersInjector(
      Provider<Application> appProvider,
      Provider<Model> modelProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider) {
    this.appProvider = appProvider;
    this.modelProvider = modelProvider;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
  }

  /**
   * Builds an injector holding the three providers; nothing is fetched yet.
   */
  public static MembersInjector<MUSICPresenter> create(
      Provider<Application> appProvider,
      Provider<Model> modelProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider) {
    return new MUSICPresenter_MembersInjector(
        appProvider, modelProvider, compositeSubscriptionProvider);
  }

  @Override
  public void injectMembers(MUSICPresenter instance) {
    // All three writes go through BasePresenter_MembersInjector. The presenter's own fields, such
    // as the view and the loaded radio data, are left untouched here and set later by onCreate and
    // the loads.
    BasePresenter_MembersInjector.injectApp(instance, appProvider.get());
    BasePresenter_MembersInjector.injectModel(instance, modelProvider.get());
    BasePresenter_MembersInjector.injectCompositeSubscription(instance, compositeSubscriptionProvider.get());
  }
}
