/*
 * Passes the view an HMVipPopDtoModel to show and, separately, a count.
 */
package app.contract2;

import app.net.ResultView;

import com.hm.hol666.lib.hmmodel.HMVipPopDtoModel;

public interface VipPopView extends ResultView {
    void showVipPop(HMVipPopDtoModel model);

    void showVipCount(int count);
}
