/*
 * Callbacks that ExplorePresenter uses to deliver explore results. Most requests have a success
 * and a failure method, while onExploreError receives either a server code and type, or -1000 with
 * a throwable.
 */
package app.explore;

import com.hm.hol666.lib.hmmodel.HMCardModel;
import com.hm.hol666.lib.hmmodel.HMLocationModel;
import com.hm.hol666.lib.hmmodel.HMTopicsModel;
import com.hm.hol666.lib.hmmodel.HmOtherViewDtoModel;

import app.net.ResultView;

public interface ExploreView extends ResultView {

    void onLocationLoaded(HMLocationModel location);
    void onLocationLoadFailed();
    void onTopicsLoaded(HMTopicsModel topics);
    void onTopicStateChanged(int topicId);
    void onExploreError(int what, String type, Throwable  throwable);
    void onLocationUpdated();
    void onLocationUpdateFailed();

    void onCardLoaded(int position, HMCardModel card, HmOtherViewDtoModel otherViewDtoModel);
}
