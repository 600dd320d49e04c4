/*
 * Helpers that the app's tests extend or call. A static hook counts Rx actions while they run, and
 * settle waits until that count and the main looper stay quiet. until, idle and await all advance
 * time through the same 20 ms step, which runs the main looper and sleeps so background threads
 * move on. After each test, closeActivities closes the leftover activities and settles, and the
 * other helpers set up a signed-in user or an open menu screen, or read PortalServer's records by
 * reflection.
 */
package tv.ixmevo.luga_link_tv;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitor;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import rx.Observable;
import rx.plugins.RxJavaHooks;
import tv.ixmevo.luga_link_tv.model.ModelImpl;
import tv.ixmevo.luga_link_tv.view.MediaActivity;
import tv.ixmevo.stub.PortalServer;

/**
 * Shared test steps: a user signed in on a fresh stand-in portal, the main menu, running the main looper until
 * something holds, and a clean end (the activities a test leaves open are closed and its requests answered, so none
 * of its players or requests runs on into the next test).
 */
public abstract class TestSupport {
    /** Rx actions running now: the app's requests all run on Schedulers.io(). */
    private static final AtomicInteger working = new AtomicInteger();

    static {
        // Wraps every action Rx schedules so the count rises when it starts and falls when it
        // ends, even if it throws; an action still waiting in a queue is not counted.
        RxJavaHooks.setOnScheduleAction(action -> () -> {
            working.incrementAndGet();
            try {
                action.call();
            } finally {
                working.decrementAndGet();
            }
        });
    }

    /** Closes the activities the test left open as leaving the app does: paused, stopped and destroyed (through a
     *  Robolectric controller made for each, as the test's own controller may be gone). */
    @After
    public void closeActivities() throws Exception {
        ActivityLifecycleMonitor monitor = ActivityLifecycleMonitorRegistry.getInstance();
        // ActivityController's constructor is opened by reflection so activities can be wrapped
        // even when the test no longer holds their controller.
        @SuppressWarnings("rawtypes")
        Constructor<ActivityController> controller = ActivityController.class.getDeclaredConstructor(Activity.class, Intent.class);
        controller.setAccessible(true);
        // The stage decides which steps are left: resumed ones are paused, stopped and destroyed;
        // paused, started and restarted ones are stopped and destroyed; stopped or created ones
        // are only destroyed.
        for (Stage s : new Stage[] {Stage.RESUMED, Stage.PAUSED, Stage.STARTED, Stage.RESTARTED, Stage.STOPPED, Stage.CREATED})
            for (Activity a : monitor.getActivitiesInStage(s)) {
                ActivityController<?> c = controller.newInstance(a, a.getIntent());
                if (s == Stage.RESUMED) c.pause();
                if (s != Stage.STOPPED && s != Stage.CREATED) c.stop();
                c.destroy();
            }
        // Lets requests started by the closing activities finish before the next test begins.
        settle();
    }

    public static void freshServer() throws IOException {
        PortalServer.start();
        PortalServer.reset();
    }

    /** Signs in on a fresh stand-in through the app's model and saves the token as login does with "remember" checked. */
    public static ModelImpl login(String user, String password) throws IOException {
        freshServer();
        ModelImpl model = new ModelImpl();
        Map<String, String> f = new HashMap<>();
        f.put("grant_type", "password");
        f.put("username", user);
        f.put("password", password);
        // await blocks until the token request answers; the token, user and password are then
        // saved as login would save them.
        model.saveSharedPreference(await(model.getUserToken(f)).body(), user, password);
        return model;
    }

    /** The main menu with the entry at this position picked through MediaActivity's menu switch, its screen shown. */
    public static ActivityController<MediaActivity> openMenu(int position, Class<? extends Fragment> screen) {
        ActivityController<MediaActivity> c = Robolectric.buildActivity(MediaActivity.class).setup();
        ((ListView) c.get().findViewById(R.id.lvMenu)).performItemClick(null, position, position);
        // Waits until the content container holds a fragment of the given class whose view has
        // been created.
        until(() -> screen.isInstance(shown(c)) && shown(c).getView() != null);
        return c;
    }

    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T shown(ActivityController<MediaActivity> c) {
        // Unchecked cast: asking for the wrong type fails with ClassCastException where the result
        // is used.
        return (T) c.get().getSupportFragmentManager().findFragmentById(R.id.content_layout_media);
    }

    public static <T> T await(Observable<T> o) {
        AtomicReference<T> r = new AtomicReference<>();
        // Subscribes without an error handler, so an error is not caught here; a stream that ends
        // empty or emits only null fails the wait.
        o.subscribe(r::set);
        until(() -> r.get() != null);
        return r.get();
    }

    /** Runs the main looper and its clock (which the players' threads read too) while background threads work. */
    public static void idle(long ms) {
        // Steps until ms is reached, rounding up: idle(50) runs three steps, which is 60 ms.
        for (long t = 0; t < ms; t += 20) step();
    }

    /** Runs the main looper and its clock while background threads work, until the condition holds (20 s at most). */
    public static void until(BooleanSupplier done) {
        // The condition is read once more for the assertion, so one that turns true on the last
        // step still passes.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) step();
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Runs the main looper until the app's requests in flight are answered and their answers handled (quiet for three
     *  steps in a row: a request handed to an IO thread counts once that thread runs it). */
    public static void settle() {
        int[] calm = {0};
        // calm grows by one at each check where no Rx action runs and the looper is idle, and
        // drops back to 0 otherwise.
        until(() -> (calm[0] = working.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle() ? calm[0] + 1 : 0) > 2);
    }

    private static void step() {
        // idleFor moves the main looper's clock on by 20 ms and runs what falls due; the real
        // sleep gives IO threads time to work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** A record list the stand-in keeps in memory (complaints, views), read as the portal's operator would. */
    @SuppressWarnings("unchecked")
    public static List<Map<String, String>> stored(String list) {
        Object data = read(PortalServer.class, null, "data");
        // Copied so that changes by the caller don't reach the server's list; the maps inside are
        // still shared.
        return new ArrayList<>((List<Map<String, String>>) read(data.getClass(), data, list));
    }

    /** What the stand-in keeps of user test's last user info. */
    @SuppressWarnings("unchecked")
    public static Map<String, String> userInfo() {
        Object data = read(PortalServer.class, null, "data");
        Object user = ((List<?>) read(data.getClass(), data, "users")).get(0);
        return (Map<String, String>) read(user.getClass(), user, "info");
    }

    private static Object read(Class<?> c, Object o, String name) {
        try {
            // getDeclaredField finds only fields declared on that exact class, not inherited ones;
            // any failure becomes an AssertionError that fails the test.
            Field f = c.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
