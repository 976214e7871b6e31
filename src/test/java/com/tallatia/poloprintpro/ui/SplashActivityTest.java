/*
 * Launches SplashActivity in an AppHost, advances 1500 ms of run time, and checks that it
 * destroyed itself with LoginActivity on top; the host is closed after the test.
 */
package com.tallatia.poloprintpro.ui;

import static org.junit.Assert.assertTrue;

import com.tallatia.poloprintpro.AppHost;
import com.tallatia.poloprintpro.ui.login.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void splashOpensLoginAndClosesItself() throws Exception {
        SplashActivity splash = (SplashActivity) host.launch(SplashActivity.class);
        // The handover has to finish within these 1500 ms, or both assertions fail.
        host.run(Duration.ofMillis(1500));
        assertTrue(splash.isDestroyed());
        assertTrue(host.top() instanceof LoginActivity);
    }
}
