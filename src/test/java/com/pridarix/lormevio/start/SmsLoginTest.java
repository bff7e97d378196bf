/*
 * Checks that the mobile button on the login choice opens LoginAct each time it is used, in normal
 * and in audit mode, and that SMS login accepts only the code the backend sent. Entering a phone
 * shows the code view, a wrong code is answered with a refusal that leaves no session, and the
 * code read back from the backend finishes the screen and opens ImproveInformationAct with a
 * mobile account. Because the backend answers off the main thread, idleUntil alternates short
 * sleeps with main looper runs until a condition holds.
 */
package com.pridarix.lormevio.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.reconfiguration.start.login.LoginAct;
import com.pridarix.lormevio.reconfiguration.start.register.ImproveInformationAct;
import com.pridarix.lormevio.reconfiguration.start.splashlogin.SplashLoginAct;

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
import app.api.Tap;
import stub.backend.BackendServer;
import stub.backend.BackendState;
import util.PrefsManager;

/** Job S7: the mobile button opens LoginAct each time; a refused code keeps the user there, the sent code logs in. */
@RunWith(RobolectricTestRunner.class)
public class SmsLoginTest {
    @After
    public void closeLoading() {
        // Closed statically so a spinner left by a refused login does not carry into the next
        // test.
        LoadingDialog2.dismiss();
    }

    /**
     * Up to 300 rounds of 50 ms, about 15 seconds; it returns quietly on timeout, so callers
     * assert the condition afterwards.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            // The sleep gives the backend time to answer before the main looper runs the
            // callbacks.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void tap(LoginAct act) {
        // Skips a second of looper time so the next button's guard does not drop this tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the double-tap guard
        Tap.tap(act.findViewById(R.id.tvNextBtn));
    }

    /** The login choice as a new user sees it: taps its mobile button and returns the LoginAct that it opens. */
    private static LoginAct openFromMobileButton() throws Exception {
        SplashLoginAct choice = Robolectric.buildActivity(SplashLoginAct.class).setup().get();
        RecyclerView list = choice.findViewById(R.id.recyclerView);
        // loginTypes is null until the config arrives, hence the null check before its size is
        // read.
        Backend.waitFor(() -> list.getAdapter() != null && choice.loginTypes != null && list.getChildCount() == choice.loginTypes.size());
        for (int i = 0; i < choice.loginTypes.size(); i++)
            if ("mobile".equals(choice.loginTypes.get(i).getLoginType()))
                Tap.tap(list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.flLoginBtn));
        // In audit mode the button shows an agreement dialog instead of opening LoginAct at once;
        // the consent tap is what starts it.
        if (MyApplication.isVipOnlineAudit()) {   // audit mode asks for the agreement first, each time
            Backend.waitFor(() -> choice.getSupportFragmentManager().findFragmentByTag("agreeDialog") != null);
            DialogFragment agree = (DialogFragment) choice.getSupportFragmentManager().findFragmentByTag("agreeDialog");
            // A short idle lets the dialog's view settle before its consent button is tapped.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Tap.tap(agree.getView().findViewById(R.id.tv_popup_agreement_consent));
        }
        Intent next = shadowOf(choice).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginAct.class.getName(), next.getComponent().getClassName());
        // LoginAct is built from the recorded intent, so it gets whatever extras the choice sent.
        return Robolectric.buildActivity(LoginAct.class, next).setup().get();
    }

    /** S7 in audit mode (the server's page type 1): the button asks for the agreement, then opens LoginAct, each time. */
    @Test
    public void auditModeAgreementLeadsToLoginEachTime() throws Exception {
        BackendState st = Backend.server().state();
        JsonElement pageType = st.settings.get("pageType");
        // The old page type is put back in finally, so later tests see the original mode even when
        // an assert here fails.
        st.settings.addProperty("pageType", "1");
        try {
            MyApplication.clearLoginData();
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION);
            openFromMobileButton().finish();
            // Audit mode must be active after the first pass, so the second open proves the
            // agreement is asked for again.
            assertTrue(MyApplication.isVipOnlineAudit());
            openFromMobileButton();
        } finally {
            st.settings.add("pageType", pageType);
        }
    }

    @Test
    public void smsCodeLogsInAndWrongCodeIsRefused() throws Exception {
        BackendServer server = Backend.server();
        MyApplication.clearLoginData();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        openFromMobileButton().finish(); // the user goes back to the choice once
        // A phone number unique to the run: a nanoTime remainder of 123456 gives "5550123456".
        String phone = String.valueOf(5550000000L + System.nanoTime() % 1000000);
        LoginAct act = openFromMobileButton(); // the same button opens it again
        View verify = act.findViewById(R.id.llVerifyView);

        ((TextView) act.findViewById(R.id.tvPhone)).setText(phone);
        tap(act);
        // The verify view shows once the backend has taken the number and sent a code.
        idleUntil(() -> verify.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, verify.getVisibility());
        // Reads the code the backend recorded for this number.
        String code = server.lastSmsCode(phone);
        assertNotNull(code);

        ((TextView) act.findViewById(R.id.tvInputCode)).setText(code.equals("000000") ? "111111" : "000000");
        tap(act);   // shows the spinner until the answer is in (the tap's idle may already have taken it)
        idleUntil(() -> !LoadingDialog2.isShowing()); // the refusal came back
        assertFalse(LoadingDialog2.isShowing());
        // A refusal leaves the screen open, starts nothing and stores no account id.
        assertFalse(act.isFinishing());
        assertNull(shadowOf(act).getNextStartedActivity());
        assertEquals("", PrefsManager.getInstance().getString("key_login_accountId"));

        ((TextView) act.findViewById(R.id.tvInputCode)).setText(code);
        tap(act);
        // Finishing marks a successful login; the next screen is recorded on the application's
        // shadow.
        idleUntil(act::isFinishing);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ImproveInformationAct.class.getName(), next.getComponent().getClassName());
        // The backend account under the stored id must be a mobile login.
        assertEquals("mobile", server.state().accounts.get(PrefsManager.getInstance().getString("key_login_accountId")).loginType);
    }
}
