package com.pridarix.lormevio.ui.vip;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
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
import com.pridarix.lormevio.ui.main.activity.BuyClubSuccessActivity;
import com.pridarix.lormevio.ui.main.activity.ClubActivity;
import com.pridarix.lormevio.ui.mine.activity.WalletActivity;
import com.pridarix.lormevio.ui.mvvm.page.VipCenterNewActivity;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.account2.LoadingDialog2;
import app.api.Backend;
import app.route.SchemeRouter;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stub.backend.BackendState;
import util.PrefsManager;

import static com.pridarix.lormevio.reconfiguration.billing.PurchaseUnpaidTest.orders;
import static com.pridarix.lormevio.reconfiguration.billing.PurchaseUnpaidTest.signedIn;

/** Jobs V2, V5, V6, V8, V9, V11: the VIP, wallet, club, retention, gift and review screens. */
@RunWith(RobolectricTestRunner.class)
public class VipScreensTest {
    @After
    public void closeLoading() {
        LoadingDialog2.dismiss();
    }

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Job V6: the club action opens ClubActivity with the server's club offer; a tap orders the club product (unpaid);
     * the success action opens BuyClubSuccessActivity, whose button follows the offer's link.
     */
    @Test
    public void clubOfferOrdersAndSuccessScreenFollowsItsLink() throws Exception {
        JsonObject me = signedIn("Cleo");
        SchemeRouter.openClub(app);
        ClubActivity club = Robolectric.buildActivity(ClubActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        Backend.waitFor(() -> "Join the club".contentEquals(club.tvNumDesc.getText()));
        club.findViewById(R.id.fl_subView).performClick();
        Backend.waitFor(() -> { try { return !orders(Backend.id(me)).isEmpty(); } catch (Exception e) { return false; } });
        assertEquals(List.of("101 CREATED"), orders(Backend.id(me)));

        LormevioActivatePopModel.AfterPopBean after = new LormevioActivatePopModel.AfterPopBean();
        after.setContent("Welcome to the club");
        after.setBtnName("See VIP");
        after.setBtnUrl("sjapp://mine.vip.html?tab=0");
        after.setOtherAvatar("http://127.0.0.1/a.png");
        after.setGiftType("CLUB");
        SchemeRouter.openSuccess(app, after);
        Intent success = shadowOf(app).getNextStartedActivity();
        assertEquals(BuyClubSuccessActivity.class.getName(), app.getPackageManager().resolveActivity(success, 0).activityInfo.name);
        BuyClubSuccessActivity page = Robolectric.buildActivity(BuyClubSuccessActivity.class, success).setup().get();
        assertEquals("See VIP", ((TextView) page.findViewById(R.id.btnName)).getText().toString());
        page.findViewById(R.id.btnSend).performClick();
        assertEquals(VipCenterNewActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    /** Job V2: a mine.vip link opens the VIP center with the server's tabs and prices; a price's button orders it. */
    @Test
    public void vipCenterShowsPricesAndOrdersOne() throws Exception {
        JsonObject me = signedIn("Gina");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        UrlSchemeRouter.openSkipUrl(host, "sjapp://mine.vip.html?tab=VIP", false);
        VipCenterNewActivity center = Robolectric.buildActivity(VipCenterNewActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView prices = center.findViewById(R.id.rvPrice);
        TextView gold = center.findViewById(R.id.selectGoldName);
        Backend.waitFor(() -> "VIP".contentEquals(gold.getText()) && prices.getAdapter().getItemCount() == 2);
        PurchaseUnpaidTest.layout(center.getWindow().getDecorView());
        prices.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btTvButton).performClick();
        Backend.waitFor(() -> { try { return !orders(Backend.id(me)).isEmpty(); } catch (Exception e) { return false; } });
        assertEquals(List.of("vip_1m CREATED"), orders(Backend.id(me)));
    }

    /** Job V5: a mine.pocket link opens the wallet, which shows the server's coin balance and coin packs. */
    @Test
    public void walletShowsBalanceAndCoinPacks() throws Exception {
        JsonObject me = signedIn("Will");
        synchronized (Backend.server().state()) { Backend.server().state().find(Backend.id(me)).coins = 35; }
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        UrlSchemeRouter.openSkipUrl(host, "sjapp://mine.pocket.html?tab=0", false);
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView packs = wallet.findViewById(R.id.rvRecharge);
        Backend.waitFor(() -> "35".contentEquals(((TextView) wallet.findViewById(R.id.goldNum)).getText())
                && packs.getAdapter().getItemCount() == 2 && !LoadingDialog2.isShowing());
    }

    /** Job V8: the discount link shows the server's VIP offer; tapping it orders the offered product (unpaid). */
    @Test
    public void vipDiscountOfferOrdersItsProduct() throws Exception {
        JsonObject me = signedIn("Dana");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        UrlSchemeRouter.openSkipUrl(host, "sjapp://vip.discount.pop.html", false);
        Backend.waitFor(() -> popupView(R.id.tv_vip_discount_current) != null);
        assertEquals("first month $9.99", ((TextView) popupView(R.id.tv_vip_discount_current)).getText().toString());
        popupView(R.id.cl_vip_discount).performClick();
        Backend.waitFor(() -> { try { return !orders(Backend.id(me)).isEmpty(); } catch (Exception e) { return false; } });
        assertEquals(List.of("vip_1m CREATED"), orders(Backend.id(me)));
    }

    /** The view of the popup on top, or null. */
    private View popupView(int id) {
        PopupWindow w = shadowOf(app).getLatestPopupWindow();
        return w == null || !w.isShowing() ? null : w.getContentView().findViewById(id);
    }

    /**
     * Job V9: a gift link shows the gift; sending it spends the coins on the server and the receiver gets the gift;
     * without enough coins the coin sheet opens instead.
     */
    @Test
    public void giftLinkSendsGiftOrOffersCoins() throws Exception {
        JsonObject me = signedIn("Gus");
        String to = Backend.id(Backend.register("v9to", "Tia"));
        BackendState st = Backend.server().state();
        synchronized (st) { st.find(Backend.id(me)).coins = 15; }
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        UrlSchemeRouter.openSkipUrl(host, "sjapp://gift.one.pop.html?userId=" + to, false);
        Backend.waitFor(() -> popupView(R.id.tv_gift_one_btn) != null);
        popupView(R.id.tv_gift_one_btn).performClick();
        Backend.waitFor(() -> popupView(R.id.tv_gift_one_btn) == null);
        synchronized (st) {
            assertEquals(5, st.find(Backend.id(me)).coins);
            assertEquals(to, st.gifts.get(st.gifts.size() - 1).get("to").getAsString());
        }

        UrlSchemeRouter.openSkipUrl(host, "sjapp://gift.one.pop.html?userId=" + to, false);
        Backend.waitFor(() -> popupView(R.id.tv_gift_one_btn) != null);
        popupView(R.id.tv_gift_one_btn).performClick();
        Backend.waitFor(() -> host.getSupportFragmentManager().findFragmentByTag("buy_coin_dialog") != null);
        synchronized (st) { assertEquals(5, st.find(Backend.id(me)).coins); }
    }

    /** Job V11: the review prompt's button reports its action to the server, opens its link (the in-app review) and closes. */
    @Test
    public void reviewPromptReportsAndOpensReview() throws Exception {
        signedIn("Rey");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LormevioCustomAlertModel model = new LormevioCustomAlertModel();
        model.setCanClose(true);
        LormevioCustomAlertModel.ButtonsBean rate = new LormevioCustomAlertModel.ButtonsBean();
        rate.setName("Rate us");
        rate.setActionName("RATE_GUIDE");
        rate.setActionType("GOOD");
        rate.setGotoUrl("sjapp://android.score.pop.html");
        model.setButtons(new ArrayList<>(List.of(rate)));
        PrefsManager.getInstance().putStringSet("key_reportaction", Set.of("RATE_GUIDE"));   // the actions the init reply asks to report
        ReviewsStrongDialog.showDialogNoCallback(host.getSupportFragmentManager(), model);
        Backend.waitFor(() -> host.getSupportFragmentManager().findFragmentByTag("reviews_strong_dialog") != null);
        DialogFragment dialog = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("reviews_strong_dialog");
        dialog.getView().findViewById(R.id.tvBtn1).performClick();
        BackendState st = Backend.server().state();
        Backend.waitFor(() -> {
            synchronized (st) {
                return st.reports.stream().anyMatch(r -> r.has("action") && "RATE_GUIDE".equals(r.get("action").getAsString()) && "GOOD".equals(r.get("type").getAsString()));
            }
        });
        Backend.waitFor(() -> host.getSupportFragmentManager().findFragmentByTag("reviews_strong_dialog") == null);
    }
}
