/*
 * Shows a gift picker for a target account, loads its gift list from the server, and spends coins
 * on the chosen gift. The constructor sets up the horizontal gift list and starts the load.
 * RestrainPopObserver then fills giftAdapter with a preselected gift, or dismisses the popup. The
 * send button goes through sendGift and requestSendGift to handleSendResult. On code 100 that
 * method calls giftCallback once and closes the popup; on code 112 it opens the coin shop. The
 * sendable flag keeps send requests from overlapping, and dismiss disposes any load still running.
 */
package com.pridarix.lormevio.ui.vip.popup;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.reconfiguration.dialog.buy.BuyCoinDialog;
import com.pridarix.lormevio.ui.vip.adapter.RestrainGiftAdapter;
import com.pridarix.lib.network.bean.LormevioGiftVoModel;
import com.pridarix.lib.network.bean.LormevioRestrainPopModel;
import com.pridarix.lib.network.http.ExceptionUtils;
import com.pridarix.lib.network.http.ResultResponse;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import app.account2.LoadingDialog2;
import app.api.ApiClient;
import app.util2.ValueParser;

import io.reactivex.android.schedulers.AndroidSchedulers;

import maps.MapBuilder;

import razerdp.basepopup.BasePopupWindow;

import callback.GiftCallback;

import io.reactivex.observers.DisposableObserver;

import util.PrefsManager;
import com.blankj.utilcode.util.StringUtils;

import io.reactivex.schedulers.Schedulers;

public class RestrainChatPopup extends BasePopupWindow {

    @BindView(R.id.ctl_pop_restrain_chat_content)
    public ConstraintLayout ctlContentContainer;

    @BindView(R.id.tv_pop_restrain_chat_title)
    public TextView tvTitle;

    @BindView(R.id.tv_pop_restrain_chat_hint)
    public TextView tvHint;

    @BindView(R.id.rlv_pop_restrain_chat_gifts)
    public RecyclerView rlvGifts;

    @BindView(R.id.tv_pop_restrain_chat_send)
    public TextView tvSendBtn;

    @BindView(R.id.tv_pop_restrain_chat_cancel)
    public TextView tvCancelBtn;

    @BindView(R.id.fl_pop_restrain_chat_loading)
    public FrameLayout flLoading;

    /**
     * Assigned in initRecycler; its selected position decides which gift sendGift sends.
     */
    private RestrainGiftAdapter giftAdapter;

    private String targetAccountId;

    private Context context;

    /**
     * False while a send request is in flight, so taps during that time are dropped by
     * requestSendGift.
     */
    private boolean sendable = true;

    /**
     * Subscription of the current gift-list load; it is replaced on each load and disposed and
     * nulled in dismiss.
     */
    private RestrainPopObserver popObserver;

    /**
     * Called at most once per popup, because handleSendResult clears it after the first successful
     * send.
     */
    private GiftCallback<LormevioGiftVoModel> giftCallback;

    public RestrainChatPopup(Context context, String targetAccountId) {
        super(context);
        this.targetAccountId = targetAccountId;
        this.context = context;

        // Outside taps and the back key close the popup only when MyApplication.isDebugEnvironment
        // is true; otherwise the cancel button or a successful send closes it.
        setOutSideDismiss(MyApplication.isDebugEnvironment());
        setBackPressEnable(MyApplication.isDebugEnvironment());
        // initRecycler runs before loadRestrainPop, so giftAdapter is set before any load result
        // reaches the main thread.
        initRecycler(context);
        loadRestrainPop(targetAccountId);
    }

    private void loadRestrainPop(String targetAccountId) {
        // An empty target sends no request, and the list stays empty.
        if (TextUtils.isEmpty(targetAccountId)) return;
        // Disposing the earlier observer keeps a stale response from overwriting the list or
        // dismissing the popup.
        if (popObserver != null) {
            popObserver.cancelRequest();
        }
        popObserver = new RestrainPopObserver();
        flLoading.setVisibility(View.VISIBLE);
        HashMap<String, String> body = new HashMap<>();
        // Login account and session ids are added only when stored and non-empty; targetAccountId
        // is always sent.
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(accountId)) {
            body.put("accountId", accountId);
        }
        if (!StringUtils.isEmpty(sessionId)) {
            body.put("sessionId", sessionId);
        }
        body.put("targetAccountId", targetAccountId);
        RequestBody requestBody = ApiClient.buildSignedBody(body);
        // The request runs on the io scheduler, and results come back on the main thread because
        // the observer touches views.
        ApiClient.getInstance().fetchRestrainPop(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(popObserver);
    }

    /**
     * Handles the gift-list response: a success with gifts shows the list, and every other outcome
     * closes the popup.
     */
    public class RestrainPopObserver extends DisposableObserver<ResultResponse<LormevioRestrainPopModel>> {
        @Override
        public void onNext(ResultResponse<LormevioRestrainPopModel> r) {
            if (r.code == ExceptionUtils.CODE_SUCCESS) {
                // With no gifts there is nothing to send, so a successful but empty response also
                // closes the popup.
                if (r.data == null || r.data.getGifts() == null || r.data.getGifts().isEmpty()) {
                    dismiss();
                    return;
                }
                List<LormevioGiftVoModel> gifts = r.data.getGifts();
                // Preselects the first gift whose checked flag parses as true, and falls back to
                // index 0; for example, flags false, true, true give index 1, because the loop
                // breaks at the first match.
                int defaultIndex = 0;
                for (int i = 0; i < gifts.size(); i++) {
                    if (ValueParser.toBoolean(gifts.get(i).getChecked(), false)) {
                        defaultIndex = i;
                        break;
                    }
                }
                // The loading overlay is hidden only on this path; the other paths close the whole
                // popup instead.
                flLoading.setVisibility(View.GONE);
                // The selection is set before the data, so the items bind with the chosen gift
                // already marked.
                giftAdapter.setSelectedPosition(defaultIndex);
                giftAdapter.setNewData(r.data.getGifts());
            } else {
                // A non-success code closes the popup before ExceptionUtils.serviceException
                // reports the code and message.
                dismiss();
                ExceptionUtils.serviceException(r.code, r.msg);
            }
        }

        @Override
        public void onError(Throwable e) {
            // Network or parsing errors close the popup without a message.
            dismiss();
        }

        @Override
        public void onComplete() {

        }

        /**
         * Disposing stops any later onNext or onError from reaching this popup.
         */
        public void cancelRequest() {
            dispose();
        }
    }

    /**
     * Sets up a horizontal list with spacing and click-to-select, and stores the adapter in
     * giftAdapter.
     */
    private void initRecycler(Context context) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        rlvGifts.setLayoutManager(layoutManager);
        RestrainGiftAdapter adapter = new RestrainGiftAdapter(null);
        rlvGifts.setAdapter(adapter);
        int itemSpace = context.getResources().getDimensionPixelSize(R.dimen.dp_8);
        rlvGifts.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@androidx.annotation.NonNull Rect outRect,
                                       @androidx.annotation.NonNull View view,
                                       @androidx.annotation.NonNull RecyclerView parent,
                                       @androidx.annotation.NonNull RecyclerView.State state) {
                // The first and last items get no horizontal margin, and inner items get itemSpace
                // on both sides. With three items and itemSpace 8dp, this gives 8dp between the
                // first and middle item and 8dp between the middle and last. Every item gets
                // itemSpace above and below.
                int pos = parent.getChildAdapterPosition(view);
                outRect.bottom = outRect.top = itemSpace;
                if (pos == 0 || pos == layoutManager.getItemCount() - 1) {
                    outRect.left = 0;
                    outRect.right = 0;
                } else {
                    outRect.left = outRect.right = itemSpace;
                }
            }
        });
        giftAdapter = adapter;
        adapter.setOnItemClickListener((adapter1, view, pos) -> {
            onGiftSelected(layoutManager, adapter1, view, pos);
        });
    }

    /**
     * Marks the tapped gift as selected and scrolls it into view; the other parameters are unused.
     */
    private void onGiftSelected(LinearLayoutManager manager, BaseQuickAdapter adapter, View view, int pos) {
        giftAdapter.setSelectedPosition(pos);
        manager.scrollToPosition(pos);
    }

    @OnClick(R.id.tv_pop_restrain_chat_send)
    public void sendGift(View v) {
        int selection = giftAdapter.getSelectedPosition();
        LormevioGiftVoModel model = giftAdapter.getItem(selection);
        requestSendGift(model);
    }

    @OnClick(R.id.tv_pop_restrain_chat_cancel)
    public void closePopThis(View v) {
        dismiss();
    }

    private void requestSendGift(LormevioGiftVoModel model) {
        // A missing target, a send already in flight or no selected gift makes the call do
        // nothing.
        if (TextUtils.isEmpty(targetAccountId) || !sendable || model == null) return;
        // consumeType is the entry at index 6 of the CoinUseType string array, so that array needs
        // at least seven entries.
        String[] tabNames = Utils.getApp().getResources().getStringArray(R.array.CoinUseType);
        String scenes = tabNames[6];
        String productId = model.getId();
        String coinAmount = model.getCoinAmount();
        HashMap<String, String> map = MapBuilder.of("productId", productId, "consumeType", scenes);
        map.put("coinAmount", coinAmount);
        map.put("targetAccountId", targetAccountId);
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(accountId)) {
            map.put("accountId", accountId);
        }
        if (!StringUtils.isEmpty(sessionId)) {
            map.put("sessionId", sessionId);
        }
        RequestBody requestBody = ApiClient.buildSignedBody(map);
        // Cleared before subscribing and restored in both onNext and onError, so repeated taps
        // during a request do nothing.
        sendable = false;
        LoadingDialog2.show(getContext());
        ApiClient.getInstance().fetchBoolResponse(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<ResultResponse<Boolean>>() {
                    @Override
                    public void onNext(ResultResponse<Boolean> response) {
                        LoadingDialog2.hide();
                        // The result is handled before sendable is restored, so a tap cannot start
                        // a new send while the success path is still closing the popup.
                        handleSendResult(response.code, response.msg, model);
                        sendable = true;
                    }

                    @Override
                    public void onError(Throwable e) {
                        LoadingDialog2.hide();
                        ExceptionUtils.handleException(e);
                        sendable = true;
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Results that arrive after the popup is closed are ignored. Code 100 shows a toast, calls
     * giftCallback once and dismisses. Code 112 shows the server message and opens BuyCoinDialog
     * while leaving this popup open for a retry. Any other code goes to
     * ExceptionUtils.serviceException.
     */
    private void handleSendResult(Integer code, String msg, LormevioGiftVoModel model) {
        if (!isShowing()) return;
        if (code == 100) {
            Toast.makeText(context, context.getString(R.string.you_can_start_a_conversation), Toast.LENGTH_LONG).show();
            if(giftCallback != null){
                giftCallback.onGiftResult(model);
                giftCallback=null;
            }
            dismiss();
        } else if (code == 112) {
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
            if (getContext() != null) {
                // The popup's context must be a FragmentActivity here, because its fragment
                // manager hosts the coin dialog.
                BuyCoinDialog.showDefault(((FragmentActivity) getContext()).getSupportFragmentManager());
            }
        } else {
            ExceptionUtils.serviceException(code, msg);
        }
    }

    /**
     * Disposing the gift-list load here stops a late response from touching views of a closed
     * popup.
     */
    @Override
    public void dismiss(boolean anim) {
        super.dismiss(anim);
        if (popObserver != null) {
            popObserver.cancelRequest();
            popObserver = null;
        }
    }

    @Override
    public View onCreateContentView() {
        View createView = createPopupById(R.layout.pop_restrain_chat_layout);
        // Binding goes through RestrainChatPopup_ViewBinding, which sets the view fields and the
        // send and cancel click handlers.
        ButterKnife.bind(this, createView);
        return createView;
    }

    public GiftCallback<LormevioGiftVoModel> getGiftCallback() {
        return giftCallback;
    }

    /**
     * The callback is called only after a send with code 100, and then cleared.
     */
    public void setGiftCallback(GiftCallback<LormevioGiftVoModel> giftCallback) {
        this.giftCallback = giftCallback;
    }
}
