/*
 * Presenter for the home screen that sends two signed requests, one for home data and one for a
 * card lock check, and hands the results to a HomeCallback. Both requests read the stored login
 * account and session ids and add them to the request parameters only when they are non-empty.
 * Work runs on the io scheduler and results are delivered on the Android main thread, so view
 * callbacks may touch UI. Every subscription goes into one CompositeDisposable, which
 * onPopupDismissed clears to drop any pending results.
 */
package app.home;

import android.text.TextUtils;

import com.pridarix.lib.network.bean.LormevioHomeDataModel;
import com.pridarix.lib.network.bean.LormevioHomeModel;
import com.pridarix.lib.network.bean.LormevioUserLockModel;
import com.pridarix.lib.network.http.ResultResponse;

import io.reactivex.Observer;

import java.util.HashMap;

import okhttp3.RequestBody;

import app.api.ApiClient;

import io.reactivex.android.schedulers.AndroidSchedulers;

import contract.HomeContract;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import util.PrefsManager;
import com.blankj.utilcode.util.StringUtils;

import io.reactivex.schedulers.Schedulers;

/**
 * 首页数据加载逻辑
 */
public class HomePresenter implements HomeContract.HomePresenter {

  /**
   * Every request's subscription is added here so onPopupDismissed can clear it.
   */
  private CompositeDisposable compositeDisposable;// RxJava 订阅管理器
  private HomeContract.HomeCallback view;

  public HomePresenter(HomeContract.HomeCallback view) {
    this.view = view;
    compositeDisposable = new CompositeDisposable();
  }

  @Override
  public void subscribe() {

  }

  /**
   * Unlike dispose, clear leaves the container usable, so requests started after this call are
   * still tracked.
   */
  @Override
  public void onPopupDismissed() {
    // 取消 RxJava 订阅
    compositeDisposable.clear();
  }

  /** 请求首页数据 */
  @Override
  public void loadHomeData(HashMap<String, String> params) {
    ApiClient service = ApiClient.getInstance();
    // 如果已登录，添加登录凭证
    final String loginAccountId =
        PrefsManager.getInstance().getString("key_login_accountId");
    final String loginSessionId =
        PrefsManager.getInstance().getString("key_login_sessionId");
    if (!StringUtils.isEmpty(loginAccountId)) {
      // This writes into the caller's map, so the caller's params object gains these keys after
      // the call.
      params.put("accountId", loginAccountId);
    }
    if (!StringUtils.isEmpty(loginSessionId)) {
      params.put("sessionId", loginSessionId);
    }
    // The body is built only after the credentials are added, so they are included in the signed
    // body.
    RequestBody rb = ApiClient.buildSignedBody(params);

    service
        .fetchHomeData(rb)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            new Observer<ResultResponse<LormevioHomeDataModel>>() {

              @Override
              public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
              }

              @Override
              public void onNext(ResultResponse<LormevioHomeDataModel> result) {
                // Code, message and data are forwarded unchecked, and the view decides what a
                // non-success code means.
                HomePresenter.this.view.onHomeDataLoaded(result.code, result.msg, result.data);
              }

              @Override
              public void onError(Throwable e) {
                view.onNetworkError(e);
              }

              @Override
              public void onComplete() {}
            });
  }

  /** 获取用户锁定信息 */
  @Override
  public void loadUserLock(final String cardAccountId, final LormevioHomeModel data) {

    // 如果已登录，添加登录凭证
    HashMap<String, String> params = new HashMap<>();
    // Unlike loadHomeData, this method builds its own map, so nothing belonging to the caller is
    // modified.
    final String loginAccountId =
        PrefsManager.getInstance().getString("key_login_accountId");
    final String loginSessionId =
        PrefsManager.getInstance().getString("key_login_sessionId");
    if (!StringUtils.isEmpty(loginAccountId)) {
      params.put("accountId", loginAccountId);
    }
    if (!StringUtils.isEmpty(loginSessionId)) {
      params.put("sessionId", loginSessionId);
    }
    // cardAccountId is sent only when non-empty; it and data are echoed back in onLockedHome so
    // the view can tie the result to this request.
    if (!TextUtils.isEmpty(cardAccountId)) {
      params.put("cardAccountId", cardAccountId);
    }

    RequestBody rb = ApiClient.buildSignedBody(params);
    ApiClient.getInstance()
        .checkCardLock(rb)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            new Observer<ResultResponse<LormevioUserLockModel>>() {
              @Override
              public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
              }

              @Override
              public void onNext(ResultResponse<LormevioUserLockModel> result) {
                view.onLockedHome(result.data, cardAccountId, data);
              }

              @Override
              public void onError(Throwable e) {
                // Failures are only printed and the view gets no callback, so it must not wait for
                // one.
                e.printStackTrace();
              }

              @Override
              public void onComplete() {}
            });
  }
}
