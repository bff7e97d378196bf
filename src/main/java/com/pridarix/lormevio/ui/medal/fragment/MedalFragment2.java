/*
 * Shows a pull-to-refresh, paged feed of topic posts with a banner header, auto-playing inline
 * videos and an optional footer text that links to a web page, and covers the feed with a location
 * prompt when location is unavailable. initView builds the views, and onFirstVisible calls
 * checkLocationState, which either shows that prompt or asks presenter13 for page one. The
 * presenter answers through onRefreshSuccess, which replaces the list, and onLoadSuccess, which
 * appends to it or ends paging. Paging, like, block, report and result handlers all share the
 * adapter's data list and the page counter. initView must run before initData and
 * checkLocationState, because they use the adapter and emptyView it creates.
 */
package com.pridarix.lormevio.ui.medal.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.library.base.mvp.BaseLazyFragment;
import com.pridarix.lormevio.reconfiguration.billing.PurchaseFlow;
import com.pridarix.lormevio.reconfiguration.start.splashlogin.SplashLoginAct;
import com.pridarix.lormevio.ui.dynamic.adapter.MovingFlowAdapter;
import com.pridarix.lormevio.ui.main.activity.MainActivity;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.pridarix.lormevio.ui.web.WebViewH5Activity;
import com.pridarix.lormevio.widget.popup.ReportTopicPop;
import com.pridarix.lib.network.bean.LormevioDynamicModel;
import com.pridarix.lib.network.bean.LormevioTopicWallModel;
import com.pridarix.lib.network.http.ExceptionUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.youth.banner.Banner;

import app.gift.ChatLauncher;
import app.constants.AppConstants;
import app.contract.TopicWallContract;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import listener.Analytics;
import listener.ReportListener;
import listener.TopicLikeListener;
import relation.BlockListener;
import app.presenter.TopicWallPresenter;
import app.download2.BillingOrderHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import scroll.ScrollVideoHelper;
import app.util.DisplayUtils;
import app.account2.LoadingDialog2;
import helper.LocationUtils;
import app.account2.PermissionUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MedalFragment2 extends BaseLazyFragment<TopicWallPresenter> implements TopicWallContract.TopicWallListView, ReportListener, BlockListener, TopicLikeListener {

    @BindView(R.id.srl_fg_dynamic_refresh)
    public SmartRefreshLayout refresh;
    @BindView(R.id.rlv_fg_dynamic_content)
    public RecyclerView rlvContent;
    @BindView(R.id.iv_headerview_left_logo)
    public ImageView ivHeaderviewLeftLogo;
    @BindView(R.id.fl_headerview_left_logo_container)
    public FrameLayout flHeaderviewLeftLogoContainer;
    @BindView(R.id.iv_headerview_center_icon)
    public ImageView ivHeaderviewCenterIcon;
    @BindView(R.id.tv_headerview_left_txt)
    public TextView tvHeaderviewLeftTxt;
    @BindView(R.id.tv_headerview_right_txt)
    public TextView tvHeaderviewRightTxt;
    @BindView(R.id.tv_headerview_center_txt)
    public TextView tvHeaderviewCenterTxt;
    @BindView(R.id.tv_headerview_sub_title)
    public TextView tvHeaderviewSubTitle;
    @BindView(R.id.fl_headerview_right_logo_container)
    public FrameLayout flHeaderviewRightLogoContainer;
    @BindView(R.id.iv_headerview_right_logo)
    public ImageView ivHeaderviewRightLogo;
    @BindView(R.id.view_headerview_left_txt_under_line)
    public View viewHeaderviewLeftTxtUnderLine;
    @BindView(R.id.view_header_comment_root)
    public ConstraintLayout viewHeaderCommentRoot;
    @BindView(R.id.position_view)
    public View positionView;
    @BindView(R.id.rl_fg_moving_top)
    public RelativeLayout rlTop;
    @BindView(R.id.iv_fg_moving_left_icon)
    public ImageView ivLeftIcon;
    @BindView(R.id.tv_fg_moving_message)
    public TextView tvMessage;
    @BindView(R.id.iv_fg_moving_right_arrow)
    public ImageView ivRightArrow;
    @BindView(R.id.tv_fg_moving_btn)
    public TextView tvBtn;
    @BindView(R.id.fl_fg_medal_reloc_root)
    public View flRelocRoot;
    @BindView(R.id.ctl_request_location_root)
    public ConstraintLayout ctlRequestLocationRoot;
    @BindView(R.id.tv_reloca_hint_01)
    public TextView tvRelocaHint01;
    @BindView(R.id.iv_reloca_img)
    public ImageView ivRelocaImg;
    @BindView(R.id.tv_reloca_btn)
    public TextView tvRelocBtn;
    /**
     * Created in initRecyclerView with the player view id and a vertical screen window; it
     * receives every scroll event to decide which inline video plays.
     */
    public ScrollVideoHelper scrollHelper;
    private ForegroundColorSpan linkColorSpan;
    private View footerView;
    private TextView footerTextView;

    @BindView(R.id.cv_empty)
    public CardView cvNetErrorView;
    @BindView(R.id.ctl_item_card_container)
    public ConstraintLayout ctNetErrorView;
    @BindView(R.id.tv_item_card_error_desc)
    public TextView tvErrorDes;
    @BindView(R.id.tv_item_card_error_btn)
    public TextView tvErrorBtn;

    private MovingFlowAdapter adapter;
    private View emptyView;
    private TextView emptyTextView;
    private ReportTopicPop reportTopicPop;
    /**
     * Page counter. It is set to 1 on setup, pull-to-refresh and refresh events, and is raised
     * before each load-more request, so the first load-more asks for page 2.
     */
    private int page;

    private LinearLayout bannerHeaderView;
    private Banner banner;
    /**
     * Written by setUserVisibleHint with the latest visibility flag.
     */
    private boolean visibleToUser;

    /**
     * Created at field initialisation with this fragment as its view; every list, paging and like
     * request in this fragment goes through it, and its callbacks land in onRefreshSuccess,
     * onLoadSuccess and the like listeners.
     */
    private TopicWallContract.Presenter presenter13 = new TopicWallPresenter(this);

    /**
     * Registered with BillingOrderHelper in initData and removed in onDestroyView. A successful
     * purchase of any of the four listed product types drops the footer view, and the loading
     * dialog is dismissed whether the purchase succeeded or not.
     */
    private final PurchaseFlow.PurchaseCallback billingListener = (isSuccess, productInfo) -> {
        if (isSuccess && (TextUtils.equals(productInfo.get("productType"), "VIP") || TextUtils.equals(productInfo.get("productType"), "CLUBMEMBER") || TextUtils.equals(productInfo.get("productType"), "VISITED") || TextUtils.equals(productInfo.get("productType"), "COIN"))) {
            if (adapter.getFooterLayoutCount() > 0) {
                adapter.removeAllFooterView();
            }
        }
        LoadingDialog2.dismiss();
    };

    //初始化RecyclerView
    private void initRecyclerView() {
        // The header is inflated against the list's parent only to get its layout params; it is
        // attached to the list later by addHeaderView at the end of this method.
        bannerHeaderView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.activite_header_view, (ViewGroup) rlvContent.getParent(), false);
        banner = bannerHeaderView.findViewById(R.id.banner_active);
        // The video window is centred on the screen, running from 300dp above the middle to 180dp
        // below it. For example, with a 2000px-tall screen at density 3, top is 1000 - 900 = 100px
        // and bottom is 1000 + 540 = 1540px.
        int top = (CommonUtil.getScreenHeight(getActivity()) / 2) - CommonUtil.dip2px(getActivity(), 300);
        int bottom = (CommonUtil.getScreenHeight(getActivity()) / 2) + CommonUtil.dip2px(getActivity(), 180);
        scrollHelper = new ScrollVideoHelper(R.id.detail_player, top, bottom);

        adapter = new MovingFlowAdapter(null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        final int spacing = DisplayUtils.dp2px(getActivity(), 10.0);
        // Adapter position 0 is the banner header added below, so the header gets no top gap and
        // every post after it gets a 10dp gap above.
        rlvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.left = 0;
                outRect.right = 0;
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = 0;
                } else {
                    outRect.top = spacing;
                }
                outRect.bottom = 0;
            }
        });
        ((SimpleItemAnimator) rlvContent.getItemAnimator()).setSupportsChangeAnimations(false);
        rlvContent.getItemAnimator().setChangeDuration(0);
        rlvContent.setLayoutManager(layoutManager);
        rlvContent.setAdapter(adapter);
        rlvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public int lastVisible;
            public int firstVisible;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                scrollHelper.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The visible range is recomputed on every scroll step and handed to scrollHelper
                // together with the count of visible rows.
                firstVisible = layoutManager.findFirstVisibleItemPosition();
                lastVisible = layoutManager.findLastVisibleItemPosition();
                scrollHelper.onScroll(recyclerView, firstVisible, lastVisible, lastVisible - firstVisible);
                // A play position of 0 or more means the global player has an active item. If that
                // item carries the "video" tag and has scrolled out of the visible range, it is
                // released and its row is rebound. Full-screen playback is left alone because it
                // is no longer tied to the list row.
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //大于等于0说明有播放
                    int position = GSYVideoManager.instance().getPlayPosition();
                    if (GSYVideoManager.instance().getPlayTag().equals("video")) {
                        if ((position < firstVisible || position > lastVisible)) {
                            //是否全屏
                            if (!GSYVideoManager.isFullState(getActivity())) {
                                GSYVideoManager.releaseAllVideos();
                                adapter.notifyItemChanged(position);
                            }
                        }
                    }
                }
            }
        });
        // The header is added after setAdapter, which makes it adapter position 0; the item
        // decoration above relies on that.
        adapter.addHeaderView(bannerHeaderView);
    }


    private void initRefresh() {
        ClassicsFooter footer = new ClassicsFooter(getActivity());
        // Sets the footer and content views of the refresh layout before the listener is attached.
        refresh.setRefreshFooter(footer);//自定义footer
        refresh.setRefreshContent(rlvContent);
        //设置下拉刷新和上拉加载
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //上拉加载
                int count = adapter.getData().size();
                // The cursor for the next page is the topic id of the last post. When there are at
                // least two posts and the last one has topic id 0, the second to last is used
                // instead. For example, ids [15, 9, 0] send "9", while a single post with id 0
                // sends "0". An empty list ends paging at once.
                if (count > 0) {
                    LormevioDynamicModel lormevioDynamicModel = (count > 1 && adapter.getData().get(count - 1).getTopicId() == 0) ? adapter.getData().get(count - 2) : adapter.getData().get(count - 1);
                    String topicId = String.valueOf(lormevioDynamicModel.getTopicId());
                    // The page is raised before the request, so the request and the counter stay
                    // in step on success.
                    page++;
                    presenter13.loadNextPage("", topicId, page);
                } else {
                    refresh.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-down that starts while a load-more is still running closes the load-more
                // first, so the two states do not overlap. The page then resets to 1.
                if (refresh.getState() == RefreshState.Loading) {
                    refresh.finishLoadMore();
                }
                page = 1;
                presenter13.loadFirstPage("");
            }
        });
    }

    @SuppressLint("CheckResult")
    private void checkLocationState() {
        // Requires initEmptyAndFooter to have run, since emptyView is created there. The
        // location-services check runs only on API 28 and above. Below that level the overlay is
        // always hidden and the first page is always requested.
        emptyView.setVisibility(View.GONE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            boolean permissions = LocationUtils.isLocationEnabled(getActivity());
            if (!permissions) {
                flRelocRoot.setVisibility(View.VISIBLE);
            } else {
                flRelocRoot.setVisibility(View.GONE);
                presenter13.loadFirstPage("");
            }
        } else {
            flRelocRoot.setVisibility(View.GONE);
            presenter13.loadFirstPage("");
        }
    }

    private void initTitleBar() {
        // Styles the left title at 24sp with a 16dp left margin taken from resources. The
        // right-hand "Post" text opens the issue screen through UrlSchemeRouter.
        tvHeaderviewLeftTxt.setText(R.string.dynamic);
        tvHeaderviewLeftTxt.setTextSize(24);
        tvHeaderviewLeftTxt.setTextColor(getResources().getColor(R.color.black20));
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tvHeaderviewLeftTxt.getLayoutParams();
        int margin16 = getResources().getDimensionPixelOffset(R.dimen.dp_16);
        layoutParams.leftMargin = margin16;
        tvHeaderviewLeftTxt.setLayoutParams(layoutParams);
        tvHeaderviewRightTxt.setVisibility(View.VISIBLE);
        tvHeaderviewRightTxt.setText("Post");
        tvHeaderviewRightTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlSchemeRouter.showMedalsIssue(getActivity());
            }
        });
    }

    private void initReportPop() {
        reportTopicPop = new ReportTopicPop(getActivity());
    }

    /**
     * Bound to the error card's retry button by onRefreshComplete; it repeats the same location
     * check and first-page load as the first visible pass.
     */
    private void onErrorRetryClick(View view) {
        checkLocationState();
    }

    private void onFooterClick(View view) {
        // The URL is stored in the footer text's tag by onLoadSuccess or onRefreshSuccess. Until a
        // response sets it, the tag is not a String and a tap does nothing.
        Object obj = footerTextView.getTag(R.id.dynamic_footer_text_id);
        if (obj instanceof String) {
            String url = (String) obj;
            WebViewH5Activity.openUrl(getContext(), url);
        }
    }

    private void initEmptyAndFooter() {
        cvNetErrorView.setVisibility(View.GONE);
        // The empty view is only inflated here; it is shown later through adapter.setEmptyView
        // once removals leave the list empty.
        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_layout, (ViewGroup) rlvContent.getParent(), false);
        emptyTextView = emptyView.findViewById(R.id.tv_empty_dir);
        tvErrorDes.setText(R.string.net_error);
        // The footer is inflated once and reused: the success handlers add it only when the
        // adapter has no footer, so it never appears twice.
        footerView = LayoutInflater.from(getContext()).inflate(R.layout.dynamic_footer_view, (ViewGroup) rlvContent.getParent(), false);
        footerTextView = footerView.findViewById(R.id.tv_dynamic_footer_desc);
        footerTextView.setOnClickListener(this::onFooterClick);
    }

    @Override
    public void initView(View view) {
        initTitleBar();
        flRelocRoot.setVisibility(View.GONE);
        initReportPop();
        initRefresh();
        initRecyclerView();
        initEmptyAndFooter();
        Analytics.register(this);
        page = 1;
        // Matched by the unregister call in onDestroy; events reach onEventXYZ.
        EventBus.getDefault().register(this);
        ImmersionBar.with(this).titleBar(R.id.clSunView).statusBarColor(R.color.white).navigationBarColor(R.color.black22).statusBarDarkFont(true).navigationBarDarkIcon(false).init();
    }

    @Override
    public void initData() {

        // The listener is added here and removed in onDestroyView, so this call pairs with each
        // view lifetime.
        BillingOrderHelper.addListener(billingListener);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //点赞
                if (view.getId() == R.id.iv_item_moving_zan) {
                    // 变色
                    ImageView imageView = (ImageView) view;
                    LormevioDynamicModel lormevioDynamicModel2 = MedalFragment2.this.adapter.getItem(position);
                    // A like is sent only for a post the user has not liked yet. The filled icon
                    // is loaded at once, and the count is updated later by onTopicLiked or
                    // onTopicLikeChanged.
                    if (lormevioDynamicModel2 != null && view.getId() == R.id.iv_item_moving_zan && !lormevioDynamicModel2.isUserLiked()) {
                        presenter13.likeTopic(lormevioDynamicModel2.getTopicId() + "");
                        Glide.with(getActivity()).load(R.mipmap.icon_zan).into(imageView);
                    }
                } else if (view.getId() == R.id.iv_item_moving_more) {
                    //举报
                    LormevioDynamicModel lormevioDynamicModel = MedalFragment2.this.adapter.getItem(position);
                    if (lormevioDynamicModel != null) {
                        // The target account and topic are set only when the item exists. The
                        // popup is still shown in either case, anchored at the bottom of the
                        // activity's root view.
                        reportTopicPop.setTargetAccountId(lormevioDynamicModel.getAccountId());
                        reportTopicPop.setTopicId(lormevioDynamicModel.getTopicId() + "");
                    }
                    reportTopicPop.setListener(new ReportTopicPop.TopicActionListener() {
                        @Override
                        public void onDeleteTopic(String topicWallId2, String topicId2) {
                        }

                        @Override
                        public void onBlockTopic(String topicWallId, String topicId) {
                            // Removes only the first post whose topic id matches the blocked
                            // topic, then stops.
                            List<LormevioDynamicModel> mList = MedalFragment2.this.adapter.getData();
                            for (int i2 = 0; i2 < mList.size(); i2++) {
                                if (TextUtils.equals(mList.get(i2).getTopicId() + "", topicId)) {
                                    MedalFragment2.this.adapter.remove(i2);
                                    break;
                                }
                            }
                        }
                    });
                    reportTopicPop.showAtLocation(MedalFragment2.this.getContentView2(), Gravity.BOTTOM, 0, 0);
                } else if (view.getId() == R.id.iv_item_moving_head) {
                    //头像
                    LormevioDynamicModel lormevioDynamicModel = MedalFragment2.this.adapter.getItem(position);
                    // Opening a profile needs a logged-in session; without one the login screen
                    // opens instead.
                    if (MyApplication.isLoggedIn()) {
                        if (lormevioDynamicModel != null) {
                            String accountId = lormevioDynamicModel.getAccountId();
                            UrlSchemeRouter.openOtherUserHome(getActivity(), accountId);
                        }
                    } else {
                        Intent intent = new Intent(getActivity(), SplashLoginAct.class);
                        startActivity(intent);
                    }
                } else if (view.getId() == R.id.tv_item_moving_chat) {
                    //发信息
                    LormevioDynamicModel lormevioDynamicModel = MedalFragment2.this.adapter.getItem(position);
                    if (lormevioDynamicModel != null) {
                        // The chat launcher is skipped when the post belongs to the logged-in
                        // account, so users cannot open a chat with themselves.
                        if (!TextUtils.equals(lormevioDynamicModel.getAccountId(), MyApplication.getLoginAccountId())) {
                            String accountId = lormevioDynamicModel.getAccountId();
                            ChatLauncher chatLauncher = new ChatLauncher(getActivity(), accountId);
                            chatLauncher.withFrom("topic").start();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onUserBlocked(String userId) {
        // Returns early on an empty user id, on an adapter that initView has not created yet, or
        // on an empty list.
        if (TextUtils.isEmpty(userId) || adapter == null || adapter.getData().isEmpty()) {
            return;
        }
        // Matches are gathered first and removed in a second pass, because removing from the list
        // while iterating it with for-each would throw ConcurrentModificationException. For
        // example, three posts by the blocked user are all removed, followed by one full refresh.
        ArrayList<LormevioDynamicModel> removes = new ArrayList<>();
        for (LormevioDynamicModel data : adapter.getData()) {
            if (TextUtils.equals(userId, data.getAccountId())) {
                removes.add(data);
            }
        }
        if (!removes.isEmpty()) {
            for (LormevioDynamicModel data : removes) {
                adapter.getData().remove(data);
            }
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onTopicLiked(String topicId) {
        List<LormevioDynamicModel> mList = adapter.getData();
        for (int i = 0; i < mList.size(); i++) {
            LormevioDynamicModel item = mList.get(i);
            if (TextUtils.equals(item.getTopicId() + "", topicId)) {
                // Adds one to the local like count of the first matching post and marks it liked,
                // without waiting for a server count.
                item.setLikeNum(item.getLikeNum() + 1);
                item.setUserLiked(true);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void onRefreshComplete() {
        // Marks the pending load-more as failed and clears the no-more-data flag, so paging can be
        // tried again. The network error card is then shown with a retry button.
        refresh.finishLoadMore(false);
        refresh.setNoMoreData(false);
        cvNetErrorView.setVisibility(View.VISIBLE);
        tvErrorBtn.setOnClickListener(this::onErrorRetryClick);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_medal2;
    }

    @Nullable
    @Override
    public View getContentView() {
        return null;
    }

    @OnClick(R.id.true_background)
    public void doFalseClick(View view) {

    }

    @OnClick(R.id.tv_reloca_btn)
    public void doRequestPermission(View view) {
        // Four outcomes are possible. Permission granted with location on (API 28+) hides the
        // overlay and loads the first page. Permission granted with location off opens the
        // location settings. Permission granted below API 28 does nothing. Permission missing
        // opens this app's details page in system settings.
        emptyView.setVisibility(View.GONE);
        Intent intent;
        String[] locationPermissions = AppConstants.LOCATION_PERMISSIONS;
        boolean permissionGranted = PermissionUtils.hasPermissions(getActivity(), locationPermissions);
        if (permissionGranted) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                boolean permissions = LocationUtils.isLocationEnabled(getActivity());
                if (permissions) {
                    //定位已开启，更新状态就行
                    flRelocRoot.setVisibility(View.GONE);
                    presenter13.loadFirstPage("");
                    return;
                } else {
                    intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);//直接打开定位服务
                }
            } else {
                return;
            }
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getActivity().getPackageName()));
        }

        // The request code 48 sends the user's return from settings to checkLocationState in
        // onActivityResult.
        startActivityForResult(intent, 48);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onFirstVisible() {
        // The first time the fragment becomes visible, it either shows the location prompt or
        // requests the first page.
        checkLocationState();
        Log.e("movingFragment", "onLazyLoad");
    }

    @Override
    public void onVisible() {
        super.onVisible();
        Log.e("movingFragment", "onLazyResume");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 48 comes back from doRequestPermission and rechecks location. Code 111 needs
        // RESULT_OK and data and reads the "tag_dynamic_detail_delete_topic_id" extra. Code 9991
        // needs data and a non-empty "topicId" extra.
        if (requestCode == 48) {
            checkLocationState();
        } else if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            String dataStringExtra = data.getStringExtra("tag_dynamic_detail_delete_topic_id");
            // 由于删除负责遍历adapter，找出删除动态的下标，刷新列表
            List<LormevioDynamicModel> mList = adapter.getData();
            for (int i = 0; i < mList.size(); i++) {
                if (TextUtils.equals(mList.get(i).getTopicId() + "", dataStringExtra)) {
                    // Only the first post with a matching id is removed. If that leaves the list
                    // empty, the empty view is set; otherwise the method returns.
                    adapter.remove(i);
                    break;
                }
            }
            if (!adapter.getData().isEmpty()) {
                return;
            }
            //当adapter被清空时，emptyView不显示，所以需要设置一下
            //当adapter被清空时，服务端返回给我们的数据空集合，所以给出相应的空界面
            adapter.setEmptyView(emptyView);
        } else if (requestCode == 9991 && data != null) {
            String stringExtra = data.getStringExtra("topicId");
            if (!TextUtils.isEmpty(stringExtra)) {
                // 由于删除负责遍历adapter，找出删除动态的下标，刷新列表
                List<LormevioDynamicModel> mList = adapter.getData();
                for (int i = 0; i < mList.size(); i++) {
                    if (TextUtils.equals(mList.get(i).getTopicId() + "", stringExtra)) {
                        adapter.remove(i);
                        break;
                    }
                }
                if (!adapter.getData().isEmpty()) {
                    return;
                }
                //当adapter被清空时，emptyView不显示，所以需要设置一下
                //当adapter被清空时，服务端返回给我们的数据空集合，所以给出相应的空界面
                adapter.setEmptyView(emptyView);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared player and unregisters from EventBus. Both are global, so they are
        // cleared when the fragment itself is destroyed.
        GSYVideoManager.releaseAllVideos();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the billing listener added in initData and the Analytics registration made in
        // initView.
        BillingOrderHelper.removeListener(billingListener);
        Analytics.unregister(this);
        Analytics.release(this);
    }

    /**
     * Runs on the main thread. Either of the two event strings resets the page to 1 and reloads
     * the first page; any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventXYZ(String s) {
        Log.e("TAG", "efw");
        if ("medalFresh".equals(s) || "pingbi".equals(s)) {
            page = 1;
            presenter13.loadFirstPage("");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The video manager is global, so playback follows this fragment's pause and resume.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume(false);
    }

    @Override
    public void onLoadSuccess(int code, String status, LormevioTopicWallModel data2) {
        // Every call hides the error card first. Only code 100 touches the list data, and code 218
        // ends the load-more without reporting an error.
        cvNetErrorView.setVisibility(View.GONE);
        if (code == 100) {
            if (data2 != null) {
                String topics = data2.getText();
                // A non-empty text in the response is treated as the end-of-feed notice. The
                // footer is shown with link-coloured markup, and the target URL is stored in the
                // footer's tag for onFooterClick. No posts are appended in this case.
                if (!TextUtils.isEmpty(topics)) {
                    refresh.finishLoadMore();
                    if (adapter.getFooterLayoutCount() == 0) {
                        adapter.addFooterView(footerView);
                    }
                    ForegroundColorSpan linkColorSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_ff318ff4));
                    footerTextView.setText(MyApplication.applyMarkupSpans(topics, linkColorSpan));
                    footerTextView.setTag(R.id.dynamic_footer_text_id, data2.getGotoUrl());
                } else {
                    if (adapter.getFooterLayoutCount() > 0) {
                        adapter.removeAllFooterView();
                    }

                    // Without a notice, the footer is removed and the page's topics are appended.
                    // An empty page, or a null response, marks paging as finished.
                    List<LormevioDynamicModel> mList = data2.getTopics();
                    if (!mList.isEmpty()) {
                        refresh.finishLoadMore();
                        adapter.addData(data2.getTopics());
                    } else {
                        refresh.finishLoadMoreWithNoMoreData();
                    }
                }
            } else {
                refresh.finishLoadMoreWithNoMoreData();
            }
        } else if (code == 218) {
            refresh.finishLoadMore();
        } else {
            refresh.finishLoadMore(false);
            ExceptionUtils.serviceException(code, status);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming hidden releases any playing video; becoming visible does not restart it.
        if (!isVisibleToUser) {
            GSYVideoManager.releaseAllVideos();
        }
        this.visibleToUser = isVisibleToUser;
    }

    public View getContentView2() {
        // Returns the first child of the activity's content frame, which is the activity's root
        // layout. The report popup uses it as its anchor.
        return ((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0);
    }

    //下拉刷新
    @Override
    public void onRefreshSuccess(int code, String status, LormevioTopicWallModel data2) {
        cvNetErrorView.setVisibility(View.GONE);
        // The refresh spinner is always stopped first. The list is replaced only when the topics
        // list is non-null and non-empty, so an empty first page keeps the old list.
        refresh.finishRefresh();
        if (code == 100) {
            if (data2 != null) {
                List<LormevioDynamicModel> mList = data2.getTopics();
                if (mList != null && !mList.isEmpty()) {
                    adapter.setNewData(mList);
                    String topics = data2.getText();
                    if (TextUtils.isEmpty(topics)) {
                        if (adapter.getFooterLayoutCount() > 0) {
                            adapter.removeAllFooterView();
                        }
                    } else {
                        if (adapter.getFooterLayoutCount() == 0) {
                            adapter.addFooterView(footerView);
                        }
                        ForegroundColorSpan linkColorSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_ff318ff4));
                        footerTextView.setText(MyApplication.applyMarkupSpans(topics, linkColorSpan));
                        footerTextView.setTag(R.id.dynamic_footer_text_id, data2.getGotoUrl());
                    }
                }
            }
        } else if (code != 218) {
            ExceptionUtils.serviceException(code, status);
        }
    }

    @Override
    public void onTopicLikeChanged(String topicId, int currentCount) {
        List<LormevioDynamicModel> mList = adapter.getData();
        for (int i = 0; i < mList.size(); i++) {
            LormevioDynamicModel item = mList.get(i);
            if (TextUtils.equals(item.getTopicId() + "", topicId)) {
                // Sets the count reported by the caller, where onTopicLiked adds one. Only the
                // matching row is redrawn, not the whole list.
                item.setLikeNum(currentCount);
                item.setUserLiked(true);
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    public void checkRelocPermission() {
        // Applies only when the fragment is hosted by MainActivity. The overlay is shown when
        // permission is missing, or on API 28+ when location services are off. This method never
        // hides the overlay; hiding is left to checkLocationState and doRequestPermission.
        if (getActivity() instanceof MainActivity) {// 这个首页动态（moving）如果定位不允许，强制提示
            String[] locationPermissions = AppConstants.LOCATION_PERMISSIONS;
            boolean permissionGranted = PermissionUtils.hasPermissions(getActivity(), locationPermissions);
            if (!permissionGranted || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !LocationUtils.isLocationEnabled(getActivity()))) {
                flRelocRoot.setVisibility(View.VISIBLE);
                return;
            }
        }
    }
}
