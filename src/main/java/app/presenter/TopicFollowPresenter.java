/*
 * Likes a topic for a ProfileView: likeTopic builds a params map from the login account and
 * session ids stored in PrefsManager plus the topic id, signs it with ApiClient.buildSignedBody
 * and calls the likeTopic endpoint on an IO thread, with callbacks on the main thread. Only a
 * success code whose data is true reaches the view, through onTopicLiked; other codes and errors
 * go to ExceptionUtils. onPopupDismissed clears the disposable set, stopping replies still
 * pending.
 */
package app.presenter;

import app.api.ApiClient;
import util.PrefsManager;
import com.blankj.utilcode.util.StringUtils;
import app.contract.ProfileContract;

import com.pridarix.lib.network.http.ExceptionUtils;
import com.pridarix.lib.network.http.ResultResponse;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.RequestBody;

/**
 * Sends topic likes for a dynamic's detail screen; every request is tied to this presenter's
 * disposable set.
 */
public class TopicFollowPresenter implements ProfileContract.Presenter {

    private ProfileContract.ProfileView view;
    private CompositeDisposable disposables;

    public TopicFollowPresenter(ProfileContract.ProfileView view) {
        this.view = view;
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void onPopupDismissed() {
        disposables.clear();
    }

    @Override
    public void likeTopic(String topicId) {
        HashMap<String, String> params = new HashMap<>();
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(accountId)) {
            params.put("accountId", accountId);
        }
        if (!StringUtils.isEmpty(sessionId)) {
            params.put("sessionId", sessionId);
        }
        // topicId is put with no emptiness check, unlike the two session keys above.
        params.put("topicId", topicId);
        RequestBody requestBody = ApiClient.buildSignedBody(params);
        ApiClient.getInstance()
                .likeTopic(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultResponse<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ResultResponse<Boolean> result) {
                        if (result.code == ExceptionUtils.CODE_SUCCESS) {
                            if (result.data) {
                                // onTopicLiked carries no id, so the view has to know which topic
                                // it asked to like.
                                view.onTopicLiked();
                            }
                        } else {
                            ExceptionUtils.serviceException(result.code, result.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are not passed to the view, so it is never told a like did not
                        // go through.
                        ExceptionUtils.handleException(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    public void subscribe() {

    }
}
