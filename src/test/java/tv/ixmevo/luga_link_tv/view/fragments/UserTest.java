/*
 * Checks the user screen opened from the main menu. After login the fragment fills in the account
 * fields, and the presenter saves or deletes a favourite channel once its private chanel field has
 * been loaded; the test then confirms the result on the server through the ModelImpl that login
 * returned. The parental password test shows that the stored user_password changes only when the
 * old password typed in matches it. A save is complete when the saved toast appears, which is why
 * saveAndWait resets the toasts first.
 */
package tv.ixmevo.luga_link_tv.view.fragments;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.test.core.app.ApplicationProvider;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import tv.ixmevo.luga_link_tv.R;
import tv.ixmevo.luga_link_tv.TestSupport;
import tv.ixmevo.luga_link_tv.model.ModelImpl;
import tv.ixmevo.luga_link_tv.model.dto.chanel.ResultChanel;
import tv.ixmevo.luga_link_tv.presenter.USERPresenter;

/** The user screen, reached through the main menu's switch at position 4. */
@RunWith(RobolectricTestRunner.class)
public class UserTest extends TestSupport {
    private final Context app = ApplicationProvider.getApplicationContext();

    @Test
    public void showsAccountAndVersionAndSavesFavoriteChannels() throws Exception {
        // Keeps the model from login, so that favorites can query the server with the same token.
        ModelImpl model = login("demo", "5678");
        USERFragment f = shown(openMenu(4, USERFragment.class));
        // Waits for the name only, so the other fields must already be set by the same update when
        // they are asserted.
        until(() -> "Демо Демов".equals(f.tvNameUser.getText().toString()));
        assertEquals("+7 900 000-00-02", f.tvPhoneUser.getText().toString());
        assertEquals("1002", f.tvAccountUser.getText().toString());
        assertEquals("00:1A:79:00:00:02", f.tvMacUser.getText().toString());
        assertEquals("1.0", f.tvVersionApk.getText().toString());

        // chanel is private and saveFavoriteChanel depends on it, so it is read by reflection to
        // know when the presenter has loaded a channel.
        Field chanel = USERPresenter.class.getDeclaredField("chanel");
        chanel.setAccessible(true);
        until(() -> fieldOf(chanel, f.presenter) != null);
        f.presenter.saveFavoriteChanel();
        // The presenter call only marks the change; the OK button sends it, and the saved toast
        // marks when it is done.
        saveAndWait(f);
        assertEquals(List.of(1), favorites(model));
        f.presenter.delFavoriteChanel();
        saveAndWait(f);
        assertEquals(List.of(), favorites(model));
    }

    @Test
    public void parentalPasswordChangesOnlyWithTheRightOldOne() throws Exception {
        login("test", "1234");
        USERFragment f = shown(openMenu(4, USERFragment.class));
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // apply writes asynchronously, but reads in the same process see the new value at once.
        prefs.edit().putString("user_password", "1111").apply();
        f.etOldPassword.setText("0000");
        f.etNewPassword.setText("2468");
        f.btsavePassword.performClick();
        assertEquals(app.getString(R.string.enter_the_correct_password), ShadowToast.getTextOfLatestToast());
        // A wrong old password shows the error toast and leaves the stored password unchanged.
        assertEquals("1111", prefs.getString("user_password", ""));

        f.etOldPassword.setText("1111");
        f.btsavePassword.performClick();
        assertEquals(app.getString(R.string.saved), ShadowToast.getTextOfLatestToast());
        assertEquals("2468", prefs.getString("user_password", ""));
    }

    private void saveAndWait(USERFragment f) throws Exception {
        // Without the reset, a saved toast left over from the previous save would end the wait at
        // once.
        ShadowToast.reset();
        f.btOkUser.performClick();
        until(() -> app.getString(R.string.saved).equals(ShadowToast.getTextOfLatestToast()));
    }

    private static List<Integer> favorites(ModelImpl model) throws Exception {
        List<Integer> ids = new ArrayList<>();
        // await blocks until the call returns; the ids are kept in the order the server lists
        // them.
        for (ResultChanel c : await(model.getUserCnanelFavorite(2, model.readTokenSharedPreference())).body().getResults()) ids.add(c.getId());
        return ids;
    }

    /**
     * Lets until's lambda read the field, since the lambda cannot throw the checked
     * IllegalAccessException.
     */
    private static Object fieldOf(Field field, Object owner) {
        try {
            return field.get(owner);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }
}
