package com.midero.phucxuyen;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import com.midero.phucxuyen.screen.splash.SplashActivity;
import com.midero.phucxuyen.testing.AppDriver;
import com.midero.phucxuyen.testing.ScreenPicture;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The program's start (README): starts the stub servers, launches the launcher activity and lets
 * the program run by itself, answering only the system's prompts (permissions granted, a location
 * given). Each screen it reaches is printed (its visible texts) and pictured in target/screens/.
 * Not a test: run it with mvn test -Dtest=StartProgram.
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {
    @Test
    public void run() throws Exception {
        AppDriver app = new AppDriver();
        System.out.println("Stub servers: " + app.server.baseUrl() + " (app server, Google, payment), " + app.socket.url() + " (booking socket)");
        app.launch(SplashActivity.class);
        String shown = null;
        int screens = 0;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < 8000) {
            Activity a = app.current();
            String name = a.getClass().getSimpleName() + topFragment(a);
            String texts = app.visibleTexts();
            String now = name + " " + texts;
            if (!now.equals(shown)) {
                shown = now;
                quietSince = System.currentTimeMillis();
                File picture = new File("target/screens/" + (++screens) + "-" + name.replace(' ', '_').replace("/", "") + ".png");
                ScreenPicture.save(a.getWindow().getDecorView(), picture);
                System.out.println("Screen " + screens + ": " + name + "\n  shows: " + texts + "\n  picture: " + picture);
            }
            app.waitUntil("a moment", () -> true);
            Thread.sleep(100);
        }
        app.stop();
    }

    private static String topFragment(Activity a) {
        if (!(a instanceof FragmentActivity)) {
            return "";
        }
        String top = "";
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (f != null && f.isVisible()) {
                top = " / " + f.getClass().getSimpleName();
            }
        }
        return top;
    }
}
