package com.pridarix.lormevio.reconfiguration.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pridarix.lormevio.R;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.account2.LoadingDialog2;
import app.api.Backend;
import app.api.Tap;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import stub.backend.BackendState;
import util.PrefsManager;

/** Purchases with the served billing library, which can't reach Play under Robolectric: each ends unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseUnpaidTest {
    @After
    public void closeLoading() {
        LoadingDialog2.dismiss();
    }

    /** The orders the server holds for an account, by status. */
    public static List<String> orders(String accountId) throws Exception {
        List<String> r = new ArrayList<>();
        BackendState st = Backend.server().state();
        synchronized (st) {
            for (JsonObject o : st.orders.values())
                if (accountId.equals(o.get("accountId").getAsString()))
                    r.add(o.get("productId").getAsString() + " " + o.get("status").getAsString());
        }
        return r;
    }

    /** Lets the main looper draw a frame, so views whose text came from the server are laid out again. */
    public static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    public static JsonObject signedIn(String nick) throws Exception {
        JsonObject me = Backend.register(nick, nick);
        Backend.signIn(me);
        return me;
    }

    static DialogFragment shown(AppCompatActivity host, String tag) throws InterruptedException {
        Backend.waitFor(() -> host.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return (DialogFragment) host.getSupportFragmentManager().findFragmentByTag(tag);
    }

    static void awaitOrder(JsonObject me) throws InterruptedException {
        Backend.waitFor(() -> { try { return !orders(Backend.id(me)).isEmpty(); } catch (Exception e) { return false; } });
        Backend.waitFor(() -> !LoadingDialog2.isShowing());
    }

    /** Job V1: the VIP link opens the VIP dialog, which loads its products; Continue creates an order, billing never confirms it. */
    @Test
    public void buyVipFromDialogLeavesOrderUnpaid() throws Exception {
        JsonObject me = signedIn("Vera");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        assertTrue(UrlSchemeRouter.openSkipUrl(host, "sjapp://rmb.pop.html?type=VIP", false));
        DialogFragment dialog = shown(host, "vip_dialog");
        TextView next = dialog.getView().findViewById(R.id.tvNextBtn);
        Backend.waitFor(() -> "Continue".contentEquals(next.getText()));   // the first product's button, from the server
        assertEquals(2, ((RecyclerView) dialog.getView().findViewById(R.id.rvRecyclerView)).getAdapter().getItemCount());
        frame();
        Tap.tap(next);

        awaitOrder(me);
        assertEquals(List.of("vip_1m CREATED"), orders(Backend.id(me)));
        assertFalse(Backend.server().state().find(Backend.id(me)).vip);
        assertTrue(dialog.getDialog().isShowing());
    }

    /** Job V3: "see who likes me" from its link's dialog: the VISITED product is ordered and stays unpaid. */
    @Test
    public void buyVisitedFromDialogLeavesOrderUnpaid() throws Exception {
        JsonObject me = signedIn("Vic");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        assertTrue(UrlSchemeRouter.openSkipUrl(host, "sjapp://rmb.pop.html?type=VISITED", false));
        DialogFragment dialog = shown(host, "buy_visited_dialog");
        TextView next = dialog.getView().findViewById(R.id.tvNextBtn);
        Backend.waitFor(() -> "Continue".contentEquals(next.getText()));
        frame();
        Tap.tap(next);
        awaitOrder(me);
        assertEquals(List.of("visited_1m CREATED"), orders(Backend.id(me)));
        assertFalse(Backend.server().state().find(Backend.id(me)).visitRight);
    }

    /** Job V4: the coin link's sheet lists the coin packs with the balance; tapping one orders it, unpaid. */
    @Test
    public void buyCoinsFromSheetLeavesOrderUnpaid() throws Exception {
        JsonObject me = signedIn("Cole");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        assertTrue(UrlSchemeRouter.openSkipUrl(host, "sjapp://coin.pop.html", false));
        DialogFragment dialog = shown(host, "buy_coin_dialog");
        RecyclerView list = dialog.getView().findViewById(R.id.rvRecyclerView);
        Backend.waitFor(() -> list.getAdapter() != null);
        assertEquals("0", ((TextView) dialog.getView().findViewById(R.id.tvLeftCoins)).getText().toString());
        frame();
        Tap.tap(list.findViewHolderForAdapterPosition(1).itemView);
        awaitOrder(me);
        assertEquals(List.of("coin_600 CREATED"), orders(Backend.id(me)));
        assertEquals(0, Backend.server().state().find(Backend.id(me)).coins);
    }

    /** Job V7: a pay link orders its product through VipPayPopup; billing answers unpaid; the server refuses others. */
    @Test
    public void payLinkOrdersProductUnpaid() throws Exception {
        JsonObject me = signedIn("Lin");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        assertTrue(UrlSchemeRouter.openSkipUrl(host, "sjapp://add.order.html?productId=coin_100&productType=COIN&payAmount=1.99&from=link", false));
        awaitOrder(me);
        assertEquals(List.of("coin_100 CREATED"), orders(Backend.id(me)));
        assertEquals(0, Backend.server().state().find(Backend.id(me)).coins);

        for (String link : new String[]{"productType=COIN&payAmount=1.99", "productId=coin_free&productType=COIN&payAmount=0"}) {
            assertTrue(UrlSchemeRouter.openSkipUrl(host, "sjapp://add.order.html?" + link + "&from=link", false));
            Backend.waitFor(() -> !LoadingDialog2.isShowing());   // the refusal came back
        }
        assertEquals(List.of("coin_100 CREATED"), orders(Backend.id(me)));
    }

    /**
     * Job V10: a purchase Play hands back is checked with the server; a token billing never confirmed is refused
     * and the order stays unpaid. The second purchase stands for one Play did confirm (set paid here, in the test).
     */
    @Test
    public void purchaseCheckConfirmsOnlyTokensBillingConfirmed() throws Exception {
        JsonObject me = signedIn("Pat");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        assertTrue(UrlSchemeRouter.openSkipUrl(host, "sjapp://rmb.pop.html?type=VIP", false));
        TextView next = shown(host, "vip_dialog").getView().findViewById(R.id.tvNextBtn);
        Backend.waitFor(() -> "Continue".contentEquals(next.getText()));
        frame();
        Tap.tap(next);
        awaitOrder(me);
        String payOrderId;
        synchronized (Backend.server().state()) { payOrderId = Backend.server().state().orders.keySet().stream().reduce((a, b) -> b).get(); }
        PrefsManager.getInstance().putString("init_info_id", "1");   // what the init reply stores
        BillingDataSource billing = BillingDataSource.getInstance(RuntimeEnvironment.getApplication());

        billing.onPurchasesUpdated(ok(), List.of(purchase(me, payOrderId, "never-paid")));
        Backend.waitFor(() -> "Payment failed".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(List.of("vip_1m CREATED"), orders(Backend.id(me)));

        Backend.server().confirmPurchaseToken("paid-token");
        billing.onPurchasesUpdated(ok(), List.of(purchase(me, payOrderId, "paid-token")));
        Backend.waitFor(() -> { try { return orders(Backend.id(me)).equals(List.of("vip_1m PAID")); } catch (Exception e) { return false; } });
        assertTrue(Backend.server().state().find(Backend.id(me)).vip);
    }

    public static BillingResult ok() {
        return BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();
    }

    public static Purchase purchase(JsonObject me, String payOrderId, String token) throws Exception {
        JsonObject p = new JsonObject();
        p.addProperty("productId", "vip_1m");
        p.addProperty("purchaseToken", token);
        p.addProperty("purchaseState", 1);
        p.addProperty("acknowledged", false);
        p.addProperty("obfuscatedAccountId", Backend.id(me));
        p.addProperty("obfuscatedProfileId", payOrderId);
        return new Purchase(p.toString(), "");
    }
}
