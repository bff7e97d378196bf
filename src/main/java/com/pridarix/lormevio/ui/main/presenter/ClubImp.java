/*
 * Drives the club-membership offer screen through its Callback. start shows the offer passed in
 * the extras, or fetches one from the server when there is none, and begins listening for incoming
 * chat messages. startPay hands the screen the purchase parameters. onClubPurchased records
 * success and tells the screen to move on, and canClose decides whether the screen may close.
 * release ends the session: it disposes the request, unregisters the message observer and drops
 * the view, so late replies are ignored.
 */
package com.pridarix.lormevio.ui.main.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.pridarix.lib.network.bean.LormevioActivatePopModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.api.ApiClient;
import contract.ClubContract;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import util.PrefsManager;

/**
 * Presenter of the club offer (extra "content", a LormevioActivatePopModel, else the server's club
 * pop): shows it, starts the in-app purchase of its product, and after the purchase lets the screen
 * follow the offer's after-pop. Incoming chat messages are passed on for the screen's ticker.
 */
public class ClubImp implements ClubContract.Presenter {
    /**
     * Sent as both productType and payProductType in startPay.
     */
    private static final String PRODUCT_TYPE = "CLUBMEMBER";

    private ClubContract.Callback view;
    private LormevioActivatePopModel model;
    /**
     * Set by onClubPurchased and never cleared, so canClose returns true even when the offer
     * forbids closing.
     */
    private boolean purchased;
    /**
     * The club-pop request from start, kept so release can dispose it; it stays null when the
     * offer came in the extras.
     */
    private Disposable loading;

    /**
     * Each batch is forwarded with its last element picked out: if three messages arrive, the
     * third is passed along with the whole list. Null or empty batches are dropped, and so is
     * anything that arrives after release (view null).
     */
    private final Observer<List<IMMessage>> incomingObserver = messages -> {
        if (view != null && messages != null && !messages.isEmpty()) {
            view.onReceiveMessage(messages.get(messages.size() - 1), messages);
        }
    };

    public ClubImp(ClubContract.Callback view, Bundle extras) {
        this.view = view;
        // A missing bundle or key leaves model null, which sends start down the server path.
        this.model = extras == null ? null : (LormevioActivatePopModel) extras.getSerializable("content");
    }

    @Override
    public void start() {
        if (view == null) return;
        if (model == null) {
            // Opened without an offer (club.pop.html, rmb.pop.html?type=CLUBMEMBER): the server's club pop is shown.
            HashMap<String, String> map = new HashMap<>();
            String accountId = PrefsManager.getInstance().getString("key_login_accountId");
            String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
            if (!TextUtils.isEmpty(accountId)) map.put("accountId", accountId);
            if (!TextUtils.isEmpty(sessionId)) map.put("sessionId", sessionId);
            loading = ApiClient.getInstance().getClubPopup(ApiClient.buildSignedBody(map))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(r -> {
                        // Any other code, including a null code, keeps model null, so the screen
                        // gets showPopup(null) and canClose stays true.
                        if (r.code != null && r.code == 100) model = r.data;
                        if (view != null) view.showPopup(model);
                    }, e -> {
                        if (view != null) view.showPopup(null);
                    });
        } else {
            view.showPopup(model);
        }
        // Registered on each start that has a view; release passes false with this same observer
        // instance to unregister it.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingObserver, true);
    }

    @Override
    public void startPay() {
        // With no offer or no product there is nothing to buy, so the call is ignored.
        if (view == null || model == null || model.getProduct() == null) return;
        String productId = String.valueOf(model.getProduct().getProductId());
        HashMap<String, String> map = new HashMap<>();
        map.put("productId", productId);
        map.put("productType", PRODUCT_TYPE);
        map.put("payProductType", PRODUCT_TYPE);
        map.put("payAmount", model.getProduct().getAmount());
        // Example: productId 42 gives the map {productId "42", productType and payProductType
        // "CLUBMEMBER", payAmount} and the list ["42"].
        view.showInAppPopup(map, new ArrayList<>(Collections.singletonList(productId)));
    }

    @Override
    public void onClubPurchased() {
        // Set before the callbacks so that canClose already answers true if the screen closes from
        // onPopClosed.
        purchased = true;
        if (view != null) {
            view.onPaymentDone();
            view.onPopClosed(model);
        }
    }

    @Override
    public boolean canClose() {
        // The screen may close after a purchase, when there is no offer, or when the offer itself
        // allows closing.
        return purchased || model == null || model.isClose();
    }

    @Override
    public void release() {
        if (loading != null) loading.dispose();
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingObserver, false);
        view = null;
    }
}
