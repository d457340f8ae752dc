/*
 * The app's dependency component is built the way the app builds it at start, and the test checks
 * that a presenter created afterwards has its api service injected and that a request from it
 * reaches the stub server run by AppDriver. The component has to exist before the presenter is
 * built.
 */
package com.midero.phucxuyen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.midero.phucxuyen.rewards.RewardsPresenter;
import com.midero.phucxuyen.rewards.RewardsView;
import com.midero.phucxuyen.testing.AppDriver;
import java.lang.reflect.Proxy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubserver.State;

/** The app component built as the app builds it, injecting a presenter that reaches its server. */
@RunWith(RobolectricTestRunner.class)
public class DependencyGraphTest {

    @Test
    public void componentInjectsPresenterThatReachesItsServer() {
        AppDriver app = new AppDriver();
        try {
            // as SplashPresenter does at start: the first component, on the app's own domain
            MideroApplication.Companion.getInstance().buildAppComponent(null, "app.rideco.example");
            RewardsView view = (RewardsView) Proxy.newProxyInstance(RewardsView.class.getClassLoader(),
                    new Class<?>[] {RewardsView.class}, (proxy, method, args) -> null);
            RewardsPresenter presenter = new RewardsPresenter(view);
            assertNotNull("injected by the component's wallet injector", presenter.getApiService());

            presenter.submitPromotionCode("PX10");
            // The request goes out asynchronously, so the test waits for the stub server to record
            // it.
            app.waitUntil("the server got the promotion code", () -> app.server.state().lastRequest("/get-promotion") != null);
            State.Seen seen = app.server.state().lastRequest("/get-promotion");
            assertEquals("PX10", seen.params.get("promotion_code"));
        } finally {
            // Stopping in finally shuts the server down even when an assertion fails.
            app.stop();
        }
    }
}
