/*
 * Shows a transparent popup that creates a payment order from the caller's params as soon as it is
 * built, then hands the returned order to the app's billing helper to start a purchase.
 * Construction registers a purchase callback with BillingOrderHelper, writes payType "7" into the
 * params, shows a loading dialog, submits the order through a PayPresenter and then shows the
 * window. The presenter answers through showOrderResult, showOrderError or showLoading, and the
 * registered callback later records per-product flags in PrefsManager, hides the loading dialog
 * and dismisses. A Handler maps the status code of a payment result map to polling, toasts,
 * failure callbacks and dismissal, and onDismiss disposes any polling and unregisters the
 * callback.
 */
package com.pridarix.lormevio.ui.vip.popup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.reconfiguration.billing.PurchaseFlow;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.pridarix.lib.network.bean.LormevioAddOrderModel;
import com.pridarix.lib.network.bean.LormevioUserModel;
import com.pridarix.lib.network.http.ResultResponse;

import listener.Analytics;
import app.api.ApiClient;
import app.download2.BillingOrderHelper;
import app.constants.AppConstants;
import app.vip.AddOrderContract;
import app.util2.ValueParser;
import app.account2.LoadingDialog2;
import io.reactivex.Flowable;
import pay.PayResult;
import app.popup2.BasePresenterPopup;
import presenter.PayPresenter;
import razerdp.basepopup.BasePopupWindow;
import util.PrefsManager;
import com.blankj.utilcode.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;

/**
 * Implements AddOrderView so the PayPresenter built in the field initializer can report order
 * outcomes back to this same popup.
 */
public class VipPayPopup extends BasePresenterPopup<PayPresenter> implements AddOrderContract.AddOrderView {

    private Activity activity;
    /**
     * Never null after construction, because each constructor swaps a null argument for an empty
     * map; the same map is changed (payType added, payProductType removed) and later passed whole
     * to launchPurchase.
     */
    private HashMap<String, String> params;
    /**
     * May be null, as in the first constructor; startPay indexes it with position to pick the sku.
     */
    private List<String> skuList;
    /**
     * Field initializers run after super() returns and before the rest of the constructor body, so
     * the presenter already exists when init() calls createOrder.
     */
    private AddOrderContract.AddOrderPresenter orderPresenter = new PayPresenter(this);
    private boolean shouldRefresh = true;
    private String source;
    /**
     * Left at 0 by the third constructor, so startPay picks the first sku of the list there.
     */
    private int position;

    private static final int MSG_ALIPAY_RESULT = 1;
    private static final int MSG_RETRY_PAY = 2;
    private OnPayCallback payCallback;
    private OnPayCompleteListener completeListener;

    private Observer<HashMap<String, String>> paramsObserver;
    private Observer<Boolean> dismissObserver;
    private TextView tipView;
    private io.reactivex.disposables.Disposable pollDisposable;
    /**
     * Set in showOrderResult before the extend check, and read by the status-9000 branch of the
     * handler; it stays null if no order result has arrived yet.
     */
    private String payOrderId;

    /**
     * Kept final so that onDismiss removes exactly the instance bindView added; on a false result
     * it skips the flag updates but still hides the loading dialog and dismisses.
     */
    private final PurchaseFlow.PurchaseCallback billingListener = new PurchaseFlow.PurchaseCallback() {
        @Override
        public void onResult(boolean success, HashMap<String, String> result) {
            if (success) {
                String type = params.get("productType");
                if (TextUtils.equals(type, "VIP")) {
                    // The first-pay counters read 1 when unset and are raised to 2 once; for
                    // example an unset key reads 1 and is written as 2, and every later read gives
                    // 2, so no further write happens.
                    if (PrefsManager.getInstance().getInt("key_first_pay_vip_successful", 1) == 1) {
                        PrefsManager.getInstance().putInt("key_first_pay_vip_successful", 2);
                    }
                } else if (TextUtils.equals(type, "CLUBMEMBER")) {
                    // A club purchase sets three values: the visitor-view flag, the club-member
                    // key from AppConstants and the first-club-pay counter.
                    PrefsManager.getInstance().putBoolean("key_visitor_view_finish", true);
                    PrefsManager.getInstance().putString(AppConstants.getClubMemberKey(), "true");
                    if (PrefsManager.getInstance().getInt("key_first_pay_club_successful", 1) == 1) {
                        PrefsManager.getInstance().putInt("key_first_pay_club_successful", 2);
                    }
                } else if (TextUtils.equals(type, "VISITED")) {
                    PrefsManager.getInstance().putBoolean("key_login_visit_other_right", true);
                    UrlSchemeRouter.showMultiAvatarPopup(activity, false, null, "Payment Successful!", "sjapp:/likes.list.html", "VISITIED");
                }
            }
            // Runs for both success and failure, so each result from the helper ends the loading
            // dialog and closes the popup.
            LoadingDialog2.hide();
            dismiss();
        }
    };
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_ALIPAY_RESULT:
                    // msg.obj must be a Map of strings; the cast is unchecked, so a sender posting
                    // another type fails here at run time.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResultInfo();
                    String resultStatus =  payResult.getResultStatus();

                    com.blankj.utilcode.util.LogUtils.d("Alipay.resultStatus="+resultStatus,"Alipay.resultInfo="+resultInfo);
                    // A status that yields the -1 fallback matches no case below and is handled by
                    // the default branch.
                    int resultStatusCode = ValueParser.toInt(resultStatus, -1);
                    switch (resultStatusCode) {
                        case 9000:
                            // 发起轮询
                            startPollingResult(payOrderId);
                            break;

                        // 4000 shows the failure toast, closes the popup and reports onFailed,
                        // while 6001 only reports and closes, with no toast.
                        case 4000:
                            Toast.makeText(activity, activity.getString(R.string.payment_failed), Toast.LENGTH_SHORT).show();
                            if (isShowing()) {
                                dismiss();
                            }
                            if (payCallback != null) {
                                payCallback.onFailed();
                            }
                            break;

                        case 6001:
                            if (payCallback != null) {
                                payCallback.onFailed();
                            }
                            if (isShowing()) {
                                dismiss();
                            }
                            break;
                        // 6002 shows the network-error toast and closes, but unlike the other
                        // failure codes it does not call payCallback.
                        case 6002:
                            Toast.makeText(activity, activity.getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                            if (isShowing()) {
                                dismiss();
                            }
                            break;
                        // Any other code, such as 8000, gets all three responses: close, onFailed
                        // and the failure toast.
                        default:
                            if (isShowing()) {
                                dismiss();
                            }
                            if (payCallback != null) {
                                payCallback.onFailed();
                            }
                            Toast.makeText(activity, activity.getString(R.string.payment_failed), Toast.LENGTH_SHORT).show();
                            break;
                    }
                    break;
            }
        };
    };

    /**
     * Does not enable outside-tap or back-press dismissal, and leaves skuList null, so startPay
     * passes a null list and an empty sku.
     */
    public VipPayPopup(Activity activity, HashMap<String, String> params, int position, String source) {
        super(activity);
        this.activity = activity;
        this.position=position;
        this.source = source;
        this.params = params == null ? new HashMap<String, String>() : params;
        // bindView must run before init, so the purchase callback is registered before the order
        // is submitted and the window is shown.
        bindView();
        init();
        setBackgroundColor(Color.TRANSPARENT);
        String productId = this.params.get("payProductType");
    }
    public VipPayPopup(Activity activity, HashMap<String, String> params,int position, String source,List<String> skuList) {
        super(activity);
        this.activity = activity;
        this.position=position;
        this.source = source;
        this.skuList=skuList;
        this.params = params == null ? new HashMap<String, String>() : params;
        bindView();
        init();
        setBackgroundColor(Color.TRANSPARENT);
        String productId = this.params.get("payProductType");
    }

    /**
     * The only constructor that turns on outside-tap and back-press dismissal, and it does so
     * before init() shows the window.
     */
    public VipPayPopup(Activity activity, HashMap<String, String> params,String source,List<String> skuList) {
        super(activity);
        this.activity = activity;
        this.source = source;
        this.skuList=skuList;
        this.params = params == null ? new HashMap<String, String>() : params;
        setOutSideDismiss(true);
        setBackPressEnable(true);
        bindView();
        init();
        setBackgroundColor(Color.TRANSPARENT);
    }

    private void bindView() {
        BillingOrderHelper.addListener(billingListener);
    }

    // Ticks four times, one second apart, logging each tick
    private void startPollingResult(String payOrderId) {
        // intervalRange(0, 4, 0, 1s) emits 0, 1, 2 and 3 one second apart, the first with no
        // delay, and then completes; the Disposable is stored so onDismiss can stop the ticks
        // early.
        pollDisposable = Flowable.intervalRange(0L, 4L, 0L, 1L, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(new io.reactivex.functions.Consumer<Long>() {
                    @Override
                    public void accept(Long times) throws Exception {
                        Log.e("checkResult", "times==" + times);
                    }
                })
                .doOnComplete(new io.reactivex.functions.Action() {
                    @Override
                    public void run() throws Exception {
                    }
                })
                .subscribe();
    }

    /**
     * Sends the stored account and session ids, leaving out any that are empty, with login set to
     * "false" in a signed body; checkSession runs on the io scheduler and the reply is handled on
     * the main thread, and errors are ignored.
     */
    private void refreshUserInfo(String productType) {
        HashMap<String, String> map = new HashMap<>();
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(accountId)) {
            map.put("accountId", accountId);
        }
        if (!StringUtils.isEmpty(sessionId)) {
            map.put("sessionId", sessionId);
        }
        map.put("login","false");
        RequestBody requestBody = ApiClient.buildSignedBody(map);
        ApiClient.getInstance().checkSession(requestBody).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<ResultResponse<LormevioUserModel>>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
            }

            @Override
            public void onNext(ResultResponse<LormevioUserModel> resultResponse) {
                // Only code 100 with non-null data updates preferences; any other reply leaves the
                // stored values untouched.
                if (resultResponse.code==100){
                    if (resultResponse.data!=null){
                        String pageType = resultResponse.data.getPageType();
                        // A pageType of "1" sets the audit flag to true, and any other value,
                        // including one that falls back to 0, sets it to false.
                        int i = ValueParser.toInt(pageType, 0);
                        boolean auditState=i==1;
                        PrefsManager.getInstance().putBoolean("key_vip_online_audit", auditState);
                        PrefsManager.getInstance().putString("key_login_user_video_status", resultResponse.data.getVideoAuthStatus());
                        boolean dataFinish = resultResponse.data.isFinished();
                        PrefsManager.getInstance().putBoolean("key_login_user_data_finish", dataFinish);
                        String checkVisited = resultResponse.data.getCheckVisited();
                        boolean visitRight = ValueParser.toBoolean(checkVisited, false);
                        PrefsManager.getInstance().putBoolean("key_login_visit_other_right", visitRight);
                        String nearBy = resultResponse.data.getShowNearBy();
                        // Both nearby flags fall back to true, unlike the visit right, which falls
                        // back to false.
                        boolean showNearBy = ValueParser.toBoolean(nearBy, true);
                        String nearByFocus = resultResponse.data.getNearByFocus();
                        boolean showNearByFocus = ValueParser.toBoolean(nearByFocus, true);
                        PrefsManager.getInstance().putBoolean("key_is_show_nearby", showNearBy);
                        PrefsManager.getInstance().putBoolean("key_nearby_focus", showNearByFocus);

                        PrefsManager.getInstance().putBoolean("key_is_show_mine_red", resultResponse.data.isShowMineRedBrage());
                        PrefsManager.getInstance().putBoolean("key_is_show_message_red", resultResponse.data.isShowMsgRedBrage());
                        PrefsManager.getInstance().putBoolean("key_is_show_vip_pop", resultResponse.data.isCheckVipPop());
                        PrefsManager.getInstance().putBoolean("key_is_show_club_pop", resultResponse.data.isCheckClubPop());
                        PrefsManager.getInstance().putBoolean("key_is_show_topic", resultResponse.data.isShowTopic());
                        PrefsManager.getInstance().putString("likeVisitedGotoUrl", resultResponse.data.getNotifyGotoUrl().getLikeVisitedGotoUrl());
                        PrefsManager.getInstance().putString("likedGotoUrl", resultResponse.data.getNotifyGotoUrl().getLikedGotoUrl());
                        PrefsManager.getInstance().putString("visitedGotoUrl", resultResponse.data.getNotifyGotoUrl().getVisitedGotoUrl());
                        MyApplication.saveCheckVip(resultResponse.data.getCheckVip());
                        MyApplication.setTuiguangNew(resultResponse.data.getTuiguang() == 1);
                        // The two popup beans are stored as Gson JSON only when present, so a
                        // reply without them keeps the previously saved JSON.
                        if (resultResponse.data.getActivatePopBean()!=null){
                            String clubInfoJson=new Gson().toJson(resultResponse.data.getActivatePopBean());
                            PrefsManager.getInstance().putString(AppConstants.CLUB_INFO_KEY, clubInfoJson);
                        }
                        if (resultResponse.data.getVipPopDtoBean()!=null){
                            String vipInfoJson=new Gson().toJson(resultResponse.data.getVipPopDtoBean());
                            PrefsManager.getInstance().putString(AppConstants.VIP_POP_INFO_KEY, vipInfoJson);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Strips payProductType from the shared params before submitting, so the same map later passed
     * to launchPurchase no longer carries that key.
     */
    private void createOrder(String payType) {
        if(params.containsKey("payProductType")){
            params.remove("payProductType");
        }
        orderPresenter.submitOrder(params, payType);
    }

    private void startExtendPay(String extendString) {
    }

    /**
     * Picks the sku at position when it lies inside the list; for example, with three skus and
     * position 3 the sku stays "", and a null list also gives "".
     */
    private void startPay(String payOrderId, String originProductId) {
        String sku = "";
        if(skuList!=null){
            Log.e("pay","skyList="+skuList+"sku=="+(position<skuList.size() ? skuList.get(position) : "")+"position=="+position);
            if (position<skuList.size()){
                sku = skuList.get(position);
            }
        }
        MyApplication.getInstance().getBillingHelper().launchPurchase(this.activity, skuList, sku, payOrderId, params, source, originProductId);
    }

    /**
     * Sets the same per-product flags as the purchase callback, then also refreshes user info from
     * the server and records the purchase type with Analytics.
     */
    private void handlePaySuccess() {
        String type = params.get("productType");
        if (TextUtils.equals(type, "VIP")) {
            if (PrefsManager.getInstance().getInt("key_first_pay_vip_successful", 1) == 1) {
                PrefsManager.getInstance().putInt("key_first_pay_vip_successful", 2);
            }
        } else if (TextUtils.equals(type, "CLUBMEMBER")) {
            PrefsManager.getInstance().putBoolean("key_visitor_view_finish", true);
            PrefsManager.getInstance().putString(AppConstants.getClubMemberKey(), "true");

            if (PrefsManager.getInstance().getInt("key_first_pay_club_successful", 1) == 1) {
                PrefsManager.getInstance().putInt("key_first_pay_club_successful", 2);
            }
        } else if (TextUtils.equals(type, "VISITED")) {
            PrefsManager.getInstance().putBoolean("key_login_visit_other_right", true);
            UrlSchemeRouter.showMultiAvatarPopup(activity, false, null, "Payment Successful!", "sjapp:/likes.list.html", "VISITIED");
        }
        refreshUserInfo(type);
        Analytics.trackPay(type);
    }

    /**
     * The loading dialog shown here is hidden by the purchase callback or by showOrderError; the
     * window is shown only after the order has been submitted.
     */
    private void init() {
        this.params.put("payType", "7");
        LoadingDialog2.show(activity);
        createOrder("7");
        showPopupWindow();
    }

    @Override
    public void showOrderResult(LormevioAddOrderModel addOrderModel, String payType) {
        if (!TextUtils.isEmpty(payType)) {
            String extendString = addOrderModel.getExtend();
            payOrderId = addOrderModel.getPayOrderId();
            if (TextUtils.isEmpty(extendString)) {
                Toast.makeText(activity, activity.getString(R.string.server_error), Toast.LENGTH_SHORT).show();
            } else {
                // Maps the pay type to a branch: "1" becomes 0 and goes to startExtendPay, while
                // "6" and "7" become 1 and 2 and both call startPay; for example, init sends "7",
                // which leads to startPay with the order id and the original product id.
                int payTypeValue = -1;
                switch (payType) {
                    case "1":
                        payTypeValue = 0;
                        break;
                    case "6":
                        payTypeValue = 1;
                        break;
                    case "7":
                        payTypeValue = 2;
                        break;
                    default:
                        break;
                }
                switch (payTypeValue) {
                    case 0:
                        startExtendPay(extendString);
                        break;
                    case 1:
                        startPay(addOrderModel.getPayOrderId(), addOrderModel.getOriginalProductId());
                        break;
                    case 2:
                        startPay(addOrderModel.getPayOrderId(), addOrderModel.getOriginalProductId());

                        break;
                    default:
                    break;
                }
            }
        }
    }

    @Override
    public void showLoading() {
        if (payCallback != null) {
            payCallback.onFailed();
        }
        if (isShowing()) {
            dismiss();
        }
    }

    @Override
    public void showOrderError(String error) {
        LoadingDialog2.hide();
        if (payCallback != null) {
            payCallback.onFailed();
        }
        if (isShowing()) {
            dismiss();
        }
    }

    @Override
    public BasePopupWindow bindLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The observer dismisses the popup when it receives false; receiving true leaves the popup
        // open.
        dismissObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isDismiss) {
                if (!isDismiss) {
                    dismiss();
                }
            }
        };
        return super.bindLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void dismiss(boolean tryPop) {
        super.dismiss(tryPop);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_pay_vip_layout);
    }


    @Override
    public void onDismiss() {
        super.onDismiss();
        if (pollDisposable != null) {
            pollDisposable.dispose();
        }
        BillingOrderHelper.removeListener(billingListener);
    }

    @Override
    public void showPopupWindow() {
        super.showPopupWindow();
    }

    /**
     * The callback is optional; every failure path checks it for null before calling it.
     */
    public void setPayCallback(OnPayCallback payCallback) {
        this.payCallback = payCallback;
    }


    public void setCompleteListener(OnPayCompleteListener completeListener) {
        this.completeListener = completeListener;
    }

    /**
     * onFailed is called by the handler's failure codes, by showLoading and by showOrderError.
     */
    public interface OnPayCallback {
        void onFailed();
    }

    /**
     * Stored through setCompleteListener.
     */
    public interface OnPayCompleteListener {
        void onComplete();
    }
}
