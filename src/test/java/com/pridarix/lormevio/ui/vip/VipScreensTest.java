/*
 * Robolectric tests that drive the VIP center, club, wallet, discount and retention offers, gift
 * popups and review prompt against a stub backend. Each test signs an account in, reaches a screen
 * through SchemeRouter, UrlSchemeRouter or a dialog helper, and polls with Backend.waitFor until
 * the server-fed views fill in. It then taps through with Tap.tap and checks the server side:
 * orders left in CREATED state, the last stored gift with the sender's coins, or a stored report.
 * Server state is shared with the stub backend, so every read or write of it here holds that state
 * object's lock.
 */
package com.pridarix.lormevio.ui.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pridarix.lib.network.bean.LormevioActivatePopModel;
import com.pridarix.lib.network.bean.LormevioCustomAlertModel;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.reconfiguration.billing.PurchaseUnpaidTest;
import com.pridarix.lormevio.reconfiguration.dialog.comment.ReviewsStrongDialog;
import com.pridarix.lormevio.ui.main.activity.MainActivity;
import com.pridarix.lormevio.ui.main.activity.BuyClubSuccessActivity;
import com.pridarix.lormevio.ui.main.activity.ClubActivity;
import com.pridarix.lormevio.ui.mine.ProfileJobsTest;
import com.pridarix.lormevio.ui.mine.activity.WalletActivity;
import com.pridarix.lormevio.ui.mine.fragment.MineFragment4;
import com.pridarix.lormevio.ui.mvvm.page.VipCenterNewActivity;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.account2.LoadingDialog2;
import app.api.ApiClient;
import app.api.Backend;
import app.api.Tap;
import app.route.SchemeRouter;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import stub.backend.BackendState;
import util.PrefsManager;

import static com.pridarix.lormevio.reconfiguration.billing.PurchaseUnpaidTest.frame;
import static com.pridarix.lormevio.reconfiguration.billing.PurchaseUnpaidTest.orders;
import static com.pridarix.lormevio.reconfiguration.billing.PurchaseUnpaidTest.signedIn;

/** Jobs V2, V5, V6, V8, V9, V11: the VIP, wallet, club, retention, gift and review screens. */
@RunWith(RobolectricTestRunner.class)
public class VipScreensTest {
    /**
     * LoadingDialog2 is used through static calls, so a spinner left showing by one test would
     * carry into the next and break openWallet's isShowing check.
     */
    @After
    public void closeLoading() {
        LoadingDialog2.dismiss();
    }

    /**
     * Activities started through SchemeRouter and the application are queued on this object's
     * shadow, and popupView reads popups from it too.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Job V6: the club action opens ClubActivity with the server's club offer; a tap orders the club product (unpaid);
     * the success action opens BuyClubSuccessActivity, whose button follows the offer's link.
     */
    @Test
    public void clubOfferOrdersAndSuccessScreenFollowsItsLink() throws Exception {
        // The returned account JSON is only needed for its id, which orders() uses to look up this
        // account's orders.
        JsonObject me = signedIn("Cleo");
        SchemeRouter.openClub(app);
        // openClub starts the screen from the application, so the intent is taken from the app's
        // shadow; setup() runs the lifecycle through resume.
        ClubActivity club = Robolectric.buildActivity(ClubActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The offer text comes from the server, so the test waits for it before tapping.
        Backend.waitFor(() -> "Join the club".contentEquals(club.tvNumDesc.getText()));
        Tap.tap(club.findViewById(R.id.fl_subView));
        // The lambda treats any exception from orders() as "not yet", so a lookup that fails
        // before the order exists keeps the wait going.
        Backend.waitFor(() -> { try { return !orders(Backend.id(me)).isEmpty(); } catch (Exception e) { return false; } });
        // Exactly one order, for product 101, still unpaid; a second order would lengthen the list
        // and fail the check.
        assertEquals(List.of("101 CREATED"), orders(Backend.id(me)));

        // The success screen's data is built here rather than fetched, so the link under test is
        // the in-app mine.vip link set on btnUrl.
        LormevioActivatePopModel.AfterPopBean after = new LormevioActivatePopModel.AfterPopBean();
        after.setContent("Welcome to the club");
        after.setBtnName("See VIP");
        after.setBtnUrl("sjapp://mine.vip.html?tab=0");
        after.setOtherAvatar("http://127.0.0.1/a.png");
        after.setGiftType("CLUB");
        SchemeRouter.openSuccess(app, after);
        Intent success = shadowOf(app).getNextStartedActivity();
        // Resolving through the package manager finds the target whether the intent names its
        // component or relies on the manifest.
        assertEquals(BuyClubSuccessActivity.class.getName(), app.getPackageManager().resolveActivity(success, 0).activityInfo.name);
        BuyClubSuccessActivity page = Robolectric.buildActivity(BuyClubSuccessActivity.class, success).setup().get();
        assertEquals("See VIP", ((TextView) page.findViewById(R.id.btnName)).getText().toString());
        Tap.tap(page.findViewById(R.id.btnSend));
        // The tap follows btnUrl from the success page itself, so the started intent sits on the
        // page's shadow, not the app's.
        assertEquals(VipCenterNewActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    /** Job V2: a mine.vip link opens the VIP center with the server's tabs and prices; the second price's button orders it. */
    @Test
    public void vipCenterShowsPricesAndOrdersOne() throws Exception {
        JsonObject me = signedIn("Gina");
        // openSkipUrl needs an activity to start from; the started screen is then read from this
        // host's shadow.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        UrlSchemeRouter.openSkipUrl(host, "sjapp://mine.vip.html?tab=VIP", false);
        VipCenterNewActivity center = Robolectric.buildActivity(VipCenterNewActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView prices = center.findViewById(R.id.rvPrice);
        TextView gold = center.findViewById(R.id.selectGoldName);
        // Both the tab name and a count of two price rows must arrive before the second row's view
        // holder can be read.
        Backend.waitFor(() -> "VIP".contentEquals(gold.getText()) && prices.getAdapter().getItemCount() == 2);
        View second = prices.findViewHolderForAdapterPosition(1).itemView;   // 24.99 for 3 months
        // The first figure is the per-month price: 24.99 over 3 months is 8.33.
        assertEquals("$8.33 $24.99", ((TextView) second.findViewById(R.id.tv_price)).getText() + " " + ((TextView) second.findViewById(R.id.tv_total)).getText());
        Tap.tap(prices.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btTvButton));
        Backend.waitFor(() -> { try { return !orders(Backend.id(me)).isEmpty(); } catch (Exception e) { return false; } });
        assertEquals(List.of("vip_3m CREATED"), orders(Backend.id(me)));
    }

    /** Signs in a new account that got the server's 100 welcome coins. */
    private static JsonObject signedInWithCoins(String nick) throws Exception {
        BackendState st = Backend.server().state();
        synchronized (st) { st.settings.addProperty("newUserCoins", 100); }   // the server's welcome coins
        JsonObject me = signedIn(nick);
        synchronized (st) { st.settings.addProperty("newUserCoins", 0); }
        return me;
    }

    /** Opens the wallet from the Me tab's Wallet button; its spinner closes on the server's pocket answer. */
    private static WalletActivity openWallet(MainActivity main) throws Exception {
        Tap.tap(ProfileJobsTest.scrolledTo(((MineFragment4) main.navigationBar.getFragmentList().get(main.getCurrentTab())).binding.btWallet));
        Intent i = Backend.started(Duration.ZERO, () -> shadowOf(main).getNextStartedActivity());
        // Only create() runs first, so the next line can see the spinner that opening the wallet
        // shows before the pocket answer arrives.
        ActivityController<WalletActivity> open = Robolectric.buildActivity(WalletActivity.class, i).create();
        assertTrue(LoadingDialog2.isShowing());
        Backend.waitFor(() -> !LoadingDialog2.isShowing());
        // The rest of the lifecycle runs only after the spinner has closed.
        return open.start().postCreate(null).resume().visible().get();
    }

    /**
     * Job V5: with no coin history yet, the wallet's Transactions tab says so, and Recharge doesn't; after a gift is sent
     * (a coin history made on the server) the reopened wallet shows the balance, and Transactions shows the gift once, in
     * words, as spent; Recharge shows the packs again, and a tap on one orders it (unpaid).
     */
    @Test
    public void walletShowsHistoryAndOrdersACoinPack() throws Exception {
        // The account starts with 100 coins, the balance the first wallet must show.
        JsonObject me = signedInWithCoins("Will");
        MainActivity main = ProfileJobsTest.startOnMeTab().get();
        WalletActivity empty = openWallet(main);
        TextView none = empty.findViewById(R.id.tvNullDataTransactions);
        // Waiting on the balance as well as the spinner makes sure the server's answer is on
        // screen before the tabs are switched.
        Backend.waitFor(() -> "100".contentEquals(((TextView) empty.findViewById(R.id.goldNum)).getText()) && !LoadingDialog2.isShowing());
        Tap.tap(empty.findViewById(R.id.btTrans));
        frame();
        // The size check fails a view that reports isShown but was laid out with zero width or
        // height.
        assertTrue("empty words not shown on Transactions: " + none.getWidth() + "x" + none.getHeight(), none.isShown() && none.getWidth() > 0 && none.getHeight() > 0);
        assertEquals("Nothing here yet", none.getText().toString());
        Tap.tap(empty.findViewById(R.id.btRecharge));
        frame();
        // The same empty-words view is reused, showing that it hides again when the Recharge tab
        // is chosen.
        assertFalse("empty words shown on Recharge", none.isShown());

        // Registered after signedInWithCoins has set the welcome coins back to 0, so only the
        // sender's balance moves.
        String to = Backend.id(Backend.register("v5to", "Tia"));
        ApiClient.getInstance().sendConfirm(Backend.body("toAccountId", to, "giftId", "1")).blockingFirst();   // a Rose, 10 coins
        // A fresh wallet is opened so the balance and history are loaded again from the server
        // after the gift.
        WalletActivity wallet = openWallet(main);
        RecyclerView packs = wallet.findViewById(R.id.rvRecharge), history = wallet.findViewById(R.id.rvTrans);
        // 100 coins less the 10-coin Rose gives 90; two recharge packs and a single history row
        // are expected together.
        Backend.waitFor(() -> "90".contentEquals(((TextView) wallet.findViewById(R.id.goldNum)).getText())
                && packs.getAdapter().getItemCount() == 2 && history.getAdapter().getItemCount() == 1 && !LoadingDialog2.isShowing());
        Tap.tap(wallet.findViewById(R.id.btTrans));
        frame();
        View row = history.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(row.isShown());
        // The row reads as a spend: the gift's receiver by name and -10 coins.
        assertEquals("Gift to Tia -10", ((TextView) row.findViewById(R.id.tittle)).getText() + " " + ((TextView) row.findViewById(R.id.num)).getText());
        Tap.tap(wallet.findViewById(R.id.btRecharge));
        frame();
        // The tap lands on the row itself, not on a button inside it as in the VIP center.
        Tap.tap(packs.findViewHolderForAdapterPosition(0).itemView);   // 100 coins for 1.99
        Backend.waitFor(() -> { try { return !orders(Backend.id(me)).isEmpty(); } catch (Exception e) { return false; } });
        assertEquals(List.of("coin_100 CREATED"), orders(Backend.id(me)));
    }

    /** Job V8: the discount link shows the server's VIP offer; tapping it orders the offered product (unpaid). */
    @Test
    public void vipDiscountOfferOrdersItsProduct() throws Exception {
        JsonObject me = signedIn("Dana");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        UrlSchemeRouter.openSkipUrl(host, "sjapp://vip.discount.pop.html", false);
        // popupView returns null until a popup is showing, so the wait covers the offer's server
        // round trip.
        Backend.waitFor(() -> popupView(R.id.tv_vip_discount_current) != null);
        assertEquals("first month $9.99", ((TextView) popupView(R.id.tv_vip_discount_current)).getText().toString());
        Tap.tap(popupView(R.id.cl_vip_discount));
        Backend.waitFor(() -> { try { return !orders(Backend.id(me)).isEmpty(); } catch (Exception e) { return false; } });
        // The offer orders vip_1m, once and unpaid.
        assertEquals(List.of("vip_1m CREATED"), orders(Backend.id(me)));
    }

    /** Job V8: the retention link shows the server's offer in place of its spinner; its button opens the VIP dialog (unpaid). */
    @Test
    public void retentionOfferLeadsToVipDialog() throws Exception {
        JsonObject me = signedIn("Rita");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        UrlSchemeRouter.openSkipUrl(host, "sjapp://rmb.pop.html?type=retain", false);
        // The spinner is part of the popup, so waiting for it to hide means the offer text is
        // filled in.
        Backend.waitFor(() -> popupView(R.id.pbar_pop_retain_vip) != null && !popupView(R.id.pbar_pop_retain_vip).isShown());
        // The title carries the signed-in nick.
        assertEquals("Wait, Rita!", ((TextView) popupView(R.id.tv_pop_retain_vip_title)).getText().toString());
        Tap.tap(popupView(R.id.tv_pop_retain_vip_btn));
        // The VIP dialog is a fragment found by its tag on the host's fragment manager, not a
        // popup.
        Backend.waitFor(() -> host.getSupportFragmentManager().findFragmentByTag("vip_dialog") != null);
        TextView next = ((DialogFragment) host.getSupportFragmentManager().findFragmentByTag("vip_dialog")).getView().findViewById(R.id.tvNextBtn);
        // The button text comes with the dialog's server data, so the tap waits for it.
        Backend.waitFor(() -> "Continue".contentEquals(next.getText()));
        frame();
        Tap.tap(next);
        Backend.waitFor(() -> { try { return !orders(Backend.id(me)).isEmpty(); } catch (Exception e) { return false; } });
        assertEquals(List.of("vip_1m CREATED"), orders(Backend.id(me)));
    }

    /** The view of the popup on top, or null. */
    private View popupView(int id) {
        PopupWindow w = shadowOf(app).getLatestPopupWindow();
        return w == null || !w.isShowing() ? null : w.getContentView().findViewById(id);
    }

    /** The last gift the server stored, as "to giftId", and the sender's coins. */
    private static String lastGift(JsonObject me) throws Exception {
        BackendState st = Backend.server().state();
        synchronized (st) {
            JsonObject g = st.gifts.get(st.gifts.size() - 1);
            return g.get("to").getAsString() + " " + g.get("giftId").getAsString() + " " + st.find(Backend.id(me)).coins;
        }
    }

    /**
     * Job V9: each gift link shows the server's gifts; sending one spends the coins on the server and the receiver gets
     * it; without enough coins the coin sheet opens instead.
     */
    @Test
    public void giftLinksSendGiftsOrOfferCoins() throws Exception {
        // Gus starts with 100 coins; every balance checked below follows from that.
        JsonObject me = signedInWithCoins("Gus");
        // Tia is registered after the welcome coins were set back to 0.
        String to = Backend.id(Backend.register("v9to", "Tia"));
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        UrlSchemeRouter.openSkipUrl(host, "sjapp://gift.some.pop.html?userId=" + to, false);   // the gifts side by side
        Backend.waitFor(() -> popupView(R.id.rl_gift_some_gift) != null);
        RecyclerView some = (RecyclerView) popupView(R.id.rl_gift_some_gift);
        frame();
        // The three server gifts are laid out side by side as children of the list.
        assertEquals(3, some.getChildCount());
        Tap.tap(some.getChildAt(0));
        Tap.tap(popupView(R.id.tv_gift_some_btn));
        Backend.waitFor(() -> popupView(R.id.tv_gift_some_btn) == null);
        // Gift 1, the Rose, costs 10, so 100 becomes 90 and the popup closes after sending.
        assertEquals(to + " 1 90", lastGift(me));

        UrlSchemeRouter.openSkipUrl(host, "sjapp://gift.lock.pop.html?other=" + to, false);   // what was given so far
        Backend.waitFor(() -> popupView(R.id.pbar_pop_send_gift_loading) != null && !popupView(R.id.pbar_pop_send_gift_loading).isShown());
        assertEquals("Tia", ((TextView) popupView(R.id.tv_pop_send_gift_name)).getText().toString());
        // The remaining balance shown matches the server's 90 after the first gift.
        assertEquals("90", ((TextView) popupView(R.id.tv_pop_send_gift_remain)).getText().toString());
        assertEquals("You have given gift 10 Count", ((TextView) popupView(R.id.tv_pop_send_gift_current_coin)).getText().toString());
        RecyclerView lock = (RecyclerView) popupView(R.id.rv_pop_send_gift);
        frame();
        // The second gift, giftId 2, costs 50: 90 minus 50 leaves the 40 awaited below, and 10
        // plus 50 makes the 60 given in all.
        Tap.tap(lock.getChildAt(1));
        Tap.tap(popupView(R.id.tv_pop_send_gift_send));
        Backend.waitFor(() -> { try { return lastGift(me).equals(to + " 2 40"); } catch (Exception e) { return false; } });
        Backend.waitFor(() -> popupView(R.id.tv_pop_send_gift_success).isShown());   // 60 given, more than the chat asks
        Tap.tap(popupView(R.id.tv_pop_send_gift_success_btn));

        BackendState st = Backend.server().state();
        // The change is made under the lock and before the link is opened, so the popup's gift
        // list carries the offer.
        synchronized (st) { st.settings.getAsJsonArray("gifts").get(0).getAsJsonObject().addProperty("leftSeconds", 600); }   // the Rose on offer for ten minutes
        UrlSchemeRouter.openSkipUrl(host, "sjapp://gift.one.pop.html?userId=" + to, false);   // one gift, under Tia's picture
        // Waiting for the receiver's picture to load means the popup has its data.
        Backend.waitFor(() -> popupView(R.id.iv_gift_one_head) != null && ((ImageView) popupView(R.id.iv_gift_one_head)).getDrawable() != null);
        // Two seconds of main-looper time pass, so a countdown that ended early would have hidden
        // its view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue("the offer's countdown ended within two seconds", popupView(R.id.rl_gift_one_count).isShown());
        Tap.tap(popupView(R.id.tv_gift_one_btn));
        // Another Rose: 40 minus 10 leaves 30.
        Backend.waitFor(() -> { try { return lastGift(me).equals(to + " 1 30"); } catch (Exception e) { return false; } });

        UrlSchemeRouter.openSkipUrl(host, "sjapp://gift.pop.html?toAccountId=" + to + "&from=link", false);
        Backend.waitFor(() -> popupView(R.id.vp_pop_gift) != null && ((RecyclerView) popupView(R.id.rlv_viewpager_content)).getChildCount() == 3);
        // Removed only after the popup shows its three gifts, so this popup keeps the ten-minute
        // offer while later loads no longer see it.
        synchronized (st) { st.settings.getAsJsonArray("gifts").get(0).getAsJsonObject().remove("leftSeconds"); }
        frame();
        View offer = ((RecyclerView) popupView(R.id.rlv_viewpager_content)).getChildAt(0).findViewById(R.id.ct_item_gift_time);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue("the Rose's countdown ended within two seconds", offer.isShown());
        // Tapping the Rose sends it at once: 30 minus 10 leaves 20.
        Tap.tap(((RecyclerView) popupView(R.id.rlv_viewpager_content)).getChildAt(0));
        Backend.waitFor(() -> { try { return lastGift(me).equals(to + " 1 20"); } catch (Exception e) { return false; } });
        Tap.tap(((RecyclerView) popupView(R.id.rlv_viewpager_content)).getChildAt(2));   // the Crown costs 200
        Backend.waitFor(() -> host.getSupportFragmentManager().findFragmentByTag("buy_coin_dialog") != null);
        // The Crown was not sent: the last gift and the 20-coin balance are unchanged.
        assertEquals(to + " 1 20", lastGift(me));
    }

    /** Job V11: the review prompt's button reports its action to the server, opens its link (the in-app review) and closes. */
    @Test
    public void reviewPromptReportsAndOpensReview() throws Exception {
        signedIn("Rey");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LormevioCustomAlertModel model = new LormevioCustomAlertModel();
        // Each optional model field the dialog reads is set here, so the test doesn't depend on
        // the server's alert.
        model.setCanClose(true);
        LormevioCustomAlertModel.ButtonsBean rate = new LormevioCustomAlertModel.ButtonsBean();
        rate.setName("Rate us");
        rate.setActionName("RATE_GUIDE");
        rate.setActionType("GOOD");
        rate.setGotoUrl("sjapp://android.score.pop.html");
        model.setButtons(new ArrayList<>(List.of(rate)));
        // Putting RATE_GUIDE in this stored set is what makes the button's tap send a report.
        PrefsManager.getInstance().putStringSet("key_reportaction", Set.of("RATE_GUIDE"));   // the actions the init reply asks to report
        ReviewsStrongDialog.showDialogNoCallback(host.getSupportFragmentManager(), model);
        Backend.waitFor(() -> host.getSupportFragmentManager().findFragmentByTag("reviews_strong_dialog") != null);
        DialogFragment dialog = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("reviews_strong_dialog");
        // tvBtn1 is the first button view, which holds the single "Rate us" entry.
        Tap.tap(dialog.getView().findViewById(R.id.tvBtn1));
        BackendState st = Backend.server().state();
        Backend.waitFor(() -> {
            synchronized (st) {
                // Other reports in the shared list may lack an action, so has("action") is checked
                // before reading it.
                return st.reports.stream().anyMatch(r -> r.has("action") && "RATE_GUIDE".equals(r.get("action").getAsString()) && "GOOD".equals(r.get("type").getAsString()));
            }
        });
        // The dialog's fragment is gone once the button has done its work.
        Backend.waitFor(() -> host.getSupportFragmentManager().findFragmentByTag("reviews_strong_dialog") == null);
    }
}
