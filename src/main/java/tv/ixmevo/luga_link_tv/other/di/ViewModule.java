/*
 * Binds each presenter type to a @Singleton provider that calls its no-argument constructor.
 * Within one component, every view injecting a given presenter type receives the same object, so
 * presenter state outlives a single activity or fragment instance and is shared between views of
 * that type. Because the constructors take nothing, a presenter's own fields must be filled
 * through the presenter overloads in AppComponent. BasePresenter has no provider here.
 */
package tv.ixmevo.luga_link_tv.other.di;

import dagger.Provides;

import javax.inject.Singleton;

import tv.ixmevo.luga_link_tv.presenter.AutorizationPresenter;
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

@dagger.Module
public class ViewModule {
    /**
     * Method names are mixed (provideX versus plain names). The matching factory class is named
     * after the method, e.g. consoreDialogPresenter pairs with
     * ViewModule_ConsoreDialogPresenterFactory, so renaming a method renames its factory.
     */
    @Singleton @Provides
    AutorizationPresenter provideAutorizationPresenter(){
        return new AutorizationPresenter();
    }

    @Singleton @Provides
    MediaPresenter provideMediaPresenter(){
        return new MediaPresenter();
    }

    @Singleton @Provides
    IPTVPresenter provideIPTVPresenter(){
        return new IPTVPresenter();
    }

    @Singleton @Provides
    VerificationTokenPresenter provideVerificationTokenPresenter(){
        return new VerificationTokenPresenter();
    }

    @Singleton @Provides
    VIDEOPresenter provideVIDEOPresenter(){
        return new VIDEOPresenter();
    }

    @Singleton @Provides
    MUSICPresenter provideMUSICPresenter(){
        return new MUSICPresenter();
    }

    @Singleton @Provides
    USERPresenter provideUSERPresenter(){
        return new USERPresenter();
    }

    /**
     * From here on, methods drop the "provide" prefix; Dagger matches bindings by return type, so
     * the name does not affect lookup.
     */
    @Singleton @Provides
    SETTINGPresenter settingPresenter(){
        return new SETTINGPresenter();
    }

    /**
     * Returns the presenter bound for the censorship dialog type that AppComponent injects into
     * CensoredDialog.
     */
    @Singleton @Provides
    ConsoreDialogPresenter consoreDialogPresenter(){
        return new ConsoreDialogPresenter();
    }

    @Singleton @Provides
    TVGidPresenter tvGidPresenter(){
        return new TVGidPresenter();
    }

    @Singleton @Provides
    FilmInfoPresenter filmInfoPresenter() {
        return new FilmInfoPresenter();
    }

    @Singleton @Provides
    PlayerTVPresenter playerTVPresenter() {
        return new PlayerTVPresenter();
    }

    @Singleton @Provides
    PlayerTVRecPresenter playerTVRecPresenter() {
        return new PlayerTVRecPresenter();
    }

    @Singleton @Provides
    PlayerFilmPresenter playerFilmPresenter() {
        return new PlayerFilmPresenter();
    }

    @Singleton @Provides
    PingPresenter pingPresenter() {
        return new PingPresenter();
    }

    @Singleton @Provides
    UpdatePresenter updatePresenter() {
        return new UpdatePresenter();
    }

    @Singleton @Provides
    MessagePresenter messagePresenter() {
        return new MessagePresenter();
    }
}
