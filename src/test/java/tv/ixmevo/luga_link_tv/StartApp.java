/*
 * Walks the app from its first activity as a user would. Each pass runs the looper for two
 * seconds, prints and pictures the current screen, signs in when the screen is
 * AuthorizationActivity, and then builds whatever activity the screen started. The walk ends when
 * a screen starts nothing, and the order of screens comes from the app, not from this test.
 */
package tv.ixmevo.luga_link_tv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import tv.ixmevo.luga_link_tv.view.AuthorizationActivity;
import tv.ixmevo.luga_link_tv.view.VerificationTokenActivity;
import tv.ixmevo.stub.PortalServer;

/**
 * The README's start: the stand-in portal, then the launcher activity with the real App under Robolectric,
 * following each screen it opens (signing in as test/1234 on the login screen). Prints each screen's texts
 * and writes target/screen-N.png where native graphics work. Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class StartApp {

    @Test
    public void start() throws Exception {
        PortalServer.start();
        // setup takes the activity through create, start and resume, so it is drawn and running
        // before the loop looks at it.
        Activity screen = Robolectric.buildActivity(VerificationTokenActivity.class).setup().get();
        for (int n = 0; screen != null; n++) {
            // 2000 ms is 100 steps of 20 ms, which gives requests and their answers time to
            // arrive.
            TestSupport.idle(2000);
            System.out.println("== screen " + n + ": " + screen.getClass().getName());
            print(screen.getWindow().getDecorView());
            png(screen.getWindow().getDecorView(), "target/screen-" + n + ".png");
            if (screen instanceof AuthorizationActivity) {
                ((EditText) screen.findViewById(R.id.etName)).setText("test");
                ((EditText) screen.findViewById(R.id.etPassword)).setText("1234");
                ((CheckBox) screen.findViewById(R.id.chPass)).setChecked(true);
                // The fields and the remember box are filled before the click so sign-in sees
                // them; the wait after it lets the answer start the next screen.
                screen.findViewById(R.id.btOk).performClick();
                TestSupport.idle(2000);
            }
            // Takes the next started intent off Robolectric's queue, so each start is followed
            // once; null ends the loop.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // The intent is passed in so that its extras reach the new activity.
            screen = next == null ? null : Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    private static void print(View v) {
        // Hidden views and their children are skipped, so only what is on screen is printed.
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            // An empty text falls back to the hint, as a user sees in an empty field.
            CharSequence s = t.getText().length() > 0 ? t.getText() : t.getHint();
            if (s != null && s.length() > 0) System.out.println("  " + s);
        } else if (v instanceof TextInputLayout && ((TextInputLayout) v).getHint() != null) {
            System.out.println("  " + ((TextInputLayout) v).getHint());
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
    }

    private static void png(View root, String file) {
        try {
            // A view not yet laid out has zero width or height, and createBitmap then throws,
            // which the catch below swallows.
            Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(b));
            try (FileOutputStream out = new FileOutputStream(file)) {
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (Throwable ignored) {
            // no native graphics here: no picture
        }
    }
}
