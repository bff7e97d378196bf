package com.pridarix.lormevio.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.ui.main.activity.MainActivity;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.account2.LoadingDialog2;
import app.api.ApiClient;
import app.api.Backend;
import app.api.Tap;
import stub.backend.BackendState;

/** Job C12: the message bomb's send pop, its buy pop and its status link. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MessageBombTest {
    private BackendState state;
    private BackendState.Acct me, ann;
    private JsonObject viewer, annUser;
    private MainActivity act;

    @Before
    public void signIn() throws Exception {
        state = Backend.server().state();
        viewer = Backend.register("bomb", "Viewer");
        me = state.find(Backend.id(viewer));
        annUser = Backend.register("bomb", "Ann");
        ann = state.find(Backend.id(annUser));
        Backend.signIn(viewer);
        MyApplication.setOnlineAudit(false);
        act = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void closeLoading() {
        LoadingDialog2.dismiss();
        state.settings.addProperty("bombMinutes", 10);
    }

    private void open(String url) {
        UrlSchemeRouter.openSkipUrl(act, url, false);
    }

    private String text(int id) throws InterruptedException {
        return ((TextView) People.find(id)).getText().toString();
    }

    private boolean reached(BackendState.Acct to) {
        synchronized (state) {
            return state.messages.stream().anyMatch(m -> me.id.equals(m.get("from").getAsString()) && to.id.equals(m.get("to").getAsString()));
        }
    }

    /** The person reports where the phone is (the app's location report). */
    private static void at(JsonObject who, String latitude) {
        ApiClient.getInstance().reportEvent(People.body(who, "latitude", latitude, "longitude", "-74.0")).blockingFirst();
    }

    /** The pop sends a bought bomb to those of the picked ages and distance: one bomb less, only they get the message. */
    @Test
    public void popSendsToPickedAgeAndDistance() throws Exception {
        String young = (java.time.Year.now().getValue() - 23) + "-01-01";
        JsonObject dee = Backend.server().register("bomb-dee-" + System.nanoTime(), "Dee", "FEMALE", young);
        JsonObject cal = Backend.server().register("bomb-cal-" + System.nanoTime(), "Cal", "FEMALE", young);
        JsonObject old = Backend.server().register("bomb-old-" + System.nanoTime(), "Old", "FEMALE", "1960-01-01");
        at(viewer, "40.0");
        at(annUser, "40.0");
        at(dee, "40.0");
        at(cal, "40.7");   // some 48 miles north
        People.buy("coin_100", "COIN");
        ApiClient.getInstance().buyGift(Backend.body("productId", "bomb_1")).blockingFirst();
        assertEquals(1, me.bombs);
        open("sjapp://bombmsg.pop.html");
        assertEquals("Hi!", text(R.id.tv_messag_boom_content));   // the server's first message, with no relationships to pick
        Tap.tap(People.find(R.id.rl_message_boom_age));
        Tap.drag(People.find(R.id.pop_wheel_left));   // from 18 to 21; the end wheel then starts at 26
        Tap.tap(People.find(R.id.tv_pop_wheel_picker_ensure));
        assertEquals("21~26", text(R.id.tv_message_boom_age_num));
        Tap.tap(People.find(R.id.rl_message_boom_distance));
        Tap.tap(People.find(R.id.tv_pop_wheel_picker_ensure));   // the nearest
        assertEquals("10 miles", text(R.id.tv_message_boom_distance_num));
        Tap.tap(People.find(R.id.tv_btn_message_boom));
        Backend.waitFor(() -> { synchronized (state) { return me.bomb != null; } });   // under the lock the server writes with: what it set before is seen too
        assertEquals(0, me.bombs);
        assertTrue(reached(state.find(Backend.id(dee))));   // 23, here
        assertFalse(reached(ann));   // 31, older than picked
        assertFalse(reached(state.find(Backend.id(cal))));   // 23, too far
        assertFalse(reached(state.find(Backend.id(old))));   // too old
    }

    /** With no bomb left the send opens the buy pop; with coins short its buy offers coins and nothing is bought. */
    @Test
    public void noBombLeftOffersBuyThenCoins() throws Exception {
        open("sjapp://bombmsg.pop.html");
        Tap.tap(People.find(R.id.tv_btn_message_boom));
        Tap.tap(People.find(R.id.btn_pop_buy_boom));
        Backend.waitFor(() -> act.getSupportFragmentManager().findFragmentByTag("buy_coin_dialog") != null);
        assertEquals(0, me.bombs);
        assertNull(me.bomb);
    }

    /** With enough coins the buy pop buys a bomb for its price and closes. */
    @Test
    public void buyPopBuysBombWithCoins() throws Exception {
        People.buy("coin_100", "COIN");
        open("sjapp://bombmsg.buy.pop.html");
        View buy = People.find(R.id.btn_pop_buy_boom);
        Tap.tap(buy);
        Backend.waitFor(() -> { synchronized (state) { return me.bombs == 1; } });   // under the lock the server writes with: what it set before is seen too
        assertEquals(40, me.coins);
        Backend.waitFor(() -> !buy.isShown());
    }

    @Test
    public void statusShowsTheBombRunningThenWhomItReached() throws Exception {
        People.buy("vip_1m", "VIP");   // a VIP's bombs are not counted
        // the bomb as MessageBoomMalePop sends it (age and distance picked)
        ApiClient.getInstance().saveMessageBomb(Backend.body("minAge", "18", "maxAge", "60", "maxDistance", "100",
                "msg", "Hi there", "verified", "0")).blockingFirst();
        assertTrue(reached(ann));
        open("sjapp://bombmsg.status.html");
        assertEquals("Your message bomb is on its way", text(R.id.tv_message_boom_use_title));
        state.settings.addProperty("bombMinutes", 0);   // the server's bomb time is up
        open("sjapp://bombmsg.status.html");
        assertEquals("Sent to " + me.bomb.getAsJsonArray("choosens").size() + " people", text(R.id.tv_message_boom_end_title));
    }
}
