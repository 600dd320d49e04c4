/*
 * Builds and holds the object graph for the app. The Builder collects four modules, and the
 * constructor wires one cached provider per shared dependency. Each public inject overload then
 * copies values from those providers into the fields of a model, presenter, view or service object
 * that its caller passes in. The application, the two Api objects, SharedPreferences, the UI and
 * IO schedulers, the Model and each presenter are created at most once per component instance, on
 * the first get. A presenter reaches its view or service through a view-side provider, but the
 * presenter's own fields are filled only when inject is called with that presenter.
 */
package tv.ixmevo.luga_link_tv.other.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

import tv.ixmevo.luga_link_tv.model.Model;
import tv.ixmevo.luga_link_tv.model.ModelImpl;
import tv.ixmevo.luga_link_tv.model.ModelImpl_MembersInjector;
import tv.ixmevo.luga_link_tv.model.api.Api;
import tv.ixmevo.luga_link_tv.other.service.MessageService;
import tv.ixmevo.luga_link_tv.other.service.MessageService_MembersInjector;
import tv.ixmevo.luga_link_tv.other.service.PingService;
import tv.ixmevo.luga_link_tv.other.service.PingService_MembersInjector;
import tv.ixmevo.luga_link_tv.presenter.AutorizationPresenter;
import tv.ixmevo.luga_link_tv.presenter.AutorizationPresenter_MembersInjector;
import tv.ixmevo.luga_link_tv.presenter.BasePresenter;
import tv.ixmevo.luga_link_tv.presenter.BasePresenter_MembersInjector;
import tv.ixmevo.luga_link_tv.presenter.ConsoreDialogPresenter;
import tv.ixmevo.luga_link_tv.presenter.ConsoreDialogPresenter_MembersInjector;
import tv.ixmevo.luga_link_tv.presenter.FilmInfoPresenter;
import tv.ixmevo.luga_link_tv.presenter.IPTVPresenter;
import tv.ixmevo.luga_link_tv.presenter.MUSICPresenter;
import tv.ixmevo.luga_link_tv.presenter.MediaPresenter;
import tv.ixmevo.luga_link_tv.presenter.MessagePresenter;
import tv.ixmevo.luga_link_tv.presenter.PingPresenter;
import tv.ixmevo.luga_link_tv.presenter.PlayerFilmPresenter;
import tv.ixmevo.luga_link_tv.presenter.PlayerTVPresenter;
import tv.ixmevo.luga_link_tv.presenter.PlayerTVPresenter_MembersInjector;
import tv.ixmevo.luga_link_tv.presenter.PlayerTVRecPresenter;
import tv.ixmevo.luga_link_tv.presenter.SETTINGPresenter;
import tv.ixmevo.luga_link_tv.presenter.SETTINGPresenter_MembersInjector;
import tv.ixmevo.luga_link_tv.presenter.TVGidPresenter;
import tv.ixmevo.luga_link_tv.presenter.USERPresenter;
import tv.ixmevo.luga_link_tv.presenter.USERPresenter_MembersInjector;
import tv.ixmevo.luga_link_tv.presenter.UpdatePresenter;
import tv.ixmevo.luga_link_tv.presenter.VIDEOPresenter;
import tv.ixmevo.luga_link_tv.presenter.VerificationTokenPresenter;
import tv.ixmevo.luga_link_tv.presenter.VerificationTokenPresenter_MembersInjector;
import tv.ixmevo.luga_link_tv.view.AuthorizationActivity;
import tv.ixmevo.luga_link_tv.view.AuthorizationActivity_MembersInjector;
import tv.ixmevo.luga_link_tv.view.FilmInfoActivity;
import tv.ixmevo.luga_link_tv.view.FilmInfoActivity_MembersInjector;
import tv.ixmevo.luga_link_tv.view.MediaActivity;
import tv.ixmevo.luga_link_tv.view.MediaActivity_MembersInjector;
import tv.ixmevo.luga_link_tv.view.PlayerFilmActivity;
import tv.ixmevo.luga_link_tv.view.PlayerFilmActivity_MembersInjector;
import tv.ixmevo.luga_link_tv.view.PlayerTVActivity;
import tv.ixmevo.luga_link_tv.view.PlayerTVActivity_MembersInjector;
import tv.ixmevo.luga_link_tv.view.PlayerTVRecActivity;
import tv.ixmevo.luga_link_tv.view.PlayerTVRecActivity_MembersInjector;
import tv.ixmevo.luga_link_tv.view.TVGidActivity;
import tv.ixmevo.luga_link_tv.view.TVGidActivity_MembersInjector;
import tv.ixmevo.luga_link_tv.view.UpdateApp;
import tv.ixmevo.luga_link_tv.view.UpdateApp_MembersInjector;
import tv.ixmevo.luga_link_tv.view.VerificationTokenActivity;
import tv.ixmevo.luga_link_tv.view.VerificationTokenActivity_MembersInjector;
import tv.ixmevo.luga_link_tv.view.dialogFragment.CensoredDialog;
import tv.ixmevo.luga_link_tv.view.dialogFragment.CensoredDialog_MembersInjector;
import tv.ixmevo.luga_link_tv.view.fragments.IPTVFragment;
import tv.ixmevo.luga_link_tv.view.fragments.IPTVFragment_MembersInjector;
import tv.ixmevo.luga_link_tv.view.fragments.MUSICFragment;
import tv.ixmevo.luga_link_tv.view.fragments.MUSICFragment_MembersInjector;
import tv.ixmevo.luga_link_tv.view.fragments.SETTINGFragment;
import tv.ixmevo.luga_link_tv.view.fragments.SETTINGFragment_MembersInjector;
import tv.ixmevo.luga_link_tv.view.fragments.USERFragment;
import tv.ixmevo.luga_link_tv.view.fragments.USERFragment_MembersInjector;
import tv.ixmevo.luga_link_tv.view.fragments.VIDEOFragment;
import tv.ixmevo.luga_link_tv.view.fragments.VIDEOFragment_MembersInjector;

/**
 * Implements AppComponent only by field injection: nothing here constructs a view, service or
 * model, it only fills fields on objects created elsewhere. Each component instance keeps its own
 * set of cached providers.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Cached application from AppModule. The Api and SharedPreferences providers take this provider
   * as input, so initialize must assign it before creating them.
   */
  private Provider<Application> providesApplicationProvider;

  /**
   * First of two separate Api providers, both built by ModelModule from the application. ModelImpl
   * receives one object from each provider, in two distinct fields.
   */
  private Provider<Api> provideApiInterfaceProvider;

  /**
   * Second Api provider, cached on its own, so its object is independent of the one from
   * provideApiInterfaceProvider.
   */
  private Provider<Api> provideApiInterface2Provider;

  /**
   * One SharedPreferences object for the whole component, given to ModelImpl, several presenters,
   * AuthorizationActivity and SETTINGFragment alike.
   */
  private Provider<SharedPreferences> providesSharedPreferencesProvider;

  /**
   * UI and IO schedulers from ModelModule; ModelImpl is the only class in this component that
   * receives them.
   */
  private Provider<Scheduler> provideSchedulerUIProvider;

  private Provider<Scheduler> provideSchedulerIOProvider;

  /**
   * Kept after initialize because the composite subscription is requested from this module again
   * on every presenter injection, through a direct call rather than a cached provider.
   */
  private PresenterModule presenterModule;

  /**
   * The single Model that every presenter injected here receives as its model field.
   */
  private Provider<Model> provideDataRepositoryProvider;

  /**
   * Presenter providers from ViewModule start here. Each one is cached, so every activity,
   * fragment, dialog or service injected by this component receives the same presenter instance as
   * any earlier object of its kind.
   */
  private Provider<AutorizationPresenter> provideAutorizationPresenterProvider;

  private Provider<MediaPresenter> provideMediaPresenterProvider;

  private Provider<IPTVPresenter> provideIPTVPresenterProvider;

  private Provider<VerificationTokenPresenter> provideVerificationTokenPresenterProvider;

  private Provider<VIDEOPresenter> provideVIDEOPresenterProvider;

  private Provider<MUSICPresenter> provideMUSICPresenterProvider;

  private Provider<USERPresenter> provideUSERPresenterProvider;

  private Provider<SETTINGPresenter> settingPresenterProvider;

  private Provider<ConsoreDialogPresenter> consoreDialogPresenterProvider;

  private Provider<TVGidPresenter> tvGidPresenterProvider;

  private Provider<FilmInfoPresenter> filmInfoPresenterProvider;

  private Provider<PlayerTVPresenter> playerTVPresenterProvider;

  private Provider<PlayerTVRecPresenter> playerTVRecPresenterProvider;

  private Provider<PlayerFilmPresenter> playerFilmPresenterProvider;

  private Provider<PingPresenter> pingPresenterProvider;

  private Provider<UpdatePresenter> updatePresenterProvider;

  private Provider<MessagePresenter> messagePresenterProvider;

  /**
   * Private, so instances come only from Builder.build, which makes sure every module reference is
   * non-null before initialize reads them.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for creating a component; modules are set on the returned Builder, and then build
   * is called.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates no dependency objects: each DoubleCheck.provider wraps a factory and runs it lazily on
   * the first get, storing the result for later calls. Order matters because each create call
   * receives the provider field's current value. If the API or SharedPreferences lines ran before
   * the application provider was assigned, those factories would receive null and fail on first
   * use.
   */
  private void initialize(final Builder builder) {
    this.providesApplicationProvider =
        DoubleCheck.provider(AppModule_ProvidesApplicationFactory.create(builder.appModule));
    this.provideApiInterfaceProvider =
        DoubleCheck.provider(
            ModelModule_ProvideApiInterfaceFactory.create(
                builder.modelModule, providesApplicationProvider));
    this.provideApiInterface2Provider =
        DoubleCheck.provider(
            ModelModule_ProvideApiInterface2Factory.create(
                builder.modelModule, providesApplicationProvider));
    this.providesSharedPreferencesProvider =
        DoubleCheck.provider(
            ModelModule_ProvidesSharedPreferencesFactory.create(
                builder.modelModule, providesApplicationProvider));
    this.provideSchedulerUIProvider =
        DoubleCheck.provider(ModelModule_ProvideSchedulerUIFactory.create(builder.modelModule));
    this.provideSchedulerIOProvider =
        DoubleCheck.provider(ModelModule_ProvideSchedulerIOFactory.create(builder.modelModule));
    // Stored for the per-injection composite subscription calls. The Model provider below is built
    // from the same module reference.
    this.presenterModule = builder.presenterModule;
    this.provideDataRepositoryProvider =
        DoubleCheck.provider(PresenterModule_ProvideDataRepositoryFactory.create(builder.presenterModule));
    // These factories take only the ViewModule. The presenter they return is not passed through
    // the matching injectXPresenter method here, so its app, model and subscription stay unset
    // until something calls inject with that presenter.
    this.provideAutorizationPresenterProvider =
        DoubleCheck.provider(
            ViewModule_ProvideAutorizationPresenterFactory.create(builder.viewModule));
    this.provideMediaPresenterProvider =
        DoubleCheck.provider(ViewModule_ProvideMediaPresenterFactory.create(builder.viewModule));
    this.provideIPTVPresenterProvider =
        DoubleCheck.provider(ViewModule_ProvideIPTVPresenterFactory.create(builder.viewModule));
    this.provideVerificationTokenPresenterProvider =
        DoubleCheck.provider(
            ViewModule_ProvideVerificationTokenPresenterFactory.create(builder.viewModule));
    this.provideVIDEOPresenterProvider =
        DoubleCheck.provider(ViewModule_ProvideVIDEOPresenterFactory.create(builder.viewModule));
    this.provideMUSICPresenterProvider =
        DoubleCheck.provider(ViewModule_ProvideMUSICPresenterFactory.create(builder.viewModule));
    this.provideUSERPresenterProvider =
        DoubleCheck.provider(ViewModule_ProvideUSERPresenterFactory.create(builder.viewModule));
    this.settingPresenterProvider =
        DoubleCheck.provider(ViewModule_SettingPresenterFactory.create(builder.viewModule));
    this.consoreDialogPresenterProvider =
        DoubleCheck.provider(ViewModule_ConsoreDialogPresenterFactory.create(builder.viewModule));
    this.tvGidPresenterProvider =
        DoubleCheck.provider(ViewModule_TvGidPresenterFactory.create(builder.viewModule));
    this.filmInfoPresenterProvider =
        DoubleCheck.provider(ViewModule_FilmInfoPresenterFactory.create(builder.viewModule));
    this.playerTVPresenterProvider =
        DoubleCheck.provider(ViewModule_PlayerTVPresenterFactory.create(builder.viewModule));
    this.playerTVRecPresenterProvider =
        DoubleCheck.provider(ViewModule_PlayerTVRecPresenterFactory.create(builder.viewModule));
    this.playerFilmPresenterProvider =
        DoubleCheck.provider(ViewModule_PlayerFilmPresenterFactory.create(builder.viewModule));
    this.pingPresenterProvider =
        DoubleCheck.provider(ViewModule_PingPresenterFactory.create(builder.viewModule));
    this.updatePresenterProvider =
        DoubleCheck.provider(ViewModule_UpdatePresenterFactory.create(builder.viewModule));
    this.messagePresenterProvider =
        DoubleCheck.provider(ViewModule_MessagePresenterFactory.create(builder.viewModule));
  }

  /**
   * Every public inject overload forwards to a private helper that returns the same instance. The
   * return value is dropped, so the only effect is the field assignments on the argument.
   */
  @Override
  public void inject(ModelImpl dataRepository) {
    injectModelImpl(dataRepository);
  }

  @Override
  public void inject(BasePresenter basePresenter) {
    injectBasePresenter(basePresenter);
  }

  @Override
  public void inject(AutorizationPresenter autorizationPresenter) {
    injectAutorizationPresenter(autorizationPresenter);
  }

  @Override
  public void inject(AuthorizationActivity authorizationActivity) {
    injectAuthorizationActivity(authorizationActivity);
  }

  @Override
  public void inject(MediaActivity mediaActivity) {
    injectMediaActivity(mediaActivity);
  }

  @Override
  public void inject(MediaPresenter mediaPresenter) {
    injectMediaPresenter(mediaPresenter);
  }

  @Override
  public void inject(IPTVPresenter iPTVPresenter) {
    injectIPTVPresenter(iPTVPresenter);
  }

  @Override
  public void inject(IPTVFragment iPTVFragment) {
    injectIPTVFragment(iPTVFragment);
  }

  @Override
  public void inject(VerificationTokenPresenter verificationTokenPresenter) {
    injectVerificationTokenPresenter(verificationTokenPresenter);
  }

  @Override
  public void inject(VerificationTokenActivity verificationTokenActivity) {
    injectVerificationTokenActivity(verificationTokenActivity);
  }

  @Override
  public void inject(VIDEOPresenter vIDEOPresenter) {
    injectVIDEOPresenter(vIDEOPresenter);
  }

  @Override
  public void inject(VIDEOFragment vIDEOFragment) {
    injectVIDEOFragment(vIDEOFragment);
  }

  @Override
  public void inject(MUSICPresenter mUSICPresenter) {
    injectMUSICPresenter(mUSICPresenter);
  }

  @Override
  public void inject(MUSICFragment mUSICFragment) {
    injectMUSICFragment(mUSICFragment);
  }

  @Override
  public void inject(USERPresenter uSERPresenter) {
    injectUSERPresenter(uSERPresenter);
  }

  @Override
  public void inject(USERFragment uSERFragment) {
    injectUSERFragment(uSERFragment);
  }

  @Override
  public void inject(SETTINGPresenter sETTINGPresenter) {
    injectSETTINGPresenter(sETTINGPresenter);
  }

  @Override
  public void inject(SETTINGFragment sETTINGFragment) {
    injectSETTINGFragment(sETTINGFragment);
  }

  @Override
  public void inject(ConsoreDialogPresenter consoreDialogPresenter) {
    injectConsoreDialogPresenter(consoreDialogPresenter);
  }

  @Override
  public void inject(CensoredDialog censoredDialog) {
    injectCensoredDialog(censoredDialog);
  }

  @Override
  public void inject(TVGidPresenter tvGidPresenter) {
    injectTVGidPresenter(tvGidPresenter);
  }

  @Override
  public void inject(TVGidActivity tvGidActivity) {
    injectTVGidActivity(tvGidActivity);
  }

  @Override
  public void inject(FilmInfoActivity filmInfoActivity) {
    injectFilmInfoActivity(filmInfoActivity);
  }

  @Override
  public void inject(FilmInfoPresenter filmInfoPresenter) {
    injectFilmInfoPresenter(filmInfoPresenter);
  }

  @Override
  public void inject(PlayerTVActivity playerTVActivity) {
    injectPlayerTVActivity(playerTVActivity);
  }

  @Override
  public void inject(PlayerTVPresenter playerTVPresenter) {
    injectPlayerTVPresenter(playerTVPresenter);
  }

  @Override
  public void inject(PlayerTVRecActivity playerTVRecActivity) {
    injectPlayerTVRecActivity(playerTVRecActivity);
  }

  @Override
  public void inject(PlayerTVRecPresenter playerTVRecPresenter) {
    injectPlayerTVRecPresenter(playerTVRecPresenter);
  }

  @Override
  public void inject(PlayerFilmActivity playerFilmActivity) {
    injectPlayerFilmActivity(playerFilmActivity);
  }

  @Override
  public void inject(PlayerFilmPresenter playerFilmPresenter) {
    injectPlayerFilmPresenter(playerFilmPresenter);
  }

  @Override
  public void inject(PingPresenter pingPresenter) {
    injectPingPresenter(pingPresenter);
  }

  @Override
  public void inject(PingService pingService) {
    injectPingService(pingService);
  }

  @Override
  public void inject(UpdateApp updateApp) {
    injectUpdateApp(updateApp);
  }

  @Override
  public void inject(UpdatePresenter updatePresenter) {
    injectUpdatePresenter(updatePresenter);
  }

  @Override
  public void inject(MessageService messageService) {
    injectMessageService(messageService);
  }

  @Override
  public void inject(MessagePresenter messagePresenter) {
    injectMessagePresenter(messagePresenter);
  }

  /**
   * Fills six ModelImpl fields, each from a cached provider. For example, if two ModelImpl objects
   * are injected, both hold the same two Api objects, the same SharedPreferences and the same
   * schedulers. The Model from provideDataRepositoryProvider is not passed through this method by
   * the component, so its fields are set only when inject(ModelImpl) is called with it.
   */
  private ModelImpl injectModelImpl(ModelImpl instance) {
    ModelImpl_MembersInjector.injectApiInterface(instance, provideApiInterfaceProvider.get());
    ModelImpl_MembersInjector.injectApiInterface2(instance, provideApiInterface2Provider.get());
    ModelImpl_MembersInjector.injectSharedPreferences(
        instance, providesSharedPreferencesProvider.get());
    ModelImpl_MembersInjector.injectApp(instance, providesApplicationProvider.get());
    ModelImpl_MembersInjector.injectUiThread(instance, provideSchedulerUIProvider.get());
    ModelImpl_MembersInjector.injectIoThread(instance, provideSchedulerIOProvider.get());
    return instance;
  }

  /**
   * Base presenter wiring: the shared application and Model are cached values. The composite
   * subscription comes from calling the module method directly each time, so this component keeps
   * no copy and every injected presenter gets whatever that call returns.
   */
  private BasePresenter injectBasePresenter(BasePresenter instance) {
    BasePresenter_MembersInjector.injectApp(instance, providesApplicationProvider.get());
    BasePresenter_MembersInjector.injectModel(instance, provideDataRepositoryProvider.get());
    BasePresenter_MembersInjector.injectCompositeSubscription(
        instance,
        PresenterModule_ProvideCompositeSubscriptionFactory.proxyProvideCompositeSubscription(presenterModule));
    return instance;
  }

  /**
   * Each presenter subtype repeats the three base assignments before its own ones, so injecting
   * through the subtype overload alone is enough to set the inherited fields. This one also
   * receives the shared SharedPreferences.
   */
  private AutorizationPresenter injectAutorizationPresenter(AutorizationPresenter instance) {
    BasePresenter_MembersInjector.injectApp(instance, providesApplicationProvider.get());
    BasePresenter_MembersInjector.injectModel(instance, provideDataRepositoryProvider.get());
    BasePresenter_MembersInjector.injectCompositeSubscription(
        instance,
        PresenterModule_ProvideCompositeSubscriptionFactory.proxyProvideCompositeSubscription(presenterModule));
    AutorizationPresenter_MembersInjector.injectSharedPreferences(
        instance, providesSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * The activity receives the cached AutorizationPresenter. For example, when a second
   * AuthorizationActivity is injected, the factory does not run again, and both activities hold
   * the same presenter object and whatever state it kept. The activity also gets the same
   * SharedPreferences the presenter uses.
   */
  private AuthorizationActivity injectAuthorizationActivity(AuthorizationActivity instance) {
    AuthorizationActivity_MembersInjector.injectPresenter(
        instance, provideAutorizationPresenterProvider.get());
    AuthorizationActivity_MembersInjector.injectSharedPreferences(
        instance, providesSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Only the presenter field is set. The MediaPresenter arrives without its base fields unless
   * inject(MediaPresenter) has been called on it.
   */
  private MediaActivity injectMediaActivity(MediaActivity instance) {
    MediaActivity_MembersInjector.injectPresenter(instance, provideMediaPresenterProvider.get());
    return instance;
  }

  /**
   * Base fields only; unlike the authorization and token presenters, no SharedPreferences is
   * injected here.
   */
  private MediaPresenter injectMediaPresenter(MediaPresenter instance) {
    BasePresenter_MembersInjector.injectApp(instance, providesApplicationProvider.get());
    BasePresenter_MembersInjector.injectModel(instance, provideDataRepositoryProvider.get());
    BasePresenter_MembersInjector.injectCompositeSubscription(
        instance,
        PresenterModule_ProvideCompositeSubscriptionFactory.proxyProvideCompositeSubscription(presenterModule));
    return instance;
  }

  private IPTVPresenter injectIPTVPresenter(IPTVPresenter instance) {
    BasePresenter_MembersInjector.injectApp(instance, providesApplicationProvider.get());
    BasePresenter_MembersInjector.injectModel(instance, provideDataRepositoryProvider.get());
    BasePresenter_MembersInjector.injectCompositeSubscription(
        instance,
        PresenterModule_ProvideCompositeSubscriptionFactory.proxyProvideCompositeSubscription(presenterModule));
    return instance;
  }

  /**
   * Same pattern as the activities: the fragment holds the single cached IPTVPresenter.
   */
  private IPTVFragment injectIPTVFragment(IPTVFragment instance) {
    IPTVFragment_MembersInjector.injectPresenter(instance, provideIPTVPresenterProvider.get());
    return instance;
  }

  /**
   * Base fields plus the shared SharedPreferences, in that order.
   */
  private VerificationTokenPresenter injectVerificationTokenPresenter(
      VerificationTokenPresenter instance) {
    BasePresenter_MembersInjector.injectApp(instance, providesApplicationProvider.get());
    BasePresenter_MembersInjector.injectModel(instance, provideDataRepositoryProvider.get());
    BasePresenter_MembersInjector.injectCompositeSubscription(
        instance,
        PresenterModule_ProvideCompositeSubscriptionFactory.proxyProvideCompositeSubscription(presenterModule));
    VerificationTokenPresenter_MembersInjector.injectSharedPreferences(
        instance, providesSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * The activity gets the cached VerificationTokenPresenter, shared by every
   * VerificationTokenActivity injected by this component.
   */
  private VerificationTokenActivity injectVerificationTokenActivity(
      VerificationTokenActivity instance) {
    VerificationTokenActivity_MembersInjector.injectPresenter(
        instance, provideVerificationTokenPresenterProvider.get());
    return instance;
  }

  private VIDEOPresenter injectVIDEOPresenter(VIDEOPresenter instance) {
    BasePresenter_MembersInjector.injectApp(instance, providesApplicationProvider.get());
    BasePresenter_MembersInjector.injectModel(instance, provideDataRepositoryProvider.get());
    BasePresenter_MembersInjector.injectCompositeSubscription(
        instance,
        PresenterModule_ProvideCompositeSubscriptionFactory.proxyProvideCompositeSubscription(presenterModule));
    return instance;
  }

  private VIDEOFragment injectVIDEOFragment(VIDEOFragment instance) {
    VIDEOFragment_MembersInjector.injectPresenter(instance, provideVIDEOPresenterProvider.get());
    return instance;
  }

  private MUSICPresenter injectMUSICPresenter(MUSICPresenter instance) {
    BasePresenter_MembersInjector.injectApp(instance, providesApplicationProvider.get());
    BasePresenter_MembersInjector.injectModel(instance, provideDataRepositoryProvider.get());
    BasePresenter_MembersInjector.injectCompositeSubscription(
        instance,
        PresenterModule_ProvideCompositeSubscriptionFactory.proxyProvideCompositeSubscription(presenterModule));
    return instance;
  }

  private MUSICFragment injectMUSICFragment(MUSICFragment instance) {
    MUSICFragment_MembersInjector.injectPresenter(instance, provideMUSICPresenterProvider.get());
    return instance;
  }

  /**
   * Base fields plus SharedPreferences, so this presenter and every other holder of that
   * preferences object read and write the same store.
   */
  private USERPresenter injectUSERPresenter(USERPresenter instance) {
    BasePresenter_MembersInjector.injectApp(instance, providesApplicationProvider.get());
    BasePresenter_MembersInjector.injectModel(instance, provideDataRepositoryProvider.get());
    BasePresenter_MembersInjector.injectCompositeSubscription(
        instance,
        PresenterModule_ProvideCompositeSubscriptionFactory.proxyProvideCompositeSubscription(presenterModule));
    USERPresenter_MembersInjector.injectSharedPreferences(
        instance, providesSharedPreferencesProvider.get());
    return instance;
  }

  private USERFragment injectUSERFragment(USERFragment instance) {
    USERFragment_MembersInjector.injectPresenter(instance, provideUSERPresenterProvider.get());
    return instance;
  }

  /**
   * Base fields plus SharedPreferences, the same object SETTINGFragment receives in the method
   * below.
   */
  private SETTINGPresenter injectSETTINGPresenter(SETTINGPresenter instance) {
    BasePresenter_MembersInjector.injectApp(instance, providesApplicationProvider.get());
    BasePresenter_MembersInjector.injectModel(instance, provideDataRepositoryProvider.get());
    BasePresenter_MembersInjector.injectCompositeSubscription(
        instance,
        PresenterModule_ProvideCompositeSubscriptionFactory.proxyProvideCompositeSubscription(presenterModule));
    SETTINGPresenter_MembersInjector.injectSharedPreferences(
        instance, providesSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * The fragment gets both its presenter and SharedPreferences directly. It therefore reaches the
   * same preferences object either on its own or through the presenter.
   */
  private SETTINGFragment injectSETTINGFragment(SETTINGFragment instance) {
    SETTINGFragment_MembersInjector.injectPresenter(instance, settingPresenterProvider.get());
    SETTINGFragment_MembersInjector.injectSharedPreferences(
        instance, providesSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Base fields plus SharedPreferences for the presenter that CensoredDialog uses.
   */
  private ConsoreDialogPresenter injectConsoreDialogPresenter(ConsoreDialogPresenter instance) {
    BasePresenter_MembersInjector.injectApp(instance, providesApplicationProvider.get());
    BasePresenter_MembersInjector.injectModel(instance, provideDataRepositoryProvider.get());
    BasePresenter_MembersInjector.injectCompositeSubscription(
        instance,
        PresenterModule_ProvideCompositeSubscriptionFactory.proxyProvideCompositeSubscription(presenterModule));
    ConsoreDialogPresenter_MembersInjector.injectSharedPreferences(
        instance, providesSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * The dialog receives the cached ConsoreDialogPresenter, so repeated dialogs share one
   * presenter.
   */
  private CensoredDialog injectCensoredDialog(CensoredDialog instance) {
    CensoredDialog_MembersInjector.injectPresenter(
        instance, consoreDialogPresenterProvider.get());
    return instance;
  }

  private TVGidPresenter injectTVGidPresenter(TVGidPresenter instance) {
    BasePresenter_MembersInjector.injectApp(instance, providesApplicationProvider.get());
    BasePresenter_MembersInjector.injectModel(instance, provideDataRepositoryProvider.get());
    BasePresenter_MembersInjector.injectCompositeSubscription(
        instance,
        PresenterModule_ProvideCompositeSubscriptionFactory.proxyProvideCompositeSubscription(presenterModule));
    return instance;
  }

  /**
   * TVGidActivity, FilmInfoActivity and the player activities below each get only their cached
   * presenter.
   */
  private TVGidActivity injectTVGidActivity(TVGidActivity instance) {
    TVGidActivity_MembersInjector.injectPresenter(instance, tvGidPresenterProvider.get());
    return instance;
  }

  private FilmInfoActivity injectFilmInfoActivity(FilmInfoActivity instance) {
    FilmInfoActivity_MembersInjector.injectPresenter(instance, filmInfoPresenterProvider.get());
    return instance;
  }

  private FilmInfoPresenter injectFilmInfoPresenter(FilmInfoPresenter instance) {
    BasePresenter_MembersInjector.injectApp(instance, providesApplicationProvider.get());
    BasePresenter_MembersInjector.injectModel(instance, provideDataRepositoryProvider.get());
    BasePresenter_MembersInjector.injectCompositeSubscription(
        instance,
        PresenterModule_ProvideCompositeSubscriptionFactory.proxyProvideCompositeSubscription(presenterModule));
    return instance;
  }

  private PlayerTVActivity injectPlayerTVActivity(PlayerTVActivity instance) {
    PlayerTVActivity_MembersInjector.injectPresenter(instance, playerTVPresenterProvider.get());
    return instance;
  }

  /**
   * The TV player presenter is the only player presenter that also receives SharedPreferences.
   */
  private PlayerTVPresenter injectPlayerTVPresenter(PlayerTVPresenter instance) {
    BasePresenter_MembersInjector.injectApp(instance, providesApplicationProvider.get());
    BasePresenter_MembersInjector.injectModel(instance, provideDataRepositoryProvider.get());
    BasePresenter_MembersInjector.injectCompositeSubscription(
        instance,
        PresenterModule_ProvideCompositeSubscriptionFactory.proxyProvideCompositeSubscription(presenterModule));
    PlayerTVPresenter_MembersInjector.injectSharedPreferences(
        instance, providesSharedPreferencesProvider.get());
    return instance;
  }

  private PlayerTVRecActivity injectPlayerTVRecActivity(PlayerTVRecActivity instance) {
    PlayerTVRecActivity_MembersInjector.injectPresenter(
        instance, playerTVRecPresenterProvider.get());
    return instance;
  }

  /**
   * Base fields only, as for the film player presenter further down.
   */
  private PlayerTVRecPresenter injectPlayerTVRecPresenter(PlayerTVRecPresenter instance) {
    BasePresenter_MembersInjector.injectApp(instance, providesApplicationProvider.get());
    BasePresenter_MembersInjector.injectModel(instance, provideDataRepositoryProvider.get());
    BasePresenter_MembersInjector.injectCompositeSubscription(
        instance,
        PresenterModule_ProvideCompositeSubscriptionFactory.proxyProvideCompositeSubscription(presenterModule));
    return instance;
  }

  private PlayerFilmActivity injectPlayerFilmActivity(PlayerFilmActivity instance) {
    PlayerFilmActivity_MembersInjector.injectPresenter(instance, playerFilmPresenterProvider.get());
    return instance;
  }

  private PlayerFilmPresenter injectPlayerFilmPresenter(PlayerFilmPresenter instance) {
    BasePresenter_MembersInjector.injectApp(instance, providesApplicationProvider.get());
    BasePresenter_MembersInjector.injectModel(instance, provideDataRepositoryProvider.get());
    BasePresenter_MembersInjector.injectCompositeSubscription(
        instance,
        PresenterModule_ProvideCompositeSubscriptionFactory.proxyProvideCompositeSubscription(presenterModule));
    return instance;
  }

  /**
   * Base fields only. The PingService receives this presenter type from pingPresenterProvider.
   */
  private PingPresenter injectPingPresenter(PingPresenter instance) {
    BasePresenter_MembersInjector.injectApp(instance, providesApplicationProvider.get());
    BasePresenter_MembersInjector.injectModel(instance, provideDataRepositoryProvider.get());
    BasePresenter_MembersInjector.injectCompositeSubscription(
        instance,
        PresenterModule_ProvideCompositeSubscriptionFactory.proxyProvideCompositeSubscription(presenterModule));
    return instance;
  }

  /**
   * Even when the service instance is replaced, the new instance is injected with the same cached
   * PingPresenter.
   */
  private PingService injectPingService(PingService instance) {
    PingService_MembersInjector.injectPresenter(instance, pingPresenterProvider.get());
    return instance;
  }

  /**
   * UpdateApp receives the single cached UpdatePresenter.
   */
  private UpdateApp injectUpdateApp(UpdateApp instance) {
    UpdateApp_MembersInjector.injectPresenter(instance, updatePresenterProvider.get());
    return instance;
  }

  private UpdatePresenter injectUpdatePresenter(UpdatePresenter instance) {
    BasePresenter_MembersInjector.injectApp(instance, providesApplicationProvider.get());
    BasePresenter_MembersInjector.injectModel(instance, provideDataRepositoryProvider.get());
    BasePresenter_MembersInjector.injectCompositeSubscription(
        instance,
        PresenterModule_ProvideCompositeSubscriptionFactory.proxyProvideCompositeSubscription(presenterModule));
    return instance;
  }

  /**
   * MessageService receives the cached MessagePresenter; like the other services, it gets no other
   * fields from this component.
   */
  private MessageService injectMessageService(MessageService instance) {
    MessageService_MembersInjector.injectPresenter(instance, messagePresenterProvider.get());
    return instance;
  }

  private MessagePresenter injectMessagePresenter(MessagePresenter instance) {
    BasePresenter_MembersInjector.injectApp(instance, providesApplicationProvider.get());
    BasePresenter_MembersInjector.injectModel(instance, provideDataRepositoryProvider.get());
    BasePresenter_MembersInjector.injectCompositeSubscription(
        instance,
        PresenterModule_ProvideCompositeSubscriptionFactory.proxyProvideCompositeSubscription(presenterModule));
    return instance;
  }

  /**
   * Gathers the four modules. AppModule has no default and must be supplied before build; the
   * others fall back to no-argument instances.
   */
  public static final class Builder {
    private AppModule appModule;

    private ModelModule modelModule;

    private PresenterModule presenterModule;

    private ViewModule viewModule;

    private Builder() {}

    /**
     * ModelModule, PresenterModule and ViewModule are created with their no-argument constructors
     * when not set. AppModule has no fallback: checkBuilderRequirement throws
     * IllegalStateException if it is null. Each build call returns a new component with its own
     * caches, so objects are not shared between two components. A builder used twice passes the
     * same module objects, including any defaulted ones, to both.
     */
    public AppComponent build() {
      if (modelModule == null) {
        this.modelModule = new ModelModule();
      }
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      if (presenterModule == null) {
        this.presenterModule = new PresenterModule();
      }
      if (viewModule == null) {
        this.viewModule = new ViewModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Null is rejected at once with a NullPointerException from checkNotNull rather than at build
     * time. Calling a setter again replaces the earlier module.
     */
    public Builder modelModule(ModelModule modelModule) {
      this.modelModule = Preconditions.checkNotNull(modelModule);
      return this;
    }

    public Builder presenterModule(PresenterModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public Builder viewModule(ViewModule viewModule) {
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }

    /**
     * Required before build. The application from this module feeds the Api and SharedPreferences
     * providers, and it is also injected into ModelImpl and every presenter.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
