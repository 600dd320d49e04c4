/*
 * Checks the ping service against the session. While the portal still knows the login token, a
 * ping must open no screen. Once the portal is reset and has forgotten the token, the next ping
 * must send the user to AuthorizationActivity.
 */
package tv.ixmevo.luga_link_tv.other.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import tv.ixmevo.luga_link_tv.TestSupport;
import tv.ixmevo.luga_link_tv.view.AuthorizationActivity;
import tv.ixmevo.stub.PortalServer;

/** The ping service keeps a valid session and sends a rejected one back to login. */
@RunWith(RobolectricTestRunner.class)
public class LoginPingServiceTest extends TestSupport {

    @Test
    public void pingWithARejectedTokenOpensLogin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        login("test", "1234");
        ServiceController<PingService> ping = Robolectric.buildService(PingService.class).create().startCommand(0, 1);
        // Gives the first ping a second to run. No started activity then means the saved token was
        // accepted.
        idle(1000);
        assertNull(shadowOf(app).getNextStartedActivity());

        PortalServer.reset(); // the portal forgets the token
        // A second start command pings again with the now unknown token, and that must start the
        // login screen.
        ping.startCommand(0, 2);
        until(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(AuthorizationActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        ping.destroy();
    }
}
