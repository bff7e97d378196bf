/*
 * Shows a two-column grid of people who looked at or liked the user, with paging, free-trial
 * unlocks and purchase prompts. The presenter loads pages and calls back into onDataLoaded,
 * onMoreDataLoaded, onVisitUnlocked and the error methods. Each response replaces the shared model
 * field, and the click handlers read it to choose between opening a profile or chat, spending a
 * trial and showing a buy dialog. initView must run before initData, which uses the adapter and
 * view model created there. The billing listener and report registration made in initData are
 * undone in onDestroyView.
 */
package com.pridarix.lormevio.ui.chats.fragment;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.hm.hol666.lib.hmmodel.HMSeeMeChatsModel;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.library.base.mvp.BaseLazyFragment;
import com.pridarix.lormevio.reconfiguration.billing.PurchaseFlow;
import com.pridarix.lormevio.reconfiguration.dialog.buy.BuyVIPDialog;
import com.pridarix.lormevio.reconfiguration.dialog.buy.BuyVisitedDialog;
import com.pridarix.lormevio.ui.chats.adapter.SeeMeListAdapter;
import com.pridarix.lormevio.ui.main.activity.MainActivity;
import com.pridarix.lormevio.ui.mvvm.event.SharedViewModel;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.pridarix.lormevio.reconfiguration.views.StrokeTextView;
import com.pridarix.lib.network.bean.LormevioSeeMeSurplusModel;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import dialogs.ChatDialogs;

import contract.SeeMeChatsContract;

import presenters.SeeMeChatsPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.TimerTask;

import app.account2.LoadingDialog2;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import listener.Analytics;
import listener.ReportListener;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import util.PrefsManager;

import app.gift.ChatLauncher;

import app.download2.BillingOrderHelper;

import app.constants.AppConstants;

public class SeeMeChatsFragment extends BaseLazyFragment<SeeMeChatsPresenter> implements SeeMeChatsContract.View, View.OnClickListener,
        ReportListener {

    @BindView(R.id.rlv_fg_see_me)
    public RecyclerView rlvLooked;

    @BindView(R.id.refresh_fg_see_me)
    public SmartRefreshLayout refreshLayout;

    /**
     * Holds the DetailsBean rows shown in the grid. Load-more reads the last row's msgId from it
     * as the paging cursor.
     */
    private SeeMeListAdapter adapter;

    /**
     * Created in initView and null until then, which is why refreshData checks it.
     */
    private SeeMeChatsContract.Presenter presenter;

    private ImageView emptyImage;

    private View emptyView;

    private ChatDialogs chatDialogs;

    /**
     * The latest response, replaced by both onDataLoaded and onMoreDataLoaded, so after a
     * load-more it describes the last page only. Click handlers read its trial count and action
     * types, and they do nothing when it is null.
     */
    public HMSeeMeChatsModel model;

    @BindView(R.id.rl_fg_see_me)
    public RelativeLayout rlFgSeeMe;

    @BindView(R.id.tv_fg_see_me_count)
    public TextView tvCount;

    @BindView(R.id.tv_fg_see_me_des)
    public TextView tvDes;

    @BindView(R.id.ll_surplus)
    public ConstraintLayout ll_surplus;

    @BindView(R.id.tv_fg_see_me_title)
    public TextView tvTitle;

    @BindView(R.id.tv_surplus)
    public TextView tv_surplus;

    @BindView(R.id.freeNum)
    public StrokeTextView freeNum;

    @BindView(R.id.tv_fg_see_me_content)
    public TextView tvContent;

    @BindView(R.id.tv_see_me_buy)
    public TextView tvSeeMe;

    private final boolean hasMore = true;

    /**
     * Obtained from the application in initView and null before that, hence the check in
     * setUserVisibleHint.
     */
    private SharedViewModel sharedViewModel;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_see_me_chats;
    }

    @Override
    public View getContentView() {
        return null;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Bottom action type 3 opens the VIP dialog and type 2 the visited dialog. Any other value, or
     * a null model, does nothing.
     */
    @OnClick({R.id.tv_see_me_buy})
    public void clickSeeMe() {
        if (null != model) {
            if (model.getBottomActionType() == 3) {
                if (getActivity() != null) {
                    // Reads index 11, so the VipForm array must hold at least 12 entries or this
                    // throws.
                    String[] mTitles = getResources().getStringArray(R.array.VipForm);

                    BuyVIPDialog.showVip(getActivity().getSupportFragmentManager(), "VISITED", mTitles[11]);

                }
            } else if (model.getBottomActionType() == 2) {
                if (getActivity() != null) {

                    // Index 9 of VisitForm is passed, so that array needs at least 10 entries.
                    String[] mTitles = getResources().getStringArray(R.array.VisitForm);
                    BuyVisitedDialog.showFrom(getActivity().getSupportFragmentManager(),
                            mTitles[9]);

                }
            }
        }
    }

    /**
     * Acts only for ll_surplus and only once the trials are used up (count 0 or below). Action
     * type 3 opens the VIP dialog with fixed tags, and every other type opens the visited dialog.
     * openOrUnlockCard, by contrast, ignores types other than 2 and 3.
     */
    @OnClick(2131363550)
    public void clickSurplus(View view) {
        if (view.getId() == R.id.ll_surplus) {
            if (null != model && model.getVisitedTrialLeftTimes() <= 0 && getActivity() != null) {
                String[] mTitles = getActivity().getResources().getStringArray(R.array.VisitForm);
                if (model.getActionType() == 3) {
                    BuyVIPDialog.showVip(getActivity().getSupportFragmentManager(), "VISITED", "VIP_VISITED_PAGE_CARD");
                } else {
                    BuyVisitedDialog.showFrom(getActivity().getSupportFragmentManager(),
                            mTitles[10]);
                }
            }
        }
    }

    /**
     * Loads the first page. The billing listener also calls this after a successful VIP purchase.
     */
    @Override
    public void onFirstVisible() {

        presenter.loadData(getActivity());

    }

    /**
     * Reloads the first page each time the fragment becomes visible again, not only on the first
     * visit.
     */
    @Override
    public void onVisible() {
        super.onVisible();
        presenter.loadData(getActivity());
    }

    @Override
    public void initView(View rootView) {
        // The presenter is created first so that any later step that loads data finds it set.
        presenter = new SeeMeChatsPresenter(this);
        initRecyclerView();
        initEmptyView();
        // The view model comes from the application object, so every fragment that asks for it
        // shares the same seeMeRefresh stream.
        sharedViewModel = ((MyApplication) Utils.getApp()).getViewModel(SharedViewModel.class);
    }

    @Override
    public void initData() {
        // Registered here and removed in onDestroyView. Skipping either side would leave purchase
        // results reaching a fragment whose views are gone.
        BillingOrderHelper.addListener(billingListener);
        Analytics.register(this);

        initRefreshLayout();
        // Handles taps on the avatar inside a card. A visited card opens a chat, while an
        // unvisited one spends a trial when any are left. Otherwise action type 3 opens the VIP
        // dialog and any other type the visited dialog with VisitForm entry 8.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HMSeeMeChatsModel.DetailsBean data = SeeMeChatsFragment.this.adapter.getItem(position);
                if (view.getId() == R.id.iv_item_see_me_chat && null != data) {

                    if (data.isCheckVisited()) {
                        new ChatLauncher(getActivity(), data.getAccountId()).withFrom("visited").start();
                    } else {
                        if (null != model) {
                            if (model.getVisitedTrialLeftTimes() > 0) {
                                presenter.unlockVisit(data.getAccountId(), view);
                            } else {
                                if (getActivity() != null) {

                                    String[] mTitles = getActivity().getResources().getStringArray(R.array.VisitForm);
                                    if (model.getActionType() == 3) {
                                        BuyVIPDialog.showVip(getActivity().getSupportFragmentManager(), "VISITED", "VIP_VISITED_PAGE_CARD");
                                    } else {
                                        BuyVisitedDialog.showFrom(getActivity().getSupportFragmentManager(),
                                                mTitles[8]);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
        // A whole-item tap goes through openOrUnlockCard, which opens the account page, not a chat.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            onItemClick(adapter1, view, position);
        });

        // Observed with this fragment as lifecycle owner, so events stop when it is destroyed.
        sharedViewModel.getSeeMeRefresh().observe(this, aBoolean -> {
            onSeeMeRefresh(aBoolean);
        });
    }

    private int q3() {
        return 0;
    }


    private void initEmptyView() {
        // The empty view is built against the list's parent and handed to the adapter only when a
        // load ends with no rows.
        View parent = (View) rlvLooked.getParent();
        emptyView = createEmptyView((ViewGroup) parent);
        emptyImage = emptyView.findViewById(R.id.iv_empty_image);
        TextView tvTips = emptyView.findViewById(R.id.tv_empty_dir);
        tvTips.setText(R.string.no_body_see_you);
        // Tapping the empty view retries the first-page load.
        emptyView.setOnClickListener(this::onEmptyViewClick);
    }

    private void onEmptyViewClick(View view) {
        presenter.loadData(getActivity());
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position is looked up in the fragment's own adapter. A null item returns early, so
        // no profile or dialog opens for it.
        HMSeeMeChatsModel.DetailsBean data = this.adapter.getItem(position);
        if (null == data) {
            return;
        }
        openOrUnlockCard(data, view);
    }

    /**
     * Visited cards open the account page. Unvisited cards spend a trial while the count is above
     * 0. After that, action type 3 shows the VIP dialog with VipForm entry 10 and type 2 the
     * visited dialog with VisitForm entry 8, and any other type does nothing.
     */
    private void openOrUnlockCard(HMSeeMeChatsModel.DetailsBean data, View rootView) {
        if (data.isCheckVisited()) {
            String accountId = data.getAccountId();
            UrlSchemeRouter.openOtherUserHome(getActivity(), accountId);
        } else {
            if (null != model) {
                if (model.getVisitedTrialLeftTimes() > 0) {
                    presenter.unlockVisit(data.getAccountId(), rootView);
                } else {
                    if (model.getActionType() == 3) {
                        if (getActivity() != null) {
                            String[] mTitles = getResources().getStringArray(R.array.VipForm);
                            BuyVIPDialog.showVip(getActivity().getSupportFragmentManager(), "VISITED", mTitles[10]);
                        }
                    } else if (model.getActionType() == 2) {
                        if (getActivity() != null) {
                            String[] mTitles = getResources().getStringArray(R.array.VisitForm);

                            BuyVisitedDialog.showFrom(getActivity().getSupportFragmentManager(),
                                    mTitles[8]);
                        }
                    }
                }
            }

        }
    }

    /**
     * Only a true value reloads the first page, and false is ignored.
     */
    private void onSeeMeRefresh(Boolean refresh) {
        if (refresh) {
            presenter.loadData(getActivity());
        }
    }

    private void initRefreshLayout() {
        // Both pull-to-refresh and automatic load-more at the list's end are turned on.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableAutoLoadMore(true);
        // A pending VIP pop takes priority over a liked pop. Whichever is shown ends the load-more
        // with finishLoadMore() and requests no page.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //加载更多
                if (null != model) {
                    if (null != model.getVipPop() && getActivity() != null) {
                        BuyVIPDialog.showVipWithData(getActivity().getSupportFragmentManager(), "VISITED", model.getVipPop().getFrom(),
                                model.getVipPop());
                        refreshLayout.finishLoadMore();

                        return;
                    }
                    if (null != model.getLikedPop() && getActivity() != null) {
                        BuyVisitedDialog.showDialog(getActivity().getSupportFragmentManager(),
                                model.getLikedPop().getFrom(),
                                model.getLikedPop());
                        refreshLayout.finishLoadMore();


                        return;
                    }
                }
                // The cursor is the last row's msgId. With 20 rows it is taken from index 19, and
                // an empty list sends an empty cursor.
                String lastId = "";
                if (!adapter.getData().isEmpty()) {
                    int position = adapter.getData().size();
                    lastId = "" + adapter.getData().get(position - 1).getMsgId();
                }
                presenter.loadMore(lastId, getActivity());
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-down refresh always reloads from the first page and ignores the pops.
                presenter.loadData(getActivity());
            }
        });

    }

    /**
     * 设置 状态栏颜色的
     */

    private void initImmersionBar() {
        // Called on every visibility change from setUserVisibleHint, and skipped while the
        // fragment has no activity.
        if (getActivity() != null) {
            ImmersionBar.with(this)
                    .transparentStatusBar()
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.white)
                    .navigationBarColor(R.color.black22)
                    .statusBarDarkFont(true)
                    .navigationBarDarkIcon(false)
                    .init();

        }

    }

    private void initRecyclerView() {
        // The adapter starts with no data and receives rows in onDataLoaded via setNewData.
        adapter = new SeeMeListAdapter(null);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);

        rlvLooked.setLayoutManager(manager);
        // The spacing in pixels for the dp_2 dimension on this screen.
        int space =
                getResources().getDimensionPixelSize(R.dimen.dp_2);

        rlvLooked.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Each item gets space on its left, right and bottom, so neighbouring columns sit
                // two spaces apart. With space = 4 px the gap between columns is 8 px and the
                // screen edges get 4 px.
                int index = parent.getChildAdapterPosition(view);
                // the first row of the two-column grid gets no top spacing
                outRect.top =
                        index == 0 || index == 1 ? 0 : space;
                outRect.bottom = space;
                outRect.left = space;
                outRect.right = space;
            }
        });

        rlvLooked.setAdapter(adapter);
    }

    @Override
    public void onVisitUnlocked(String id, LormevioSeeMeSurplusModel surplusModel, View rootView) {
        // Marks the first matching row in the model as visited, takes one trial from the count
        // (for example 3 becomes 2), shows the new count and stores it under the same key that the
        // load methods use.
        for (int i = 0; i < model.getDetails().size(); i++) {
            if (model.getDetails().get(i).getAccountId().equals(id)) {
                model.getDetails().get(i).setCheckVisited(true);
                model.setVisitedTrialLeftTimes(model.getVisitedTrialLeftTimes() - 1);
                tv_surplus.setText("" + model.getVisitedTrialLeftTimes());
                PrefsManager.getInstance().put("key_visit_times", model.getVisitedTrialLeftTimes());
                break;
            }
        }

        List<HMSeeMeChatsModel.DetailsBean> datas = adapter.getData();

        //循环遍历实体集合中的数据，获取匹配条件的数据的下标值

        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).getAccountId().equals(id)) {
                AnimatorSet rotateInAnim = (AnimatorSet) AnimatorInflater.loadAnimator(getActivity(), R.animator.rotate_in_anim);
                AnimatorSet rotateOutAnim = (AnimatorSet) AnimatorInflater.loadAnimator(getActivity(), R.animator.rotate_out_anim);

                float scale = getResources().getDisplayMetrics().density;
                // Scaling by density keeps the 3D flip's perspective alike on screens of different
                // pixel density.
                rootView.setCameraDistance(16000 * scale);

                //设置动画事件
                rotateInAnim.setTarget(rootView);
                rotateOutAnim.setTarget(rootView);

                //开始动画
                rotateOutAnim.start();

                rotateInAnim.start();

                // The listener is added after start() but is still called when the animation ends.
                // Only the out-animation's end triggers the reload and the navigation.
                rotateOutAnim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // After the flip, the page reloads and the trial banner is hidden. One
                        // second later, actionType 1 opens the account page and any other value
                        // opens a chat. The task runs on the main thread, and does nothing once
                        // the fragment has left its activity.
                        presenter.loadData(getActivity());
                        rlFgSeeMe.setVisibility(View.GONE);
                        TimerTask task = new TimerTask() {
                            @Override
                            public void run() {
                                if (getActivity() == null) {
                                    return;
                                }
                                if (surplusModel != null && surplusModel.getActionType() == 1) {

                                    UrlSchemeRouter.openOtherUserHome(getActivity(), id);

                                } else {
                                    new ChatLauncher(getActivity(), id).withFrom("visited").start();

                                }
                            }
                        };
                        // The TimerTask is used only as a Runnable posted to the list's view; no
                        // Timer runs it.
                        rlvLooked.postDelayed(task, 1000);
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                    }
                });

            }

        }

    }


    /**
     * A successful VIP purchase reloads through onFirstVisible, and CLUBMEMBER or VISITED reloads
     * through onVisible. Failures and other product types reload nothing. The loading dialog is
     * dismissed in every case.
     */
    private final PurchaseFlow.PurchaseCallback billingListener = new PurchaseFlow.PurchaseCallback() {
        @Override
        public void onResult(boolean isSuccess, HashMap<String, String> IABPurchaseInfo) {
            if (isSuccess) {
                if (TextUtils.equals(IABPurchaseInfo.get("productType"),
                        "VIP")) {
                    onFirstVisible();
                } else if (TextUtils.equals(IABPurchaseInfo.get("productType"),
                        "CLUBMEMBER") || TextUtils.equals(IABPurchaseInfo.get("productType"),
                        "VISITED")) {
                    onVisible();
                }
            }
            LoadingDialog2.dismiss();
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registrations made in initData, so purchase and report callbacks stop once
        // the views are destroyed.
        BillingOrderHelper.removeListener(billingListener);
        Analytics.unregister(this);

    }


    @Override
    public void initListener() {
    }

    public void onResumeUi() {
    }

    @Override
    public void onDataLoaded(HMSeeMeChatsModel model) {
        // The model is stored before the empty check, so a null response also clears it and the
        // click handlers then do nothing.
        this.model = model;
        refreshLayout.finishRefresh();
        // No rows: the empty view is shown, the trial banner and description are hidden, and the
        // title drops its count.
        if (null == model || null == model.getDetails() || model.getDetails().isEmpty()) {

            AppConstants.vipPopDataLoaded = false;
            emptyImage.setImageResource(R.mipmap.ic_data_nothing);
            adapter.setEmptyView(emptyView);
            rlFgSeeMe.setVisibility(View.GONE);
            tvDes.setVisibility(View.GONE);
            tvCount.setText("Likes");

            return;
        }

        // A count of 0 shows just "Likes"; 12 shows "12 Likes".
        if (model.getAllNum() == 0) {
            tvCount.setText("Likes");
        } else {
            tvCount.setText(model.getAllNum() + " Likes");

        }
        if (model.isCheckClearNum()) {
            // The badge is hidden only when the host is MainActivity; other hosts are left as they
            // are.
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).hideLikeBadge();
            }
        }
        // The first row decides tvDes here, but the trial branches below can override it.
        if (model.getDetails().get(0).isCheckVisited()) {

            tvDes.setVisibility(View.GONE);

        } else {
            tvDes.setVisibility(View.VISIBLE);

        }
        // Stores the trial count under the key that onVisitUnlocked also writes.
        PrefsManager.getInstance().put("key_visit_times", model.getVisitedTrialLeftTimes());

        // Over 0 shows the trial banner. Exactly -1 shows the description and sets
        // vipPopDataLoaded. Any other value (0, or below -1) hides the surplus card and clears the
        // flag.
        if (model.getVisitedTrialLeftTimes() > 0) {
            tvDes.setVisibility(View.GONE);
            AppConstants.vipPopDataLoaded = false;
            rlFgSeeMe.setVisibility(View.VISIBLE);
            ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(Color.parseColor("#FFDC01"));
            // With 3 trials this builds "You have got <[3 ]>free trial", which applyMarkupSpans
            // receives together with the colour span.
            String title = "You have got <[" + model.getVisitedTrialLeftTimes() + " ]>free trial";

            tvTitle.setText(MyApplication.applyMarkupSpans(title, foregroundSpan));


            // With 3 trials this shows "3" above " FREE".
            freeNum.setText(model.getVisitedTrialLeftTimes() + "\n FREE");


            tvContent.setText("Choose one card to see people who already liked");
        } else {

            if (model.getVisitedTrialLeftTimes() == -1) {
                tvDes.setVisibility(View.VISIBLE);
                AppConstants.vipPopDataLoaded = true;

            } else {
                AppConstants.vipPopDataLoaded = false;
                ll_surplus.setVisibility(View.GONE);
            }

            rlFgSeeMe.setVisibility(View.GONE);


        }
        // The bottom button appears only when the response names it.
        if (!TextUtils.isEmpty(model.getBottomBtnName())) {
            tvSeeMe.setText(model.getBottomBtnName());

            tvSeeMe.setVisibility(View.VISIBLE);

        } else {
            tvSeeMe.setVisibility(View.GONE);

        }

        // Replaces the whole list, unlike the append in onMoreDataLoaded.
        adapter.setNewData(model.getDetails());
    }

    @Override
    public void onMoreDataLoaded(HMSeeMeChatsModel model) {
        this.model = model;
        // A null or empty page ends loading via finishLoadMoreWithNoMoreData() and leaves the list
        // untouched. model is still replaced, even with null.
        if (null == model || null == model.getDetails() || model.getDetails().isEmpty()) {

            refreshLayout.finishLoadMoreWithNoMoreData();
            AppConstants.vipPopDataLoaded = false;


            return;
        }
        // Stores the trial count under the same key as onDataLoaded.
        PrefsManager.getInstance().put("key_visit_times", model.getVisitedTrialLeftTimes());

        // A count of 0 or more hides the surplus card and shows the bottom button only at exactly
        // 0 with a name. -1 only sets vipPopDataLoaded. Below -1, the button follows its name and
        // the surplus card is hidden.
        if (model.getVisitedTrialLeftTimes() >= 0) {
            AppConstants.vipPopDataLoaded = false;
            tv_surplus.setText("" + model.getVisitedTrialLeftTimes());
            if (model.getVisitedTrialLeftTimes() == 0) {
                if (!TextUtils.isEmpty(model.getBottomBtnName())) {
                    tvSeeMe.setText(model.getBottomBtnName());

                    tvSeeMe.setVisibility(View.VISIBLE);

                } else {
                    tvSeeMe.setVisibility(View.GONE);

                }
            } else {
                tvSeeMe.setVisibility(View.GONE);
            }
            ll_surplus.setVisibility(View.GONE);
        } else if (model.getVisitedTrialLeftTimes() == -1) {
            AppConstants.vipPopDataLoaded = true;

        } else {
            AppConstants.vipPopDataLoaded = false;
            if (TextUtils.isEmpty(model.getBottomBtnName())) {
                tvSeeMe.setVisibility(View.GONE);

            } else {
                tvSeeMe.setText(model.getBottomBtnName());


                tvSeeMe.setVisibility(View.VISIBLE);

            }
            ll_surplus.setVisibility(View.GONE);


        }

        // The load-more is finished before the rows are appended.
        refreshLayout.finishLoadMore();
        // New rows are appended after the existing ones, so the next cursor comes from this page's
        // last row.
        adapter.addData(model.getDetails());
    }


    @Override
    public void onLoadFailed(int errCode, String errMsg) {
        // The empty view is shown only when no rows were loaded before. On a failed load-more the
        // existing rows stay.
        if (adapter.getData().isEmpty()) {
            emptyImage.setImageResource(R.mipmap.ic_data_nothing);
            adapter.setEmptyView(emptyView);
        }

        // Only the refresh or load-more that is running is ended. In any other state nothing is
        // finished.
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        } else if (refreshLayout.getState() == RefreshState.Loading) {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onNetworkError() {
        // Same ending logic as onLoadFailed, done before the empty-view check.
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        } else if (refreshLayout.getState() == RefreshState.Loading) {
            refreshLayout.finishLoadMore();
        }
        if (adapter.getData().isEmpty()) {
            NetworkUtil.isNetAvailable(getActivity());
            emptyImage.setImageResource(R.mipmap.ic_data_nothing);

            adapter.setEmptyView(emptyView);
        }
    }

    /**
     * Does nothing until initView has created the presenter.
     */
    public void refreshData() {
        if (null != presenter) {
            presenter.loadData(getActivity());

        }
    }

    /**
     * Static accessors that hand out the fragment's adapter and presenter fields directly.
     */
    public static SeeMeListAdapter getAdapter(SeeMeChatsFragment fragment) {
        return fragment.adapter;
    }

    public static SeeMeChatsContract.Presenter getPresenter(SeeMeChatsFragment fragment) {
        return fragment.presenter;
    }

    @Override
    public void onRemoveItem(String accountId) {
        // Only the first row with a matching account id is removed, and the method returns right
        // after that.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (TextUtils.equals(adapter.getData().get(i).getAccountId(), accountId)) {
                adapter.remove(i);
                return;
            }
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This can run before initView, so the view model may still be null here. Each call also
        // reapplies the status bar style.
        super.setUserVisibleHint(isVisibleToUser);
        initImmersionBar();
        if (sharedViewModel != null) {
            sharedViewModel.setPageVisible(isVisibleToUser);
        }
    }


}
