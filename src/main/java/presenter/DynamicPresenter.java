/*
 * Fetches the topic wall with the stored login ids, signed and sent on the io scheduler, and
 * handles the reply on the main thread. On success the topics are appended to dataList, which the
 * presenter owns and passes whole to onDataLoaded. onHiClick reads positions from that same list,
 * so the view's item positions must line up with it. Other codes show the message as a toast, and
 * errors go to ExceptionUtils.
 */
package presenter;

import com.blankj.utilcode.util.StringUtils;
import com.pridarix.lib.network.bean.LormevioDynamicModel;
import com.pridarix.lib.network.bean.LormevioTopicWallModel;
import com.pridarix.lib.network.http.ExceptionUtils;
import com.pridarix.lib.network.http.ResultResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.api.ApiClient;
import contract.DynamicContract;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import util.PrefsManager;

/**
 * Loads the moments of the module's list (DynamicActivity) from the topic feed (everyone's moments) and turns a hi click on an item into
 * the view's onItemClick for that moment.
 */
public class DynamicPresenter implements DynamicContract.Presenter {

    private final DynamicContract.View view;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Grows with each successful request and is not cleared here, so a second request() appends
     * its topics after the first batch. For example, two loads of 10 topics give a list of 20.
     */
    private final List<LormevioDynamicModel> dataList = new ArrayList<>();

    public DynamicPresenter(DynamicContract.View view) {
        this.view = view;
    }

    @Override
    public void request() {
        HashMap<String, String> params = new HashMap<>();
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(accountId)) {
            params.put("accountId", accountId);
        }
        if (!StringUtils.isEmpty(sessionId)) {
            params.put("sessionId", sessionId);
        }
        view.setLoading(true);
        ApiClient.getInstance()
                .fetchTopicWall(ApiClient.buildSignedBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultResponse<LormevioTopicWallModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ResultResponse<LormevioTopicWallModel> result) {
                        view.setLoading(false);
                        // A success with no data or no topics still calls onDataLoaded, with the
                        // list unchanged.
                        if (result.code == ExceptionUtils.CODE_SUCCESS) {
                            if (result.data != null && result.data.getTopics() != null) {
                                dataList.addAll(result.data.getTopics());
                            }
                            view.onDataLoaded(dataList);
                        } else {
                            view.showToast(result.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.setLoading(false);
                        ExceptionUtils.handleException(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void onHiClick(int position) {
        // Positions outside the list are ignored. For example, with 5 items positions -1 and 5 do
        // nothing.
        if (position >= 0 && position < dataList.size()) {
            view.onItemClick(dataList.get(position));
        }
    }
}
