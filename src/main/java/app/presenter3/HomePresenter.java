/*
 * Drives a one-profile-at-a-time home feed. loadData posts a signed request and appends the
 * returned profiles to models, and buildContacts turns the profile at index into section models
 * for the view. request resets paging and loads afresh. showNext advances index, wrapping to 0,
 * and fetches another page on reaching the last loaded profile. The loading flag, set in showNext
 * and cleared by onSlideFinished, keeps slides from overlapping.
 */
package app.presenter3;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import app.api.ApiClient;
import app.contract3.HomeContract;
import com.blankj.utilcode.util.CollectionUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.pridarix.lib.network.http.ExceptionUtils;
import com.pridarix.lib.network.bean.LormevioHomeDataModel;
import com.pridarix.lib.network.bean.LormevioHomeModel;
import com.pridarix.lib.network.http.ResultResponse;
import com.pridarix.lib.network.observe.ResponseObserver;
import com.pridarix.module.newmain.model.HomeContactModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import util.PrefsManager;
import com.blankj.utilcode.util.StringUtils;

import io.reactivex.schedulers.Schedulers;

public class HomePresenter implements HomeContract.Presenter {

    private HomeContract.View view;

    /**
     * page counts requested pages and is rolled back on an empty load-more or an error; index is
     * the shown position in models; score accumulates selectTab codes.
     */
    private int page = 0, index = 0, score = 0;
    private String lastId = "", scoreText = "";
    private boolean loading = false;

    private List<LormevioHomeModel> models = new ArrayList();
    private List<HomeContactModel<LormevioHomeModel>> contacts = new ArrayList();

    public HomePresenter(HomeContract.View view) {
        this.view = view;
    }

    /**
     * isLoadMore false marks a fresh load from request; lastId and score are sent only when
     * non-empty.
     */
    private void loadData(boolean isLoadMore) {
        HashMap<String, String> map = new HashMap<>();

        final String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        final String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(accountId)) map.put("accountId", accountId);
        if (!StringUtils.isEmpty(sessionId)) map.put("sessionId", sessionId);
        if (!TextUtils.isEmpty(lastId)) map.put("lastId", lastId);
        if (!TextUtils.isEmpty(scoreText)) map.put("score", scoreText);

        RequestBody body = ApiClient.buildSignedBody(map);

        ApiClient.getInstance().fetchHomeData(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<ResultResponse<LormevioHomeDataModel>>(getViewLifecycle()) {

                    @Override
                    public void onNext(ResultResponse<LormevioHomeDataModel> response) {
                        if (response.code != ExceptionUtils.CODE_SUCCESS) return;

                        // An empty first load clears the profiles, while an empty load-more undoes
                        // the page++ made in showNext.
                        if (CollectionUtils.isEmpty(response.data.getHomeDtoList())) {
                            if (!isLoadMore) {
                                lastId = "";
                                models.clear();
                                view.refresh(-1);
                            } else page--;
                        } else {
                            models.addAll(response.data.getHomeDtoList());
                        }

                        view.setLoading(false);
                        // Sections are rebuilt only on a first load; load-more results just extend
                        // models, and showNext builds from them on the next slide. With page 0
                        // this needs at least one profile.
                        if (!isLoadMore && models.size() > page) {
                            buildContacts();
                        }

                        view.refresh(-1);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Rolls back the page increment and stops the loading indicator, keeping
                        // profiles already loaded.
                        page--;
                        view.setLoading(false);
                        view.refresh(-1);
                    }
                });
    }

    private Lifecycle getViewLifecycle() {
        if (view instanceof AppCompatActivity) return ((AppCompatActivity)view).getLifecycle();
        return null;
    }

    /**
     * Clears the previous sections first. A banner appears only with avatars, and a basic profile
     * only with a height or a positive weight; interesting and bottom always follow, the bottom
     * carrying no data, so the list holds two to four entries.
     */
    private void buildContacts() {
        contacts.clear();
        if (CollectionUtils.isEmpty(models)) return;

        // index must be within models; showNext wraps it to 0 past the last entry.
        LormevioHomeModel model = models.get(index);

        view.showHomeItem(model);

        //头像
        if (model.getAvatars().size() > 0) {
            HomeContactModel contact = new HomeContactModel<>();
            contact.setType(HomeContactModel.Type.BANNER);
            contact.setData(model);
            contacts.add(contact);
        }

        //基础信息
        if (!TextUtils.isEmpty(model.getHeight()) || model.getWeight() > 0) {
            HomeContactModel contact = new HomeContactModel<>();
            contact.setType(HomeContactModel.Type.BASIC_PROFILE);
            contact.setData(model);
            contacts.add(contact);
        }

        //个人信息
        {
            HomeContactModel contact = new HomeContactModel<>();
            contact.setType(HomeContactModel.Type.INTERESTING);
            contact.setData(model);
            contacts.add(contact);
        }

        //底部
        {
            HomeContactModel contact = new HomeContactModel<>();
            contact.setType(HomeContactModel.Type.BOTTOM);
            contacts.add(contact);
        }

        view.showContacts(contacts);
    }

    @Override
    public void onSlideFinished() {
        loading = false;
    }

    @Override
    public void loadFirstPage() {

    }

    @Override
    public void onPageChanged(int position) {

    }

    @Override
    public void setRefreshing(boolean isRefresh) {

    }

    @Override
    public void refreshHome() {
        // Only advances the page counter; no request is made here.
        page++;
    }

    @Override
    public void removeItem(int position) {

    }

    /**
     * Resets paging and the shown position before a fresh load, so buildContacts starts from the
     * first returned profile.
     */
    @Override
    public void request() {
        page = 0;
        lastId = "";
        index = 0;
        models.clear();

        loadData(false);
    }

    @Override
    public void sayHi(int position) {
        // position is not used; the greeting targets the profile currently at index.
        if (view != null && models.size() > 0) view.chatWith(models.get(index));
    }

    @Override
    public void selectTab(int code) {
        // Accumulates rather than replaces, e.g. codes 2 then 3 show 5.
        score += code;

        if (view != null) view.showTab(score);
    }

    @Override
    public void showNext() {
        // loading blocks re-entry until onSlideFinished clears it.
        if (loading) return;

        if (view != null) {
            loading = true;
            view.playSlideUp();
            // Wraps past the end: with three profiles index 2 becomes 0, with one it stays 0, and
            // with none it becomes 0 and buildContacts returns before showing anything.
            index = index < models.size() - 1 ? index + 1 : 0;

            // Reaching the last loaded profile requests the next page, e.g. moving from index 1 to
            // 2 with three profiles, or on every slide when only one is loaded.
            if (index == models.size() - 1) {
                page++;
                loadData(true);
            }

            buildContacts();
        }
    }

    @Override
    public void release() {

    }
}
