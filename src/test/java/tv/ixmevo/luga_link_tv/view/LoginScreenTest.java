/*
 * Drives the login activity through Robolectric the way a first start reaches it. Before each
 * test, freshServer resets the server, VerificationTokenActivity is built, and
 * AuthorizationActivity is built from the intent that activity started. Tests fill the name and
 * password fields and press OK through ok. Each reads the outcome from either the latest toast or
 * the next started intent, then checks what was written to the default SharedPreferences. Two
 * further tests cover the portal link field and the hidden settings shortcut on key 6.
 */
package tv.ixmevo.luga_link_tv.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import tv.ixmevo.luga_link_tv.R;
import tv.ixmevo.luga_link_tv.TestSupport;
import tv.ixmevo.luga_link_tv.other.App;

/** The login screen as the launcher opens it on a first start, against the stand-in portal. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest extends TestSupport {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * These are the default preferences of the same application the activity runs in, so
     * assertions read exactly what the login wrote.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    private AuthorizationActivity login;

    @Before
    public void openFromLauncher() throws Exception {
        freshServer();
        login = start();
    }

    private AuthorizationActivity start() {
        // The login screen is built from the intent this entry activity starts, so any extras it
        // adds reach AuthorizationActivity as on a real launch.
        Robolectric.buildActivity(VerificationTokenActivity.class).setup();
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(AuthorizationActivity.class, intent).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    /** Presses OK and waits for a message or an opened screen. */
    private Intent ok(String name, String password) {
        // The toast is cleared first so the wait below cannot be satisfied by a toast left over
        // from an earlier step of the same test.
        ShadowToast.reset();
        type(R.id.etName, name);
        type(R.id.etPassword, password);
        login.findViewById(R.id.btOk).performClick();
        // The answer may arrive later, so the wait ends on whichever appears first: a toast or a
        // started activity. peek leaves the intent queued for the get below.
        until(() -> ShadowToast.getLatestToast() != null || shadowOf(app).peekNextStartedActivity() != null);
        // Returns null when only a toast appeared, which assertMessage relies on to tell a refusal
        // from an opened screen.
        return shadowOf(app).getNextStartedActivity();
    }

    private void assertMessage(int text, Intent opened) {
        assertNull(opened);
        assertEquals(app.getString(text), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rightPasswordSavesTokenAndOpensMenu() {
        ((CheckBox) login.findViewById(R.id.chPass)).setChecked(true);
        assertEquals(MediaActivity.class.getName(), ok("test", "1234").getComponent().getClassName());
        // A non-empty token shows the sign-in succeeded and stored it.
        assertNotEquals("", prefs.getString("access_token", ""));
        assertEquals(1, prefs.getInt("user_id", 0));
        assertEquals("test", prefs.getString("name", ""));
        assertEquals("1234", prefs.getString("password", ""));
        // Masking the application flags with FLAG_ALLOW_BACKUP leaves 0 only when backup is
        // switched off.
        assertEquals("the saved password stays out of backups", 0, app.getApplicationInfo().flags & ApplicationInfo.FLAG_ALLOW_BACKUP);
        assertEquals(true, login.isFinishing());
    }

    @Test
    public void withoutRememberNameAndPasswordAreNotSaved() {
        assertEquals(MediaActivity.class.getName(), ok("test", "1234").getComponent().getClassName());
        assertNotEquals("", prefs.getString("access_token", ""));
        // With "-" as the defaults, absent keys would give "--". An empty result requires both
        // keys to be present and stored as empty strings.
        assertEquals("", prefs.getString("name", "-") + prefs.getString("password", "-"));
    }

    @Test
    public void emptyNameAsksForName() {
        assertMessage(R.string.enter_your_name, ok("", "1234"));
    }

    @Test
    public void emptyPasswordAsksForPassword() {
        assertMessage(R.string.enter_password, ok("test", ""));
    }

    @Test
    public void wrongPasswordIsRefused() {
        // A refused login must also leave no token behind.
        assertMessage(R.string.incorrect_data_entry, ok("test", "12345"));
        assertEquals("", prefs.getString("access_token", ""));
    }

    @Test
    public void portalLinkIsSavedAndUsedByTheNextStart() {
        View field = login.findViewById(R.id.etLinkPortal);
        // The link field starts hidden. The first click on the button shows it, and the second
        // click saves what was typed.
        assertEquals(View.GONE, field.getVisibility());
        View button = login.findViewById(R.id.btLinkPortal);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        assertEquals(View.VISIBLE, field.getVisibility());
        type(R.id.etLinkPortal, "http://portal.example:81");
        button.performClick();
        assertEquals("http://portal.example:81", prefs.getString("address_port", ""));
        assertEquals(app.getString(R.string.saved_link), ShadowToast.getTextOfLatestToast());

        // The portal address is read when the app's component is built: start the app again.
        ((App) app).onCreate();
        // A new login screen is built after the restart so it picks up the rebuilt component. Its
        // login then goes to the address just saved, and the expected result is the
        // connection-error toast.
        login = start();
        assertMessage(R.string.сonnection_error, ok("test", "1234"));
    }

    @Test
    public void sevenPressesOfSixOpenSystemSettings() {
        KeyEvent six = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_6);
        // Six presses of 6 are not enough, so nothing has been started yet.
        for (int i = 0; i < 6; i++) login.onKeyDown(KeyEvent.KEYCODE_6, six);
        assertNull(shadowOf(login).getNextStartedActivity());
        login.onKeyDown(KeyEvent.KEYCODE_6, six);
        // The seventh press starts the system settings action.
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(login).getNextStartedActivity().getAction());
    }
}
