/*
 * Creates a server-side order before a store purchase starts, then hands that order to the app's
 * billing helper. Both submitOrder overloads resolve a lifecycle owner, an Activity and an
 * optional ResultView, then call postOrder. postOrder adds the stored account and session ids to
 * the caller's parameter map, shows a loading dialog, and posts the map through addOrder. A
 * successful reply that has a non-empty extend value launches the purchase with the returned order
 * id. Server code 104 instead notifies each still-live callback in the static listeners list.
 */
package app.download2;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.reconfiguration.billing.PurchaseFlow;
import com.pridarix.lib.network.bean.LormevioAddOrderModel;

import app.net.ApiSubscriber;
import app.net.ResultView;
import app.util.AppUtils;
import app.account2.LoadingDialog2;
import model.ApiResponse;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.api.ApiClient;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.RequestBody;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import util.PrefsManager;

public class BillingOrderHelper {

    /**
     * Shared by every call of this class. Entries are weak references, so registering a callback
     * does not keep it alive, and a collected callback shows up as a null referent. It is a plain
     * ArrayList with no locking; the code here reads it inside a callback observed on the main
     * thread.
     */
    private final static List<WeakReference<PurchaseFlow.PurchaseCallback>> listeners = new ArrayList<>();

    /**
     * Returns the same list object as getListeners2, untyped, not a copy, so adding to or clearing
     * it changes who is notified.
     */
    public static List getListeners() {
        return listeners;
    }

    public static List<WeakReference<PurchaseFlow.PurchaseCallback>> getListeners2() {
        return listeners;
    }

    /**
     * Each call appends a new entry, so registering the same callback twice makes onServerError
     * notify it twice until removeListener runs.
     */
    public static void addListener(PurchaseFlow.PurchaseCallback listener) {
        listeners.add(new WeakReference(listener));
    }

    /**
     * Walks backwards so that removing an entry does not shift indices still to be visited. Every
     * entry holding this exact instance is removed; when listener is null, the entries whose
     * referent was collected are removed instead.
     */
    public static void removeListener(PurchaseFlow.PurchaseCallback listener) {
        for (int i = listeners.size() - 1; i >= 0; i--) {
            if (listeners.get(i).get() == listener) {
                listeners.remove(i);
            }
        }
    }

    /**
     * The activity serves as both lifecycle owner and Activity. It becomes the ResultView only if
     * it implements that interface; otherwise null goes to ApiSubscriber.
     */
    public static void submitOrder(@NonNull AppCompatActivity owner, HashMap<String, String> externalParams, String productId,
                            String skuType, List<String> productIds) {

        postOrder(owner, owner, owner instanceof ResultView ? (ResultView) owner : null, externalParams, productId, skuType, productIds);
    }

    /**
     * Binds the request to the fragment's view lifecycle, so the callback is dropped when the view
     * is destroyed. getViewLifecycleOwner throws when the fragment has no view, so call this only
     * while the view exists.
     */
    public static void submitOrder(@NonNull Fragment fragment, HashMap<String, String> externalParams, String productId,
                            String skuType, List<String> productIds) {
        postOrder(fragment.getViewLifecycleOwner(), fragment.getActivity(), fragment instanceof ResultView ? (ResultView) fragment : null,
                externalParams, productId, skuType, productIds);
    }

    private static void postOrder(@NonNull LifecycleOwner owner, Activity activity, ResultView resultView, HashMap<String, String> externalParams, String productId,
                           String skuType, List<String> productIds) {
        // The caller's map is changed in place. accountId and sessionId are put only when the
        // stored value is non-empty, and they overwrite any value under those keys. That same map
        // is later passed to launchPurchase and to listeners.
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!TextUtils.isEmpty(accountId)) {
            externalParams.put("accountId", accountId);
        }

        if (!TextUtils.isEmpty(sessionId)) {
            externalParams.put("sessionId", sessionId);
        }
        // 提交订单
        LoadingDialog2.showLoading(activity, false);
        // The body is built after the ids are added, so they are sent with the order.
        RequestBody rb = ApiClient.buildRequestBody(externalParams);
        // The network call runs on the IO scheduler and the callbacks run on the main thread,
        // which the dialog and Toast calls below need. AutoDispose ties the subscription to the
        // owner's lifecycle.
        ApiClient.getService()
                .addOrder(rb)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner)))
                .subscribe(new ApiSubscriber<LormevioAddOrderModel>(resultView) {

                    // Dismisses the loading dialog whenever ApiSubscriber reports a message, after
                    // its own handling.
                    @Override
                    public void showToast(String message) {
                        super.showToast(message);
                        LoadingDialog2.dismissLoading();
                    }

                    @Override
                    public void onSuccess(ApiResponse<LormevioAddOrderModel> data) {
                        LormevioAddOrderModel result = data.getData();
                        if (result != null) {
                            String orderId = result.getPayOrderId();
                            String extend = result.getExtend();
                            // An empty extend value ends the flow with a server-error toast, and
                            // no purchase is launched.
                            if (TextUtils.isEmpty(extend)) {
                                Toast.makeText(AppUtils.getApplication(), AppUtils.getApplication()
                                        .getString(R.string.server_error), Toast.LENGTH_LONG).show();
                                return;
                            }
                            String currentSkuId = result.getOriginalProductId();
                            // 一次性购买不传原商品 ID
                            if (skuType.equals("inapp")) {
                                currentSkuId = null;
                            }
                            // Passes the full productIds list, the chosen productId, the server's
                            // order id and the same parameter map. For any skuType other than
                            // "inapp", currentSkuId is the original product id the server
                            // returned.
                            MyApplication.getInstance().getBillingHelper().launchPurchase(activity, productIds, productId,
                                    orderId, externalParams, skuType, currentSkuId);
                        }
                    }

                    @Override
                    public void onServerError(int responseCode, String errorMsg) {
                        // Code 104 bypasses ApiSubscriber's error handling. The dialog is
                        // dismissed, and each live callback gets onResult(true, externalParams),
                        // newest registration first because the loop runs backwards. Any other
                        // code goes to the default handling.
                        if (responseCode == 104) {
                            LoadingDialog2.dismissLoading();
                            for (int i = listeners.size() - 1; i >= 0; i--) {
                                if (listeners.get(i).get() == null) {
                                    continue;
                                }
                                listeners.get(i).get().onResult(true, externalParams);
                            }
                        } else {
                            super.onServerError(responseCode, errorMsg);
                        }
                    }
                });
    }
}
