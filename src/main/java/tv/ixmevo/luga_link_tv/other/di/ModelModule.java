/*
 * Supplies the model layer's shared objects: two Api clients told apart by @Named qualifiers, a
 * main-thread and an IO RxJava scheduler, and the default SharedPreferences. Every binding is
 * @Singleton, so each is built once per component.
 */
package tv.ixmevo.luga_link_tv.other.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.ixmevo.luga_link_tv.model.api.Api;
import tv.ixmevo.luga_link_tv.model.api.ApiModule;

@dagger.Module
public class ModelModule {

    @Provides
    @Named("http://aportal.ruiptv.ru:80")
    @Singleton
    Api provideApiInterface(Application mApplication){
        SharedPreferences sharedPreferences = mApplication
                .getSharedPreferences( mApplication.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        return ApiModule.getApiInterface( sharedPreferences.getString("address_port", "http://aportal.tvportal.example:80"));

    }

    /**
     * Unlike the first Api, this one ignores preferences and always targets a fixed address.
     */
    @Provides
    @Named("http://api.portal.ruiptv.ru")
    @Singleton
    Api provideApiInterface2(Application mApplication){
        return ApiModule.getApiInterface("http://api.portal.tvportal.example");

    }

    @Provides @Named("UI_THREAD")
    @Singleton
    Scheduler provideSchedulerUI(){
        return AndroidSchedulers.mainThread();
    }

    @Provides @Named("IO_THREAD")
    @Singleton
    Scheduler provideSchedulerIO(){
        return Schedulers.io();
    }

    @Provides @Singleton
    SharedPreferences providesSharedPreferences(Application application) {
        return PreferenceManager.getDefaultSharedPreferences(application);
    }
}
