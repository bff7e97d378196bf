/*
 * Robolectric tests that make a fresh device account while the server's pageType is "1", walk its
 * registration from SplashAct through ImproveInformationAct to NewMainActivity, then check the
 * home card, likes, moments, a VPN notice and the Me tab. Screens are followed through the intents
 * the app starts: started fetches the next one, screen resolves its class name, and next builds
 * that activity, so each step must come in the order the app opens screens. newAccount sets the
 * field me, which register and other read, so it must run first in every test. Other people are
 * made through API calls under their own sign-in, after which my stored session is put back.
 */
package com.pridarix.module.newmain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.netease.nimlib.StandInClient;
import com.pridarix.lib.network.bean.LormevioUserModel;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.reconfiguration.start.register.ImproveInformationAct;
import com.pridarix.lormevio.reconfiguration.start.splash.SplashAct;
import com.pridarix.lormevio.nimkit.activity.NimP2PMessageActivity;
import com.pridarix.lormevio.ui.mine.activity.EditInfoActivity;
import com.pridarix.lormevio.ui.mine.activity.SettingsActivity;
import com.pridarix.module.dynamic.DynamicActivity;
import com.ypx.imagepicker.activity.multi.MultiImagePickerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.mockito.MockedStatic;
import org.mockito.Mockito;

import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

import app.account2.LoadingDialog2;
import app.api.ApiClient;
import app.api.Backend;
import app.api.DevicePhoto;
import app.api.Tap;
import util.PrefsManager;

/** A new account registers under the server's audit config (pageType 1) and lands on NewMainActivity. */
@RunWith(RobolectricTestRunner.class)
public class AuditMainTest {
    /**
     * Set by newAccount; null until then.
     */
    private LormevioUserModel me;

    @After
    public void tearDown() {
        // Runs after every test so the loading dialog and the synchronous IM mode set in
        // newAccount do not carry into the next test.
        LoadingDialog2.dismiss();
        StandInClient.reset();
        StandInClient.setSynchronous(false);
    }

    private static void idle(int ms) {
        // Moves the main looper's clock forward by ms, running every posted task that falls due in
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Writes the account and session ids under the preference keys a returning user's start reads.
     */
    private static void store(String accountId, String sessionId) {
        PrefsManager.getInstance().putString("key_login_accountId", accountId);
        PrefsManager.getInstance().putString("key_login_sessionId", sessionId);
    }

    /** The next screen the app started (waiting with the looper's clock moving). */
    private static Intent started() throws Exception {
        // Hands Backend.started a 50 ms step and a supplier that asks the application for its next
        // started activity.
        return Backend.started(Duration.ofMillis(50), () -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static String screen(Intent i) {
        // An explicit intent gives its class directly; an implicit one is resolved through the
        // package manager, and one that nothing answers throws a NullPointerException here.
        return i.getComponent() != null ? i.getComponent().getClassName()
                : RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(i, 0).activityInfo.name;
    }

    /** The next screen the app started, built as the system would. */
    @SuppressWarnings("unchecked")
    private static <A extends Activity> A next() throws Exception {
        Intent i = started();
        // The cast is unchecked: the caller's target type decides A, and a different activity
        // class fails with a ClassCastException at the caller's assignment.
        return Robolectric.buildActivity((Class<A>) Class.forName(screen(i)), i).setup().get();
    }

    /** The chat screen the app opened. */
    private static Intent chatOpened() throws Exception {
        Intent chat = started();
        // Fails unless the next started screen is the P2P chat.
        assertEquals(NimP2PMessageActivity.class.getName(), screen(chat));
        return chat;
    }

    /** The device login of a new user (an unfinished account), as the login screen's device button makes it. */
    private void newAccount() throws Exception {
        // Set before the login so the whole registration runs under this config.
        Backend.server().state().settings.addProperty("pageType", "1"); // the server's audit config
        StandInClient.reset();
        StandInClient.setSynchronous(true);
        // Clears the previous test's login so this account starts fresh.
        MyApplication.clearLoginData();
        // nanoTime makes each device id distinct, so every call creates a new account rather than
        // logging back into an old one.
        String device = "audit-" + System.nanoTime();
        // blockingFirst waits for the first response; its data is the user model kept in me.
        me = ApiClient.getInstance().loginWithDevice(Backend.body("uniqueID", device, "deviceId", device)).blockingFirst().data;
        store(me.getAccountId(), me.getSessionId());
    }

    /** The rest of the registration from the app's start: SplashAct, its login, ImproveInformationAct's steps, openMain. */
    private NewMainActivity register() throws Exception {
        // Stored again so the start sees my session even if other calls ran after newAccount.
        store(me.getAccountId(), me.getSessionId());
        Robolectric.buildActivity(SplashAct.class).setup();
        // The unfinished account must land on ImproveInformationAct; another screen fails the
        // cast.
        ImproveInformationAct reg = next();
        ((EditText) reg.findViewById(R.id.tvNameTxt)).setText("Nia");
        View nextBtn = reg.findViewById(R.id.tvNextBtn);
        // A 0 taps Next and any other id taps that view: Next past the name, tap male, Next past
        // the sex, Next past the birthday, which reaches the photo step.
        for (int id : new int[]{0, R.id.rbSexMale, 0, 0}) { // name, sex, birthday (as shown), then the photo step
            if (id != 0) Tap.tap(reg.findViewById(id));
            else Tap.tap(nextBtn);
            // Idling 1100 ms clears a 1000 ms double-tap guard before the next tap.
            idle(1100); // past the button's double-tap guard
        }
        // Put before the picker opens; the grid below waits for at least one item.
        DevicePhoto.put();
        Tap.tap(reg.findViewById(R.id.ivAddPhotoBtn));
        idle(1100);
        // The tips dialog must be showing under tag head_tips_dialog; otherwise the fragment or
        // its dialog is null and this throws.
        Tap.tap(((DialogFragment) reg.getSupportFragmentManager().findFragmentByTag("head_tips_dialog")).getDialog().findViewById(R.id.popToAdd));
        MultiImagePickerActivity picker = next();
        // Takes the first shown RecyclerView in the picker's view tree.
        RecyclerView grid = find(picker.getWindow().getDecorView(), RecyclerView.class, null);
        Backend.waitFor(() -> grid.getChildCount() > 0);
        Tap.tap(grid.getChildAt(0));
        Tap.tap(find(picker.getWindow().getDecorView(), TextView.class, "Done"));
        Backend.waitFor(Duration.ofMillis(100), reg::isFinishing); // the upload's success animation runs on looper time
        NewMainActivity main = next();
        // Lets NewMainActivity's first tab load before the caller checks it.
        idle(1000);
        return main;
    }

    /** Another person: registered, then posting a moment and liking me through their own calls; their id. */
    private String other(String nick, String moment) throws Exception {
        JsonObject o = Backend.register("audit-" + nick, nick);
        Backend.signIn(o);
        // Only a height is given, so the home card can be checked showing a height with no weight.
        ApiClient.getInstance().updateUser(Backend.body("height", "170cm")).blockingFirst(); // a height, no weight
        if (moment != null) ApiClient.getApi().publishPost(Backend.body("content", moment, "from", "explore")).blockingFirst();
        // Each other person likes me, so my likes list gets one entry per call.
        ApiClient.getInstance().likeUser(Backend.body("likedAccountId", me.getAccountId())).blockingFirst();
        // Puts my ids back in the preferences after the other person's calls.
        store(me.getAccountId(), me.getSessionId());
        return Backend.id(o);
    }

    /**
     * Depth-first search in tree order for the first shown view of the type whose text equals
     * text, when text is not null. A non-null text needs type to be a TextView or subclass, or the
     * cast throws. A match that is not shown is passed over, but its children are still searched.
     */
    @SuppressWarnings("unchecked")
    static <V extends View> V find(View v, Class<V> type, String text) {
        if (type.isInstance(v) && (text == null || text.contentEquals(((TextView) v).getText())) && v.isShown()) return (V) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                V f = find(((ViewGroup) v).getChildAt(i), type, text);
                if (f != null) return f;
            }
        return null;
    }

    private static void tab(NewMainActivity main, int id) {
        // The tab is found inside the bottom navigation view, then the tab's content gets one
        // second to load.
        Tap.tap(main.findViewById(R.id.nav_view).findViewById(id));
        idle(1000);
    }

    @Test
    public void threeTabsLoadAndHomeHiOpensTheChat() throws Exception {
        newAccount();
        // Everyone already on the server is marked as viewed first, so only accounts made later in
        // this test are left for the card.
        String seen; // I have viewed everyone of earlier tests, so Ann's card comes first
        synchronized (Backend.server().state()) {
            seen = String.join(",", Backend.server().state().accounts.keySet());
        }
        ApiClient.getInstance().getUserView(Backend.body("viewAccountIds", seen)).blockingFirst();
        String ann = other("Ann", null), ben = other("Ben", null);
        NewMainActivity main = register();
        assertEquals("Nia", Backend.server().state().accounts.get(me.getAccountId()).nickName);
        TextView name = main.findViewById(R.id.tv_name); // the home card: nickname and age
        Backend.waitFor(() -> name.getText().length() > 0);
        String shown = name.getText().toString();
        TextView height = main.findViewById(R.id.tv_height_content); // Ann's height, though she gave no weight
        assertTrue(shown, shown.startsWith("Ann") && height.isShown() && "170cm".contentEquals(height.getText()));
        Tap.tap(main.findViewById(R.id.iv_hi)); // hi on the home card
        Intent chat = chatOpened();
        // The card's text must be some other account's nickname followed by its age, for example
        // Ann and 30 giving Ann30, and the chat URI must carry that account's id.
        assertTrue(shown, Backend.server().state().accounts.values().stream().anyMatch(a -> !a.id.equals(me.getAccountId())
                && shown.equals(a.nickName + a.age()) && chat.toUri(0).contains("account=" + a.id)));

        tab(main, R.id.messageButton);
        RecyclerView likes = main.findViewById(R.id.rv_like);
        // Ann and Ben each liked me, so two likes are expected.
        Backend.waitFor(() -> likes.getChildCount() == 2);
        // Gives the list time to lay out its children before their sizes are read.
        idle(100);
        // Each item is under half the width and both share a top, so the two likes sit in one row.
        assertTrue(likes.getChildAt(0).getWidth() < likes.getWidth() / 2); // two likes side by side
        assertEquals(likes.getChildAt(0).getTop(), likes.getChildAt(1).getTop());
        // The first TextView in the item holds the liker's name.
        String liker = find(likes.getChildAt(0), TextView.class, null).getText().toString();
        Tap.tap(likes.getChildAt(0)); // a like opens the chat with that person
        assertTrue(liker, chatOpened().toUri(0).contains("account=" + (liker.contains("Ann") ? ann : ben)));
        // After the chat opens, the item's text is the bare name.
        assertEquals(liker.contains("Ann") ? "Ann" : "Ben", find(likes.getChildAt(0), TextView.class, null).getText().toString()); // seen now: no dot

        tab(main, R.id.meButton);
        TextView mine = main.findViewById(R.id.tv_fg_mine_name);
        Backend.waitFor(() -> "Nia".contentEquals(mine.getText()));
    }

    @Test
    public void momentsListShowsOthersMomentsAndItsHiOpensTheChat() throws Exception {
        newAccount();
        String ann = other("Ann", "Lake walk at dawn");
        other("Ben", "Mountain trip");
        NewMainActivity main = register();
        tab(main, R.id.messageButton);
        Tap.tap(main.findViewById(R.id.tv_all));
        DynamicActivity moments = next();
        assertNotNull(find(moments.getWindow().getDecorView(), TextView.class, "New friends"));
        RecyclerView list = moments.findViewById(R.id.rlv_dynamic);
        // Two moments are expected, one each from Ann and Ben.
        Backend.waitFor(() -> list.getChildCount() == 2);
        idle(100);
        assertNotNull(find(list, TextView.class, "Mountain trip"));
        View row = find(list, TextView.class, "Lake walk at dawn");
        while (row.getParent() != list) row = (View) row.getParent();
        assertNotNull(find(row, TextView.class, "Ann"));
        Tap.tap(row.findViewById(R.id.iv_item_dynamic_hi));
        Intent open = chatOpened();
        assertTrue(open.toUri(0).contains("account=" + ann));
        // the server's message check agrees with its open gate: the typed hello goes out, no free chat is spent
        NimP2PMessageActivity chat = Robolectric.buildActivity(NimP2PMessageActivity.class, open).setup().get();
        ((TextView) chat.findViewById(R.id.editTextMessage)).setText("Hello Ann");
        Tap.tap(chat.findViewById(R.id.buttonSendMessage));
        java.util.List<com.google.gson.JsonObject> stored = Backend.server().state().messages;
        Backend.waitFor(() -> stored.stream().anyMatch(m -> m.toString().contains("Hello Ann")));
        // Read from the server's record of my account after the message is stored.
        assertEquals(3, Backend.server().state().accounts.get(me.getAccountId()).chatLeft);
    }

    /** A4: with a VPN up on the phone (a tun0 interface, up, with an address), NewMainActivity asks to turn it off; OK closes it. */
    @Test
    public void vpnUpShowsTheNoticeWhichOkCloses() throws Exception {
        newAccount();
        // The real interfaces are copied so the fake tun0 is added to them instead of replacing
        // them.
        List<NetworkInterface> interfaces = new java.util.ArrayList<>(Collections.list(NetworkInterface.getNetworkInterfaces()));
        NetworkInterface tun = Mockito.mock(NetworkInterface.class);
        Mockito.when(tun.getName()).thenReturn("tun0");
        Mockito.when(tun.isUp()).thenReturn(true);
        // One address makes the interface's address list non-empty.
        Mockito.when(tun.getInterfaceAddresses()).thenReturn(List.of(Mockito.mock(InterfaceAddress.class)));
        interfaces.add(tun);
        // CALLS_REAL_METHODS keeps every other static method real; Mockito applies a static mock
        // only on the thread that made it, and it ends when the try block closes.
        try (MockedStatic<NetworkInterface> device = Mockito.mockStatic(NetworkInterface.class, Mockito.CALLS_REAL_METHODS)) {
            // A fresh enumeration on each call lets every caller walk the list from its start.
            device.when(NetworkInterface::getNetworkInterfaces).then(i -> Collections.enumeration(interfaces));
            // Registration runs inside the mock, so NewMainActivity's start sees tun0.
            register();
            Dialog vpn = ShadowDialog.getLatestDialog();
            assertTrue(vpn.isShowing());
            assertEquals("Please turn off your VPN", ((TextView) vpn.findViewById(R.id.tv_popup_notify_title)).getText().toString());
            Tap.tap(vpn.findViewById(R.id.tv_popup_notify_consent));
            assertTrue(!vpn.isShowing());
        }
    }

    @Test
    public void meTabRowsShowTheServiceEmailAndOpenEditAndSettings() throws Exception {
        newAccount();
        NewMainActivity main = register();
        tab(main, R.id.meButton);
        TextView mine = main.findViewById(R.id.tv_fg_mine_name);
        Backend.waitFor(() -> "Nia".contentEquals(mine.getText()));
        Tap.tap(main.findViewById(R.id.cl_feedback));
        Dialog email = ShadowDialog.getLatestDialog();
        // The feedback row's dialog must show this exact text; its consent button must close it.
        assertEquals("support@127.0.0.1", ((TextView) email.findViewById(R.id.tv_content)).getText().toString());
        Tap.tap(email.findViewById(R.id.tv_popup_notify_consent));
        assertTrue(!email.isShowing());
        // The row with id cl_instagram must start EditInfoActivity, and the settings row must
        // start SettingsActivity.
        Tap.tap(main.findViewById(R.id.cl_instagram));
        assertEquals(EditInfoActivity.class.getName(), screen(started()));
        Tap.tap(main.findViewById(R.id.cl_settings));
        assertEquals(SettingsActivity.class.getName(), screen(started()));
    }

}
