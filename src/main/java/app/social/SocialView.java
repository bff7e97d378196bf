/*
 * Callbacks through which SocialPresenter hands back its results, in addition to those of
 * ResultView.
 */
package app.social;

import com.hm.hol666.lib.hmmodel.HMCardModel;
import com.hm.hol666.lib.hmmodel.HMCardsModel;
import com.hm.hol666.lib.hmmodel.HMLocationModel;
import com.hm.hol666.lib.hmmodel.HmOtherViewDtoModel;

import app.net.ResultView;

public interface SocialView extends ResultView {

    void onCardsLoaded(HMCardsModel result);

    void onLocationLoaded(HMLocationModel result);

    void onLocationFailed();

    /**
     * For errors from onError, code is -1000 with a non-null error; for server errors, error is
     * null.
     */
    void onCardsError(int code, String responseMessage, Throwable error);

    void onGreetingSent(String message);

    /**
     * result is null when the server returned an error code.
     */
    void onOtherViewResult(int code, HMCardModel card,  HmOtherViewDtoModel result);

    void onMessageSent();

    void onLocationReported();

    void onLocationReportFailed();

    /**
     * uid is null when the like request failed on the server side.
     */
    void onLiked(String uid);

    void onGreetFailed();
}
