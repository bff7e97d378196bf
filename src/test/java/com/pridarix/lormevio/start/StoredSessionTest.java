/*
 * Checks that a stored session makes the splash screen log in again and start MainActivity: the
 * test signs in a freshly registered account with the stub backend, builds SplashAct through its
 * full lifecycle, then reads the activity it starts.
 */
package com.pridarix.lormevio.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.time.Duration;

import com.pridarix.lormevio.reconfiguration.start.splash.SplashAct;
import com.pridarix.lormevio.ui.main.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.account2.LoadingDialog2;
import app.api.Backend;

/** Job S1b: a stored session of a finished account logs in again at start and opens MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class StoredSessionTest {
    @After
    public void closeLoading() {
        LoadingDialog2.dismiss();
    }

    @Test
    public void finishedStoredSessionOpensMain() throws Exception {
        // Sign-in comes before the splash is built, so the session already exists when SplashAct
        // starts.
        Backend.signIn(Backend.register("s1b", "Stored"));
        SplashAct splash = Robolectric.buildActivity(SplashAct.class).setup().get();
        Intent next = Backend.started(Duration.ZERO, () -> shadowOf(splash).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
