/*
 * Declares the profile screen's view, which shows user data, an empty state, the follow state and
 * several loading flags, and its presenter, whose callbacks all take plain strings. Neither
 * interface refers to the other; an implementing class has to connect them.
 */
package app.contract.profile;

import com.pridarix.lib.network.bean.LormevioUserModel;

import app.popup2.PopupPresenter;

import app.popup2.UploadBaseCallback;

public interface ProfileContract {
    public interface ProfileView extends UploadBaseCallback {
        void showUserInfo(LormevioUserModel model);
        void showEmpty();
        void showFollowState(LormevioUserModel model);
        void setRefreshing(boolean isRefreshing);
        void setLoading(boolean isLoading);
        void setFollowEnabled(boolean enabled);
        void hideLoading();
    }

    public interface ProfilePresenter extends PopupPresenter {
        void onDataLoaded(String model, String conversationId);
        void onSaveSuccess(String from, String to, String iconUrl);
        void onError(String msg, String s);
        void onMessage(String msg);
        void onSearchResult(String query, String result);
    }
}
