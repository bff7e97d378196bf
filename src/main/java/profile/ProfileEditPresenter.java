/*
 * Loads the profile edit details and saves edited fields through ApiClient, and both requests
 * carry the stored login account and session ids. The view and the disposables container come from
 * PresenterContract, and each subscription is added to that container. The constructor accepts an
 * UploadResultView, so every callback checks at run time whether the view is an EditView or a
 * UserHomeView.ProfileCallback and skips the call when it is not. Even then, the loading dialog is
 * still dismissed and ExceptionUtils still runs.
 */
package profile;

import com.pridarix.lib.network.bean.LormevioEditDetailModel;
import com.pridarix.lib.network.http.ExceptionUtils;
import com.pridarix.lib.network.http.ResultResponse;

import io.reactivex.Observer;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import app.account2.LoadingDialog2;
import app.api.ApiClient;
import app.upload.UploadContract2.UploadResultView;
import io.reactivex.disposables.Disposable;
import contract.ProfileEditContract.EditView;
import contract.ProfileEditContract.PresenterContract;
import contract.UserHomeView;
import util.PrefsManager;
import com.blankj.utilcode.util.StringUtils;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ProfileEditPresenter extends PresenterContract {

    /**
     * A list kept for callers through getNames and setNames; setNames stores the reference it is
     * given.
     */
    private List<String> names;

    /**
     * The view is passed to PresenterContract, which supplies the view field the callbacks below
     * test with instanceof.
     */
    public ProfileEditPresenter(UploadResultView view) {
        super(view);
    }

    public List<String> getNames() {
        return names;
    }

    public void setNames(List<String> names) {
        this.names = names;
    }

    @Override
    public void loadEditDetail() {
        HashMap<String, String> data = new HashMap<>();
        // Login ids that are empty or missing are left out of the payload instead of being sent
        // blank.
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(accountId)) data.put("accountId", accountId);
        if (!StringUtils.isEmpty(sessionId)) data.put("sessionId", sessionId);
        RequestBody requestBody = ApiClient.buildSignedBody(data);
        ApiClient.getInstance()
                .fetchEditDetail(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultResponse<LormevioEditDetailModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ResultResponse<LormevioEditDetailModel> resultResponse) {

                        LoadingDialog2.dismiss();
                        // showEditDetail is called before the code is checked, so it also receives
                        // the data of a failed reply.
                        if (view instanceof EditView) {
                            ((EditView) view).showEditDetail(resultResponse.data);
                        }
                        // Non-success codes go to serviceException with false, whereas saveField
                        // passes true for the same argument.
                        if (resultResponse.code != ExceptionUtils.CODE_SUCCESS) ExceptionUtils.serviceException(resultResponse.code, resultResponse.msg, false);
                    }

                    @Override
                    public void onError(Throwable e) {

                        // A failed load closes the loading dialog and the edit page shows its
                        // error layout, which retries on a tap.
                        LoadingDialog2.dismiss();
                        // handleException(e, false) returns an object whose display message
                        // becomes the text handed to onLoadFailed.
                        String error = ExceptionUtils.handleException(e, false).getDisplayMessage();
                        if (view instanceof UserHomeView.ProfileCallback) {
                            ((UserHomeView.ProfileCallback) view).onLoadFailed(error);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void saveField(HashMap<String, String> data) {
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        // saveField writes the login ids into the caller's map, replacing any accountId or
        // sessionId already there.
        if (!StringUtils.isEmpty(accountId)) data.put("accountId", accountId);
        if (!StringUtils.isEmpty(sessionId)) data.put("sessionId", sessionId);
        RequestBody requestBody = ApiClient.buildSignedBody(data);
        ApiClient.getInstance()
                .updateUser(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ResultResponse<String> resultResponse) {

                        LoadingDialog2.dismiss();
                        // The view sees the code and message of every reply, success or not,
                        // before serviceException handles a failure.
                        if (view instanceof EditView) {
                            ((EditView) view).showSaveResult(resultResponse.code, resultResponse.msg);
                        }
                        if (resultResponse.code != ExceptionUtils.CODE_SUCCESS) ExceptionUtils.serviceException(resultResponse.code, resultResponse.msg, true);
                    }

                    @Override
                    public void onError(Throwable e) {

                        LoadingDialog2.dismiss();
                        // ExceptionUtils handles the error first, with true, and only then is
                        // showSaveError called with the same throwable.
                        ExceptionUtils.handleException(e, true);
                        if (view instanceof EditView) {
                            ((EditView) view).showSaveError(e);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
