/*
 * Callbacks through which SeeMePresenter hands back loaded data; onSemLoaded and
 * onSeeMeChatsLoaded receive null when the request reports an error message.
 */
package app.presenter4;

import android.view.View;

import com.hm.hol666.lib.hmmodel.HMSeeMeChatsModel;
import com.hm.hol666.lib.hmmodel.HMSemModel;
import com.pridarix.lib.network.bean.LormevioSeeMeSurplusModel;

import app.net.ResultView;

public interface SeeMeView extends ResultView {
    void onSeeMeChatsLoaded(HMSeeMeChatsModel model);

    void onSemLoaded(HMSemModel model);

    void onSeeMeSurplusLoaded(String id, LormevioSeeMeSurplusModel data, View v);
}
