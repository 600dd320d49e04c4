/*
 * Checks that the message service, once started after login, broadcasts the portal's first message
 * and then acts on a queued reboot message. The first start command delivers the welcome message
 * as a broadcast. Its action is the package name and its text is in the "param_mess" extra. A
 * second start command handles the reboot message, which must open UpdateApp.
 */
package tv.ixmevo.luga_link_tv.other.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import tv.ixmevo.luga_link_tv.TestSupport;
import tv.ixmevo.luga_link_tv.view.UpdateApp;
import tv.ixmevo.stub.PortalServer;

/** The message service broadcasts a portal message and opens the update screen on reboot. */
@RunWith(RobolectricTestRunner.class)
public class LoginMessageServiceTest extends TestSupport {

    @Test
    public void messageIsBroadcastAndRebootOpensUpdate() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        login("test", "1234");
        PortalServer.message("test", "reboot", ""); // after the data file's welcome message
        // The two start commands use start ids 1 and 2. Each one makes the service handle the next
        // pending message.
        ServiceController<MessageService> messages = Robolectric.buildService(MessageService.class).create().startCommand(0, 1);
        until(() -> !shadowOf(app).getBroadcastIntents().isEmpty());
        Intent shown = shadowOf(app).getBroadcastIntents().get(0);
        // Only the first broadcast is read. Its action equals the app's package name, and its text
        // travels in the "param_mess" extra.
        assertEquals(app.getPackageName(), shown.getAction());
        assertEquals("Добро пожаловать, это тестовое сообщение", shown.getStringExtra("param_mess"));

        // The second command reaches the queued "reboot" message. The service then starts
        // UpdateApp instead of broadcasting.
        messages.startCommand(0, 2);
        until(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(UpdateApp.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Destroying the service ends its lifecycle inside this test.
        messages.destroy();
    }
}
