package com.pridarix.lormevio.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.netease.nimlib.StandInClient;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.reconfiguration.start.splashlogin.SplashLoginAct;
import com.pridarix.lormevio.ui.mine.activity.FeedBackActivity;
import com.pridarix.lormevio.ui.mine.activity.LoatheActivity;
import com.pridarix.lormevio.ui.mine.adapter.LoatheAdapter;
import com.pridarix.lormevio.ui.mine.activity.SettingsActivity;
import com.pridarix.lormevio.ui.mine.activity.UnLoginActivity;
import com.pridarix.lormevio.ui.web.WebViewH5Activity;
import com.pridarix.lormevio.ui.main.activity.MainActivity;
import com.pridarix.lormevio.ui.mine.fragment.MineFragment4;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import androidx.recyclerview.widget.RecyclerView;

import com.pridarix.lormevio.reconfiguration.dialog.FeedbackDialog;

import app.account2.LoadingDialog2;
import app.api.ApiClient;
import app.api.Backend;
import app.api.Tap;
import stub.backend.BackendState;
import util.PrefsManager;

/** Jobs R1-R7: settings, terms and privacy, log out, delete account, blocked list, feedback. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    @After
    public void tearDown() {
        LoadingDialog2.dismiss();
        StandInClient.reset();
        StandInClient.setSynchronous(false);
    }

    /**
     * Registers the nick under the "set" group, signs it in, and returns the server's own record
     * for that id, whose fields (closed, blocked, blockedTopics) the tests read afterwards.
     */
    private static BackendState.Acct signedIn(String nick) throws Exception {
        JsonObject u = Backend.register("set", nick);
        Backend.signIn(u);
        return Backend.server().state().accounts.get(Backend.id(u));
    }

    /**
     * Asks the view's parents to scroll it into view at once, then taps it, so rows below the fold
     * are reachable.
     */
    private static void click(View v) {
        v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true); // scrolled to
        Tap.tap(v);
    }

    /**
     * Returns the class name of the activity that the click started from `from`, or null if it
     * started none; reading the next started Intent consumes it.
     */
    private static String opened(Activity from, int clickId) {
        click(from.findViewById(clickId));
        Intent i = shadowOf(from).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    /** The screen the row opens, built as the system would. */
    private static <A extends Activity> A open(Activity from, int rowId, Class<A> type) {
        click(from.findViewById(rowId));
        Intent i = shadowOf(from).getNextStartedActivity();
        // Fails at once if the row opened some other screen; otherwise the same Intent builds the
        // new activity, so its extras reach it.
        assertEquals(type.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(type, i).setup().get();
    }

    /** Settings as the user opens it: the app's start with the stored login, the Me tab's Settings button. */
    private static SettingsActivity settings() throws Exception {
        // The current tab's fragment is cast to MineFragment4, so the Me tab must be the one
        // showing after startOnMeTab.
        MainActivity main = ProfileJobsTest.startOnMeTab().get();
        Tap.tap(ProfileJobsTest.scrolledTo(((MineFragment4) main.navigationBar.getFragmentList().get(main.getCurrentTab())).binding.btSettings));
        // Backend.started gets a zero duration and a supplier of Main's next started Intent, and
        // its result is the Intent that Settings is built from.
        Intent i = Backend.started(Duration.ZERO, () -> shadowOf(main).getNextStartedActivity());
        return Robolectric.buildActivity(SettingsActivity.class, i).setup().get();
    }

    /**
     * The delete confirmation is a PopupWindow, not an activity, so its content is read from the
     * latest popup the application shadow recorded.
     */
    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** R1 and R2: Settings (its rows open their screens in the tests below) shows the version and opens the terms. */
    @Test
    public void settingsShowsTheVersionAndOpensTheTermsInTheWebView() throws Exception {
        signedIn("Terms");
        SettingsActivity s = settings();
        assertEquals("1.2.0", ((TextView) s.findViewById(R.id.tv_act_set_ver_num)).getText().toString());
        click(s.findViewById(R.id.tv_act_set_user_agreement));
        Intent i = shadowOf(s).getNextStartedActivity();
        assertEquals(WebViewH5Activity.class.getName(), i.getComponent().getClassName());
        WebViewH5Activity web = Robolectric.buildActivity(WebViewH5Activity.class, i).setup().get();
        assertFalse(web.isFinishing());
        // The WebView is found by walking the decor view rather than by id, and the page is
        // checked through the URL it was last told to load.
        WebView view = findWebView(web.getWindow().getDecorView());
        assertEquals("https://docs.example/service/index.htm", shadowOf(view).getLastLoadedUrl());
    }

    /**
     * Depth-first search that returns the first WebView in pre-order (the view itself, then each
     * child in order), or null if the tree has none.
     */
    private static WebView findWebView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int k = 0; k < g.getChildCount(); k++) {
                WebView w = findWebView(g.getChildAt(k));
                if (w != null) return w;
            }
        }
        return null;
    }

    @Test
    public void logOutClearsTheSessionLeavesImAndOpensLogin() throws Exception {
        BackendState.Acct me = signedIn("Leaver");
        StandInClient.setSynchronous(true);
        ((MyApplication) RuntimeEnvironment.getApplication()).loginNim("");
        assertEquals(StatusCode.LOGINED, NIMClient.getStatus());
        SettingsActivity s = settings();
        // Logging out is checked four ways: Settings opens the login screen and finishes, the IM
        // status becomes UNLOGIN, the server drops this account's IM client, and the stored
        // session id becomes the empty string.
        assertEquals(SplashLoginAct.class.getName(), opened(s, R.id.tv_act_set_logout));
        assertTrue(s.isFinishing());
        assertEquals(StatusCode.UNLOGIN, NIMClient.getStatus());
        assertFalse(Backend.server().state().imClients.containsKey(me.id));
        assertEquals("", PrefsManager.getInstance().getString("key_login_sessionId"));
    }

    @Test
    public void deletingTheAccountClosesItOnTheServer() throws Exception {
        BackendState.Acct me = signedIn("Gone");
        UnLoginActivity u = open(settings(), R.id.tv_act_set_logout_accound, UnLoginActivity.class);
        ((TextView) u.findViewById(R.id.tv_act_unlogin_phone)).setText("delet");
        // With "delet" the button must not ask; only the exact word does.
        click(u.findViewById(R.id.btn_act_unlogin_jump));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()); // only the word asks
        ((TextView) u.findViewById(R.id.tv_act_unlogin_phone)).setText("delete");
        // With the full word, the click opens the confirmation popup.
        click(u.findViewById(R.id.btn_act_unlogin_jump));
        assertEquals("Are you sure you want to delete your account?",
                ((TextView) popup().findViewById(R.id.tv_popup_closeaccount_content)).getText().toString());
        TextView delete = popup().findViewById(R.id.tv_popup_closeaccount_cancel); // the button that deletes says so
        assertEquals("Delete", delete.getText().toString());
        click(delete);
        // Deletion ends with the screen finishing, so the server's state is read only after that.
        Backend.waitFor(u::isFinishing);
        // The record fetched before deletion shows closed, and looking the id up again finds
        // nothing.
        assertTrue(me.closed);
        assertNull(Backend.server().state().find(me.id));
        assertEquals(SplashLoginAct.class.getName(), shadowOf(u).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Returns the value under `key` from the first report that matches both kind and account and
     * has that key, or null if none does. A failure to reach the server's state is rethrown
     * unchecked, so callers need no throws clause.
     */
    private static String reportOf(String kind, String id, String key) {
        BackendState st;
        try {
            st = Backend.server().state();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        synchronized (st) {   // the server adds to its log on its own threads (the app's event reports)
            for (JsonObject e : st.reports) {
                if (kind.equals(e.get("kind").getAsString()) && id.equals(e.get("accountId").getAsString()) && e.has(key))
                    return e.get(key).getAsString();
            }
        }
        return null;
    }

    @Test
    public void blockedPeopleAndTopicsAreListedAndUnblocked() throws Exception {
        // Pest signs in and posts a topic first; signing in Calm afterwards makes the calls that
        // follow act as Calm.
        JsonObject other = Backend.register("set", "Pest");
        Backend.signIn(other);
        ApiClient.getInstance().publishTopic(Backend.body("content", "loud post")).blockingFirst();
        BackendState.Acct me = signedIn("Calm");
        ApiClient.getInstance().loatheUser(Backend.body("loatheAccountId", Backend.id(other))).blockingFirst();   // Calm blocks Pest
        // The topic id sent is the server's topic count as a string, e.g. "1" when Pest's post is
        // the only topic.
        String topic = String.valueOf(Backend.server().state().topics.size());
        ApiClient.getInstance().loatheTopic(Backend.body("topicId", topic)).blockingFirst();

        LoatheActivity l = open(settings(), R.id.tv_act_set_blocked, LoatheActivity.class);
        RecyclerView list = l.findViewById(R.id.rlv_act_loathe);
        LoatheAdapter rows = (LoatheAdapter) list.getAdapter();   // its list is replaced when the topics come
        // Two rows are expected: one blocked person and one blocked topic.
        Backend.waitFor(() -> rows.getData().size() == 2);
        // Each pass unblocks whatever row is first and waits for the list to shrink by one (2 to
        // 1, then 1 to 0); `left` is copied so the lambda can capture it.
        for (int n = 2; n > 0; n--) {
            click(list.getChildAt(0).findViewById(R.id.tv_item_loathe_btn));
            int left = n - 1;
            Backend.waitFor(() -> rows.getData().size() == left);
        }
        // Emptying the list on screen must also empty both block lists on the server.
        assertTrue(me.blocked.isEmpty());
        assertTrue(me.blockedTopics.isEmpty());
    }

    @Test
    public void feedbackFormReachesTheServerAndCloses() throws Exception {
        BackendState.Acct me = signedIn("Critic");
        FeedBackActivity f = open(settings(), R.id.tv_act_set_feedback, FeedBackActivity.class);
        ((TextView) f.findViewById(R.id.et_act_feedback_input)).setText("Cards load slowly");
        assertFalse(f.findViewById(R.id.tv_act_feedback_btn).isEnabled()); // a contact is needed too
        ((TextView) f.findViewById(R.id.et_act_feedback_phone)).setText("critic@mail.test");
        click(f.findViewById(R.id.tv_act_feedback_btn));
        // The first wait is for the server to log the feedback; the screen closes only later.
        Backend.waitFor(() -> reportOf("feedback", me.id, "content") != null);
        Backend.waitFor(() -> { // the answer comes back, then the success toast stays 1.5 s
            // Each poll advances the main looper by 100 ms, so the toast's delay passes and the
            // finish it waits on can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return f.isFinishing();
        });
        assertEquals("Cards load slowly", reportOf("feedback", me.id, "content"));
        // The contact typed into the phone field is stored under "mobile".
        assertEquals("critic@mail.test", reportOf("feedback", me.id, "mobile"));
    }

    /** R7: the server's feedback alert (CUSTOM_ALERT type 8) through the IM opens the quick feedback sheet on MainActivity. */
    @Test
    public void quickFeedbackSheetSendsAndCloses() throws Exception {
        BackendState.Acct me = signedIn("Quick");
        StandInClient.reset();
        StandInClient.setSynchronous(true);
        ((MyApplication) RuntimeEnvironment.getApplication()).loginNim("");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Builds the alert {"type":"CUSTOM_ALERT","data":{"type":8}} and queues it from "system"
        // to this account.
        JsonObject alert = new JsonObject(), data = new JsonObject();
        data.addProperty("type", 8);
        alert.addProperty("type", "CUSTOM_ALERT");
        alert.add("data", data);
        Backend.server().state().notify("system", me.id, alert);
        // A single poll pulls the queued notification into the IM client; the sheet is then
        // awaited by its fragment tag.
        StandInClient.get().pollOnce();
        Backend.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("feedback_dialog") != null);
        FeedbackDialog d = (FeedbackDialog) main.getSupportFragmentManager().findFragmentByTag("feedback_dialog");
        ((TextView) d.getView().findViewById(R.id.svetEditText)).setText("Love it");
        click(d.getView().findViewById(R.id.tvBtn1));
        // Sending dismisses the sheet; once it is no longer added, the report and the thank-you
        // toast are checked.
        Backend.waitFor(() -> !d.isAdded());
        assertEquals("Love it", reportOf("feedback", me.id, "content"));
        assertEquals("Thank you for your feedback.", ShadowToast.getTextOfLatestToast());
    }
}
