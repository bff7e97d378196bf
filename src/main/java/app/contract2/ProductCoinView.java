/*
 * Passes the view a product coin model and, separately, a coin count.
 */
package app.contract2;

import app.net.ResultView;

import com.hm.hol666.lib.hmmodel.HMProductCoinModel;

public interface ProductCoinView extends ResultView {
    void showProductCoin(HMProductCoinModel model);

    void showCoinCount(int count);
}
