package tv.ixmevo.luga_link_tv.view.fragments;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import rx.Observable;
import tv.ixmevo.luga_link_tv.R;
import tv.ixmevo.luga_link_tv.model.ModelImpl;
import tv.ixmevo.luga_link_tv.view.MediaActivity;
import tv.ixmevo.stub.PortalServer;

/** Test support: signs in on the stand-in portal as the login screen does and opens a main menu entry. */
final class MenuScreens {
    private MenuScreens() {
    }

    static ModelImpl login(String user, String password) throws Exception {
        PortalServer.start();
        PortalServer.reset();
        ModelImpl model = new ModelImpl();
        Map<String, String> f = new HashMap<>();
        f.put("grant_type", "password");
        f.put("username", user);
        f.put("password", password);
        model.saveSharedPreference(await(model.getUserToken(f)).body(), user, password);
        return model;
    }

    /** The main menu with the entry at position picked through MediaActivity's menu switch. */
    static ActivityController<MediaActivity> open(int position, Class<? extends Fragment> screen) throws Exception {
        ActivityController<MediaActivity> c = Robolectric.buildActivity(MediaActivity.class).setup();
        ListView menu = c.get().findViewById(R.id.lvMenu);
        menu.performItemClick(null, position, position);
        until(() -> screen.isInstance(shown(c)) && shown(c).getView() != null);
        return c;
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T shown(ActivityController<MediaActivity> c) {
        return (T) c.get().getSupportFragmentManager().findFragmentById(R.id.content_layout_media);
    }

    static <T> T await(Observable<T> o) throws Exception {
        AtomicReference<T> r = new AtomicReference<>();
        o.subscribe(r::set);
        until(() -> r.get() != null);
        return r.get();
    }

    /** Runs the main looper (and the clock background threads read) until the condition holds. */
    static void until(BooleanSupplier c) throws Exception {
        for (int i = 0; i < 300 && !c.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue(c.getAsBoolean());
    }
}
