/*
 * Supplies the Application instance given to the constructor as a singleton-scoped binding, so
 * injected code gets that same object.
 */
package tv.ixmevo.luga_link_tv.other.di;

import android.app.Application;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class AppModule {

    Application mApplication;

    public AppModule(Application application) {
        mApplication = application;
    }

    @Provides
    @Singleton
    Application providesApplication() {
        return mApplication;
    }
}
