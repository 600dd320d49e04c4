/*
 * Builds the app-wide AppComponent once, when the Application starts, and exposes it through a
 * static getter for the rest of the app to inject from.
 */
package tv.ixmevo.luga_link_tv.other;

import android.app.Application;

import tv.ixmevo.luga_link_tv.other.di.AppComponent;
import tv.ixmevo.luga_link_tv.other.di.AppModule;
import tv.ixmevo.luga_link_tv.other.di.DaggerAppComponent;

public class App extends Application {

    private static AppComponent component;

    public static AppComponent getComponent() {
        return component;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The component is assigned only here, so getComponent returns null until onCreate has
        // run. Android calls onCreate before it starts any activity or service.
        component = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
    }
}
