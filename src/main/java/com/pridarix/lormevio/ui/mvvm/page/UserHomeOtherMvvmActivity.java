/*
 * Shows another user's profile page. initViewModel reads the account id and an optional prefetched
 * user from the intent, then sets up the window. getDataBindingConfig relies on those values and
 * on viewModel: it builds the adapters, then either fills the page from the passed user right away
 * or asks the repository to load the user by account id. Each user the repository emits goes
 * through fillUserInfo, which turns the model into the display fields the layout binds.
 * UserHomeActionHandler reacts to clicks using userModel and does nothing while userModel is null.
 */
package com.pridarix.lormevio.ui.mvvm.page;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.BarUtils;

import com.blankj.utilcode.util.Utils;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.ui.medal.OtherUserMedalActivity;
import com.pridarix.lormevio.ui.mvvm.BaseVVCustomActivity;
import com.pridarix.lormevio.ui.mvvm.binding_recyclerview.adapter.BaseDataBindingAdapter;
import com.pridarix.lormevio.ui.mvvm.event.SharedViewModel;
import com.pridarix.lormevio.ui.mvvm.page.adapter.OtherImageAdapter;
import com.pridarix.lormevio.ui.mvvm.page.adapter.OtherPostAdapter;
import com.pridarix.lormevio.ui.mvvm.state.UserHomeViewModel;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.pridarix.lormevio.widget.popup.RealVerifyPop;
import com.pridarix.lib.network.bean.LormevioOtherUserModel;
import com.pridarix.lib.network.http.ExceptionUtils;
import com.pridarix.lib.network.http.ResultResponse;

import app.api.ApiClient;
import app.binding.ViewModelBinding;
import app.gift.ChatLauncher;
import app.account2.WindowUtils;

import java.util.HashMap;

import okhttp3.RequestBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import util.PrefsManager;
import com.blankj.utilcode.util.StringUtils;
import io.reactivex.schedulers.Schedulers;

public class UserHomeOtherMvvmActivity extends BaseVVCustomActivity {
    private UserHomeViewModel viewModel;
    private SharedViewModel sharedViewModel;
    private String accountId;

    private OtherImageAdapter imageAdapter;
    private LormevioOtherUserModel otherUserInfo;
    private OtherPostAdapter postAdapter;

    public static UserHomeViewModel getViewModel(UserHomeOtherMvvmActivity activity) {
        return activity.viewModel;
    }

    private void readIntentExtras() {
        // Reads from the extras bundle when one exists, otherwise from the intent getters. Either
        // value may end up null, and a null otherUserInfo makes getDataBindingConfig load the user
        // by accountId.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            accountId = bundle.getString("tag_user_home_other_accountId");
            otherUserInfo = (LormevioOtherUserModel) bundle.getSerializable("otherUserInfo");
        } else {
            accountId = getIntent().getStringExtra("tag_user_home_other_accountId");
            otherUserInfo = (LormevioOtherUserModel) getIntent().getSerializableExtra("otherUserInfo");
        }
    }
    private void fillUserInfo(LormevioOtherUserModel user) {
        // The name line joins nickname and age with ", " only when both are present. A nickname
        // with age "25" gives "<nickname>, 25", age alone gives "25", and neither gives an empty
        // string.
        StringBuilder nameBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(user.getNickName())) {
            nameBuilder.append(user.getNickName());
        }
        if (!TextUtils.isEmpty(user.getAge())) {
            if (!TextUtils.isEmpty(user.getNickName())) {
                nameBuilder.append(", ");
            }
            nameBuilder.append(user.getAge());
        }
        viewModel.nameAge.set(nameBuilder.toString());
        // The user counts as verified only when the status is exactly "PASS".
        boolean isFacevalidate = "PASS".equals(user.getRealPersonStatus());
        viewModel.isVerified.set(isFacevalidate);
        String likeNumStr = user.getLikeNum() + "";
        viewModel.likeCount.set(likeNumStr);

        imageAdapter.setNewData(user.getAvatars());
        // Same joining rule as the name line, with " · " between city and distance. City alone or
        // distance alone is shown without the separator.
        StringBuilder locationBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(user.getCityName())) {
            locationBuilder.append(user.getCityName());
        }
        if (!TextUtils.isEmpty(user.getDistanceMile())) {
            if (!TextUtils.isEmpty(user.getCityName())) {
                locationBuilder.append(" · ");
            }
            locationBuilder.append(user.getDistanceMile());
        }
        viewModel.locationText.set(locationBuilder.toString());

        String activeTime = user.getActiveTime();
        int activeType = user.getActiveType();
        // Types 2 and 3 show the time, type 1 shows it in color_gray6, and type 0 hides it. Any
        // other type leaves showActiveTime as it was. An empty activeTime always hides it, but the
        // raw string is still stored below.
        if (!TextUtils.isEmpty(activeTime)) {
            if (activeType == 3 || activeType == 2) {
                viewModel.showActiveTime.set(true);
            } else if (activeType == 1) {
                viewModel.showActiveTime.set(true);
                viewModel.activeTimeColor.set(getResources().getColor(R.color.color_gray6));
            } else if (activeType == 0) {
                viewModel.showActiveTime.set(false);
            }
        } else {
            viewModel.showActiveTime.set(false);
        }
        viewModel.activeTime.set(activeTime);

        // Null or empty lists and strings, and a weight of 0, count as absent. weightText is still
        // built at 0, giving "0lb", but hasWeight stays false.
        viewModel.hasTopics.set(user.getUserTopics() != null && user.getUserTopics().size() != 0);
        viewModel.hasHeight.set(!TextUtils.isEmpty(user.getHeight()));
        viewModel.hasWeight.set(user.getWeight() != 0);
        viewModel.hasHomeCity.set(!TextUtils.isEmpty(user.getHomeCityName()));
        viewModel.hasProfession.set(!TextUtils.isEmpty(user.getProfession()));
        viewModel.hasSignature.set(!TextUtils.isEmpty(user.getPersonalSignature()));
        viewModel.hasTags.set(user.getTags() != null && user.getTags().size() != 0);
        viewModel.weightText.set(user.getWeight() + "lb");

        // Takes the liked state from the model and clears any pending-like flag.
        viewModel.isLiked.set(user.isCheckLike());
        viewModel.likePending.set(false);
        // The basic-info block shows only when height, weight, home city and profession are all
        // present. Topics, tags and signature play no part in it.
        boolean hasPhysicalInfo = viewModel.hasHeight.get() && viewModel.hasWeight.get()
                && viewModel.hasHomeCity.get() && viewModel.hasProfession.get();
        viewModel.showBasicInfo.set(hasPhysicalInfo ? true : false);
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    /**
     * Sets a white navigation bar and lays content out behind it. When the bar is visible, the
     * content view gets bottom padding of the bar's height so the bar doesn't cover it.
     */
    public void initWindow() {
        Window window = getWindow();
        View decorView = window.getDecorView();
        window.setNavigationBarColor(Color.WHITE);
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        if (WindowUtils.isNavigationBarShown(this)) {
            getWindow().getDecorView().findViewById(android.R.id.content).setPadding(0, 0, 0, BarUtils.getNavBarHeight());
        }
    }

    @Override
    public ViewModelBinding getDataBindingConfig() {
        // Reports a page-view event each time the binding config is built, using the accountId
        // read by initViewModel.
        UrlSchemeRouter.reportEvent("personalPage","pageView",accountId,"nearPage");
        imageAdapter = new OtherImageAdapter(null);
        postAdapter = new OtherPostAdapter(this);
        // A topic item click opens the medal screen exactly as onMedalClick does, ignoring the
        // position and item passed in.
        postAdapter.setItemClickListener(new BaseDataBindingAdapter.OnItemClickListener<LormevioOtherUserModel.UserTopicDto>() {
            @Override
            public void onItemClick(int position, LormevioOtherUserModel.UserTopicDto UserTopicDto, int viewTag) {
                if (getViewModel(UserHomeOtherMvvmActivity.this).userModel.getValue()!=null) {
                    Intent intent = new Intent(UserHomeOtherMvvmActivity.this, OtherUserMedalActivity.class);
                    intent.putExtra("viewAccountId", getViewModel(UserHomeOtherMvvmActivity.this).userModel.getValue().getAccountId());
                    intent.putExtra("sex", getViewModel(UserHomeOtherMvvmActivity.this).userModel.getValue().getSex());
                    startActivity(intent);
                }
            }
        });
        // A prefetched user fills the page immediately with no load request. Otherwise the
        // repository loads the user by accountId and the observer below fills the page.
        if (otherUserInfo != null) {
            viewModel.userModel.setValue(otherUserInfo);
            fillUserInfo(otherUserInfo);
        } else {
            viewModel.homeRepository.loadOtherUser(getLifecycle(), accountId);
        }
        // Each emitted user replaces userModel and refills every display field through
        // bindUserModel.
        viewModel.homeRepository.getOtherUser().observe(this, new Observer<LormevioOtherUserModel>() {
            @Override
            public void onChanged(LormevioOtherUserModel s) {
                getViewModel(UserHomeOtherMvvmActivity.this).userModel.setValue(s);
                bindUserModel(UserHomeOtherMvvmActivity.this, s);
            }
        });
        // Binds the view model, action handler, image adapter and post adapter to
        // activity_userhome_browse under the numeric binding ids given.
        return new ViewModelBinding(R.layout.activity_userhome_browse, 24, viewModel)
                .addBinding(13, new UserHomeActionHandler())
                .addBinding(2, imageAdapter)
                .addBinding(17, postAdapter);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(UserHomeViewModel.class);
        sharedViewModel = ((MyApplication) Utils.getApp()).getViewModel(SharedViewModel.class);
        readIntentExtras();
        initWindow();
    }

    public class UserHomeActionHandler {
        public void onBackClick() {
            finish();
        }

        public void onVerifyClick() {
            // Opens the real-person verification popup with the user's nickname, sex and avatar
            // gif.
            if (getViewModel(UserHomeOtherMvvmActivity.this).userModel.getValue() != null) {
                new RealVerifyPop(UserHomeOtherMvvmActivity.this, getViewModel(UserHomeOtherMvvmActivity.this).userModel.getValue().getNickName(), getViewModel(UserHomeOtherMvvmActivity.this).userModel.getValue().getSex(),getViewModel(UserHomeOtherMvvmActivity.this).userModel.getValue().getAvatarGif()).showPopupWindow();
            }
        }

        public void onChatClick() {
            if (getViewModel(UserHomeOtherMvvmActivity.this).userModel.getValue() != null) {
                // Reports the chat action before opening a chat with the user, marked as coming
                // from "otherview".
                UrlSchemeRouter.reportAction("PROFILE_CHAT");
                new ChatLauncher(UserHomeOtherMvvmActivity.this, getViewModel(UserHomeOtherMvvmActivity.this).userModel.getValue().getAccountId()).withFrom("otherview").start();
            }
        }

        public void onMedalClick() {
            if (getViewModel(UserHomeOtherMvvmActivity.this).userModel.getValue() != null) {
                Intent intent = new Intent(UserHomeOtherMvvmActivity.this, OtherUserMedalActivity.class);
                intent.putExtra("viewAccountId", getViewModel(UserHomeOtherMvvmActivity.this).userModel.getValue().getAccountId());
                intent.putExtra("sex", getViewModel(UserHomeOtherMvvmActivity.this).userModel.getValue().getSex());
                startActivity(intent);
            }
        }

        public void onGiftClick() {
            if (getViewModel(UserHomeOtherMvvmActivity.this).userModel.getValue() != null) {
                // Same flow as onChatClick, but the chat opens with the gift popup showing
                // immediately.
                UrlSchemeRouter.reportAction("PROFILE_GIFT");
                new ChatLauncher(UserHomeOtherMvvmActivity.this, getViewModel(UserHomeOtherMvvmActivity.this).userModel.getValue().getAccountId()).withFrom("otherview").withGiftPopImmediately(true).start();
            }
        }


        public void onLikeClick() {
            // Sends a like only when a user is loaded and the model says they are not already
            // liked.
            if (getViewModel(UserHomeOtherMvvmActivity.this).userModel.getValue() != null && !getViewModel(UserHomeOtherMvvmActivity.this).userModel.getValue().isCheckLike()) {
                HashMap<String, String> param = new HashMap<String, String>();
                param.put("likedAccountId", getViewModel(UserHomeOtherMvvmActivity.this).userModel.getValue().getAccountId());
                // The login account id and session id go into the params only when non-empty, and
                // ApiClient.buildSignedBody turns the params into the request body.
                String accountId = PrefsManager.getInstance().getString("key_login_accountId");
                String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
                if (!StringUtils.isEmpty(accountId)) {
                    param.put("accountId", accountId);
                }
                if (!StringUtils.isEmpty(sessionId)) {
                    param.put("sessionId", sessionId);
                }
                RequestBody body = ApiClient.buildSignedBody(param);
                // The request runs on the io scheduler, and its result is delivered on the main
                // thread.
                ApiClient.getInstance().likeUser(body).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<ResultResponse>() {
                    @Override
                    public void onNext(ResultResponse result) {
                        // Results arriving after the activity is finishing or destroyed are
                        // dropped.
                        if (!isDestroyed() && !isFinishing()) {
                            // Code 100 is handled as success: the count shown is the model's
                            // likeNum plus one (for example 7 becomes "8"). Other codes go to
                            // serviceException with the server message.
                            if (result.code == 100) {
                                int likeNum = getViewModel(UserHomeOtherMvvmActivity.this).userModel.getValue().getLikeNum();
                                getViewModel(UserHomeOtherMvvmActivity.this).isLiked.set(true);
                                getViewModel(UserHomeOtherMvvmActivity.this).likeCount.set(likeNum + 1 + "");
                                getViewModel(UserHomeOtherMvvmActivity.this).likePending.set(false);
                            } else {
                                ExceptionUtils.serviceException(result.code, result.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network errors go to handleException, and the like state fields are left
                        // unchanged.
                        ExceptionUtils.handleException(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
            }
        }
    }

    /**
     * Static bridge that lets the anonymous observer call the private fillUserInfo.
     */
    public static void bindUserModel(UserHomeOtherMvvmActivity activity, LormevioOtherUserModel model) {
        activity.fillUserInfo(model);
    }
}
