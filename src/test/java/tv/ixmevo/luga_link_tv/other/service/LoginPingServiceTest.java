package tv.ixmevo.luga_link_tv.other.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static tv.ixmevo.luga_link_tv.LoginSupport.await;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import tv.ixmevo.luga_link_tv.LoginSupport;
import tv.ixmevo.luga_link_tv.view.AuthorizationActivity;
import tv.ixmevo.stub.PortalServer;

/** Job 15: the ping service keeps a valid session and sends a rejected one back to login. */
@RunWith(RobolectricTestRunner.class)
public class LoginPingServiceTest {

    @Test
    public void pingWithARejectedTokenOpensLogin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoginSupport.freshServer();
        LoginSupport.signIn();
        ServiceController<PingService> ping = Robolectric.buildService(PingService.class).create().startCommand(0, 1);
        LoginSupport.idle(1000);
        assertNull(shadowOf(app).getNextStartedActivity());

        PortalServer.reset(); // the portal forgets the token
        ping.startCommand(0, 2);
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(AuthorizationActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        ping.destroy();
    }
}
