package com.pridarix.lormevio.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.netease.nimlib.StandInClient;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.nimkit.activity.NimP2PMessageActivity;
import com.pridarix.lormevio.ui.main.activity.MainActivity;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import app.account2.LoadingDialog2;
import app.api.ApiClient;
import app.api.Backend;
import app.api.Tap;
import stub.backend.BackendState;

/** Jobs C11 and C13: boost myself and quick match, each opened from its in-app link. */
@RunWith(RobolectricTestRunner.class)
public class BoostAndMatchTest {
    private BackendState state;
    private BackendState.Acct me;
    private FragmentActivity act;
    private ActivityController<MainActivity> main;

    @Before
    public void signIn() throws Exception {
        state = Backend.server().state();
        JsonObject viewer = Backend.register("boost", "Viewer");
        me = state.find(Backend.id(viewer));
        People.passEveryone(viewer);
        Backend.signIn(viewer);
        MyApplication.setOnlineAudit(false); // the normal (not audit) screens; the flag outlives other tests
        main = Robolectric.buildActivity(MainActivity.class).setup();
        act = main.get();
    }

    @After
    public void closeLoading() {
        LoadingDialog2.dismiss();
        state.settings.addProperty("boostMinutes", 30);
        main.pause().stop().destroy(); // its popups go with it
        ShadowLooper.idleMainLooper();
        StandInClient.reset();
    }

    private void open(String url) {
        UrlSchemeRouter.openSkipUrl(act, url, false);
    }

    /** C11: the first boost asks for reasons and closes once started; the next one starts from BoostInfoDialog, and with none left it offers to buy. */
    @Test
    public void boostPopStartsBoostWithChosenReason() throws Exception {
        People.buy("coin_100", "COIN");   // two boosts, bought with coins
        ApiClient.getInstance().buyGift(Backend.body("productId", "boost_1")).blockingFirst();
        ApiClient.getInstance().buyGift(Backend.body("productId", "boost_1")).blockingFirst();
        open("sjapp://boost.pop.html?from=test");
        Tap.tap(People.find(R.id.tv_rec_reason_004)); // the first of the server's three reasons
        View start = People.find(R.id.tv_pop_boost_select_btn);
        Tap.tap(start);
        Backend.waitFor(() -> { synchronized (state) { return me.boostUntil > System.currentTimeMillis(); } });   // under the lock the server writes with: what it set before is seen too
        assertEquals(1, me.boosts);
        Backend.waitFor(() -> !start.isShown());
        open("sjapp://boost.pop.html?from=test");
        Backend.waitFor(() -> act.getSupportFragmentManager().findFragmentByTag("boost_info_dialog") != null);
        Tap.tap(People.find(R.id.llSaveBoostBtn));   // the second boost, with the kept reason
        long[] until = {0};
        Backend.waitFor(() -> { synchronized (state) { until[0] = me.boostUntil; return me.boosts == 0; } });
        Backend.waitFor(() -> act.getSupportFragmentManager().findFragmentByTag("boost_info_dialog") == null);
        Tap.tap(main.get().navigationBar.getTabView(1));   // the Like tab: nobody likes me yet, its Boost button
        Tap.tap(People.find(R.id.emptyButton));
        Backend.waitFor(() -> act.getSupportFragmentManager().findFragmentByTag("boost_info_dialog") != null);
        Tap.tap(People.find(R.id.llSaveBoostBtn));   // none left
        assertNotNull(People.find(R.id.btn_buy_superrec_purchase));
        synchronized (state) {
            assertEquals(until[0], me.boostUntil);
            assertEquals(0, me.boosts);
        }
    }

    /** C11: a running boost's status shows its ring; when the ring has run the boost's time the status shows it finished. */
    @Test
    public void boostStatusRunsThenFinishes() throws Exception {
        People.buyBoost(null);
        state.settings.addProperty("boostMinutes", 0.1);   // the server's boosts last 6 s (of the wall clock)
        ApiClient.getApi().startBoost(Backend.body("reasons", "New here")).blockingFirst();
        java.util.List<String> shown = new java.util.ArrayList<>();
        act.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@androidx.annotation.NonNull androidx.fragment.app.FragmentManager fm, @androidx.annotation.NonNull androidx.fragment.app.Fragment f,
                                              @androidx.annotation.NonNull View v, android.os.Bundle state) {
                if (f.getClass().getSimpleName().startsWith("BoostInfo")) shown.add(f.getClass().getSimpleName());
            }
        }, false);
        open("sjapp://boost.status.pop.html");
        // the ring runs on the looper's clock, which runs ahead of the wall clock here: it asks again until the boost ended
        for (int i = 0; i < 3000 && !shown.contains("BoostInfoFinishedDialog"); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
        assertTrue(System.currentTimeMillis() >= me.boostUntil - 1000);   // the status counts whole seconds left
        assertEquals(shown.toString(), "BoostInfoRunningDialog", shown.get(0));
        assertEquals(List.of("BoostInfoFinishedDialog"), shown.subList(shown.indexOf("BoostInfoFinishedDialog"), shown.size()));
    }

    @Test
    public void boostWithNoneLeftOffersToBuy() throws Exception {
        open("sjapp://boost.pop.html");
        Tap.tap(People.find(R.id.tv_rec_reason_004)); // the first of the server's three reasons
        Tap.tap(People.find(R.id.tv_pop_boost_select_btn));
        assertNotNull(People.find(R.id.btn_buy_superrec_purchase));
        assertEquals(0, me.boostUntil);
    }

    @Test
    public void quickMatchOpensChatWithMatch() throws Exception {
        BackendState.Acct ann = state.find(Backend.id(Backend.register("boost", "Ann")));
        People.buy("vip_1m", "VIP");
        open("sjapp://chat.guide.h.pop.html?type=1");
        Tap.tap(People.find(R.id.tv_match_btn));
        assertEquals(ann.id, People.started(act, NimP2PMessageActivity.class).getStringExtra("account"));
    }

    @Test
    public void quickMatchForNonVipOffersVip() throws Exception {
        open("sjapp://chat.guide.h.pop.html?type=1");
        Backend.waitFor(() -> act.getSupportFragmentManager().findFragmentByTag("vip_dialog") != null);
    }
}
