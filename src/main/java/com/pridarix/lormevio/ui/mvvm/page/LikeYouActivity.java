/*
 * Shows visitor data: a top strip of visitor-message users, all preselected, and a paged list of
 * visitor details. On start it calls loadSem and loads the first visitor page, and the observers
 * copy each result into LikeYouViewModel. Load more uses the last detail's msgId as the cursor for
 * the next page. sendMessages opens the visitor message's link when one exists, or else posts one
 * signed request naming every checked top user. A successful purchase restarts both loads and
 * raises the shared chat refresh signal that ChatFragmentMvvm observes.
 */
package com.pridarix.lormevio.ui.mvvm.page;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.reconfiguration.billing.PurchaseFlow;
import com.pridarix.lormevio.ui.mvvm.BaseVVCustomActivity;
import com.pridarix.lormevio.ui.mvvm.event.SharedViewModel;
import com.pridarix.lormevio.ui.mvvm.state.LikeYouViewModel;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.pridarix.lib.network.bean.LormevioVisitorModel;
import com.pridarix.lib.network.http.ExceptionUtils;
import com.pridarix.lib.network.http.ResultResponse;

import statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import app.account2.LoadingDialog2;

import app.diff.ValueListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import util.PrefsManager;
import com.blankj.utilcode.util.StringUtils;

import app.download2.BillingOrderHelper;

import app.api.ApiClient;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.observers.DisposableObserver;

import app.constants.AppConstants;

import app.binding.ViewModelBinding;

public class LikeYouActivity extends BaseVVCustomActivity {

    private LikeYouViewModel viewModel;
    private SharedViewModel sharedViewModel;
    /**
     * Number of checked top users. Each bind sets it to the list size, and visitorMsgListener
     * moves it by one per toggle. isEmptyDetail follows whether it is above zero.
     */
    private int checkedCount = 0;
    /**
     * Avatars of the checked top users, shown in the popup after a successful send. An uncheck
     * removes by value, so for a repeated avatar only its first occurrence is dropped.
     */
    private List<String> checkedAvatars = new ArrayList<>();

    @Override
    public ViewModelBinding getDataBindingConfig() {
        // Binds the layout to viewModel and adds a LikeYouActions instance, so layout handlers can
        // reach the refresh, finish and send actions.
        ViewModelBinding viewModelBinding = new ViewModelBinding(R.layout.activity_like_you, 24, viewModel)
                .addBinding(13, new LikeYouActions());
        int startColor = Color.parseColor("#EBE7FB");
        return viewModelBinding;
    }

    @Override
    public void initViewModel() {
        // Registered for the activity's whole lifetime and removed in onDestroy.
        BillingOrderHelper.addListener(purchaseListener);
        this.viewModel = getViewModel(LikeYouViewModel.class);
        sharedViewModel = ((MyApplication) Utils.getApp()).getViewModel(SharedViewModel.class);
        viewModel.visitorRepository.loadSem("3");
        viewModel.likeRepository.loadVisitors("", viewModel, this);
        viewModel.visitorRepository.getSem().observe(this, model -> {
            viewModel.userInfo.setValue(model);
        });
        // A first-page result replaces detailItems through bindVisitorModel, whereas getNewVisitor
        // results are appended through refreshVisitors.
        viewModel.likeRepository.getVisitors().observe(this, model -> {
            viewModel.visitorModel.setValue(model);
            viewModel.isLoadingTop.setValue(true);
            bindVisitorModel(model);
        });
        viewModel.likeRepository.getNewVisitor().observe(this, this::refreshVisitors);
        sharedViewModel.getTipShown().observe(this, this::onTipShown);
        // The top item binding gets the toggle-or-open listener, and the detail item binding gets
        // a listener that opens the row's link.
        viewModel.topItemBinding.bindExtra(11, visitorMsgListener);
        viewModel.detailItemBinding.bindExtra(7, detailListener);
        setupSystemBars();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        BillingOrderHelper.removeListener(purchaseListener);
    }

    public class LikeYouActions {
        public OnRefreshListener createRefreshListener() {
            return new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // Pull to refresh starts over with an empty cursor, the same call
                    // initViewModel makes.
                    viewModel.likeRepository.loadVisitors("", viewModel, LikeYouActivity.this);

                }
            };
        }

        public OnRefreshLoadMoreListener createLoadMoreListener() {
            return new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {


                    // Paging needs more than one detail item. The last item's msgId becomes the
                    // cursor; for example, a last msgId of 812 is sent as "812".
                    if (viewModel.detailItems.size() > 1) {
                        long msgId = viewModel.detailItems.get(viewModel.detailItems.size() - 1).getMsgId();
                        viewModel.likeRepository.loadNewVisitors(msgId + "", viewModel, LikeYouActivity.this);
                    }

                }

                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                    viewModel.likeRepository.loadVisitors("", viewModel, LikeYouActivity.this);

                }
            };
        }

        public void finishPage() {
            // The shared see-me popup request is raised only once vipPopDataLoaded is set.
            if (AppConstants.vipPopDataLoaded) {
                sharedViewModel.setShowSeeMePopup(true);
            }
            finish();
        }

        public void sendMessages() {
            // 调用检查方法，如果返回 false（即 1000 ms 内）则直接 return
            if (!isClickAllowed()) return;
            if (viewModel.topUsers != null) {
                // A non-empty gotoUrl holds the visitor message's link. In that case the URL
                // is opened and nothing is sent.
                if (!TextUtils.isEmpty(viewModel.gotoUrl.getValue())) {
                    UrlSchemeRouter.openSkipUrl(LikeYouActivity.this, viewModel.gotoUrl.getValue(), false);
                } else {
                    // Joins the checked account ids with commas and then deletes the trailing
                    // comma. For example, ids 11 and 42 give "11,42".
                    StringBuilder accountIds = new StringBuilder();
                    for (LormevioVisitorModel.VisitorMsgBean.MsgUsersBean item : viewModel.topUsers) {
                        if (item.isChecked()) {
                            accountIds.append(item.getAccountId()).append(",");
                        }

                    }
                    final HashMap<String, String> map = new HashMap<>();
                    accountIds.deleteCharAt(accountIds.length() - 1);
                    map.put("toAccountId", String.valueOf(accountIds));
                    // The stored login ids are added only when non-empty. The map is then signed
                    // by ApiClient.buildSignedBody before sending.
                    String accountId = PrefsManager.getInstance().getString("key_login_accountId");
                    String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
                    if (!StringUtils.isEmpty(accountId)) {
                        map.put("accountId", accountId);
                    }
                    if (!StringUtils.isEmpty(sessionId)) {
                        map.put("sessionId", sessionId);
                    }
                    map.put("from", "VISITORS");
                    RequestBody body = ApiClient.buildSignedBody(map);
                    // The request runs on the io scheduler and its result is handled on the main
                    // thread, which lets onNext show the popup directly.
                    ApiClient.getInstance().sendRandomMessage(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<ResultResponse>() {

                        @Override
                        public void onNext(@NonNull ResultResponse str) {
                            // Code 100 counts as success. Any other code goes to ExceptionUtils
                            // with the server message, and transport failures arrive in onError.
                            if (str.code == 100) {


                                viewModel.isEmptyTop.set(false);
                                String desc = "Message sent successfully";
                                // The popup text becomes plural once more than one avatar is
                                // checked; its title and url are passed empty.
                                if (checkedAvatars != null && checkedAvatars.size() > 1) {
                                    desc = "Messages sent successfully";
                                }
                                String title = "";
                                String url = "";
                                UrlSchemeRouter.showMultiAvatarPopup(LikeYouActivity.this, false, checkedAvatars, desc, title, url);
                            } else {
                                ExceptionUtils.serviceException(str.code, str.msg);

                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            ExceptionUtils.handleException(e);
                        }

                        @Override
                        public void onComplete() {
                        }

                    });
                }
            }
        }

    }

    // 记录最后一次点击的时间
    private long lastClickTime = 0;

    /**
     * Returns false for a call within 1000 ms of the last allowed one, without moving
     * lastClickTime, so the window counts from the first tap. For example, taps at 0, 600 and 1100
     * ms allow the first and third. A zero or negative gap, such as after a clock change, is
     * allowed.
     */
    public boolean isClickAllowed() {
        long currentClickTime = System.currentTimeMillis();
        long timeInterval = currentClickTime - lastClickTime;

        // 如果时间间隔在 0 到 1000 ms 之间，直接返回 false
        if (0 < timeInterval && timeInterval < 1000) {
            return false;
        }
        lastClickTime = currentClickTime;
        return true;
    }

    /**
     * Handles next-page results: it stores the model, sets isLoadingDetail and appends the rows
     * through bindVisitorDetails.
     */
    private void refreshVisitors(LormevioVisitorModel model) {
        viewModel.visitorModel.setValue(model);
        viewModel.isLoadingDetail.setValue(true);
        bindVisitorDetails(model);
    }

    private void onTipShown(Boolean shown) {
        if (shown) {
            // 触发刷新
            viewModel.visitorRepository.loadSem("3");
        }
    }

    /**
     * Unlike bindVisitorModel, this appends details instead of replacing them and leaves the
     * title, subtitle and gotoUrl untouched. A model with details returns early. A null model, or
     * one without details, ends by setting isVip to true.
     */
    private void bindVisitorDetails(LormevioVisitorModel model) {//绑定模型
        if (model != null) {
            if (model.getVisitorMsg() != null) {

                List<LormevioVisitorModel.VisitorMsgBean.MsgUsersBean> topUsers = model.getVisitorMsg().getMsgUsers();
                if (topUsers != null && topUsers.size() != 0) {
                    viewModel.isEmptyTop.set(true);
                    checkedCount = topUsers.size();
                    if (checkedCount > 0) {
                        viewModel.isEmptyDetail.set(true);
                    } else {
                        viewModel.isEmptyDetail.set(false);
                    }


                    // Top users are reset, and every new one starts checked and carries the
                    // message-level checkVisited and gotoUrl values. checkedAvatars is rebuilt to
                    // hold all of their avatars.
                    viewModel.topUsers.clear();
                    checkedAvatars.clear();
                    for (LormevioVisitorModel.VisitorMsgBean.MsgUsersBean item : topUsers) {
                        item.setChecked(true);
                        item.setCheckVisited(model.getVisitorMsg().isCheckVisited());
                        item.setGotoUrl(model.getVisitorMsg().getGotoUrl());
                        checkedAvatars.add(item.getAvatarGif());
                    }
                    viewModel.topUsers.addAll(topUsers);
                } else {
                    viewModel.isEmptyTop.set(false);
                }
            }
            List<LormevioVisitorModel.DetailsBean> details = model.getDetails();
            if (details != null && details.size() != 0) {
                viewModel.detailItems.addAll(details);
                return;
            }
        }
        viewModel.isVip.setValue(true);
    }

    // 绑定访客消息及详情列表
    private void bindVisitorModel(LormevioVisitorModel model) {//绑定模型
        // Applies a first page: it replaces the top users, copies the button name, title and link
        // into the view model, and resets titles. A null model changes nothing.
        if (model != null) {
            if (model.getVisitorMsg() != null) {
                List<LormevioVisitorModel.VisitorMsgBean.MsgUsersBean> topUsers = model.getVisitorMsg().getMsgUsers();
                if (topUsers != null && topUsers.size() != 0) {
                    viewModel.isEmptyTop.set(true);
                    checkedCount = topUsers.size();
                    if (checkedCount > 0) {
                        viewModel.isEmptyDetail.set(true);
                    } else {
                        viewModel.isEmptyDetail.set(false);
                    }
                    viewModel.topUsers.clear();
                    checkedAvatars.clear();
                    for (LormevioVisitorModel.VisitorMsgBean.MsgUsersBean item : topUsers) {
                        item.setChecked(true);
                        item.setCheckVisited(model.getVisitorMsg().isCheckVisited());
                        item.setGotoUrl(model.getVisitorMsg().getGotoUrl());
                        checkedAvatars.add(item.getAvatarGif());
                    }
                    viewModel.topUsers.addAll(topUsers);
                    viewModel.subtitleText.setValue(model.getVisitorMsg().getBtnName());
                    viewModel.titleText.setValue(model.getVisitorMsg().getTitle());
                    viewModel.gotoUrl.setValue(model.getVisitorMsg().getGotoUrl());
                } else {
                    viewModel.isEmptyTop.set(false);
                }
            }

            List<LormevioVisitorModel.DetailsBean> details = model.getDetails();
            // A missing or empty details list keeps the detail items already shown.
            if (details != null && details.size() != 0) {
                viewModel.detailItems.clear();
                viewModel.detailItems.addAll(details);

            }
            // Always left holding the single entry "Header", however many binds have run.
            viewModel.titles.clear();
            viewModel.titles.add("Header");
        }
    }

    /**
     * Both bars are white, and the dark status bar font keeps its icons readable.
     * LAYOUT_HIDE_NAVIGATION lets the content lay out as if the navigation bar were hidden.
     */
    public void setupSystemBars() {
        Window window = getWindow();
        View decorView = window.getDecorView();

        window.setNavigationBarColor(Color.WHITE);
        window.setStatusBarColor(Color.WHITE);
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        StatusBarUtil.setDarkFont(this, true);
    }

    public ValueListener visitorMsgListener = new ValueListener() {
        @Override
        public void onValue(Object item) {
            // When checkVisited is false, the click only opens the link. Otherwise it flips the
            // matching user's checked state and updates checkedCount and checkedAvatars. For
            // example, with 3 checked, unchecking one gives 2 and isEmptyDetail stays true, while
            // unchecking the last one makes it false.
            LormevioVisitorModel.VisitorMsgBean.MsgUsersBean msg = (LormevioVisitorModel.VisitorMsgBean.MsgUsersBean) item;
            String gotoUrl = msg.getGotoUrl();

            if (!msg.isCheckVisited()) {
                UrlSchemeRouter.openSkipUrl(LikeYouActivity.this, gotoUrl, false);
            } else {
                if (viewModel.topUsers != null) {
                    List<LormevioVisitorModel.VisitorMsgBean.MsgUsersBean> users = viewModel.topUsers;

                    for (int i = 0; i < users.size(); i++) {
                        if (msg.getAccountId().equals(users.get(i).getAccountId())) {
                            LormevioVisitorModel.VisitorMsgBean.MsgUsersBean tempItem = users.get(i);
                            tempItem.setChecked(!msg.isChecked());
                            if (tempItem.isChecked()) {
                                checkedCount++;
                                checkedAvatars.add(tempItem.getAvatarGif());
                            } else {
                                checkedCount--;
                                checkedAvatars.remove(tempItem.getAvatarGif());
                            }

                            // Sets the same object back at index i, so the list records a
                            // replacement there.
                            viewModel.topUsers.set(i, tempItem);
                        }
                    }
                    if (checkedCount > 0) {
                        viewModel.isEmptyDetail.set(true);
                    } else {
                        viewModel.isEmptyDetail.set(false);
                    }

                }
            }


        }
    };


    public ValueListener detailListener = new ValueListener() {
        @Override
        public void onValue(Object item) {
            LormevioVisitorModel.DetailsBean details = (LormevioVisitorModel.DetailsBean) item;
            String gotoUrl = details.getGotoUrl();
            // A detail row click only opens that row's link; nothing in the lists changes.
            UrlSchemeRouter.openSkipUrl(LikeYouActivity.this, gotoUrl, false);
        }
    };

    private final com.pridarix.lormevio.reconfiguration.billing.PurchaseFlow.PurchaseCallback purchaseListener = new PurchaseFlow.PurchaseCallback() {
        @Override
        public void onResult(boolean success, HashMap<String, String> session) {
            // Every successful purchase reloads both visitor sources and raises the shared
            // chat refresh signal. The loading dialog is dismissed for every result.
            if (success) {
                viewModel.visitorRepository.loadSem("3");
                viewModel.likeRepository.loadVisitors("", viewModel, LikeYouActivity.this);
                sharedViewModel.triggerChatRefresh(true);
            }

            LoadingDialog2.dismiss();
        }
    };
}
