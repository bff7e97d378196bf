package com.pridarix.lormevio.cards;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManagerGlobal;

import com.google.gson.JsonObject;

import java.util.HashMap;

import app.api.ApiClient;
import app.api.Backend;
import okhttp3.RequestBody;

/** Test support: another person's own steps on the server, through the app's calls under that person's login; what the user sees. */
final class People {
    private People() {
    }

    /** A signed body as the app builds it, under this person's login (null: the app's stored login, which stays as it is). */
    static RequestBody body(JsonObject who, String... kv) {
        if (who == null) return Backend.body(kv);
        HashMap<String, String> p = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) p.put(kv[i], kv[i + 1]);
        p.put("accountId", Backend.id(who));
        p.put("sessionId", who.get("sessionId").getAsString());
        return ApiClient.buildSignedBody(p);
    }

    /** The person has passed (viewed) everyone registered before (before upTo, when given): the app's skip is a view. */
    static void passEveryone(JsonObject who, JsonObject... upTo) throws Exception {
        StringBuilder seen = new StringBuilder();
        int last = upTo.length == 0 ? Integer.MAX_VALUE : Integer.parseInt(Backend.id(upTo[0]));
        synchronized (Backend.server().state()) {
            for (String id : Backend.server().state().accounts.keySet())
                if (!id.equals(Backend.id(who)) && Integer.parseInt(id) < last) seen.append(id).append(',');
        }
        if (seen.length() > 0) ApiClient.getInstance().getUserView(body(who, "viewAccountIds", seen.toString())).blockingFirst();
    }

    /** The person's verification picture (of the stored avatar), which the server passes. */
    static void verify(JsonObject who) throws Exception {
        String avatar = Backend.server().state().find(Backend.id(who)).avatar;
        ApiClient.getInstance().submitUserAuth(body(who, "imgUrls", avatar, "type", "5")).blockingFirst();
    }

    /** A product bought by the stored login. */
    static void buy(String productId, String productType) throws Exception {
        buy(null, productId, productType);
    }

    /** A product bought: an order, then a purchase billing confirmed (the test's own call). */
    static void buy(JsonObject who, String productId, String productType) throws Exception {
        String pay = ApiClient.getInstance().fetchAddOrder(body(who, "productId", productId, "productType", productType)).blockingFirst().data.getPayOrderId();
        Backend.server().confirmPurchaseToken("paid-" + pay);
        ApiClient.getApi().checkGoogleOrder(body(who, "payOrderId", pay, "token", "paid-" + pay)).blockingFirst();
    }

    /** A boost bought with coins bought (null: by the stored login). */
    static void buyBoost(JsonObject who) throws Exception {
        buy(who, "coin_100", "COIN");
        ApiClient.getInstance().buyGift(body(who, "productId", "boost_1")).blockingFirst();
    }

    /** The shown view with this id in any window (popups are windows of their own). */
    static View find(int id) throws InterruptedException {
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

    /** The next activity of this class that the screen started (skipping others, such as the permission screens). */
    static Intent started(Activity act, Class<?> type) throws InterruptedException {
        Intent[] found = {null};
        Backend.waitFor(() -> {
            for (Intent i; found[0] == null && (i = shadowOf(act).getNextStartedActivity()) != null; )
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) found[0] = i;
            return found[0] != null;
        });
        return found[0];
    }

    /** A finger's event on v, at the middle of the view at. */
    static void touch(View v, int action, View at) {
        MotionEvent e = MotionEvent.obtain(0, 0, action, at.getX() + at.getWidth() / 2f, at.getY() + at.getHeight() / 2f, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }
}
