package com.midero.phucxuyen;

import com.midero.phucxuyen.animation.SignInFragment;
import com.midero.phucxuyen.screen.splash.SplashActivity;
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
        app.launch(SplashActivity.class);
        app.waitForFragment(SignInFragment.class);
    }

    @Test
    public void signInWithPhoneAndPassword() {
        app.signIn();
        app.waitUntil("the server saw the login", () -> app.server.state().lastRequest("/login") != null);
    }
}
