package com.pridarix.lormevio.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.reconfiguration.start.login.LoginAct;
import com.pridarix.lormevio.reconfiguration.start.register.ImproveInformationAct;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.account2.LoadingDialog2;
import app.api.Backend;
import stub.backend.BackendServer;
import util.PrefsManager;

/** Job S7: phone/SMS login in LoginAct; a refused code keeps the user there, the sent code logs in. */
@RunWith(RobolectricTestRunner.class)
public class SmsLoginTest {
    @After
    public void closeLoading() {
        LoadingDialog2.dismiss();
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void tap(LoginAct act) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the double-tap guard
        act.findViewById(R.id.tvNextBtn).performClick();
    }

    @Test
    public void smsCodeLogsInAndWrongCodeIsRefused() throws Exception {
        BackendServer server = Backend.server();
        MyApplication.clearLoginData();
        String phone = String.valueOf(5550000000L + System.nanoTime() % 1000000);
        LoginAct act = Robolectric.buildActivity(LoginAct.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginAct.class).putExtra("CanClose", "false")).setup().get();
        View verify = act.findViewById(R.id.llVerifyView);

        ((TextView) act.findViewById(R.id.tvPhone)).setText(phone);
        tap(act);
        idleUntil(() -> verify.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, verify.getVisibility());
        String code = server.lastSmsCode(phone);
        assertNotNull(code);

        ((TextView) act.findViewById(R.id.tvInputCode)).setText(code.equals("000000") ? "111111" : "000000");
        tap(act);
        assertTrue(LoadingDialog2.isShowing());
        idleUntil(() -> !LoadingDialog2.isShowing()); // the refusal came back
        assertFalse(LoadingDialog2.isShowing());
        assertFalse(act.isFinishing());
        assertNull(shadowOf(act).getNextStartedActivity());
        assertEquals("", PrefsManager.getInstance().getString("key_login_accountId"));

        ((TextView) act.findViewById(R.id.tvInputCode)).setText(code);
        tap(act);
        idleUntil(act::isFinishing);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ImproveInformationAct.class.getName(), next.getComponent().getClassName());
        assertEquals("mobile", server.state().accounts.get(PrefsManager.getInstance().getString("key_login_accountId")).loginType);
    }
}
