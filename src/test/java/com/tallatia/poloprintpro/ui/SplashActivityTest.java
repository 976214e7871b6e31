package com.tallatia.poloprintpro.ui;

import static org.junit.Assert.assertTrue;

import com.tallatia.poloprintpro.AppHost;
import com.tallatia.poloprintpro.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void splashOpensLoginAndClosesItself() throws Exception {
        AppHost host = new AppHost();
        SplashActivity splash = (SplashActivity) host.launch(SplashActivity.class);
        host.run(Duration.ofMillis(1500));
        assertTrue(splash.isDestroyed());
        assertTrue(host.top() instanceof LoginActivity);
    }
}
