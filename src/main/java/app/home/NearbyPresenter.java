/*
 * Presenter for the nearby list that sends one signed request for the first page and the same
 * request for further pages. Results go to onListLoaded or onMoreLoaded on a NearbyCallback.
 * Before each request, the stored login account and session ids are added to the caller's params
 * when they are non-empty. Requests run on the io scheduler and callbacks arrive on the Android
 * main thread. Both requests share one CompositeDisposable that onPopupDismissed clears, after
 * which pending responses are no longer delivered.
 */
package app.home;

import com.pridarix.lib.network.bean.LormevioNearByDateModel;
import com.pridarix.lib.network.http.ResultResponse;

import io.reactivex.Observer;

import java.util.HashMap;

import okhttp3.RequestBody;

import app.api.ApiClient;

import io.reactivex.android.schedulers.AndroidSchedulers;

import contract.NearbyContract;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import util.PrefsManager;
import com.blankj.utilcode.util.StringUtils;

import io.reactivex.schedulers.Schedulers;

/**
 * 附近数据加载逻辑
 *
 */
public class NearbyPresenter implements NearbyContract.NearbyPresenter {

  /**
   * Both list requests add their subscription here so onPopupDismissed can clear them.
   */
  private CompositeDisposable compositeDisposable;// RxJava 订阅管理器
  private NearbyContract.NearbyCallback view;

  public NearbyPresenter(NearbyContract.NearbyCallback view) {
    this.view = view;
    compositeDisposable = new CompositeDisposable();
  }

  @Override
  public void subscribe() {}

  @Override
  public void onPopupDismissed() {
    // clear keeps the container reusable, so later loads still register their subscriptions.
    compositeDisposable.clear();
  }

  /** 加载附近数据 */
  @Override
  public void loadNearby(HashMap<String, String> params) {
    ApiClient service = ApiClient.getInstance();
    // 如果已登录，添加登录凭证
    final String loginAccountId =
        PrefsManager.getInstance().getString("key_login_accountId");
    final String loginSessionId =
        PrefsManager.getInstance().getString("key_login_sessionId");
    // An empty or null stored id leaves the key absent instead of sending an empty value.
    if (!StringUtils.isEmpty(loginAccountId)) {
      params.put("accountId", loginAccountId);
    }
    if (!StringUtils.isEmpty(loginSessionId)) {
      params.put("sessionId", loginSessionId);
    }
    // Built after the credential keys are added, so the signed body includes them.
    RequestBody rb = ApiClient.buildSignedBody(params);

    service
        .fetchNearByDate(rb)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            new Observer<ResultResponse<LormevioNearByDateModel>>() {
              @Override
              public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
              }

              @Override
              public void onNext(ResultResponse<LormevioNearByDateModel> result) {
                // The view receives the raw code and message along with the data and must check
                // the code itself.
                view.onListLoaded(result.code, result.msg, result.data);
              }

              @Override
              public void onComplete() {}

              @Override
              public void onError(Throwable e) {
                // Failures from both loadNearby and loadMoreNearby reach this same onError, so the
                // view cannot tell which request failed from the callback alone.
                view.onError(e);
              }
            });
  }

  /** 更多数据加载回调 */
  @Override
  public void loadMoreNearby(HashMap<String, String> params) {
    // Same endpoint and credential handling as loadNearby. Only the paging values in params and the
    // result callback differ.
    ApiClient service = ApiClient.getInstance();
    // 如果已登录，添加登录凭证
    final String loginAccountId =
        PrefsManager.getInstance().getString("key_login_accountId");
    final String loginSessionId =
        PrefsManager.getInstance().getString("key_login_sessionId");
    // As in loadNearby, the credentials are written into the caller's map.
    if (!StringUtils.isEmpty(loginAccountId)) {
      params.put("accountId", loginAccountId);
    }
    if (!StringUtils.isEmpty(loginSessionId)) {
      params.put("sessionId", loginSessionId);
    }
    RequestBody rb = ApiClient.buildSignedBody(params);

    service
        .fetchNearByDate(rb)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            new Observer<ResultResponse<LormevioNearByDateModel>>() {
              @Override
              public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
              }

              @Override
              public void onNext(ResultResponse<LormevioNearByDateModel> result) {
                // Paged results go to onMoreLoaded so the view can handle them apart from the
                // first page.
                view.onMoreLoaded(result.code, result.msg, result.data);
              }

              @Override
              public void onComplete() {}

              @Override
              public void onError(Throwable e) {
                view.onError(e);
              }
            });
  }
}
