/*
 * Declares the app-wide dependency graph built from ModelModule, PresenterModule, ViewModule and
 * AppModule, with one members-injection overload per target: presenters, the model implementation,
 * activities, fragments, a dialog, two services and the update screen. A target passes itself to
 * inject on a built component, and its @Inject fields are then set from the modules' provider
 * methods. Dagger picks the overload by the argument's static type, so an object passed as a
 * supertype gets only that supertype's fields filled.
 */
package tv.ixmevo.luga_link_tv.other.di;

import dagger.Component;

import javax.inject.Singleton;

import tv.ixmevo.luga_link_tv.model.ModelImpl;
import tv.ixmevo.luga_link_tv.other.service.MessageService;
import tv.ixmevo.luga_link_tv.other.service.PingService;
import tv.ixmevo.luga_link_tv.presenter.AutorizationPresenter;
import tv.ixmevo.luga_link_tv.presenter.BasePresenter;
import tv.ixmevo.luga_link_tv.presenter.ConsoreDialogPresenter;
import tv.ixmevo.luga_link_tv.presenter.FilmInfoPresenter;
import tv.ixmevo.luga_link_tv.presenter.IPTVPresenter;
import tv.ixmevo.luga_link_tv.presenter.MUSICPresenter;
import tv.ixmevo.luga_link_tv.presenter.MediaPresenter;
import tv.ixmevo.luga_link_tv.presenter.MessagePresenter;
import tv.ixmevo.luga_link_tv.presenter.PingPresenter;
import tv.ixmevo.luga_link_tv.presenter.PlayerFilmPresenter;
import tv.ixmevo.luga_link_tv.presenter.PlayerTVPresenter;
import tv.ixmevo.luga_link_tv.presenter.PlayerTVRecPresenter;
import tv.ixmevo.luga_link_tv.presenter.SETTINGPresenter;
import tv.ixmevo.luga_link_tv.presenter.TVGidPresenter;
import tv.ixmevo.luga_link_tv.presenter.USERPresenter;
import tv.ixmevo.luga_link_tv.presenter.UpdatePresenter;
import tv.ixmevo.luga_link_tv.presenter.VIDEOPresenter;
import tv.ixmevo.luga_link_tv.presenter.VerificationTokenPresenter;
import tv.ixmevo.luga_link_tv.view.AuthorizationActivity;
import tv.ixmevo.luga_link_tv.view.FilmInfoActivity;
import tv.ixmevo.luga_link_tv.view.MediaActivity;
import tv.ixmevo.luga_link_tv.view.PlayerFilmActivity;
import tv.ixmevo.luga_link_tv.view.PlayerTVActivity;
import tv.ixmevo.luga_link_tv.view.PlayerTVRecActivity;
import tv.ixmevo.luga_link_tv.view.TVGidActivity;
import tv.ixmevo.luga_link_tv.view.UpdateApp;
import tv.ixmevo.luga_link_tv.view.VerificationTokenActivity;
import tv.ixmevo.luga_link_tv.view.dialogFragment.CensoredDialog;
import tv.ixmevo.luga_link_tv.view.fragments.IPTVFragment;
import tv.ixmevo.luga_link_tv.view.fragments.MUSICFragment;
import tv.ixmevo.luga_link_tv.view.fragments.SETTINGFragment;
import tv.ixmevo.luga_link_tv.view.fragments.USERFragment;
import tv.ixmevo.luga_link_tv.view.fragments.VIDEOFragment;

@Singleton
@Component( modules = {ModelModule.class, PresenterModule.class, ViewModule.class, AppModule.class})

public interface AppComponent {
    // This overload fills only fields declared on BasePresenter; subclasses have their own
    // overloads below, which also cover the inherited fields.
    void inject(BasePresenter basePresenter);
    void inject(AutorizationPresenter presenter);
    void inject(VerificationTokenPresenter presenter);
    void inject(MediaPresenter presenter);
    void inject(IPTVPresenter presenter);
    void inject(VIDEOPresenter presenter);
    void inject(USERPresenter presenter);
    void inject(MUSICPresenter musicpresenter);
    void inject(SETTINGPresenter settingPresenter);
    // ModelImpl is filled in after construction here, while the Model type itself is bound through
    // PresenterModule.provideDataRepository.
    void inject(ModelImpl model);
    void inject(FilmInfoPresenter filmInfoPresenter);
    void inject(PlayerTVPresenter playerTVPresenter);
    void inject(PlayerTVRecPresenter playerTVRecPresenter);
    void inject(PlayerFilmPresenter playerFilmPresenter);
    void inject(MessagePresenter messagePresenter);
    void inject(TVGidPresenter tvGidPresenter);
    void inject(ConsoreDialogPresenter consoreDialogPresenter);
    void inject(PingPresenter pingPresenter);
    void inject(UpdatePresenter updatePresenter);

    // View-layer targets start here; activities, fragments and the dialog are created by the
    // framework, so their fields can only be set through these calls after creation.
    void inject(AuthorizationActivity activity);
    void inject(VerificationTokenActivity activity);
    void inject(MediaActivity activity);
    void inject(IPTVFragment iptv);
    void inject(VIDEOFragment fragment);
    void inject(USERFragment userFragment);
    void inject(MUSICFragment musicFragment);
    void inject(SETTINGFragment settingFragment);
    void inject(CensoredDialog dialog);
    void inject(FilmInfoActivity filmInfoActivity);
    void inject(PlayerTVActivity playerTVActivity);
    void inject(PlayerTVRecActivity playerTVRecActivity);
    void inject(PlayerFilmActivity playerFilmActivity);
    void inject(TVGidActivity tvGidActivity);
    // Services are also instantiated by Android, so their dependencies arrive through this method
    // rather than through constructor injection.
    void inject(PingService pingService);
    void inject(MessageService messageService);
    void inject(UpdateApp updateApp);
}
