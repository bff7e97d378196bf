package com.pridarix.lormevio.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.time.Duration;

import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.reconfiguration.start.splash.SplashAct;
import com.pridarix.lormevio.reconfiguration.start.splashlogin.SplashLoginAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.api.Backend;

/** Job S1: a cold start with no stored session loads the init config and opens the login choice. */
@RunWith(RobolectricTestRunner.class)
public class ColdStartTest {
    @Before
    public void startBackend() throws Exception {
        Backend.server();
        // The stored prefs outlive one test in this JVM: start with no stored session.
        MyApplication.clearLoginData();
    }

    @Test
    public void noStoredSessionOpensLoginChoice() throws Exception {
        SplashAct splash = Robolectric.buildActivity(SplashAct.class).setup().get();
        Intent next = Backend.started(Duration.ZERO, () -> shadowOf(splash).getNextStartedActivity());
        assertEquals(SplashLoginAct.class.getName(), next.getComponent().getClassName());
    }
}
