package com.pridarix.lormevio.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.WindowManagerGlobal;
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
import stub.backend.BackendState;

/** Job C12: the message bomb's status link, while the bomb runs and once its time is up. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MessageBombTest {
    private BackendState state;
    private BackendState.Acct me, ann;
    private MainActivity act;

    @Before
    public void signIn() throws Exception {
        state = Backend.server().state();
        JsonObject viewer = Backend.register("bomb", "Viewer");
        me = state.find(Backend.id(viewer));
        ann = state.find(Backend.id(Backend.register("bomb", "Ann")));
        Backend.signIn(viewer);
        // VIP, bought: an order, then a purchase billing confirmed (the test's own call)
        String pay = ApiClient.getInstance().fetchAddOrder(Backend.body("productId", "vip_1m", "productType", "VIP")).blockingFirst().data.getPayOrderId();
        Backend.server().confirmPurchaseToken("bomb-paid");
        ApiClient.getApi().checkGoogleOrder(Backend.body("payOrderId", pay, "token", "bomb-paid")).blockingFirst();
        MyApplication.setOnlineAudit(false);
        act = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void closeLoading() {
        LoadingDialog2.dismiss();
        state.settings.addProperty("bombMinutes", 10);
    }

    /** The shown view with this id in any window (popups are windows of their own). */
    private View find(int id) throws InterruptedException {
        View[] found = {null};
        Backend.waitFor(() -> {
            for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
                View v = root.findViewById(id);
                if (v != null && v.isShown()) found[0] = v;
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void statusShowsTheBombRunningThenWhomItReached() throws Exception {
        // the bomb as MessageBoomMalePop sends it (age and distance picked)
        ApiClient.getInstance().fetchBoolResult(Backend.body("minAge", "18", "maxAge", "60", "maxDistance", "100",
                "msg", "Hi there", "verified", "0")).blockingFirst();
        synchronized (state) {
            assertTrue(state.messages.stream().anyMatch(m -> me.id.equals(m.get("from").getAsString()) && ann.id.equals(m.get("to").getAsString())));
        }
        UrlSchemeRouter.openSkipUrl(act, "sjapp://bombmsg.status.html", false);
        assertEquals("Your message bomb is on its way", ((TextView) find(R.id.tv_message_boom_use_title)).getText().toString());
        state.settings.addProperty("bombMinutes", 0);   // the server's bomb time is up
        UrlSchemeRouter.openSkipUrl(act, "sjapp://bombmsg.status.html", false);
        assertEquals("Sent to 1 people", ((TextView) find(R.id.tv_message_boom_end_title)).getText().toString());
    }
}
