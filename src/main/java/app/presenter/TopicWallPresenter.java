/*
 * Both wall loads call fetchTopicWall with a body signed by ApiClient.buildSignedBody from the
 * login keys in PrefsManager, the cached location and an optional tag; loadFirstPage adds an empty
 * lastId and the vpnSwitch flag, loadNextPage the caller's lastId and page number. Wall responses
 * go to the view unchecked, with code, message and data together, so the view decides what a
 * non-success code means. likeTopic follows the same request path and echoes the topic id back.
 * All subscriptions share one CompositeDisposable that onPopupDismissed clears.
 */
package app.presenter;

import android.text.TextUtils;

import app.api.ApiClient;
import util.PrefsManager;
import com.blankj.utilcode.util.StringUtils;
import app.contract.TopicWallContract;
import location.cache.LocationCache;
import app.util2.SystemUtils;

import com.pridarix.lib.network.bean.LormevioTopicWallModel;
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
 * Pages and refreshes the topic wall and sends topic likes; session keys and any known location go
 * with each wall request.
 */
public class TopicWallPresenter implements TopicWallContract.Presenter {

    private TopicWallContract.TopicWallListView view;
    private CompositeDisposable disposables;
    /**
     * Sent as the text "true" or "false" under the vpnSwitch key.
     */
    private boolean vpnEnabled;

    public TopicWallPresenter(TopicWallContract.TopicWallListView view){
        this.view = view;
        this.disposables = new CompositeDisposable();
        // Read once here. A VPN change after construction is not seen by this presenter, and only
        // loadFirstPage sends the value.
        this.vpnEnabled = SystemUtils.isVpnActive();
    }

    @Override
    public void onPopupDismissed() {
        disposables.clear();
    }

    /**
     * lastId and pageNum come from the caller; pageNum is sent as decimal text, so page 3 goes out
     * as "3".
     */
    @Override
    public void loadNextPage(String tag, String lastId, int pageNum) {
        HashMap<String, String> params = new HashMap<>();
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(accountId)) {
            params.put("accountId", accountId);
        }
        if (!StringUtils.isEmpty(sessionId)) {
            params.put("sessionId", sessionId);
        }
        double lat = LocationCache.getInstance().getLatitude();
        double lon = LocationCache.getInstance().getLongitude();
        // Double.MIN_VALUE in either coordinate marks the location as unknown and then neither is
        // sent; a cached pair of latitude 10.5 and longitude 20.25 goes out as "10.5" and "20.25".
        if (lat != Double.MIN_VALUE && lon != Double.MIN_VALUE) {
            params.put("longitude", String.valueOf(lon));
            params.put("latitude", String.valueOf(lat));
        }
        // tag is sent only when it is non-empty.
        if (!TextUtils.isEmpty(tag)) {
            params.put("tag", tag);
        }
        // lastId is put with no emptiness check, unlike tag and the session keys.
        params.put("lastId", lastId);
        params.put("pageNum", pageNum + "");
        RequestBody requestBody = ApiClient.buildSignedBody(params);
        ApiClient.getInstance()
                .fetchTopicWall(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultResponse<LormevioTopicWallModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ResultResponse<LormevioTopicWallModel> result) {
                        // The code is not checked here: a non-success response reaches
                        // onLoadSuccess too, with whatever msg and data it carries.
                        view.onLoadSuccess(result.code, result.msg, result.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network errors reach only ExceptionUtils; unlike loadFirstPage, no view
                        // callback runs here.
                        ExceptionUtils.handleException(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void loadFirstPage(String tag) {
        HashMap<String, String> params = new HashMap<>();
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(accountId)) {
            params.put("accountId", accountId);
        }
        if (!StringUtils.isEmpty(sessionId)) {
            params.put("sessionId", sessionId);
        }
        // StringUtils.isEmpty here and TextUtils.isEmpty in loadNextPage both treat null and "" as
        // empty, so the two loads leave out tag in the same cases.
        if (!StringUtils.isEmpty(tag)) {
            params.put("tag", tag);
        }
        double lat = LocationCache.getInstance().getLatitude();
        double lon = LocationCache.getInstance().getLongitude();
        if (lat != Double.MIN_VALUE && lon != Double.MIN_VALUE) {
            params.put("longitude", String.valueOf(lon));
            params.put("latitude", String.valueOf(lat));
        }
        params.put("vpnSwitch", vpnEnabled ? "true" : "false");
        // lastId is always "" and no pageNum is sent, which is what sets a first-page request
        // apart from loadNextPage's.
        params.put("lastId", "");
        RequestBody requestBody = ApiClient.buildSignedBody(params);
        ApiClient.getInstance()
                .fetchTopicWall(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultResponse<LormevioTopicWallModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ResultResponse<LormevioTopicWallModel> result) {
                        // Also unchecked, but reported through onRefreshSuccess instead of
                        // onLoadSuccess, so the view can tell a reload from a further page.
                        view.onRefreshSuccess(result.code, result.msg, result.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error still ends the refresh through onRefreshComplete, before
                        // handleException runs; this presenter calls onRefreshComplete only on
                        // this error path.
                        view.onRefreshComplete();
                        ExceptionUtils.handleException(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same request as TopicFollowPresenter.likeTopic, but the callback hands back the topicId
     * captured from the parameter, so the view learns which wall item was liked.
     */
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
                            // A success code with data false produces neither a view callback nor
                            // a serviceException call.
                            if (result.data) {
                                view.onTopicLiked(topicId);
                            }
                        } else {
                            ExceptionUtils.serviceException(result.code, result.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Like failures are not passed to the view.
                        ExceptionUtils.handleException(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Left empty: the wall loads only when loadFirstPage or loadNextPage is called.
     */
    @Override
    public void subscribe() {

    }
}
