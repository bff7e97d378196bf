package com.pridarix.lormevio.cards;

import android.view.View;
import android.view.WindowManagerGlobal;

import com.google.gson.JsonObject;

import java.util.HashMap;

import app.api.ApiClient;
import app.api.Backend;
import okhttp3.RequestBody;

/** Test support: another person's own steps on the server, through the app's calls under that person's login. */
final class People {
    private People() {
    }

    /** A signed body as the app builds it, under this person's login (the app's stored login stays as it is). */
    static RequestBody body(JsonObject who, String... kv) {
        HashMap<String, String> p = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) p.put(kv[i], kv[i + 1]);
        p.put("accountId", Backend.id(who));
        p.put("sessionId", who.get("sessionId").getAsString());
        return ApiClient.buildSignedBody(p);
    }

    /** The person has passed (viewed) everyone registered before: the app's skip is a view. */
    static void passEveryone(JsonObject who) throws Exception {
        StringBuilder seen = new StringBuilder();
        synchronized (Backend.server().state()) {
            for (String id : Backend.server().state().accounts.keySet()) if (!id.equals(Backend.id(who))) seen.append(id).append(',');
        }
        if (seen.length() > 0) ApiClient.getInstance().fetchOtherViewDto(body(who, "viewAccountIds", seen.toString())).blockingFirst();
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

    /** The person's verification picture (of the stored avatar), which the server passes. */
    static void verify(JsonObject who) throws Exception {
        String avatar = Backend.server().state().find(Backend.id(who)).avatar;
        ApiClient.getInstance().sendNotice(body(who, "imgUrls", avatar, "type", "5")).blockingFirst();
    }

    /** A product bought: an order, then a purchase billing confirmed (the test's own call). */
    static void buy(String productId, String productType) throws Exception {
        String pay = ApiClient.getInstance().fetchAddOrder(Backend.body("productId", productId, "productType", productType)).blockingFirst().data.getPayOrderId();
        Backend.server().confirmPurchaseToken("paid-" + pay);
        ApiClient.getApi().checkGoogleOrder(Backend.body("payOrderId", pay, "token", "paid-" + pay)).blockingFirst();
    }

    /** Boosts bought with coins bought. */
    static void buyBoost() throws Exception {
        buy("coin_100", "COIN");
        ApiClient.getInstance().buyGift(Backend.body("productId", "boost_1")).blockingFirst();
    }
}
