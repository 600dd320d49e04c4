package tv.ixmevo.luga_link_tv;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import tv.ixmevo.luga_link_tv.model.ModelImpl;
import tv.ixmevo.stub.PortalServer;

/** Shared steps of the login-area tests: a fresh stand-in, a sign-in through the app's model, waiting on the main looper. */
public final class LoginSupport {
    private LoginSupport() {
    }

    public static void freshServer() throws Exception {
        PortalServer.start();
        PortalServer.reset();
    }

    /** Gets a token for test/1234 through the app's model and saves it as login does with "remember" checked. */
    public static void signIn() {
        ModelImpl model = new ModelImpl();
        Map<String, String> user = new HashMap<>();
        user.put("grant_type", "password");
        user.put("username", "test");
        user.put("password", "1234");
        AtomicBoolean in = new AtomicBoolean();
        model.getUserToken(user).subscribe(r -> {
            model.saveSharedPreference(r.body(), "test", "1234");
            in.set(true);
        });
        await(in::get);
    }

    /** What the stand-in keeps of user test's last user info (its fields are package-private: read by reflection). */
    @SuppressWarnings("unchecked")
    public static Map<String, String> userInfo() throws Exception {
        Object data = read(PortalServer.class, null, "data");
        Object user = ((java.util.List<?>) read(data.getClass(), data, "users")).get(0);
        return (Map<String, String>) read(user.getClass(), user, "info");
    }

    private static Object read(Class<?> c, Object o, String name) throws Exception {
        java.lang.reflect.Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** Runs the main looper for the given time. */
    public static void idle(long ms) {
        for (long t = 0; t < ms; t += 50) step();
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void await(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) step();
        assertTrue("timed out", done.getAsBoolean());
    }

    private static void step() {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
