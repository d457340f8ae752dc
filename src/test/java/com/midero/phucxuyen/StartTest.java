/*
 * Checks the launcher's start and a plain sign-in against the stub server. The first test feeds
 * one GPS fix at a Hanoi position and expects the sign-in screen after exactly one
 * /redirect-server request. The second signs in with the known phone and password and waits until
 * the server records a /login request.
 */
package com.midero.phucxuyen;

import static org.junit.Assert.assertEquals;

import android.location.Location;
import android.location.LocationManager;
import com.midero.phucxuyen.animation.SignInFragment;
import com.midero.phucxuyen.screen.splash.SplashActivity;
import com.midero.phucxuyen.screen.splash.SplashPresenter;
import com.midero.phucxuyen.testing.AppDriver;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private AppDriver app;

    @Before
    public void start() {
        app = new AppDriver();
    }

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void launcherFindsTheServerAndShowsSignIn() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(AppDriver.HANOI_LAT);
        fix.setLongitude(AppDriver.HANOI_LNG);
        // Launch and the first fix both happen while this thread holds the monitor of the server's
        // state object.
        synchronized (app.server.state()) { // the server answers only after another fix came
            SplashActivity splash = app.launch(SplashActivity.class);
            ((SplashPresenter) splash.getPresenter()).onLocationUpdated(fix);
        }
        app.waitForFragment(SignInFragment.class);
        // Exactly one redirect request is made, even though the location may be updated more than
        // once.
        assertEquals(1, app.server.state().requests().stream().filter(r -> r.path.endsWith("/redirect-server")).count());
    }

    @Test
    public void signInWithPhoneAndPassword() {
        app.signIn();
        // signIn does not wait for the server, so the test waits until the login request is
        // recorded.
        app.waitUntil("the server saw the login", () -> app.server.state().lastRequest("/login") != null);
    }
}
