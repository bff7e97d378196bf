/*
 * Checks the login choice screen against settings written into the shared test backend: the
 * buttons it builds from the server's loginTypes, the Terms link in its privacy text, and the
 * Google and Facebook sign-in flows. Each test rewrites settings before building SplashLoginAct,
 * because the screen reads them when it starts, and the originals saved in setUp are put back
 * after each test. Sign-in is played out by building the sign-in activity from the intent the
 * screen asked to start for a result, then handing its result back to the screen. Success is
 * confirmed by the account id the app stored and the account the backend holds under that id.
 */
package com.pridarix.lormevio.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.reconfiguration.start.register.ImproveInformationAct;
import com.pridarix.lormevio.reconfiguration.start.splashlogin.SplashLoginAct;
import com.pridarix.lormevio.ui.web.WebViewH5Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import app.account2.LoadingDialog2;
import app.api.Backend;
import app.api.Tap;
import stub.backend.BackendState;
import stub.signin.SignInStandInActivity;
import util.PrefsManager;

/** Jobs S3, S5 and S6: the login buttons the server's config lists, the Terms link, Google and Facebook sign-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginChoiceTest {
    /**
     * Copies of the settings these tests overwrite, taken before any test changes them.
     */
    private final JsonObject saved = new JsonObject();
    private BackendState state;

    @Before
    public void setUp() throws Exception {
        state = Backend.server().state();
        for (String k : new String[]{"loginTypes", "showPrivacy"}) saved.add(k, state.settings.get(k));
        MyApplication.clearLoginData();
        // Prefs persist between tests in this JVM, so these values are reset before the screen is
        // built.
        PrefsManager.getInstance().putBoolean("init_check_first", false);
        PrefsManager.getInstance().putString("register_login_type_str", "");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void restore() {
        for (String k : saved.keySet()) state.settings.add(k, saved.get(k));
        LoadingDialog2.dismiss();
    }

    private SplashLoginAct open(String types) throws Exception {
        // The settings change must come before setup, since the screen's config load during setup
        // is what reads it; for example "[\"google\",\"device\"]" parses to a two-element array
        // and so gives two rows.
        state.settings.add("loginTypes", JsonParser.parseString(types));
        SplashLoginAct act = Robolectric.buildActivity(SplashLoginAct.class).setup().get();
        RecyclerView list = act.findViewById(R.id.recyclerView);
        // Returns only once every listed type has a row, so tap and buttons find all of them.
        Backend.waitFor(() -> list.getAdapter() != null && list.getChildCount() == act.loginTypes.size());
        return act;
    }

    private static List<String> buttons(SplashLoginAct act) {
        RecyclerView list = act.findViewById(R.id.recyclerView);
        List<String> names = new ArrayList<>();
        // Reads labels in child order, which matches adapter order once all rows are laid out.
        for (int i = 0; i < list.getChildCount(); i++)
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tvTextView)).getText().toString());
        return names;
    }

    private static void tap(SplashLoginAct act, String type) {
        RecyclerView list = act.findViewById(R.id.recyclerView);
        // Taps each row whose type matches; a type that is not listed taps nothing.
        for (int i = 0; i < act.loginTypes.size(); i++)
            if (type.equals(act.loginTypes.get(i).getLoginType()))
                Tap.tap(list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.flLoginBtn));
    }

    @Test
    public void buttonsAreTheServersLoginTypesAndTermsOpensThePage() throws Exception {
        state.settings.addProperty("showPrivacy", 1);
        SplashLoginAct act = open("[\"google\",\"device\"]");
        // Each row reads "Continue with " plus its type; the list is mutable so the audit-mode row
        // can be appended.
        List<String> expected = new ArrayList<>(List.of("Continue with google", "Continue with device"));
        // under the server's online-audit page type a mobile button is added last, as renderLoginButtons does
        if (MyApplication.getVipOnlineAudit(true)) expected.add(act.getString(R.string.start_journey_for_friends));
        assertEquals(expected, buttons(act));

        TextView privacy = act.findViewById(R.id.tvPrivacy);
        Spanned text = (Spanned) privacy.getText();
        int at = text.toString().indexOf("Terms of Service");
        // Calls the first clickable span at the link's first character directly, as a tap on that
        // word would.
        text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(privacy);
        // This start is recorded on the application's shadow, not the activity's, so it is read
        // there.
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewH5Activity.class.getName(), page.getComponent().getClassName());
        // The page address travels as a string extra under this key.
        assertEquals("https://legal.example/service/index.htm", page.getStringExtra("WebViewActivity.Tag.key"));
    }

    /** Taps the type's button and answers the sign-in screen in the stand-in: the account name, or Cancel when null. */
    private SplashLoginAct signIn(String type, String account) throws Exception {
        // All three types are listed so both the Google and the Facebook rows exist.
        SplashLoginAct act = open("[\"google\",\"facebook\",\"device\"]");
        tap(act, type);
        // The button starts sign-in for a result; Robolectric only records that request, and it
        // must be present for the flow to go on.
        ShadowActivity.IntentForResult request = shadowOf(act).getNextStartedActivityForResult();
        assertNotNull(request);
        // The request's intent is copied and pointed at the sign-in activity class, so that screen
        // receives the extras the app sent.
        Activity screen = Robolectric.buildActivity(SignInStandInActivity.class,
                new Intent(request.intent).setClass(act, SignInStandInActivity.class)).setup().get();
        ((TextView) screen.findViewById(android.R.id.input)).setText(account);
        // A null account taps button2 (Cancel); any name taps button1.
        Tap.tap(screen.findViewById(account == null ? android.R.id.button2 : android.R.id.button1));
        // Hands the screen's result code and data back to the waiting request, as the system would
        // on return.
        shadowOf(act).receiveResult(request.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        return act;
    }

    private BackendState.Acct loggedIn(SplashLoginAct act, String type) throws Exception {
        // The screen finishes only after the backend's answer, so the started activity is read
        // after that.
        Backend.waitFor(act::isFinishing);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ImproveInformationAct.class.getName(), next.getComponent().getClassName());
        BackendState.Acct acct = state.accounts.get(PrefsManager.getInstance().getString("key_login_accountId"));
        assertEquals(type, acct.loginType);
        return acct;
    }

    @Test
    public void googleSignInLogsInWithTheAccount() throws Exception {
        String name = "ann" + System.nanoTime() + "@example.com";
        assertEquals("g-" + name, loggedIn(signIn("google", name), "google").loginKey);
    }

    @Test
    public void facebookLoginLogsInWithTheAccount() throws Exception {
        String name = "ben" + System.nanoTime();
        // Same rule with the "fb-" prefix, so "ben42" would come back as "fb-ben42".
        assertEquals("fb-" + name, loggedIn(signIn("facebook", name), "facebook").loginKey);
    }

    @Test
    public void cancelledGoogleSignInStaysOnTheChoice() throws Exception {
        // Account count before the cancel, so the test can show that no account was made.
        int accounts = state.accounts.size();
        SplashLoginAct act = signIn("google", null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Backend.waitFor(() -> !LoadingDialog2.isShowing()); // a login the cancel still started is answered first
        assertFalse(act.isFinishing());
        // Drops the sign-in screen's own start, so the next read shows whether anything else
        // opened.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // the sign-in screen itself
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("", PrefsManager.getInstance().getString("key_login_accountId"));
        assertEquals(accounts, state.accounts.size());
    }
}
