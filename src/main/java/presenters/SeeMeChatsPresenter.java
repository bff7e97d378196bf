/*
 * Both endpoints run through the private subscribe helper, which moves the work to the io
 * scheduler and the results to the main thread. Every subscription goes into one
 * CompositeDisposable that onPopupDismissed clears. loadData and loadMore share loadPage and
 * differ only in lastId and in the more flag, which picks onDataLoaded or onMoreDataLoaded.
 * unlockVisit reports success with the account id and root view it was given, and its failures go
 * to ExceptionUtils, not to the view.
 */
package presenters;

import android.app.Activity;
import android.view.View;

import com.hm.hol666.lib.hmmodel.HMSeeMeChatsModel;
import com.pridarix.lib.network.bean.LormevioSeeMeSurplusModel;
import com.pridarix.lib.network.http.ExceptionUtils;
import com.pridarix.lib.network.http.ResultResponse;

import app.api.ApiClient;
import app.popup2.PopupPresenter;
import contract.SeeMeChatsContract;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the pages of the liked-me list (/hm/vst/likes) and unlocks rows with a free trial
 * (/hm/vst/trial/unlock). Code 100 is success; other codes reach the view as a load failure, and
 * transport errors as a network error.
 */
public class SeeMeChatsPresenter implements SeeMeChatsContract.Presenter, PopupPresenter {

    private final SeeMeChatsContract.View view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public SeeMeChatsPresenter(SeeMeChatsContract.View view) {
        this.view = view;
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void onPopupDismissed() {
        disposables.clear();
    }

    @Override
    public void loadData(Activity activity) {
        // The first page is requested with an empty lastId. The Activity argument is not used.
        loadPage("", false);
    }

    @Override
    public void loadMore(String lastId, Activity activity) {
        // lastId is passed through to fetchSeeMeChats unchanged. The Activity argument is not
        // used.
        loadPage(lastId, true);
    }

    private void loadPage(String lastId, final boolean more) {
        subscribe(ApiClient.getInstance().fetchSeeMeChats(lastId), new Observer<ResultResponse<HMSeeMeChatsModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(ResultResponse<HMSeeMeChatsModel> result) {
                // A failed code is reported the same way for first and later pages, and the more
                // flag matters only on success.
                if (result.code != ExceptionUtils.CODE_SUCCESS) {
                    view.onLoadFailed(result.code, result.msg);
                } else if (more) {
                    view.onMoreDataLoaded(result.data);
                } else {
                    view.onDataLoaded(result.data);
                }
            }

            @Override
            public void onError(Throwable e) {
                // No code or message is passed on. Any transport or parse error is reported the
                // same way.
                view.onNetworkError();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void unlockVisit(final String accountId, final View rootView) {
        // The observer captures accountId and rootView, so the success call names the row the
        // request was made for.
        subscribe(ApiClient.getInstance().fetchSeeMeSurplus(accountId), new Observer<ResultResponse<LormevioSeeMeSurplusModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(ResultResponse<LormevioSeeMeSurplusModel> result) {
                // A non-100 code goes only to the shared handler, and the view hears nothing of
                // it.
                if (result.code == 100) {
                    view.onVisitUnlocked(accountId, result.data, rootView);
                } else {
                    ExceptionUtils.serviceException(result.code, result.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                ExceptionUtils.handleException(e);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Sets the threading for both requests in one place. Each caller's observer adds its own
     * Disposable in onSubscribe.
     */
    private static <T> void subscribe(Observable<T> request, Observer<T> observer) {
        request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
}
