/*
 * Wraps the Play Billing client as one shared object that loads product details, opens purchase
 * and subscription-replacement flows, checks finished purchases with the app's server, and then
 * consumes or acknowledges them. Callers first pass product ids to setSkuList, which creates
 * per-product LiveData holders and starts a details query. The details callbacks fill those
 * holders and tell the PurchaseListener that products are ready, after which launchBillingFlow
 * reads a holder to build the flow. Launch stores payParams and orderId in fields that
 * onPurchasesUpdated, processPurchases and the server callbacks read later. Lost connections are
 * retried on the main looper with a doubling delay, and each successful setup queries owned
 * purchases again.
 */
package com.pridarix.lormevio.reconfiguration.billing;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.google.common.collect.ImmutableList;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonElement;
import com.hm.hol666.lib.hmevent.EventBusHm;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;

import app.api.ApiClient;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import app.util.AppUtils;
import app.account2.LoadingDialog2;
import app.event.CheckSessionEvent;
import io.reactivex.rxjava3.schedulers.Schedulers;
import model.ApiResponse;
import app.net.ApiSubscriber;
import app.constants.AppConstants;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import util.PrefsManager;
import com.blankj.utilcode.util.StringUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;

/**
 * 负责与Google Play Billing Library通信，并作为应用其余部分的简单API。
 */
public class BillingDataSource implements LifecycleObserver, PurchasesUpdatedListener,
        BillingClientStateListener, SkuDetailsResponseListener, ProductDetailsResponseListener {
    private static final String logTag = "TrivialDrive:" + BillingDataSource.class.getSimpleName();

    /**
     * 重连回退策略的初始延迟(ms)。
     */
    private static final long retryInitialDelay = 1000;
    /**
     * 重连之间的最大延迟为15分钟。
     */
    private static final long retryMaxDelay = 1000 * 60 * 15;

    /**
     * 超过这个时间量的sku将被视为过期。
     */
    private static final long skuRefreshInterval = TimeUnit.HOURS.toMillis(4);

    /**
     * Per-product state published through skuStateLiveDataMap. setSkuStateFromPurchase maps Play
     * purchase states onto these values, the acknowledge callbacks raise a product to
     * SKU_STATE_PURCHASED_AND_ACKNOWLEDGED, and a successful consumption puts it back to
     * SKU_STATE_UNPURCHASED.
     */
    public enum SkuState {
        SKU_STATE_UNPURCHASED,
        SKU_STATE_PENDING,
        SKU_STATE_PURCHASED,
        SKU_STATE_PURCHASED_AND_ACKNOWLEDGED;
    }

    // 所有现有的sku状态和详细信息
    private final Map<String, MutableLiveData<SkuState>> skuStateLiveDataMap = new HashMap<>();
    /**
     * Details holders for the SkuDetails path, keyed by sku. setSkuList fills either this map or
     * productDetailsLiveDataMap, depending on the same feature check that launchBillingFlow makes,
     * so a launch only finds its details when both checks agree.
     */
    private final Map<String, MutableLiveData<SkuDetails>> skuDetailsLiveDataMap = new HashMap<>();
    /**
     * Details holders for the ProductDetails path, keyed by product id. setSkuList does not clear
     * this map, so entries from earlier lists stay until a later list reuses the same id and
     * replaces them.
     */
    private final Map<String, MutableLiveData<ProductDetails>> productDetailsLiveDataMap = new HashMap<>();

    /**
     * Launch flag. It is set to true when a billing window opens successfully, and set to false by
     * the constructor and by every onPurchasesUpdated result except an OK that carries a non-null
     * purchase list.
     */
    private final MutableLiveData<Boolean> purchaseResultLiveData;

    /**
     * Uses setValue rather than postValue, so it must run on the main thread; the constructor is
     * its only caller.
     */
    private void resetPurchaseResult() {
        purchaseResultLiveData.setValue(false);
    }

    /**
     * Built once in the constructor, with this object as the purchases listener. Every query,
     * consume, acknowledge and launch call in this class goes through it, and the server
     * subscribers reach it through getBillingClient.
     */
    private final BillingClient billingClient;

    /**
     * Product type from the last setSkuList call. onPurchasesUpdated passes it on to
     * processPurchases, where "inapp" leads to consumption and any other value leads to
     * acknowledgement.
     */
    private String skuType;
    //临时存储各类型pay的额外参数，作用域仅限于当前的购买活动
    private HashMap<String, String> payParams;
    //当前购买活动的订单号
    private String orderId;
    /**
     * The single receiver of outcomes, set through setListener. Every notification checks it for
     * null first.
     */
    private PurchaseListener listener;
    //当前商品的货币代码，上报后清空
    private String currency = null;
    //重连回退延迟
    private long retryDelayMs = retryInitialDelay;
    //记录自上次SKU详细信息刷新以来的时间
    private long skuRefreshTime = -skuRefreshInterval;
    //重连用的处理程序
    private static final Handler retryHandler = new Handler(Looper.getMainLooper());

    /**
     * 正在消费中的购买。
     */
    private final Set<Purchase> pendingPurchases = new HashSet<>();

    /**
     * Builds the client with pending purchases enabled and starts connecting at once. The
     * connection result arrives in onBillingSetupFinished, which refreshes owned purchases.
     * getInstance keeps the one shared instance.
     */
    public BillingDataSource(Application application) {
        purchaseResultLiveData = new MutableLiveData<Boolean>();
        billingClient = BillingClient.newBuilder(application)
                .setListener(this)
                .enablePendingPurchases()
                .build();
        // The connection is asynchronous and nothing here waits for it. This is why both launch
        // paths check getConnectionState before opening a flow.
        billingClient.startConnection(this);
        resetPurchaseResult();
    }

    //创建一个单例数据源，避免多个购买流同时运行的问题。
    private static volatile BillingDataSource instance;

    /**
     * Double-checked locking on the volatile field. The unlocked read skips the lock once the
     * instance exists, and the second check inside the lock stops two threads that raced past the
     * first check from both constructing one. The application argument is ignored on every call
     * after the first creation.
     */
    public static BillingDataSource getInstance(@NonNull Application application) {
        if (instance == null) {
            synchronized (BillingDataSource.class) {
                if (instance == null) {
                    instance = new BillingDataSource(application);
                }
            }
        }
        return instance;
    }


    /**
     * 启动购买流程：支持ProductDetails时走新流程，否则使用旧的SkuDetails。
     */
    public void launchBillingFlow(Activity activity, @NonNull String productId, String orderId, HashMap<String, String> payParams, String skuType, String... oldSkus) {
        LiveData productDetailsLiveData = productDetailsLiveDataMap.get(productId);
        Log.e(logTag, "launchBillingFlow: " + billingClient.isFeatureSupported("fff").getResponseCode());
        // Any response other than FEATURE_NOT_SUPPORTED for this feature string sends the launch
        // through ProductDetails; otherwise the SkuDetails path is used. setSkuList makes the same
        // check to decide which map gets the details holder.
        if (billingClient.isFeatureSupported("fff").getResponseCode() != BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED) {
            launchProductDetailsFlow(activity, productId, orderId, payParams, skuType, oldSkus);
        } else {
            launchSkuDetailsFlow(activity, productId, orderId, payParams, skuType, oldSkus);
        }

    }

    /**
     * 查询应用内商品和订阅的所有购买
     */
    public void refreshPurchases() {
        // The two queries run independently, so their callbacks can arrive in either order. Each
        // callback feeds processPurchases with its own product type and a null SkuList.
        billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
                this::onInAppPurchasesQueried
        );
        billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                this::onSubsPurchasesQueried
        );
        Log.d(logTag, "Refreshing purchases started.");
    }

    /**
     * Handles owned purchases returned by the in-app query. Passing INAPP makes processPurchases
     * treat every purchased item as consumable. A failed query is only logged and leaves all
     * states unchanged.
     */
    private void onInAppPurchasesQueried(BillingResult billingResult, List<Purchase> purchasesList) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            Log.e(logTag, "从查询应用内商品过来  payPrams==" + payParams);
            processPurchases(purchasesList, null, BillingClient.ProductType.INAPP);
        } else {
            Log.e(logTag, "Problem getting purchases: " + billingResult.getDebugMessage());
        }
    }

    /**
     * Same as the in-app handler, but it passes "subs", so processPurchases takes the
     * acknowledgement branch instead of consumption for these purchases.
     */
    private void onSubsPurchasesQueried(BillingResult billingResult, List<Purchase> purchasesList) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            Log.e(logTag, "从查询应用内商品过来  payPrams==" + payParams);
            processPurchases(purchasesList, null, "subs");
        } else {
            Log.e(logTag, "Problem getting purchases: " + billingResult.getDebugMessage());
        }
    }

    /**
     * 设置要查询的商品。商品的类型必须是"inapp" 或者 "subs".
     */
    public void setSkuList(List<String> purchaseList, String skuType, String oldProductType) {
        // Clear all sku information.
        skuStateLiveDataMap.clear();
        // After both clears, products missing from the new list are unknown to processPurchases
        // and setSkuState, which log them and skip them. productDetailsLiveDataMap is not cleared
        // here.
        skuDetailsLiveDataMap.clear();
        // Kept so that onPurchasesUpdated, whose result carries no product type, can pass one to
        // processPurchases.
        this.skuType = skuType;
        // Each id gets a fresh state holder and a fresh details holder. Observers attached to the
        // previous holders for that id stop receiving updates.
        for (String sku : purchaseList) {
            MutableLiveData<SkuState> skuState = new MutableLiveData<>();
            MutableLiveData details;
            Map temp;

            // The holder type follows the same feature check as launchBillingFlow. The raw
            // MutableLiveData and Map types let one put statement below serve both branches.
            if (billingClient.isFeatureSupported("fff").getResponseCode() != BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED) {
                details = new MutableLiveData<ProductDetails>() {
                    @Override
                    public void onActive() {
                        Log.e(logTag, "on detail active");
                        // Runs when the holder gains its first active observer. skuRefreshTime
                        // starts at minus four hours and goes back there after any failed query,
                        // so elapsedRealtime minus it exceeds four hours and the holder counts as
                        // stale. In that case the timestamp moves to now.
                        if ((SystemClock.elapsedRealtime() - skuRefreshTime) > skuRefreshInterval) {
                            skuRefreshTime = SystemClock.elapsedRealtime();
                            Log.v(logTag, "Skus not fresh, requerying");
                        }
                    }
                };
                temp = productDetailsLiveDataMap;
            } else {
                // Same staleness check and timestamp update as the ProductDetails holder above,
                // for the SkuDetails type.
                details = new MutableLiveData<SkuDetails>() {
                    @Override
                    public void onActive() {
                        if ((SystemClock.elapsedRealtime() - skuRefreshTime) > skuRefreshInterval) {
                            skuRefreshTime = SystemClock.elapsedRealtime();
                            Log.v(logTag, "Skus not fresh, requerying");
                        }
                    }
                };
                temp = skuDetailsLiveDataMap;
            }
            temp.put(sku, details);
            skuStateLiveDataMap.put(sku, skuState);
        }
        //回调转到onProductDetailsResponse()或onSkuDetailsResponse()
        if (!TextUtils.isEmpty(skuType)) {
            // No query is made when skuType is null or empty. The new holders then stay empty, and
            // launches for those ids log or return without opening a flow.
            if (billingClient.isFeatureSupported("fff").getResponseCode() != BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED) {
                // The ProductDetails query asks only for the id passed as oldProductType. The
                // caller must therefore pass the id whose details it wants there, even for
                // launches that are not upgrades.
                queryProductDetailsAsync(purchaseList, skuType, oldProductType);
            } else {
                querySkuDetailsAsync(skuType, purchaseList);
            }

        }

    }

    /**
     * 向Google Play异步请求商品详情，结果回调到onSkuDetailsResponse()。
     */
    private void querySkuDetailsAsync(String skuType, final List<String> skuList) {
        // Skips the call when the type is null or the list is empty. Otherwise the whole list goes
        // into one request, and onSkuDetailsResponse receives the answer.
        if (skuType != null && !skuList.isEmpty()) {
            SkuDetailsParams params = SkuDetailsParams.newBuilder()
                    .setType(skuType)
                    .setSkusList(skuList)
                    .build();
            billingClient.querySkuDetailsAsync(params, this);
        }
    }

    /**
     * 只查询一个商品：商品id为oldProductType，类型为skuType。结果回调到onProductDetailsResponse()。
     */
    private void queryProductDetailsAsync(List<String> productList, String skuType, String oldProductType) {
        // Both the type and the id must be non-null. The request then holds exactly one product,
        // the id given as oldProductType with type skuType, and the answer arrives in
        // onProductDetailsResponse.
        if (skuType != null && oldProductType != null) {
            QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                    .setProductList(ImmutableList.of(
                            QueryProductDetailsParams.Product.newBuilder()
                                    .setProductId(oldProductType)
                                    .setProductType(skuType)
                                    .build()))
                    .build();
            billingClient.queryProductDetailsAsync(queryProductDetailsParams, this);

        }
    }

    /**
     * 处理收到的购买，并更新对应sku的状态。
     *
     * @param purchases 购买列表
     */
    private void processPurchases(List<Purchase> purchases, List<String> SkuList, String skuType) {
        // Collects the registered products seen in the purchases. At the end, any product in
        // SkuList that is absent from this set is marked unpurchased.
        Set<String> newSet = new HashSet<>();
        Log.e(logTag, "处理商品 Purchases==" + purchases + "  skuType==" + skuType + "  payPrams==" + payParams);
        if (null != purchases) {
            for (Purchase purchase : purchases) {
                List<String> productList = purchase.getProducts();
                // Products that setSkuList did not register are logged and left out of newSet. The
                // purchase itself still goes through the state switch below.
                for (String product : productList) {
                    MutableLiveData<SkuState> skuState = skuStateLiveDataMap.get(product);
                    if (null == skuState) {
                        Log.e(logTag, "processPurchaseList Unknown SKU " + product + ". Check to make sure SKU matches SKUS in the Play developer console.");
                        continue;
                    }
                    newSet.add(product);
                }
                // Only PURCHASED leads to a server call. Every other state just updates the
                // holders and reports onPurchaseStatus(false).
                switch (purchase.getPurchaseState()) {
                    case Purchase.PurchaseState.PURCHASED:
                        // A null payParams means no launch has stored parameters yet, so the
                        // purchase is sent for server confirmation. Once any launch has run,
                        // payParams stays set, and every purchased item takes the
                        // checkPurchaseOnServer branch instead, including those found by
                        // refreshPurchases.
                        if (payParams == null) {
                            if (null != skuType) {
                                // skuType does not change inside the loop, so ownsInAppItems ends
                                // true exactly when skuType is "inapp" and the purchase lists at
                                // least one product.
                                boolean ownsInAppItems = false;
                                for (String productId : purchase.getProducts()) {
                                    if ("inapp".equals(skuType)) {
                                        ownsInAppItems = true;
                                    } else if (ownsInAppItems) {
                                        Log.e(logTag,
                                                "Purchase cannot contain a mixture of consumableand non-consumable items: " +
                                                        purchase.getProducts().toString());
                                        break;
                                    }
                                }
                                // Consumables are sent for confirmation every time. Other
                                // purchases are sent only while unacknowledged, so an already
                                // acknowledged subscription causes no server call.
                                if (ownsInAppItems) {
                                    // 可消耗商品，服务器确认成功后再消费
                                    Log.e(logTag, "now go to confirmOrder-->http ,this is isConsumable" + purchase.getSkus().toString());
                                    confirmPurchaseOnServer(purchase, skuType);
                                } else {
                                    if (!purchase.isAcknowledged()) {
                                        confirmPurchaseOnServer(purchase, skuType);
                                        Log.e(logTag, "now go to confirmOrder-->http ,this is !purchase.isAcknowledged()" + purchase.getSkus().toString());
                                    }
                                }
                            }
                        } else {
                            //当前购买活动中的购买，先向服务器查询订单
                            checkPurchaseOnServer(purchase, skuType);
                            Log.e(logTag, "now go to checkResult-->http ,this is payPrams != null" + purchase.getSkus().toString());
                        }
                        // The state is posted while the server call is still running. Observers
                        // therefore see SKU_STATE_PURCHASED, or the acknowledged state, before
                        // consumption or acknowledgement changes it.
                        setSkuStateFromPurchase(purchase);
                        break;
                    // PENDING and other states update the holders and tell the listener
                    // onPurchaseStatus(false), with no server call.
                    default:
                        setSkuStateFromPurchase(purchase);
                        if (listener != null) {
                            listener.onPurchaseStatus(false);
                        }
                        break;
                }
            }
        } else {
            Log.d(logTag, "Empty purchase list.");
        }
        // Every shown caller passes null here. The reset to unpurchased therefore runs only for
        // callers that supply the list of products they asked about.
        if (SkuList != null)
            for (String product : SkuList) {
                if (!newSet.contains(product)) {
                    setSkuState(product, SkuState.SKU_STATE_UNPURCHASED);
                }
            }

    }

    /**
     * 消费购买，成功后将其状态设置为未购买。
     */
    private void consumePurchase(@NonNull Purchase purchase) {
        // 如果已经在处理这个消费中，则跳过。
        if (pendingPurchases.contains(purchase)) {
            return;
        }
        // The purchase is recorded before the asynchronous call and removed in
        // handleConsumeResult. A second request for the same purchase while the first is in flight
        // returns early.
        pendingPurchases.add(purchase);

        // The callback passes the original purchase to handleConsumeResult, so the in-flight entry
        // can be removed and the product states updated.
        billingClient.consumeAsync(
                ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build(),
                (billingResult, outToken) -> handleConsumeResult(purchase, billingResult, outToken));
    }

    /**
     * Removes the purchase from the in-flight set for every result, successful or not, so a later
     * refresh can try the consumption again. Only a successful result resets the products to
     * unpurchased.
     */
    private void handleConsumeResult(Purchase purchase, BillingResult billingResult, String outToken) {
        pendingPurchases.remove(purchase);

        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            Log.e(logTag, "Consumption successful. Delivering entitlement.");
            for (String product : purchase.getProducts()) {
                setSkuState(product, SkuState.SKU_STATE_UNPURCHASED);
            }
        } else {
            Log.e(logTag, "Error while consuming: " + billingResult.getDebugMessage());
        }

        Log.e(logTag, "End consumption flow.");
    }

    /**
     * 调用服务器对购买进行补单确认
     *
     * @param purchase
     */
    private void confirmPurchaseOnServer(Purchase purchase, String skuType) {
        // The millisecond timestamp is sent under the key confirm. The request built by
        // checkPurchaseOnServer has the same keys except that it uses update instead.
        long start = System.currentTimeMillis();
        Map<String, String> params = new HashMap<>();
        // accountId and payOrderId are read back from the account identifiers that the launch
        // flows attach to the purchase: the key_login_accountId preference and the launch orderId.
        params.put("accountId", purchase.getAccountIdentifiers().getObfuscatedAccountId());
        params.put("token", purchase.getPurchaseToken());
        params.put("payOrderId", purchase.getAccountIdentifiers().getObfuscatedProfileId());
        // Only the first product id is sent, so a purchase with several products is reported under
        // a single id.
        params.put("productId", purchase.getProducts().get(0));
        params.put("confirm", start + "");
        Log.e(logTag, "查询订单补单");
        PrefsManager.getInstance().getString("init_info_key");
        String id = PrefsManager.getInstance().getString("init_info_id");
        UrlSchemeRouter.reportEvent("PAY_RESULT", "recheck google client start", "", orderId);
        // The server call is made only when init_info_id is stored and non-empty. Otherwise only
        // the start event is reported, and the purchase stays unconfirmed.
        if (!TextUtils.isEmpty(id)) {
            RequestBody body = ApiClient.toRequestBody(params);
            Log.e(logTag, "start==" + start);

            // The request runs on the io scheduler and the subscriber callbacks run on the main
            // thread. Toasts, dialog dismissal and billing calls inside them therefore happen on
            // the main thread.
            ApiClient.getService()
                    .checkGoogleOrder(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiSubscriber<JsonElement>() {
                        // Called from the acknowledge callback. Only an OK result raises each
                        // product to SKU_STATE_PURCHASED_AND_ACKNOWLEDGED; any other result leaves
                        // the state that processPurchases set.
                        private void grantOnAcknowledged(Purchase purchase, BillingResult billingResult) {
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                Log.e(logTag, "acknowledged successful. Delivering entitlement.");
                                for (String productId : purchase.getProducts()) {
                                    updateSkuState(productId, BillingDataSource.SkuState.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED);
                                }
                            }
                        }

                        @Override
                        public void onServerError(int code, String error) {
                            // A server-side error shows the generic payment-failed toast. No
                            // consume or acknowledge call follows, so the purchase stays as it
                            // was.
                            Toast.makeText(AppUtils.getApplication(), R.string.payment_failed, Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void showToast(String errorMsg) {
                            super.showToast(errorMsg);
                            Toast.makeText(AppUtils.getApplication(), errorMsg, Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onSuccess(ApiResponse<JsonElement> response) {
                            UrlSchemeRouter.reportEvent("PAY_RESULT", "recheck google client success", "", orderId);
                            long success = System.currentTimeMillis();
                            Log.e(logTag, "success==" + success + "  skuType==" + skuType);
                            // The skuType captured from processPurchases decides between consuming
                            // and acknowledging. Unlike checkPurchaseOnServer, this path grants no
                            // benefits and does not notify the listener.
                            if ("inapp".equals(skuType)) {
                                // 可消耗商品需要消费，否则无法再次购买
                                consumePurchase(purchase);
                            } else {
                                // Acknowledgement is not guarded by isAcknowledged here, but
                                // processPurchases sends non-"inapp" purchases to this method only
                                // while they are unacknowledged.
                                getBillingClient(BillingDataSource.this).acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(), billingResult -> grantOnAcknowledged(purchase, billingResult));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Request or parsing errors dismiss the loading dialog and report the
                            // failure. The purchase is neither consumed nor acknowledged, so a
                            // later refresh can return it again.
                            super.onError(e);
                            LoadingDialog2.dismiss();
                            UrlSchemeRouter.reportEvent("PAY_RESULT", "recheck google client fail", "", orderId);
                        }
                    });
        }
    }

    /**
     * 调用服务器查询当前购买活动的订单
     *
     * @param purchase
     */
    private void checkPurchaseOnServer(Purchase purchase, String skuType) {
        // Sends the same keys as confirmPurchaseOnServer, with update in place of confirm, and
        // without the init_info_id condition, so the request always goes out.
        long start = System.currentTimeMillis();
        Map<String, String> params = new HashMap<>();
        params.put("accountId", purchase.getAccountIdentifiers().getObfuscatedAccountId());
        params.put("token", purchase.getPurchaseToken());
        params.put("payOrderId", purchase.getAccountIdentifiers().getObfuscatedProfileId());
        params.put("productId", purchase.getProducts().get(0));
        params.put("update", start + "");

        RequestBody body = ApiClient.toRequestBody(params);
        Log.e(logTag, "查询订单");

        Log.e(logTag, "start==" + start);
        UrlSchemeRouter.reportEvent("PAY_RESULT", "check google client start", "", orderId);
        ApiClient.getService()
                .checkGoogleOrder(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<JsonElement>() {
                    // Same grant rule as in confirmPurchaseOnServer: only an OK acknowledgement
                    // raises the products to the acknowledged state.
                    private void grantOnAcknowledged(Purchase purchase, BillingResult billingResult) {
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            for (String productId : purchase.getProducts()) {
                                updateSkuState(productId, BillingDataSource.SkuState.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED);
                            }
                        }
                    }

                    @Override
                    public void onServerError(int code, String error) {
                        Toast.makeText(AppUtils.getApplication(), R.string.payment_failed, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void showToast(String errorMsg) {
                        super.showToast(errorMsg);
                        Toast.makeText(AppUtils.getApplication(), errorMsg, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onSuccess(ApiResponse<JsonElement> response) {
                        UrlSchemeRouter.reportEvent("PAY_RESULT", "check google client success", "", orderId);
                        Log.e(logTag, "查询订单成功");
                        long success = System.currentTimeMillis();
                        Log.e(logTag, "success==" + success);
                        // 可消耗商品需要消费，否则无法再次购买

                        boolean ownsInAppItems = false;
                        // As in processPurchases, the flag is true exactly when skuType is "inapp"
                        // and the purchase lists at least one product.
                        for (String productId : purchase.getProducts()) {
                            if (skuType.equals("inapp")) {
                                ownsInAppItems = true;
                            } else if (ownsInAppItems) {
                                Log.e(logTag,
                                        "Purchase cannot contain a mixture of consumableand non-consumable items: " +
                                                purchase.getProducts().toString());
                                break;
                            }
                        }
                        // Consumables are consumed. Other purchases are acknowledged only while
                        // still unacknowledged, so checking a subscription again does not
                        // acknowledge it twice. Benefits are applied right after, without waiting
                        // for either callback.
                        if (ownsInAppItems) {
                            consumePurchase(purchase);
                        } else {
                            if (!purchase.isAcknowledged()) {
                                getBillingClient(BillingDataSource.this).acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(), billingResult -> grantOnAcknowledged(purchase, billingResult));
                            }
                        }
                        //应用会员权限
                        applyPurchaseBenefits(BillingDataSource.this, purchase);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Dismisses the loading dialog and reports the failure. No benefits are
                        // applied and the listener is not called.
                        super.onError(e);
                        LoadingDialog2.dismiss();
                        UrlSchemeRouter.reportEvent("PAY_RESULT", "check google client fail", "", orderId);
                        Log.e(logTag, "查询订单失败");
                        long success = System.currentTimeMillis();
                        Log.e(logTag, "success==" + success);

                    }
                });

    }

    /**
     * Forwards to grantPurchaseBenefits with the same purchase.
     */
    private void applyPurchaseBenefits(BillingDataSource billingDataSource, Purchase purchase) {
        grantPurchaseBenefits(purchase);
    }

    /**
     * 根据当前购买的商品类型更新本地记录，并通知监听者和刷新事件。
     */
    private void grantPurchaseBenefits(Purchase purchase) {
        // Reads the parameters of the latest launch from the field. When none were stored, the
        // local flags and the listener are skipped, but the session event is still sent.
        HashMap<String, String> payParams = this.payParams;
        if (payParams != null) {
            String productType = payParams.get("productType");
            // VIP and CLUBMEMBER move their first-pay preference from the default 1 to 2 only
            // once, and later purchases leave it at 2. CLUBMEMBER also sets the visitor flag and
            // the club member key. VISITED sets its boolean right, and any other productType, such
            // as COIN, changes no preference.
            if (TextUtils.equals(productType, "VIP")) {
                if (PrefsManager.getInstance().getInt("key_first_pay_vip_successful", 1) == 1) {
                    PrefsManager.getInstance().putInt("key_first_pay_vip_successful", 2);
                }
            } else if (!TextUtils.equals(productType, "CLUBMEMBER")) {
                if (TextUtils.equals(productType, "VISITED")) {
                    PrefsManager.getInstance().putBoolean("key_login_visit_other_right", true);
                }
            } else {
                PrefsManager.getInstance().putBoolean("key_visitor_view_finish", true);
                PrefsManager.getInstance().putString(AppConstants.getClubMemberKey(), "true");
                if (PrefsManager.getInstance().getInt("key_first_pay_club_successful", 1) == 1) {
                    PrefsManager.getInstance().putInt("key_first_pay_club_successful", 2);
                }
            }
            Log.e(logTag, "  payPrams=" + this.payParams);
            // This is the only place the listener receives onPurchaseStatus(true), and it is
            // reached only for purchases checked against a stored launch.
            if (listener != null) {
                listener.onPurchaseStatus(true);
            }
        }
        // Posts a CheckSessionEvent through EventBusHm whether or not payParams was set.
        notifyPurchaseChanged();
    }

    /**
     * Static accessor that the anonymous server subscribers use to reach the client of the given
     * instance.
     */
    public static BillingClient getBillingClient(BillingDataSource billingDataSource) {
        return billingDataSource.billingClient;
    }

    /**
     * 更新某个sku的状态
     *
     * @param product     商品的SKU
     * @param newSkuState 该物品的最新状态
     */
    private void updateSkuState(@NonNull String product, BillingDataSource.SkuState newSkuState) {
        // Pass-through to setSkuState, used by the acknowledge callbacks.
        setSkuState(product, newSkuState);
    }

    /**
     * 从某项购买中获得新的状态.
     */
    private void setSkuStateFromPurchase(@NonNull Purchase purchase) {
        // Posts one state per product of the purchase. Unknown products and unknown purchase
        // states are skipped with a log. postValue lets this run from billing callback threads.
        List<String> products = purchase.getProducts();
        for (String product : products) {
            MutableLiveData<SkuState> skuStateMutableLiveData = skuStateLiveDataMap.get(product);
            if (null == skuStateMutableLiveData) {
                Log.e(logTag, "setSkuStateFromPurchase Unknown SKU " + product + ". Check to make sure SKU matches SKUS in the Play developer console.");
                continue;
            }
            int purchaseState = purchase.getPurchaseState();
            SkuState skuState;
            switch (purchaseState) {
                case Purchase.PurchaseState.PENDING:
                    skuState = SkuState.SKU_STATE_PENDING;
                    break;
                // UNSPECIFIED_STATE is shown as unpurchased rather than left unchanged.
                case Purchase.PurchaseState.UNSPECIFIED_STATE:
                    skuState = SkuState.SKU_STATE_UNPURCHASED;
                    break;
                case Purchase.PurchaseState.PURCHASED:
                    // A purchase that is already acknowledged goes straight to
                    // SKU_STATE_PURCHASED_AND_ACKNOWLEDGED, so a refreshed subscription
                    // acknowledged earlier is not shown as only purchased.
                    skuState = purchase.isAcknowledged() == true ? SkuState.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED : SkuState.SKU_STATE_PURCHASED;
                    break;
                default:
                    Log.e(logTag, "Purchase in unknown state: " + purchase.getPurchaseState());
                    continue;
            }
            skuStateMutableLiveData.postValue(skuState);
        }

    }

    /**
     * 根据购买的物品设置状态
     *
     * @param newSkuState 该类型物品的用户已购物品状态.
     */
    private void setSkuState(@NonNull String product, SkuState newSkuState) {
        // Products outside the current setSkuList list are only logged, so state changes for them
        // are dropped.
        MutableLiveData<SkuState> skuStateMutableLiveData = skuStateLiveDataMap.get(product);
        if (null == skuStateMutableLiveData) {
            Log.e(logTag, "setSkuState Unknown SKU " + product + ". Check to make sure SKU matches SKUS in the Play developer console.");
        } else {
            skuStateMutableLiveData.postValue(newSkuState);
        }

    }

    /**
     * 延迟重连，每次重试的延迟加倍，直到达到上限。
     */
    private void scheduleReconnect() {
        Log.i(logTag, "retryBillingServiceConnection");

        // Waits for the current delay, then doubles it for next time. Successive failures wait 1
        // s, 2 s, 4 s and so on up to 512 s, after which min caps the delay at 900000 ms, or 15
        // minutes. The static handler is bound to the main looper, so reconnects run on the main
        // thread.
        retryHandler.postDelayed(() -> startConnection(), retryDelayMs);
        // Incrementally increase delay until we hit our max.
        retryDelayMs = Math.min(retryDelayMs * 2, retryMaxDelay);
    }


    /**
     * Reconnects with this object as the listener, so the result again reaches
     * onBillingSetupFinished.
     */
    private void startConnection() {
        billingClient.startConnection(this);
    }


    @Override
    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
        Log.d(logTag, "onBillingSetupFinished: " + billingResult.getResponseCode() + " " + billingResult.getDebugMessage());
        Log.e("TrivialDrive:", "google play start with billingDataSourceNew");
        // Success resets the backoff to one second and queries owned purchases again, so purchases
        // still held after a reconnect go through processPurchases once more. Any other result
        // schedules another attempt with the growing delay.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // 连接成功，重置重连延迟
            retryDelayMs = retryInitialDelay;

            refreshPurchases();
        } else {
            scheduleReconnect();
        }
    }

    /**
     * Receives ON_RESUME only while this instance is registered as an observer of some lifecycle.
     * It logs the event and reads the launch flag.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void resume() {
        Log.d(logTag, "ON_RESUME");
        Boolean isfinish = purchaseResultLiveData.getValue();
    }

    //产品详情的返回
    @Override
    public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> productDetailsList) {
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        long success = System.currentTimeMillis();
        Log.e(logTag, "success==" + success);
        // The result codes map to listener outcomes as follows. OK with details calls
        // onPurchaseFailure(true) through the main handler. A disconnect, and the unavailable and
        // error codes, call onPurchaseFailure(false). A user cancel and any unlisted code only log
        // or report.
        switch (responseCode) {
            case BillingClient.BillingResponseCode.OK:
                Log.i(logTag, "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                // An OK with no details leaves every holder empty and makes no listener call. A
                // later launch for these ids then logs that its details were not found.
                if (productDetailsList == null || productDetailsList.isEmpty()) {
                    Log.e(logTag,
                            "onSkuDetailsResponse: " +
                                    "Found null or empty SkuDetails. " +
                                    "Check to see if the SKUs you requested are correctly published " +
                                    "in the Google Play Console.");
                } else {
                    for (ProductDetails productDetails : productDetailsList) {
                        String sku = productDetails.getProductId();
                        // Details for ids that setSkuList did not register are dropped. The
                        // notifier is posted once after the loop, so the listener is told once per
                        // response, not once per product.
                        MutableLiveData<ProductDetails> productDetailsMutableLiveData = productDetailsLiveDataMap.get(sku);
                        if (null != productDetailsMutableLiveData) {
                            productDetailsMutableLiveData.postValue(productDetails);
                        } else {
                            Log.e(logTag, "Unknown sku: " + sku);
                        }
                    }

                    mainHandler.post(listenerNotifier);
                }
                break;
            // A disconnect reports the failed panel, schedules a reconnect with backoff, and tells
            // the listener that the details are not ready.
            case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED :{
                UrlSchemeRouter.reportEvent("PAY_RESULT", "panel failed " + debugMessage, "", orderId);
                scheduleReconnect();
                UrlSchemeRouter.reportEvent("PAY_RESULT", "Reconnect == ServiceDisconnected", "", orderId);
                if (listener != null) {
                    listener.onPurchaseFailure(false);
                }
                break;
            }
            case BillingClient.BillingResponseCode.USER_CANCELED :
                Log.i(logTag, "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                UrlSchemeRouter.reportEvent("PAY_RESULT", "panel failed " + debugMessage, "", orderId);
                break;
            // These codes dismiss the loading dialog, show the debug message as a toast and report
            // the failure. A disconnect or a user cancel leaves the dialog alone.
            case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE :
            case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE :
            case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE :
            case BillingClient.BillingResponseCode.DEVELOPER_ERROR :
            case BillingClient.BillingResponseCode.ERROR : {
                LoadingDialog2.dismiss();
                Toast.makeText(AppUtils.getApplication(), debugMessage, Toast.LENGTH_LONG).show();
                if (listener != null) {
                    listener.onPurchaseFailure(false);
                }
                UrlSchemeRouter.reportEvent("PAY_RESULT", "panel failed " + debugMessage, "", orderId);
                Log.e(logTag, "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                break;
            }
            default:
                // Unlisted codes only log through Log.wtf, with no listener call.
                Log.wtf(logTag, "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
        }
        // A successful response stamps the refresh time. Any other code sets it back to minus four
        // hours, so the next holder activation finds the details stale.
        skuRefreshTime = responseCode == BillingClient.BillingResponseCode.OK
                ? SystemClock.elapsedRealtime() : -skuRefreshInterval;

    }

    //SkuDetails的返回
    @Override
    public void onSkuDetailsResponse(@NonNull BillingResult billingResult, @Nullable List<SkuDetails> skuDetailsList) {
        // Same handling as onProductDetailsResponse for the SkuDetails path: it matches on getSku,
        // fills skuDetailsLiveDataMap, and gives the same outcome for each result code and the
        // same refresh stamping.
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        long success = System.currentTimeMillis();
        Log.e(logTag, "success==" + success);
        switch (responseCode) {
            case BillingClient.BillingResponseCode.OK:
                Log.i(logTag, "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                if (skuDetailsList == null || skuDetailsList.isEmpty()) {
                    Log.e(logTag,
                            "onSkuDetailsResponse: " +
                                    "Found null or empty SkuDetails. " +
                                    "Check to see if the SKUs you requested are correctly published " +
                                    "in the Google Play Console.");
                } else {
                    for (SkuDetails skuDetails : skuDetailsList) {
                        String sku = skuDetails.getSku();
                        MutableLiveData<SkuDetails> skuDetailsMutableLiveData = skuDetailsLiveDataMap.get(sku);
                        if (null != skuDetailsMutableLiveData) {
                            skuDetailsMutableLiveData.postValue(skuDetails);
                        } else {
                            Log.e(logTag, "Unknown sku: " + sku);
                        }
                    }

                    mainHandler.post(listenerNotifier);
                }
                break;
            case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED :{
                UrlSchemeRouter.reportEvent("PAY_RESULT", "panel failed " + debugMessage, "", orderId);
                scheduleReconnect();
                UrlSchemeRouter.reportEvent("PAY_RESULT", "Reconnect == ServiceDisconnected", "", orderId);
                if (listener != null) {
                    listener.onPurchaseFailure(false);
                }
                break;
            }
            case BillingClient.BillingResponseCode.USER_CANCELED :
                Log.i(logTag, "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                UrlSchemeRouter.reportEvent("PAY_RESULT", "panel failed " + debugMessage, "", orderId);
                break;
            case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE :
            case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE :
            case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE :
            case BillingClient.BillingResponseCode.DEVELOPER_ERROR :
            case BillingClient.BillingResponseCode.ERROR : {
                LoadingDialog2.dismiss();
                Toast.makeText(AppUtils.getApplication(), debugMessage, Toast.LENGTH_LONG).show();
                if (listener != null) {
                    listener.onPurchaseFailure(false);
                }
                UrlSchemeRouter.reportEvent("PAY_RESULT", "panel failed " + debugMessage, "", orderId);
                Log.e(logTag, "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                break;
            }
            default:
                Log.wtf(logTag, "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
        }
        skuRefreshTime = responseCode == BillingClient.BillingResponseCode.OK
                ? SystemClock.elapsedRealtime() : -skuRefreshInterval;

    }

    /**
     * Bound to the main looper, so listenerNotifier reaches the listener on the main thread even
     * when a details callback arrives on another thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Signals that details are ready through onPurchaseFailure(true); the boolean, not the method
     * name, tells the listener whether the details loaded.
     */
    private final Runnable listenerNotifier = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onPurchaseFailure(true);
            }
        }
    };

    /**
     * Any drop of the service connection reuses the backoff delay, which only a successful setup
     * resets.
     */
    @Override
    public void onBillingServiceDisconnected() {
        scheduleReconnect();
    }

    /**
     * Stores payParams and orderId in the fields before any check. Even a launch that stops early
     * therefore changes how later purchases are processed and which orderId the reports carry.
     */
    private void launchProductDetailsFlow(Activity activity, @NonNull String productId, String orderId, HashMap<String, String> payParams, String skuType, String... oldProductType) {
        this.payParams = payParams;
        this.orderId = orderId;
        Log.e(logTag, "launchBillingFlow new   payPrams==" + payParams);
        LiveData productDetailsLiveData = productDetailsLiveDataMap.get(productId);
        Log.e(logTag, "launchBillingFlow new " + productDetailsLiveDataMap + "  productDetailsLiveData==" + productDetailsLiveData);
        // Nothing happens unless setSkuList registered this id and its details have arrived. A
        // missing holder returns silently, and a holder without a value logs.
        if (productDetailsLiveData != null) {
            ProductDetails productDetails = (ProductDetails) productDetailsLiveData.getValue();
            if (productDetails != null) {

                // The currency is taken from the one-time offer first, then overwritten by each
                // non-empty pricing phase currency of each subscription offer, so the last phase
                // listed wins. It stays in the field until onPurchasesUpdated reports revenue and
                // clears it.
                if (productDetails.getOneTimePurchaseOfferDetails() != null && !TextUtils.isEmpty(productDetails.getOneTimePurchaseOfferDetails().getPriceCurrencyCode())) {
                    this.currency = productDetails.getOneTimePurchaseOfferDetails().getPriceCurrencyCode();
                }
                if (productDetails.getSubscriptionOfferDetails() != null && productDetails.getSubscriptionOfferDetails().size() > 0) {
                    for (ProductDetails.SubscriptionOfferDetails subscription : productDetails.getSubscriptionOfferDetails()) {
                        if (subscription.getPricingPhases() != null && subscription.getPricingPhases().getPricingPhaseList() != null && subscription.getPricingPhases().getPricingPhaseList().size() > 0) {
                            List<ProductDetails.PricingPhase> list = subscription.getPricingPhases().getPricingPhaseList();
                            for (ProductDetails.PricingPhase phase : list) {
                                if (!TextUtils.isEmpty(phase.getPriceCurrencyCode())) {
                                    this.currency = phase.getPriceCurrencyCode();

                                }
                            }
                        }
                    }
                }

                //处理订阅升级
                if (null != oldProductType && oldProductType.length > 0) {
                    // A non-empty oldProductType turns the launch into a subscription replacement:
                    // owned subscriptions are queried, handleProductUpgradeResult opens the flow,
                    // and this method returns at once. The varargs array is null only when a
                    // caller passes null explicitly.
                    billingClient.queryPurchasesAsync(
                            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                            (billingResult, purchasesList) -> handleProductUpgradeResult(oldProductType, orderId, productDetails, payParams, activity, billingResult, purchasesList)
                    );
                    return;
                }
                // The stored login account id and the order id travel with the purchase and come
                // back through getAccountIdentifiers, where the server checks read them.
                String accountId = PrefsManager.getInstance().getString("key_login_accountId");
                BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                builder.setObfuscatedAccountId(accountId);
                builder.setObfuscatedProfileId(orderId);
                // An unsupported subscription feature is only reported; the method goes on to the
                // connection state check.
                if (skuType.equals(BillingClient.ProductType.SUBS)) {
                    if (billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS).getResponseCode()
                            != BillingClient.BillingResponseCode.OK) {
                        UrlSchemeRouter.reportEvent("PAY_RESULT", "Google Play version not support", "", orderId);

                    }
                }
                // CONNECTED opens the flow. CONNECTING returns with no flow and no listener call.
                // Any other state schedules a reconnect and reports it.
                int response = billingClient.getConnectionState();
                switch (response) {
                    case BillingClient.ConnectionState.CONNECTED:
                        BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
                        //订阅需要用offerId找到对应的offerToken
                        if (skuType.equals(BillingClient.ProductType.SUBS)) {
                            // payParams must be non-null here. If no offer id equals payParams
                            // offerId, the token stays empty and is still passed to setOfferToken.
                            // A null offerId matches an offer whose own id is null, because
                            // TextUtils.equals treats two nulls as equal.
                            String offerToken1 = "";
                            if (productDetails.getSubscriptionOfferDetails() != null) {
                                for (ProductDetails.SubscriptionOfferDetails subscription :
                                        productDetails.getSubscriptionOfferDetails()) {
                                    if (subscription != null) {
                                        if (TextUtils.equals(subscription.getOfferId(), payParams.get("offerId"))) {
                                            offerToken1 = subscription.getOfferToken();
                                            break;
                                        }
                                    }
                                }
                            }
                            Log.e(logTag,"offertoken:"+offerToken1);

                            paramsBuilder.setProductDetails(productDetails).setOfferToken(offerToken1);
                        } else {
                            paramsBuilder.setProductDetails(productDetails);

                        }
                        builder.setProductDetailsParamsList(ImmutableList.of(paramsBuilder.build()));
                        BillingResult billingResult = billingClient.launchBillingFlow(activity, builder.build());
                        // OK only means the purchase window opened. The actual outcome arrives
                        // later in onPurchasesUpdated.
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            Log.e(logTag, "billingFlowInProcess  postValue");
                            UrlSchemeRouter.reportEvent("PAY_RESULT", "panel success", "", orderId);
                            purchaseResultLiveData.postValue(true);
                        } else {
                            Log.e(logTag, "Billing failed: + " + billingResult.getDebugMessage());
                        }
                        break;
                    case BillingClient.ConnectionState.CONNECTING:
                        break;
                    default:
                        scheduleReconnect();
                        UrlSchemeRouter.reportEvent("PAY_RESULT", "BillingClient CONNECTING == startReConnect", "", orderId);

                }


            } else {
                Log.e(logTag, "SkuDetails not found for: " + productId);
            }

        }

    }

    /**
     * 处理升级订阅
     *
     * @param oldProductType
     * @param productDetails
     * @param purchasesList
     */
    private void handleProductUpgradeResult(String[] oldProductType, String orderId, ProductDetails productDetails, HashMap<String, String> payParams, Activity activity, BillingResult billingResult, List<Purchase> purchasesList) {
        // Collects each owned subscription that holds any of the old ids. The contains check adds
        // a purchase at most once, even when several old ids match it.
        LinkedList<Purchase> list = new LinkedList<Purchase>();
        // A non-OK query result is logged and leaves the list empty, which the size check below
        // turns into an early return.
        if (billingResult.getResponseCode() != 0) {
            Log.e(logTag, "Problem getting purchases: " + billingResult.getDebugMessage());
        } else if (purchasesList != null) {
            for (Purchase p : purchasesList) {
                for (String oldId : oldProductType) {
                    List<String> purchaseList = p.getProducts();
                    for (String purchaseId : purchaseList) {
                        if (purchaseId.equals(oldId))
                            if (!list.contains(p)) {
                                list.add(p);
                            }
                    }
                }
            }
        }
        // A replacement needs exactly one matching owned purchase. Zero or several end the launch
        // with a log and no listener call.
        switch (list.size()) {
            case 0:
                Log.e(logTag, "Billing Failed: + the originalProductId could not find in the skulist");
                return;

            case 1:
                break;
            default:
                Log.e(logTag, list.size()
                        + " subscriptions subscribed to. Upgrade not possible.");
                return;

        }
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");

        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
        builder.setObfuscatedAccountId(accountId);
        // The offer token is looked up with the same offerId rule as the direct subscription
        // launch, and defaults to an empty token.
        String offerToken = "";
        if (productDetails.getSubscriptionOfferDetails() != null) {
            for (ProductDetails.SubscriptionOfferDetails subscription :
                    productDetails.getSubscriptionOfferDetails()) {
                if (subscription != null) {
                    if (TextUtils.equals(subscription.getOfferId(), payParams.get("offerId"))) {
                        offerToken = subscription.getOfferToken();
                        break;
                    }
                }
            }
        }

        BillingFlowParams.ProductDetailsParams productDetailsParamsList =
                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).setOfferToken(offerToken).build();
        builder.setObfuscatedProfileId(orderId);
        builder.setProductDetailsParamsList(ImmutableList.of(productDetailsParamsList));
        // 替换模式 5
        builder.setSubscriptionUpdateParams(BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                .setOldPurchaseToken(list.get(0).getPurchaseToken())
                .setReplaceProrationMode(5)
                .build());

        // Unlike the direct launch, no connection state check or panel report comes before this
        // call, and a success only sets the launch flag.
        BillingResult result = billingClient.launchBillingFlow(activity, builder.build());
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            purchaseResultLiveData.postValue(true);
            Log.e(logTag, "Billing success: + " + result.getDebugMessage());
        } else {
            Log.e(logTag, "Billing failed: + " + result.getDebugMessage());
        }

    }

    /**
     * SkuDetails counterpart of launchProductDetailsFlow. It stores the launch fields, requires a
     * registered holder with a value, takes the currency from the details, and sends replacements
     * through handleSkuUpgradeResult.
     */
    private void launchSkuDetailsFlow(Activity activity, @NonNull String productId, String orderId, HashMap<String, String> payParams, String skuType, String... oldProductType) {
        this.payParams = payParams;
        this.orderId = orderId;
        Log.e(logTag, "launchBillingFlow  payPrams==" + payParams);
        LiveData skuDetailsLiveData = skuDetailsLiveDataMap.get(productId);
        SkuDetails skuDetails;
        if (skuDetailsLiveData != null) {
            skuDetails = (SkuDetails) skuDetailsLiveData.getValue();
            if (skuDetails != null) {
                if(!TextUtils.isEmpty(skuDetails.getPriceCurrencyCode())){
                    this.currency = skuDetails.getPriceCurrencyCode();
                }
            } else {
                Log.e(logTag, "SkuDetails not found for: " + productId);
                return;
            }

        } else {
            return;
        }
        // Replacements query owned subscriptions with the string-typed query and return here. The
        // flow is opened from the callback.
        if (null != oldProductType && oldProductType.length > 0) {
            billingClient.queryPurchasesAsync(BillingClient.ProductType.SUBS, (billingResult, list) -> handleSkuUpgradeResult(oldProductType, skuDetails, orderId, activity, billingResult, list));
            return;
        }
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");

        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
        builder.setSkuDetails(skuDetails);
        builder.setObfuscatedAccountId(accountId);
        builder.setObfuscatedProfileId(orderId);
        if (skuType.equals(BillingClient.ProductType.SUBS)) {

            if (billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS).getResponseCode()
                    != BillingClient.BillingResponseCode.OK) {
                UrlSchemeRouter.reportEvent("PAY_RESULT", "Google Play version not support", "", orderId);


            }
        }

        // Only CONNECTED falls through to the launch. CONNECTING returns quietly, and any other
        // state schedules a reconnect and reports it before returning.
        int response = billingClient.getConnectionState();
        switch (response) {
            case BillingClient.ConnectionState.CONNECTED:
                break;
            case BillingClient.ConnectionState.CONNECTING:
                return;
            default:
                scheduleReconnect();
                UrlSchemeRouter.reportEvent("PAY_RESULT", "BillingClient CONNECTING == startReConnect", "", orderId);
                return;
        }
        BillingResult billingResult2 = billingClient.launchBillingFlow(activity, builder.build());
        // A success only means the window opened. It reports the panel and sets the launch flag,
        // while the outcome arrives in onPurchasesUpdated.
        if (billingResult2.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            Log.e(logTag, "billingFlowInProcess  postValue");
            UrlSchemeRouter.reportEvent("PAY_RESULT", "panel success", "", orderId);
            purchaseResultLiveData.postValue(true);
        } else {
            Log.e(logTag, "Billing failed: + " + billingResult2.getDebugMessage());
        }
    }

    /**
     * Applies the same single-matching-subscription rule as handleProductUpgradeResult, matching
     * on getSkus, then replaces that subscription through the SkuDetails builder.
     */
    private void handleSkuUpgradeResult(String[] oldProductType, SkuDetails skuDetails, String orderId, Activity activity, BillingResult billingResult, List<Purchase> purchasesList) {
        LinkedList<Purchase> list = new LinkedList<Purchase>();
        if (billingResult.getResponseCode() != 0) {
            Log.e(logTag, "Problem getting purchases: " + billingResult.getDebugMessage());
        } else if (purchasesList != null) {
            for (Purchase p : purchasesList) {
                for (String oldId : oldProductType) {
                    List<String> purchaseList = p.getSkus();
                    for (String purchaseId : purchaseList) {
                        if (purchaseId.equals(oldId))
                            if (!list.contains(p)) {
                                list.add(p);
                            }
                    }
                }
            }
        }
        // Zero matches mean no owned subscription holds an old id, and more than one blocks the
        // replacement. Both cases return without a listener call.
        switch (list.size()) {
            case 0:
                Log.e(logTag, "历史订阅过不属于此app的商品");
                return;
            case 1:
                break;
            default:
                Log.e(logTag, list.size()
                        + " subscriptions subscribed to. Upgrade not possible.");
                return;

        }
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");

        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
        builder.setSkuDetails(skuDetails);
        builder.setObfuscatedAccountId(accountId);
        builder.setObfuscatedProfileId(orderId);
        // 替换模式 5
        builder.setSubscriptionUpdateParams(BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                .setOldSkuPurchaseToken(list.get(0).getPurchaseToken()).setReplaceSkusProrationMode(5).build());

        // A success only sets the launch flag; the result of the replacement arrives in
        // onPurchasesUpdated.
        BillingResult result = billingClient.launchBillingFlow(activity, builder.build());
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            purchaseResultLiveData.postValue(true);
            Log.e(logTag, "Billing success: + " + result.getDebugMessage());
        } else {
            Log.e(logTag, "Billing failed: + " + result.getDebugMessage());
        }
    }

    /*
     * Called each time a purchase is updated.
     */
    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
        // Receives every purchase result from the client. An OK with a list processes the
        // purchases with the skuType from setSkuList, reports revenue, and returns before the
        // shared failure path at the end.
        int responseCode = billingResult.getResponseCode();
        switch (responseCode) {
            case BillingClient.BillingResponseCode.OK:
                if (purchases != null) {
                    Log.e(logTag, "支付完成过来  payPrams==" + payParams);
                    processPurchases(purchases, null, this.skuType);
                    UrlSchemeRouter.reportEvent("PAY_RESULT", "billing success", "", this.orderId);

                    double percent;
                    String perCom = PrefsManager.getInstance().getString("afPerCent");
                    // An empty or missing afPerCent preference falls back to a factor of 0.5.
                    if (TextUtils.isEmpty(perCom)) {
                        percent = 0.5;
                    } else {
                        percent = Double.parseDouble(perCom);
                    }
                    double amount = 0;
                    if (payParams != null) {
                        try {
                            String price = payParams.get("payAmount");

                            String productType = payParams.get("productType");
                            if (!TextUtils.isEmpty(price)) {
                                // The revenue is payAmount times the factor, rounded down to two
                                // decimals. For example, payAmount "9.99" with the default factor
                                // gives 4.995, which is stored as 4.99. An empty payAmount leaves
                                // the amount at 0.
                                amount = BigDecimal.valueOf(Double.parseDouble(price) * percent)
                                        .setScale(2, BigDecimal.ROUND_DOWN)
                                        .doubleValue();

                            }
                            if (!StringUtils.isEmpty(productType)) {
                                AdjustEvent adjustEvent = null;
                                AdjustEvent secondEvent = null;
                                // Each known productType maps to one revenue event. VIP and
                                // VISITED also send a second event with no revenue, and unknown
                                // types send nothing to Adjust.
                                switch (productType) {
                                    case "CLUBMEMBER":
                                        adjustEvent = new AdjustEvent("mcrjsc");
                                        break;
                                    case "VIP":
                                        adjustEvent = new AdjustEvent("8kof3h");
                                        secondEvent = new AdjustEvent("b3k94c");
                                        break;
                                    case "VISITED":
                                        adjustEvent = new AdjustEvent("wcoxye");
                                        secondEvent = new AdjustEvent("bfg7zj");
                                        break;
                                    case "COIN":
                                        adjustEvent = new AdjustEvent("e5knt1");
                                        break;
                                }
                                if (adjustEvent != null) {
                                    // Uses the currency captured at launch, with USD when none was
                                    // found.
                                    if (this.currency != null) {
                                        adjustEvent.setRevenue(amount, this.currency);
                                    } else {
                                        adjustEvent.setRevenue(amount, "USD");
                                    }
                                    Adjust.trackEvent(adjustEvent);
                                }
                                if (secondEvent != null) {
                                    Adjust.trackEvent(secondEvent);
                                }

                            }

                            // Firebase receives a purchase event with the launch orderId as the
                            // transaction id, the productId from payParams as the single item, and
                            // the same amount and currency as Adjust.
                            Bundle bundleItem = new Bundle();
                            bundleItem.putString(FirebaseAnalytics.Param.ITEM_ID, payParams.get("productId"));

                            Bundle purchaseBundle = new Bundle();
                            purchaseBundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, orderId);
                            purchaseBundle.putString(FirebaseAnalytics.Param.AFFILIATION, "Google Store");
                            if (currency != null) {
                                purchaseBundle.putString(FirebaseAnalytics.Param.CURRENCY, currency);
                            } else {
                                purchaseBundle.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
                            }
                            purchaseBundle.putDouble(FirebaseAnalytics.Param.VALUE, amount);
                            purchaseBundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{bundleItem});
                            FirebaseAnalytics.getInstance(AppUtils.getApplication()).logEvent(FirebaseAnalytics.Event.PURCHASE, purchaseBundle);
                            // Clearing the currency stops a later purchase from reporting this
                            // one's currency when its own details give none.
                            currency = null;
                            Log.e("--------", "上报成功");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    Log.d(logTag, "billing success");
                    // Returning here skips the failure path, so the listener hears of success only
                    // later, from grantPurchaseBenefits after the server check.
                    return;
                } else {
                    Log.d(logTag, "Null Purchase List Returned from OK response!");
                }
                break;
            // Cancel, already-owned, developer error and other codes only log and report. All of
            // them fall through to the failure path below.
            case BillingClient.BillingResponseCode.USER_CANCELED:
                Log.d(logTag, "onPurchasesUpdated: NyUser canceled the purchase");
                UrlSchemeRouter.reportEvent("PAY_RESULT", "NyUser canceled the purchase", "", orderId);
                break;
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                Log.i(logTag, "onPurchasesUpdated: The user already owns this item");
                UrlSchemeRouter.reportEvent("PAY_RESULT", "The user already owns this item", "", orderId);
                break;
            case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
                Log.e(logTag, "onPurchasesUpdated: Developer error means that Google Play " +
                        "does not recognize the configuration. If you are just getting started, " +
                        "make sure you have configured the application correctly in the " +
                        "Google Play Console. The SKU product ID must match and the APK you " +
                        "are using must be signed with release keys."
                );
                break;
            default:
                Log.d(logTag, "BillingResult [" + billingResult.getResponseCode() + "]: " + billingResult.getDebugMessage());
                UrlSchemeRouter.reportEvent("PAY_RESULT", "debugMessage:" + billingResult.getDebugMessage(), "", orderId);
                break;
        }
        // Reached for every result except an OK with purchases. The listener gets
        // onPurchaseStatus(false) and the launch flag goes back to false.
        if (listener != null) {
            listener.onPurchaseStatus(false);
        }

        purchaseResultLiveData.postValue(false);
    }

    /**
     * Replaces any earlier listener. Passing null stops notifications, because every call site
     * checks for null.
     */
    public void setListener(PurchaseListener listener) {
        this.listener = listener;
    }

    private void notifyPurchaseChanged() {
        EventBusHm.sendEvent(new CheckSessionEvent());
    }

    /**
     * Launch outcomes. onPurchaseStatus carries true only after a server-checked purchase grants
     * benefits, and false for pending states and failed results. onPurchaseFailure carries true
     * when product details have loaded and false when a details query fails or disconnects.
     */
    public interface PurchaseListener {
        public void onPurchaseStatus(boolean isPending);


        public void onPurchaseFailure(boolean isReady);
    }
}
