package com.pridarix.lormevio.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.reconfiguration.frag.card.CardsFrag;
import com.pridarix.lormevio.reconfiguration.frag.likes.LikesFrag;
import com.pridarix.lormevio.reconfiguration.start.splash.SplashAct;
import com.pridarix.lormevio.ui.main.activity.MainActivity;
import com.pridarix.lormevio.ui.mine.fragment.MineFragment4;
import com.pridarix.lormevio.ui.mvvm.page.ChatFragmentMvvm;
import com.pridarix.lormevio.ui.mvvm.state.ChatViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import app.account2.LoadingDialog2;
import app.api.Backend;
import app.api.Tap;
import stub.backend.BackendState;

/** Jobs C1, S10, U5 and N5: MainActivity opens with its tabs, each tab's first load is answered, the start reports. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    @After
    public void closeLoading() {
        // LoadingDialog2.dismiss is a static call, so a dialog left showing by one test's screens
        // is closed before the next test runs.
        LoadingDialog2.dismiss();
    }

    /**
     * Walks the view tree depth first and appends each TextView's text in layout order. A null
     * view, or one that is not VISIBLE, is skipped together with its whole subtree, so text inside
     * a GONE or INVISIBLE container never counts. It returns out, so a caller can pass a fresh
     * list inline.
     */
    private static List<String> texts(View v, List<String> out) {
        if (v == null || v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    /** A round of the main looper's own clock, on which the cards' location steps wait. */
    private static final Duration STEP = Duration.ofMillis(200);

    /**
     * Fragment i of the navigation bar's list. The first test asserts the order 0 cards, 1 likes,
     * 2 chat, 3 me, and the later waits rely on that order.
     */
    private static Fragment tab(MainActivity main, int i) {
        return main.navigationBar.getFragmentList().get(i);
    }

    @Test
    public void mainOpensWithItsTabsAndEachTabLoads() throws Exception {
        BackendState state = Backend.server().state();
        // A second account exists so that the cards tab has someone other than me to show.
        Backend.register("c1-other", "Cora");
        JsonObject me = Backend.register("c1", "Tabs");
        Backend.signIn(me);
        MyApplication.setOnlineAudit(false); // an account the server serves the normal pages (its pageType is not 1)
        // Both location permissions are granted before MainActivity is built, since the cards
        // tab's steps wait on location (see STEP).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(Arrays.asList("LormeVio", "Like", "Message", "Me"), Arrays.asList(main.tabTitles));
        assertTrue(tab(main, 0) instanceof CardsFrag && tab(main, 1) instanceof LikesFrag
                && tab(main, 2) instanceof ChatFragmentMvvm && tab(main, 3) instanceof MineFragment4);

        // Collects the nickname of every account except mine; a card showing any one of them
        // proves that the cards tab loaded from the server.
        List<String> others = new ArrayList<>();
        for (BackendState.Acct a : state.accounts.values()) if (!a.id.equals(Backend.id(me))) others.add(a.nickName);
        // Passing STEP moves the main looper's clock forward by 200 ms each polling round, so
        // timed steps in the tabs get to run.
        Backend.waitFor(STEP, () -> texts(tab(main, 0).getView(), new ArrayList<>()).stream().anyMatch(others::contains)); // a card
        Backend.waitFor(STEP, () -> texts(tab(main, 1).getView(), new ArrayList<>()).contains("You've got 1 free trial"));
        Backend.waitFor(STEP, () -> texts(tab(main, 3).getView(), new ArrayList<>()).contains("Tabs"));

        // Tapping the Message tab switches getCurrentTab to 2. Its view model's page data arrives
        // later, so the wait polls chatPageModel until it is non-null before the free chat text is
        // read.
        Tap.tap(main.navigationBar.getTabView(2));
        assertEquals(2, main.getCurrentTab());
        ChatViewModel chat = ((ChatFragmentMvvm) tab(main, 2)).getViewModel(ChatViewModel.class);
        Backend.waitFor(STEP, () -> chat.chatPageModel.getValue() != null);
        assertEquals("3 free chats left", chat.chatPageModel.getValue().getInstantChat().getSubText());
        Tap.tap(main.navigationBar.getTabView(3));
        assertEquals(3, main.getCurrentTab());
    }

    @Test
    public void mainStartReportsTimeZoneAndNotificationSwitch() throws Exception {
        BackendState state = Backend.server().state();
        // The old reportActions value is kept in saved. The finally block puts it back, or removes
        // the key when there was none before.
        JsonElement saved = state.settings.get("reportActions");
        state.settings.add("reportActions", JsonParser.parseString("[\"NOTIFY_SWITCH\"]"));
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));   // the device's zone, UTC+5:30 (no summer time)
        try {
            JsonObject me = Backend.register("u5", "Zoe");
            Backend.signIn(me);
            // The real start path: SplashAct finishes, and the intent it started builds
            // MainActivity, which sends the time zone and the report checked below.
            SplashAct splash = Robolectric.buildActivity(SplashAct.class).setup().get();
            Backend.waitFor(splash::isFinishing);
            Intent next = shadowOf(splash).getNextStartedActivity();
            Robolectric.buildActivity(MainActivity.class, next).setup();
            BackendState.Acct acct = state.accounts.get(Backend.id(me));
            // Reads take the state's lock because the backend updates accounts and reports on its
            // own threads; each wait polls until the record appears.
            Backend.waitFor(() -> { synchronized (state) { return acct.profile.has("timeZone"); } });
            // The zone is sent as its offset in seconds and compared as a string: 5 h 30 min is
            // 5*3600 + 30*60 = 19800.
            synchronized (state) { assertEquals("19800", acct.profile.get("timeZone").getAsString()); }
            Backend.waitFor(() -> { synchronized (state) { return state.reports.stream().anyMatch(r -> Backend.id(me).equals(r.get("accountId").getAsString())
                    && "NOTIFY_SWITCH".equals(r.get("action").getAsString())); } });
        } finally {
            // TimeZone.setDefault is JVM-wide, so the zone must be restored or later tests would
            // run under UTC+5:30.
            TimeZone.setDefault(zone);
            if (saved == null) state.settings.remove("reportActions");
            else state.settings.add("reportActions", saved);
        }
    }

    @Test
    public void doubleBackExits() throws Exception {
        Backend.signIn(Backend.register("s10", "Back"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Calling onKeyDown directly, with no looper time between the two presses: the first press
        // leaves the activity running, and the second one, straight after, finishes it.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }
}
