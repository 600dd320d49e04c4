/*
 * Drives the settings fragment and the update screen it opens. The tests check that the language
 * dialog writes list_language and restarts MediaActivity, that the rows launch the system date and
 * display settings and the update screen, and that logout empties the token and opens the login
 * screen. They also check that UpdateApp downloads the APK to the app's root directory and hands
 * it to the installer through a content URI, whether or not it is given a link. Launches are read
 * from Robolectric's queue of started activities through started, so the tests must check them in
 * the order they were fired.
 */
package tv.ixmevo.luga_link_tv.view.fragments;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.nio.file.Files;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import tv.ixmevo.luga_link_tv.R;
import tv.ixmevo.luga_link_tv.TestSupport;
import tv.ixmevo.luga_link_tv.other.setting.Setting;
import tv.ixmevo.luga_link_tv.view.AuthorizationActivity;
import tv.ixmevo.luga_link_tv.view.MediaActivity;
import tv.ixmevo.luga_link_tv.view.UpdateApp;
import tv.ixmevo.stub.PortalServer;

/** Jobs 13 and 14: the settings screen of the main menu and the update screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest extends TestSupport {
    private static final String APK = "http://updates.example/stalker_portal/apk/luga-update.apk";
    private final Application app = ApplicationProvider.getApplicationContext();

    /**
     * Removes started-activity intents in order until one matches. Intents that carry a component
     * are compared by class name, and intents without one by action, for the system settings and
     * installer intents. Any intents passed over are dropped; if none match, i becomes null and
     * the test fails.
     */
    private Intent started(String component) {
        Intent i;
        do i = shadowOf(app).getNextStartedActivity();
        while (!component.equals(i.getComponent() == null ? i.getAction() : i.getComponent().getClassName()));
        return i;
    }

    @Test
    public void languageDialogSwitchesAndRestartsTheScreen() throws Exception {
        login("test", "1234");
        ActivityController<MediaActivity> c = openMenu(3, SETTINGFragment.class);
        SETTINGFragment f = shown(c);
        f.tvLenguage.performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lvLenguage)).performItemClick(null, 0, 0);
        assertEquals("2", PreferenceManager.getDefaultSharedPreferences(app).getString("list_language", ""));
        // The switch finishes the current activity and starts a new MediaActivity. Robolectric
        // does not launch it, so the test builds it from the captured intent.
        assertTrue(c.get().isFinishing());
        MediaActivity again = Robolectric.buildActivity(MediaActivity.class, started(MediaActivity.class.getName())).setup().get();
        assertEquals("Language", again.getString(R.string.language));

        // The old fragment is still attached, because Robolectric has not destroyed the finishing
        // activity, so its row can be clicked again.
        f.tvLenguage.performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lvLenguage)).performItemClick(null, 1, 1);
        assertEquals("1", PreferenceManager.getDefaultSharedPreferences(app).getString("list_language", ""));
        // Read through the application context, which shows that the app-wide resources switched
        // as well as the restarted screen.
        assertEquals("Язык", app.getString(R.string.language));
    }

    @Test
    public void rowsOpenSystemSettingsUpdateAndLogin() throws Exception {
        login("test", "1234");
        ActivityController<MediaActivity> c = openMenu(3, SETTINGFragment.class);
        SETTINGFragment f = shown(c);
        f.llTimeSetting.performClick();
        // System settings intents have no component, so started matches them by action.
        started(Settings.ACTION_DATE_SETTINGS);
        f.llDisplaySettings.performClick();
        started(Settings.ACTION_DISPLAY_SETTINGS);
        f.llUpdate.performClick();
        // The update link is fetched asynchronously before UpdateApp is started;
        // peekNextStartedActivity waits without removing the intent, which started then takes.
        until(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(APK, started(UpdateApp.class.getName()).getStringExtra("link_update"));

        f.llExit.performClick();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // Logout leaves an empty token rather than removing the key, so a default of null tells
        // the two cases apart.
        assertEquals("", prefs.getString("access_token", null));
        assertTrue(c.get().isFinishing());
        started(AuthorizationActivity.class.getName());
    }

    @Test
    public void updateScreenDownloadsTheApkAndHandsItToTheInstaller() throws Exception {
        PortalServer.start();
        UpdateApp u = Robolectric.buildActivity(UpdateApp.class, new Intent(app, UpdateApp.class).putExtra("link_update", APK)).setup().get();
        TextView progress = u.findViewById(R.id.tvProgresUpdate);
        // The completion text is the signal that the download finished, and the progress bar is
        // hidden by then.
        until(() -> "Загрузка завершена!".equals(progress.getText().toString()));
        assertEquals(View.INVISIBLE, u.findViewById(R.id.pbUpdate).getVisibility());

        byte[] served = new OkHttpClient().newCall(new Request.Builder().url(APK).build()).execute().body().bytes();
        // The saved file must match a fresh fetch byte for byte; it is named app-update.apk under
        // Setting.getRootDirPath.
        assertArrayEquals(served, Files.readAllBytes(new File(Setting.getRootDirPath(app), "app-update.apk").toPath()));
        Intent install = started(Intent.ACTION_VIEW);
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer gets a content URI from the app's FileProvider authority, not a file path.
        assertEquals("tv.ixmevo.luga_link_tv.provider", install.getData().getAuthority());
        assertEquals("app-update.apk", install.getData().getLastPathSegment());

        login("test", "1234"); // without a link the screen asks the portal for the update, then downloads it
        UpdateApp checked = Robolectric.buildActivity(UpdateApp.class, new Intent(app, UpdateApp.class)).setup().get();
        TextView checkedProgress = checked.findViewById(R.id.tvProgresUpdate);
        until(() -> "Загрузка завершена!".equals(checkedProgress.getText().toString()));
        assertEquals("app-update.apk", started(Intent.ACTION_VIEW).getData().getLastPathSegment());
    }
}
