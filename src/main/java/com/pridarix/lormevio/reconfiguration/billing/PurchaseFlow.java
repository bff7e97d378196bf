/*
 * Starts an in-app purchase through BillingDataSource by installing a listener on it and then
 * handing it the SKU list to query. The listener's first callback takes a flag: on true it
 * launches the billing flow, using the replacement form when oldSku names a different SKU; on
 * false it drops itself. The second callback passes the purchase result to every PurchaseCallback
 * still alive in BillingOrderHelper's weak list and then drops the listener. Both callbacks hide
 * the shared loading dialog.
 */
package com.pridarix.lormevio.reconfiguration.billing;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.pridarix.lormevio.base.app.MyApplication;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

import app.download2.BillingOrderHelper;
import app.account2.LoadingDialog2;

//维持支付会话的类
public class PurchaseFlow {


    public static final String LOG_TAG = "TrivialDrive:" + PurchaseFlow.class.getSimpleName();
    public final BillingDataSource dataSource;

    public PurchaseFlow(BillingDataSource dataSource, MyApplication application) {
        this.dataSource = dataSource;
        Log.e(LOG_TAG, PurchaseFlow.class.getSimpleName());
    }

    /**
     * skus is the list to query, sku the item to buy, and oldSku an item being replaced; params
     * travels unchanged into the billing flow and back out to each PurchaseCallback.
     */
    public void launchPurchase(final Activity activity, final List<String> skus, final String sku, final String extra, final HashMap<String, String> params, final String skuType, final String oldSku) {

        // Registers the listener first, then sets the SKU query: a client that is not connected
        // answers the query at once, and the listener decides whether to start the flow.
        Log.e(LOG_TAG, "skyList=" + skus + "  sku==" + sku + "  skuType==" + skuType + "  oldsku==" + oldSku);
        dataSource.setListener(new BillingDataSource.PurchaseListener() {
            @Override
            public void onPurchaseFailure(boolean succeed) {
                Log.e(LOG_TAG, "  skyList=" + skus + "  sku==" + sku + "  skuType==" + skuType + "  oldsku==" + oldSku);

                if (succeed) {
                    // An empty oldSku, or one equal to sku, means a plain purchase. For example,
                    // oldSku "" takes the five-argument call, while a different oldSku takes the
                    // six-argument call that also passes oldSku.
                    if (TextUtils.isEmpty(oldSku) || TextUtils.equals(sku, oldSku)) {
                        dataSource.launchBillingFlow(activity, sku, extra, params, skuType);
                    } else {
                        dataSource.launchBillingFlow(activity, sku, extra, params, skuType, oldSku);
                    }
                } else {
                    // On false no flow starts, so the listener is cleared here instead of waiting
                    // for a status callback.
                    dataSource.setListener(null);
                }
                // Runs after either branch, so the loading dialog closes whether or not the flow
                // was launched.
                LoadingDialog2.dismissLoading();
            }

            @Override
            public void onPurchaseStatus(boolean succeed) {
                LoadingDialog2.dismissLoading();
                List<WeakReference<PurchaseCallback>> listeners2 = BillingOrderHelper.getListeners2();
                // Walking from the end means a removal at the current index does not shift any
                // entry not yet visited.
                for ( int i = listeners2.size()-1 ;i>=0 ; i--) {
                    WeakReference<PurchaseCallback> listenerWeakReference = listeners2.get(i);
                    // Callbacks already reclaimed by the garbage collector leave null references,
                    // which are skipped.
                    if (listenerWeakReference.get() != null) {
                        listenerWeakReference.get().onResult(succeed, params);
                    }
                }
                // Clearing only after every callback is notified ends this purchase session.
                dataSource.setListener(null);
            }
        });
        dataSource.setSkuList(skus, skuType, sku);

    }

    public interface PurchaseCallback {
        void onResult(boolean succeed, HashMap<String, String> params);
    }


}
