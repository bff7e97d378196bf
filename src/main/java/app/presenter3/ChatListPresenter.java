/*
 * Keeps a list of recent-contact models mirrored from RecentContactProvider and pushes it to the
 * view. It also fetches interest entries from the chat-page endpoint. The constructor registers
 * the contact and user-info observers, and release unregisters the same listener instances, so
 * each presenter should be released when done. Contact callbacks and user-info changes end in
 * view.refresh(-1). addUserToTop and getExtras index into the model list those callbacks rebuild.
 */
package app.presenter3;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import app.api.ApiClient;
import app.callback.ResultCallback;
import app.contract3.ChatContract;
import app.store.ValueObserver;
import app.service.AppFacade;
import com.blankj.utilcode.util.CollectionUtils;
import app.util2.SystemUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.pridarix.lib.network.bean.LormevioChatPageModel;
import com.pridarix.lib.network.bean.LormevioExtrasModel;
import com.pridarix.lib.network.http.ExceptionUtils;
import com.pridarix.lib.network.http.ResultResponse;
import com.pridarix.lib.network.observe.ResponseObserver;
import com.pridarix.module.newmain.fragment.model.RecentContactModel;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import app.provider.ContactChangedEvent;
import app.provider.RecentContactProvider;

import util.PrefsManager;
import com.blankj.utilcode.util.StringUtils;

import io.reactivex.schedulers.Schedulers;

public class ChatListPresenter implements ChatContract.Presenter {

    /**
     * Holds the result of the initial query in registerListeners; later updates arrive through
     * recentListener and go only into contactModels.
     */
    private List<RecentContact> recentContacts;
    /**
     * Created lazily by getContactModels and rebuilt wholesale on each non-deletion update, so
     * positions map one-to-one onto the provider's list.
     */
    private List<RecentContactModel<RecentContact>> contactModels;
    private ChatContract.View view;
    /**
     * Reused list: loadRecent clears and refills it in place, so the view receives the same
     * instance each time.
     */
    private List<LormevioChatPageModel.InterestsBean> interests = new ArrayList();

    private ResultCallback<List<RecentContact>> recentListener = new ResultCallback<List<RecentContact>>() {

        @Override
        public void onResult(@Nullable List<RecentContact> recentContacts) {
            applyContacts(recentContacts, false);

            notifyRefresh();
        }
    };

    /**
     * Passes deletion true, for which applyContacts changes no models, so this listener's visible
     * effect is the refresh(-1) redraw.
     */
    private ResultCallback<List<RecentContact>> refreshListener = new ResultCallback<List<RecentContact>>() {

        @Override
        public void onResult(@Nullable List<RecentContact> recentContacts) {
            applyContacts(recentContacts, true);

            notifyRefresh();
        }
    };

    /**
     * Null or empty input returns at once and keeps the previous list. Otherwise it clears the
     * models and wraps each contact in a RECENT_CONTRACT_ITEM model, so three contacts give models
     * at positions 0 to 2, which are then shown if a view is attached.
     */
    private void applyContacts(List<RecentContact> contacts, boolean deletion) {
        if (CollectionUtils.isEmpty(contacts)) return;

        if (!deletion) {
            if (!CollectionUtils.isEmpty(getContactModels())) getContactModels().clear();

            for (int i = 0, len = contacts.size(); i < len; i++) {
                RecentContactModel model = new RecentContactModel<>(RecentContactModel.Type.RECENT_CONTRACT_ITEM);
                model.setData(contacts.get(i));
                getContactModels().add(model);
            }

            if (view != null && !CollectionUtils.isEmpty(contactModels)) view.showRecentContacts(getContactModels());
        }
    }

    private List<RecentContactModel<RecentContact>> getContactModels() {
        if (contactModels == null) contactModels = new ArrayList<>();
        return contactModels;
    }

    /**
     * Guards index lookups: returns false for a null or empty list or an index at or past the end,
     * e.g. index 3 with three models, and true only for RECENT_CONTRACT_ITEM entries.
     */
    private boolean isRecentItem(int index) {
        if (CollectionUtils.isEmpty(contactModels)) return false;

        if (index >= contactModels.size()) return false;
        return contactModels.get(index).getType() == RecentContactModel.Type.RECENT_CONTRACT_ITEM;
    }

    private void notifyRefresh() {
        if (view != null) view.refresh(-1);
    }

    public ChatListPresenter(ChatContract.View view) {
        // The view is assigned before registerListeners runs, because the initial applyContacts
        // call pushes models to it.
        this.view = view;
        // All field initializers, including interestsListener declared at the end, have already
        // run here, so the listeners registered are non-null.
        registerListeners();
    }

    /**
     * Does nothing unless index names a recent-contact item; in that case the contact id is handed
     * to the view.
     */
    @Override
    public void addUserToTop(int index) {
        // Indexes contactModels, the list kept current by the listeners.
        if (view != null && isRecentItem(index)) view.addUserToTop(contactModels.get(index).getData().getContactId());
    }

    /**
     * Resolves the contact id at index through the ContactChangedEvent service, and returns null
     * for any index that isRecentItem rejects.
     */
    @Nullable
    @Override
    public LormevioExtrasModel getExtras(int index) {
        if (isRecentItem(index)) {
            RecentContact contact = contactModels.get(index).getData();
            return AppFacade.getService(ContactChangedEvent.class).getUserInfo(contact.getContactId());
        }

        return null;
    }

    /**
     * Builds a signed body from the stored account and session ids, each sent only when non-empty,
     * plus the VPN state as the string true or false. The request runs on the io scheduler and its
     * callbacks on the main thread.
     */
    @Override
    public void loadRecent() {
        HashMap<String, String> map = new HashMap<>();

        final String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        final String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(accountId)) map.put("accountId", accountId);
        if (!StringUtils.isEmpty(sessionId)) map.put("sessionId", sessionId);

        map.put("vpnSwitch", SystemUtils.isVpnActive() ? "true" : "false");

        RequestBody body = ApiClient.buildSignedBody(map);

        ApiClient.getInstance().fetchChatPage(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<ResultResponse<LormevioChatPageModel>>(getViewLifecycle()) {

                    @Override
                    public void onNext(ResultResponse<LormevioChatPageModel> response) {
                        // On success the interest list is replaced wholesale; other codes go to
                        // ExceptionUtils.serviceException with the server message and leave the
                        // current interests shown.
                        if (response.code == ExceptionUtils.CODE_SUCCESS) {
                            interests.clear();
                            interests.addAll(response.data.getInterests());
                            if (view != null) view.showInterests(interests);
                        } else {
                            ExceptionUtils.serviceException(response.code, response.msg, false);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ExceptionUtils.handleException(e);
                    }
                });
    }

    /**
     * Supplies a Lifecycle to ResponseObserver only when the view is an AppCompatActivity; any
     * other view yields null.
     */
    private Lifecycle getViewLifecycle() {
        if (view instanceof AppCompatActivity) return ((AppCompatActivity)view).getLifecycle();
        return null;
    }

    @Override
    public void clearRecent() {
        if (view != null && !CollectionUtils.isEmpty(contactModels)) view.showRecentContacts(contactModels);
        notifyRefresh();
    }

    /**
     * Seeds the models from a synchronous query, then subscribes. Both contact listeners and the
     * user-info observer are registered with true here and removed with false in release.
     */
    public void registerListeners() {
        recentContacts = AppFacade.getService(RecentContactProvider.class).queryRecentContacts(false);
        applyContacts(recentContacts, false);

        AppFacade.getService(RecentContactProvider.class).observeRecentContact(recentListener, true);
        AppFacade.getService(ContactChangedEvent.class).getUserInfoObservable().observe(interestsListener, true);

        AppFacade.getService(RecentContactProvider.class).observeRecentContactDeleted(refreshListener, true);

    }

    @Override
    public void release() {
        AppFacade.getService(RecentContactProvider.class).observeRecentContactDeleted(refreshListener, false);

        AppFacade.getService(RecentContactProvider.class).observeRecentContact(recentListener, false);

        AppFacade.getService(ContactChangedEvent.class).getUserInfoObservable().observe(interestsListener, false);
    }

    /**
     * Redraws only when a non-empty list arrives and a view is attached.
     */
    public ValueObserver<List<String>> interestsListener = new ValueObserver<List<String>>() {

        @Override
        public void onChanged(List<String> list) {
            if (!CollectionUtils.isEmpty(list) && view != null) view.refresh(-1);
        }
    };
}
