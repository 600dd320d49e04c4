/*
 * Checks where the launch screen sends the user, based on the default shared preferences. launch
 * builds VerificationTokenActivity and requires that exactly one activity is started. With empty
 * preferences, login opens and the default portal address and Russian strings apply. With a saved
 * token, name and password, the main menu opens and the saved address and language are kept. With
 * an empty password, login opens even though a token exists.
 */
package tv.ixmevo.luga_link_tv.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import tv.ixmevo.luga_link_tv.R;
import tv.ixmevo.luga_link_tv.TestSupport;

/** The launcher's routes. */
@RunWith(RobolectricTestRunner.class)
public class LoginLauncherTest extends TestSupport {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    private Class<?> launch() {
        // Setup alone must start the next screen. The second getNextStartedActivity must be null,
        // so exactly one screen opens.
        Robolectric.buildActivity(VerificationTokenActivity.class).setup();
        String opened = shadowOf(app).getNextStartedActivity().getComponent().getClassName();
        assertNull("one screen opens", shadowOf(app).getNextStartedActivity());
        try {
            return Class.forName(opened);
        } catch (ClassNotFoundException e) {
            // The started class name comes from the app itself, so a name that cannot be loaded
            // fails the test as an assertion.
            throw new AssertionError(e);
        }
    }

    @Test
    public void firstStartSetsPortalAndRussianAndOpensLogin() {
        assertEquals(AuthorizationActivity.class, launch());
        // With nothing saved, the launcher writes this default address, and the strings are the
        // Russian ones.
        assertEquals("http://portal.example:80", prefs.getString("address_port", ""));
        assertEquals("Введите пароль", app.getString(R.string.enter_password));
    }

    @Test
    @Config(qualifiers = "ru")
    public void tokenWithSavedNameAndPasswordOpensMenuInSavedLanguage() {
        // The saved list_language value must beat the "ru" device qualifier, since the English
        // prompt is expected below. The saved address_port must be kept rather than reset to the
        // default.
        prefs.edit().putString("access_token", "t").putString("name", "test").putString("password", "1234")
                .putString("list_language", "2").putString("address_port", "http://media-portal.example").apply();
        assertEquals(MediaActivity.class, launch());
        assertEquals("Enter password", app.getString(R.string.enter_password));
        assertEquals("http://media-portal.example", prefs.getString("address_port", ""));
    }

    @Test
    public void tokenWithoutSavedPasswordOpensLogin() {
        // A token and name with an empty password are not enough, and login opens.
        prefs.edit().putString("access_token", "t").putString("name", "test").putString("password", "").apply();
        assertEquals(AuthorizationActivity.class, launch());
    }
}
