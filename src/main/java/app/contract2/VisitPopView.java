/*
 * Passes the view an HMVisitPopModel to show and, separately, a count.
 */
package app.contract2;

import app.net.ResultView;

import com.hm.hol666.lib.hmmodel.HMVisitPopModel;

public interface VisitPopView extends ResultView {
    void showVisitPop(HMVisitPopModel model);

    void showVisitCount(int count);
}
