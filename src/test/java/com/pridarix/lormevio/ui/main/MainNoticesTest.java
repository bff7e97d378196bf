package com.pridarix.lormevio.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.netease.nim.uikit.common.util.string.MD5;
import com.netease.nimlib.StandInClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.generator.NotificationBean;
import com.pridarix.lormevio.mixpush.NotificationHelper;
import com.pridarix.lormevio.reconfiguration.start.splash.SplashAct;
import com.pridarix.lormevio.reconfiguration.start.splashlogin.SplashLoginAct;
import com.pridarix.lormevio.ui.chats.activity.SystemNotifyActivity;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.nimkit.activity.NimP2PMessageActivity;
import com.pridarix.lormevio.ui.main.activity.BuyClubSuccessActivity;
import com.pridarix.lormevio.ui.main.activity.MainActivity;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.account2.LoadingDialog2;
import app.api.ApiClient;
import app.api.Backend;
import app.api.Tap;
import io.reactivex.observers.DisposableObserver;
import okhttp3.RequestBody;
import stub.backend.BackendState;

/** Jobs N2, N4 and S11: what the server sends through the IM reaches MainActivity while the user is logged in. */
@RunWith(RobolectricTestRunner.class)
public class MainNoticesTest {
    private BackendState state;
    private JsonObject me;
    private MainActivity main;
    private ActivityController<MainActivity> controller;

    @Before
    public void logIn() throws Exception {
        StandInClient.reset();
        StandInClient.setSynchronous(true); // the test polls the IM by hand: no poller thread to wait on
        state = Backend.server().state();
        me = Backend.register("notices", "Nell");
        // a returning user: the splash checks the stored session and opens main with the server's tabs
        Backend.signIn(me);
        SplashAct splash = Robolectric.buildActivity(SplashAct.class).setup().get();
        Intent toMain = Backend.started(Duration.ZERO, () -> shadowOf(splash).getNextStartedActivity()); // the splash waits on the server's answers
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        // as SplashLoginAct does for a finished account before it opens main
        MyApplication.getInstance().loginNim("");
        assertEquals(StatusCode.LOGINED, StandInClient.get().getStatus());
        assertEquals(Backend.id(me), StandInClient.get().getAccount());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS); // answered once on this phone
        controller = Robolectric.buildActivity(MainActivity.class, toMain).setup();
        main = controller.get();
    }

    @After
    public void close() {
        LoadingDialog2.dismiss();
        controller.destroy();
        StandInClient.reset();
        StandInClient.setSynchronous(false);
    }

    /** What the IM's poller would bring: this client's queued events, handed to the app on the main thread. */
    private static void deliver() throws Exception {
        StandInClient.get().pollOnce();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The server's system alert of this type, its body under key, handed to the app. */
    private void sendAlert(String type, String key, JsonObject body) throws Exception {
        JsonObject alert = new JsonObject();
        alert.addProperty("type", type);
        alert.add(key, body);
        state.notify("system", Backend.id(me), alert);
        deliver();
    }

    private static boolean shows(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return false;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /** Whether a popup, dialog or banner over the main screen shows this text. */
    private boolean popupShows(String text) {
        for (View root : WindowManagerGlobal.getInstance().getWindowViews())
            if (root != main.getWindow().getDecorView() && shows(root, text)) return true;
        return false;
    }

    @Test
    public void customAlertShowsItsPopup() throws Exception {
        JsonObject data = new JsonObject();
        data.addProperty("type", 2);
        data.addProperty("title", "Maintenance tonight");
        data.addProperty("content", "We will be back at 2 am.");
        data.addProperty("canClose", true);
        data.add("buttons", com.google.gson.JsonParser.parseString("[{\"name\":\"OK\",\"actionName\":\"\"}]"));
        sendAlert("CUSTOM_ALERT", "data", data);
        Backend.waitFor(() -> popupShows("Maintenance tonight"));
        assertTrue(popupShows("We will be back at 2 am."));
    }

    /** An invite alert with a button (type 1): the button opens the button's own link. */
    @Test
    public void inviteAlertButtonOpensItsLink() throws Exception {
        JsonObject custom = new JsonObject();
        custom.addProperty("type", 1);
        custom.addProperty("content", "Invite friends, get coins");
        custom.addProperty("buttonName", "See who visited");
        custom.addProperty("buttonGotoUrl", "sjapp://visitorlikeme.html");
        sendAlert("INVITE_ALERT", "customAlert", custom);
        Backend.waitFor(() -> popupShows("Invite friends, get coins"));
        Tap.tap(shownView(R.id.tv_pop_activity_alert_btn));
        assertEquals(SystemNotifyActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(null, shownView(R.id.tv_pop_activity_alert_btn));
    }

    /** Another account's call to the server, signed as its own app would sign it. */
    static RequestBody as(JsonObject who, String... kv) {
        HashMap<String, String> p = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) p.put(kv[i], kv[i + 1]);
        p.put("accountId", Backend.id(who));
        p.put("sessionId", who.get("sessionId").getAsString());
        return ApiClient.buildSignedBody(p);
    }

    /** The stored notices of one filter of NotificationHelper (its message texts, sorted), read until there are n. */
    static List<String> stored(String filter, int n) throws Exception {
        List<String> rows = new ArrayList<>();
        boolean[] asking = {false};
        Backend.waitFor(() -> { // rows are written on a background thread: read again until they are there
            if (rows.size() < n && !asking[0]) {
                asking[0] = true;
                NotificationHelper.loadFilteredNotificationsAsync(new DisposableObserver<List<NotificationBean>>() {
                    @Override public void onNext(List<NotificationBean> l) {
                        rows.clear();
                        for (NotificationBean b : l) rows.add(b.getPushContentBean().getMessageBody());
                        asking[0] = false;
                    }
                    @Override public void onError(Throwable e) { asking[0] = false; }
                    @Override public void onComplete() { }
                }, false, filter);
            }
            return rows.size() >= n;
        });
        Collections.sort(rows);
        return rows;
    }

    /** Two likes, then a visit: the notices are stored and the like badge counts the likers. */
    @Test
    public void anotherAccountsLikesAndVisitAreStoredAndBadged() throws Exception {
        JsonObject ann = Backend.register("notices-ann", "Ann"), ben = Backend.register("notices-ben", "Ben");
        ApiClient.getInstance().likeUser(as(ann, "likedAccountId", Backend.id(me))).blockingFirst();
        ApiClient.getInstance().likeUser(as(ben, "likedAccountId", Backend.id(me))).blockingFirst();
        ApiClient.getInstance().getUserView(as(ben, "viewAccountIds", Backend.id(me))).blockingFirst();
        deliver();
        assertEquals(List.of("Ann liked you", "Ben liked you", "Ben visited your profile"), stored("LIKED", 3));
        assertEquals("2", main.tvLikeNum.getText().toString());
        assertEquals(View.VISIBLE, main.tvActMainMineRed.getVisibility());
    }

    @Test
    public void likeRaisesTheIncomingBanner() throws Exception {
        JsonObject ann = Backend.register("notices-ann", "Ann");
        ApiClient.getInstance().likeUser(as(ann, "likedAccountId", Backend.id(me))).blockingFirst();
        deliver();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2000)); // MainActivity gathers pushes for 2 s
        Backend.waitFor(() -> popupShows("liked you"));
        assertTrue(popupShows("An*"));
    }

    @Test
    public void visitorLikeMeListsTheStoredVisitors() throws Exception {
        JsonObject ben = Backend.register("notices-ben", "Ben");
        ApiClient.getInstance().getUserView(as(ben, "viewAccountIds", Backend.id(me))).blockingFirst();
        deliver();
        stored("VISITED", 1);
        UrlSchemeRouter.openSkipUrl(main, "sjapp://visitorlikeme.html", false);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SystemNotifyActivity visitors = Robolectric.buildActivity(SystemNotifyActivity.class, next).setup().get();
        View screen = visitors.getWindow().getDecorView();
        Backend.waitFor(() -> shows(screen, "Ben visited your profile"));
        assertTrue(shows(screen, "Ben"));
    }

    /** N3: three tickers come in, the middle one of a show type this app doesn't know; the first runs across the
     *  screen, the unknown one is passed over, then the third runs. */
    @Test
    public void horseRaceLampBroadcastsRunTheTickerOneAfterTheOther() throws Exception {
        String[][] lamps = {{"all", "Ann just joined the club"}, {"show10", "Cal just joined the club"}, {"all", "Ben just joined the club"}};
        for (String[] l : lamps) {
            JsonObject lamp = new JsonObject(), data = new JsonObject();
            data.addProperty("showType", l[0]);
            data.addProperty("msg", l[1]);
            lamp.addProperty("type", "HORSE_RACE_LAMP");
            lamp.add("channels", com.google.gson.JsonParser.parseString("[{\"app\":\"lormevio\"}]"));
            lamp.add("data", data);
            state.broadcast(lamp);
        }
        // Frames only as the clock moves, one a round (a frame's delay, 15 ms), as on a phone; unpaused, Robolectric runs
        // the frames one after another within a single idle(), moving the clock by each, so a slide ends in one call.
        ShadowChoreographer.setPaused(true);
        deliver();
        Backend.waitFor(() -> popupShows("Ann just joined the club"));
        Backend.waitFor(ShadowChoreographer.getFrameDelay(), () -> popupShows("Ben just joined the club")); // the slide (4 s), a 3 s gap
        assertTrue(!popupShows("Ann just joined the club"));
        assertTrue(!popupShows("Cal just joined the club"));
    }

    @Test
    public void visitedNoticeShowsTheVisitorsPopup() throws Exception {
        JsonObject ben = Backend.register("notices-ben", "Ben");
        ApiClient.getInstance().getUserView(as(ben, "viewAccountIds", Backend.id(me))).blockingFirst();
        state.visitedPop("VISITED_A", Backend.id(me));
        deliver();
        Backend.waitFor(() -> popupShows("Ben visited you"));
        assertTrue(popupShows("1 people visited your profile"));
    }

    @Test
    public void rateGuideAlertShowsTheReviewPrompt() throws Exception {
        JsonObject data = new JsonObject();
        data.addProperty("type", 5);
        data.addProperty("subType", "USER_RATE_GUIDE");
        data.addProperty("title", "Enjoying LormeVio?");
        data.addProperty("canClose", true);
        data.add("buttons", com.google.gson.JsonParser.parseString("[{\"name\":\"Rate us\",\"gotoUrl\":\"sjapp://android.score.pop.html\"}]"));
        sendAlert("CUSTOM_ALERT", "data", data);
        Backend.waitFor(() -> popupShows("Enjoying LormeVio?"));
        assertTrue(popupShows("Rate us"));
    }

    /** M10, the pick-who-to-greet guide: with its one person unticked, a tap on its card asks for a pick and the guide stays. */
    @Test
    public void pickGuideWithNobodyTickedAsksForAPickFromItsCard() throws Exception {
        JsonObject ula = Backend.register("notices-ula", "Ula");
        state.guide("CHAT_N_GUIDE", Backend.id(ula), Backend.id(me), "Ula likes you");
        deliver();
        Backend.waitFor(() -> shownView(R.id.tv_popup_chat_guide_d_consent) != null);
        Tap.tap(shownView(R.id.cv_pop_chat_guide_d_0)); // unticks Ula
        Tap.tap(shownView(R.id.ct_popup_chat_guide_d_content));
        assertEquals("Please check a chat partner", ShadowToast.getTextOfLatestToast());
        assertTrue(shownView(R.id.tv_popup_chat_guide_d_consent) != null);
    }

    /** The shown view of this id in any window (popups and dialogs included), or null. */
    static View shownView(int id) {
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            View v = root.findViewById(id);
            if (v != null && v.isShown()) return v;
        }
        return null;
    }

    /** Ann and I like each other through the server's like route: the chat between us is open. */
    private void match(JsonObject other) throws Exception {
        ApiClient.getInstance().likeUser(as(other, "likedAccountId", Backend.id(me))).blockingFirst();
        ApiClient.getInstance().likeUser(as(me, "likedAccountId", Backend.id(other))).blockingFirst();
    }

    /** The next screen main started. */
    private Intent nextStarted() throws Exception {
        Intent[] next = {null};
        Backend.waitFor(() -> next[0] != null || (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void guideNoticeShowsItsPopupWhoseButtonOpensTheChat() throws Exception {
        JsonObject ann = Backend.register("notices-ann", "Ann");
        match(ann);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0)); // the device plays its ring
        state.guide("CHAT_S_GUIDE", Backend.id(ann), Backend.id(me), "Ann is 2 miles away");
        deliver();
        Backend.waitFor(() -> popupShows("Ann is 2 miles away"));
        assertTrue(popupShows("Talk with her"));
        Tap.tap(shownView(R.id.rl_pop_guide_e_btn));
        Intent chat = nextStarted();
        assertEquals(NimP2PMessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(Backend.id(ann), chat.getStringExtra("account"));
    }

    /** M10: each guide notice shows its own popup with the person its data names; the popup's button opens the chat with her, or sends her a greeting. */
    @Test
    public void eachGuideNoticeShowsItsPopupWhoseButtonReachesThePerson() throws Exception {
        JsonObject ann = Backend.register("notices-ann", "Ann");
        match(ann);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0)); // the device plays the call guide's ring
        Object[][] table = { // type, the popup's main button (its layout names the popup), a text it shows
                {"GREET_A_GUIDE", R.id.tv_pop_greet_btn, "Ann"},                 // GreetPopup
                {"CHAT_F_GUIDE", R.id.tv_pop_receive_praise_btn, "Ann sent you a like"}, // ChatGuideFPopup
                {"CHAT_Y_GUIDE", R.id.tv_pop_chat_g_send, "Send"},                // GuideChatPopup
                {"CHAT_L_GUIDE", R.id.tv_pop_chat_j_btn, "Ann,"},                 // GuideMessagePopup
                {"CHAT_Q_GUIDE", R.id.iv_pop_k_accept, "Ann"},                    // ChatKGuidePopup
                {"CHAT_CALL_GUIDE", R.id.tv_pop_chat_l_btn, "Ann"},               // ChatGuideLPopup
                {"CHAT_N_GUIDE", R.id.tv_popup_chat_guide_d_consent, "Ann"},      // ChatGuidePopup: sends
        };
        for (Object[] row : table) {
            state.guide((String) row[0], Backend.id(ann), Backend.id(me), "Ann sent you a like");
            deliver();
            Backend.waitFor(() -> shownView((int) row[1]) != null);
            assertTrue(row[0] + " shows " + row[2], shows(shownView((int) row[1]).getRootView(), (String) row[2]));
            Tap.tap(shownView((int) row[1]));
            if (row[0].equals("CHAT_N_GUIDE")) {
                Backend.waitFor(() -> state.messages.stream().anyMatch(m -> Backend.id(me).equals(m.get("from").getAsString())
                        && Backend.id(ann).equals(m.get("to").getAsString())));
            } else {
                Intent chat = nextStarted();
                assertEquals(row[0] + " opens the chat", Backend.id(ann), chat.getStringExtra("account"));
            }
            assertEquals(row[0] + " closes", null, shownView((int) row[1]));
        }
    }

    /** L6: each visitor notice shows its own popup with my visitors; its button offers the visitors (to buy the right to see them), turns to them, or opens them. */
    @Test
    public void eachVisitorNoticeShowsItsPopupWhoseButtonLeadsToTheVisitors() throws Exception {
        JsonObject ben = Backend.register("notices-ben", "Ben");
        ApiClient.getInstance().getUserView(as(ben, "viewAccountIds", Backend.id(me))).blockingFirst();
        Object[][] table = { // type, the popup's main button (its layout names the popup), a text it shows
                {"VISITED_B", R.id.tv_pop_visited_btn, "Ben visited you"},                 // VisitedPopup b
                {"VISITED_C", R.id.tv_pop_visited_btn, "Ben visited you"},                 // VisitedPopup c
                {"VISITED_D", R.id.tv_pop_visited_btn, "Ben visited you"},                 // VisitedPopup d
                {"VISITED_AVATAR", R.id.rl_pop_match_button, "1 people visited your profile"}, // MatchSuccessPopup2
                {"VISITED_E", R.id.tv_pop_visited_e_btn, "1 people visited your profile"}, // VisitedEPopup
                {"POP_VIP_VISITED_AVATARS", R.id.tv_pop_avatar_btn, "1 people visited you"}, // VipVisitorAvatarPop
        };
        for (Object[] row : table) {
            if (row[0].equals("POP_VIP_VISITED_AVATARS")) state.vipVisitedAvatars(Backend.id(me));
            else state.visitedPop((String) row[0], Backend.id(me));
            deliver();
            Backend.waitFor(() -> shownView((int) row[1]) != null);
            assertTrue(row[0] + " shows " + row[2], shows(shownView((int) row[1]).getRootView(), (String) row[2]));
            Tap.tap(shownView((int) row[1]));
            if (row[0].equals("VISITED_E")) {
                assertEquals("Message", main.tabTitles[main.getCurrentTab()]); // where who saw me is
            } else if (row[0].equals("POP_VIP_VISITED_AVATARS")) {
                assertEquals(SystemNotifyActivity.class.getName(), nextStarted().getComponent().getClassName());
            } else {
                // closed as a user can: once the server's offer is in (till then the dialog is hidden under the loading
                // spinner, and closing it earlier drops the request and leaves the spinner, which holds back later notices)
                androidx.fragment.app.Fragment[] buy = {null};
                Backend.waitFor(() -> (buy[0] = main.getSupportFragmentManager().findFragmentByTag("buy_visited_dialog")) != null
                        && buy[0].getView() != null && buy[0].getView().isShown());
                Tap.tap(buy[0].getView().findViewById(R.id.ivCloseBtn));
            }
            assertEquals(row[0] + " closes", null, shownView((int) row[1]));
        }
    }

    /** L7: free looks the server holds show in the likes list as -1 trials; the Message tab then claims them in the see-me popup, whose button leads back to the likes. */
    @Test
    public void freeLooksTheServerHoldsArePoppedOnTheMessageTab() throws Exception {
        state.giftTrials(Backend.id(me), 2);
        assertEquals(List.of("LormeVio", "Like", "Topic", "Message", "Me"), List.of(main.tabTitles)); // the server's showTopicV2
        Tap.tap(main.navigationBar.getTabView(1)); // the likes list is read again
        View likes = main.navigationBar.getFragmentList().get(1).getView();
        Backend.waitFor(() -> likes.findViewById(R.id.trialTipText).isShown() && !likes.findViewById(R.id.trialTitleText).isShown());
        Tap.tap(main.navigationBar.getTabView(3)); // Message
        Backend.waitFor(() -> shownView(R.id.tv_pop_success_2_btn) != null);
        assertTrue(popupShows("You can see 3 admirer(s) for free")); // the one a new account has, and the two given
        assertEquals(3, state.accounts.get(Backend.id(me)).trialVisits);
        Tap.tap(shownView(R.id.tv_pop_success_2_btn));
        assertEquals("Like", main.tabTitles[main.getCurrentTab()]);
        assertEquals(null, shownView(R.id.tv_pop_success_2_btn));
    }

    @Test
    public void topicAutoPushOffersThePostAndOpensTheChatWithIt() throws Exception {
        JsonObject ann = Backend.register("notices-ann", "Ann");
        match(ann);
        ApiClient.getApi().publishPost(as(ann, "content", "Coffee at noon?", "from", "explore")).blockingFirst();
        state.topicAutoA(state.topics.get(state.topics.size() - 1), Backend.id(me));
        deliver();
        Backend.waitFor(() -> popupShows("Coffee at noon?"));
        Tap.tap(shownView(R.id.cdCardView));
        Intent chat = nextStarted();
        assertEquals(Backend.id(ann), chat.getStringExtra("account"));
        NimP2PMessageActivity p2p = Robolectric.buildActivity(NimP2PMessageActivity.class, chat).setup().get();
        Backend.waitFor(() -> shows(p2p.getWindow().getDecorView(), "Coffee at noon?"));
    }

    @Test
    public void clubMessageOpensTheClubSuccessScreen() throws Exception {
        JsonObject club = new JsonObject(), data = new JsonObject();
        data.addProperty("content", "Welcome to the club");
        data.addProperty("btnName", "Start");
        data.addProperty("btnUrl", "sjapp://main.home.html");
        data.addProperty("otherAvatar", state.accounts.get(Backend.id(me)).avatar);
        data.addProperty("giftType", "CLUB");
        club.addProperty("id", 100);
        club.addProperty("type", "CLUB");
        club.add("data", data);
        state.notify("system", Backend.id(me), club);
        deliver();
        Intent success = nextStarted(); // the Router's page intent, resolved by the manifest
        assertEquals(BuyClubSuccessActivity.class.getName(),
                main.getPackageManager().resolveActivity(success, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name);
    }

    @Test
    public void loginElsewhereSendsBackToLogin() throws Exception {
        StandInClient other = new StandInClient("another-phone");
        other.login(new LoginInfo(Backend.id(me), MD5.getStringMD5(me.get("sessionId").getAsString())));
        deliver();
        Backend.waitFor(main::isFinishing);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashLoginAct.class.getName(), next.getComponent().getClassName());
        assertEquals("", MyApplication.getLoginAccountId());
    }
}
