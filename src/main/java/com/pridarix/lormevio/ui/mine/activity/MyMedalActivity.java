/*
 * Shows the user's medal dynamics in a pull-to-refresh list and keeps that list in step with the
 * presenter's callbacks. Loads start from initListener, pull-down refresh, load-more, a successful
 * publish result and a successful delete. Each load returns through onMedalDynamicsLoaded or
 * showDynamicsError, and these branch on the refresh layout's current state to replace or append
 * rows. The shared field topicId is the paging cursor: it is set from the end of each non-empty
 * page, cleared on refresh or on an empty page, and sent by load-more. Like and delete taps go
 * through the presenter, and onLikeResult and onDeleteResult patch the adapter's list in place,
 * while video playback follows the activity lifecycle.
 */
package com.pridarix.lormevio.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.BaseCustomActivity;
import com.pridarix.lormevio.ui.dynamic.adapter.MyMovingFlowAdapter;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.pridarix.lib.network.bean.LormevioDynamicModel;
import com.pridarix.lib.network.http.ExceptionUtils;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import app.util.DisplayUtils;
import app.account2.LoadingDialog2;
import contract.TopicActionContract;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import app.popup.PermissionPopup2;
import profile.TopicActionPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import lists.ListUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.List;

public class MyMedalActivity extends BaseCustomActivity implements TopicActionContract.TopicView {

    public static final String TAG = "MyMedalActivity";

    /**
     * 顶级父View
     */
    @BindView(R.id.ctl_act_medal_parent)
    public ViewGroup flParent;

    /**
     * 头部View
     */
    @BindView(R.id.ll_act_medal_header_container)
    public LinearLayout llHeaderContainer;

    /**
     * 头部菜单
     */
    @BindView(R.id.view_header_comment_root)
    public View headerView;

    /**
     * 下拉刷新组件
     */
    @BindView(R.id.refresh_act_medal)
    public SmartRefreshLayout refreshLayout;

    /**
     * 动态列表
     */
    @BindView(R.id.rlv_act_medal)
    public RecyclerView recyclerView;

    @BindView(R.id.fl_act_medal_btn_container)
    public View flBtnContainer;

    @BindView(R.id.tv_act_medal_btn)
    public TextView tvBtn;

    @BindView(R.id.position_view)
    public View positionView;

    /**
     * Built in initData, and initListener plus every refresh and load callback call into it, so it
     * has to exist before any of them run.
     */
    private TopicActionPresenter presenter;

    private View emptyView;

    private TextView emptyTextView;

    private TextView emptyButton;

    /**
     * Paging cursor: the topic id string of the last loaded row, or null after a refresh or an
     * empty page. Example: a page whose end row has topic 42 sets "42", and the next load-more
     * sends "42".
     */
    private String topicId;

    private String intentTopicId;

    private MyMovingFlowAdapter adapter;

    /**
     * Adapter position that scrollToTargetPosition moves to after each non-empty load.
     */
    private int scrollPosition;

    @Override
    public int getLayoutId() {
        return R.layout.activity_medal;
    }

    @Override
    public void initView() {
        intentTopicId = getIntent().getStringExtra("topicId");
        initTitleBar();
        initRecyclerView();
        initRefreshLayout();
    }

    @Override
    public void initListener() {
        // The first load passes null for both arguments while the refresh layout is idle, so its
        // result takes the final else branch of onMedalDynamicsLoaded.
        LoadingDialog2.show(this);
        presenter.loadMedalDynamics(null, null);
    }

    @Override
    public void initData() {
        // Uses adapter, so initRecyclerView must already have run before this method.
        presenter = new TopicActionPresenter(this);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(
                    @NonNull
                            BaseQuickAdapter adapter, @NonNull
                            View view, int position) {
                // Like path: it is debounced by isClickAllowed and skipped when the row is
                // missing.
                if (view.getId() == R.id.iv_item_moving_zan) {
                    if (!isClickAllowed()) {
                        return;
                    }
                    LormevioDynamicModel lormevioDynamicModel = MyMedalActivity.this.adapter.getItem(position);
                    if (lormevioDynamicModel == null) {
                        return;
                    }
                    if (view.getId() == R.id.iv_item_moving_zan) {
                        // An already liked item sends no request, so onLikeResult's +1 is not
                        // triggered twice from this screen.
                        if (lormevioDynamicModel.isUserLiked()) {
                            return;
                        }
                        presenter.likeTopic(lormevioDynamicModel.getTopicId() + "");
                    }
                } else if (view.getId() == R.id.iv_item_moving_more) {
                    // Delete path: shows a confirmation popup. Only onEnsure sends deleteTopic,
                    // with a loading dialog, and the outcome returns in onDeleteResult.
                    LormevioDynamicModel lormevioDynamicModel = MyMedalActivity.this.adapter.getItem(position);
                    PermissionPopup2 pp = new PermissionPopup2(MyMedalActivity.this);
                    pp.setContentText(getString(R.string.are_you_sure_you_want_to_delete_this_dynamic));
                    pp.setEnsureText(getString(R.string.confirm));
                    pp.setOutSideTouchable(true);
                    pp.setListener(
                            new PermissionPopup2.PermissionListener() {
                                @Override
                                public void onEnsure() {
                                    LoadingDialog2.show(MyMedalActivity.this);
                                    presenter.deleteTopic(lormevioDynamicModel.getTopicId() + "");
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                    pp.setOutSideTouchable(false);
                    pp.showPopupWindow();
                } else {
                    view.getId();
                }
            }
        });


    }

    // 初始化标题栏
    private void initTitleBar() {
        setCenterText(R.string.my_medal);
        setLeftIcon(R.mipmap.ic_back_left_black, this::onBackClick);
    }

    private void initRecyclerView() {
        // Inflated against the RecyclerView's parent for its layout params but not attached. The
        // adapter attaches it only when setEmptyView is called for an empty result.
        emptyView =
                LayoutInflater.from(this)
                        .inflate(
                                R.layout.empty_layout,
                                (ViewGroup) (recyclerView.getParent()),
                                false);
        ImageView emptyImageView =
                emptyView.findViewById(R.id.iv_empty_image);
        Glide.with(this)
                .load(R.mipmap.icon_empty_media)
                .into(emptyImageView);
        emptyTextView = emptyView.findViewById(R.id.tv_empty_dir);
        emptyButton = emptyView.findViewById(R.id.tv_btn_empty);
        emptyButton.setText(R.string.send_dynamic);
        emptyButton.setVisibility(View.VISIBLE);
        // The empty-state button opens the same publish screen as the bottom button, and its
        // result returns through onActivityResult.
        emptyButton.setOnClickListener(this::onIssueClick);
        emptyTextView.setGravity(Gravity.CENTER);
        emptyTextView.setText(R.string.hurry_up_to_post_the_news);
        // Starts with no data; rows arrive through onMedalDynamicsLoaded.
        adapter = new MyMovingFlowAdapter(null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(
                new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(
                            @NonNull
                                    Rect outRect, @NonNull
                                    View view, @NonNull
                                    RecyclerView parent, @NonNull
                                    RecyclerView.State state) {
                        // Only the last adapter position gets 52dp of bottom space, and every
                        // other row is set to 0. With 10 rows, only position 9 gets the gap.
                        if (parent.getChildAdapterPosition(view)
                                == adapter.getItemCount() - 1) {
                            outRect.bottom = DisplayUtils.dp2px(parent.getContext(), 52.0);
                        }else {
                            outRect.bottom = 0;
                        }

                    }
                });
        recyclerView.setAdapter(adapter);
    }

    private void initRefreshLayout() {
        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        // 设置刷新控件主题颜色
        classicsHeader.setAccentColor(ContextCompat.getColor(this, R.color.black33));
        classicsHeader.setPrimaryColor(ContextCompat.getColor(this, R.color.colorTransparent));
        refreshLayout.setRefreshHeader(classicsHeader);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setHeaderTriggerRate(0.1f);
        refreshLayout.setOnRefreshLoadMoreListener(
                new OnRefreshLoadMoreListener() {
                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                        // Load-more sends the cursor, or an empty string when the cursor is null
                        // or empty, while a refresh sends null.
                        presenter.loadMedalDynamics(
                                null, !TextUtils.isEmpty(topicId) ? topicId : "");
                    }

                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        // Clears the cursor before reloading, so a later load-more cannot continue
                        // from the old page.
                        topicId = null;
                        presenter.loadMedalDynamics(null, null);
                    }
                });
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onIssueClick(View view) {
        // Opens the publish screen for a result that onActivityResult handles.
        UrlSchemeRouter.showMedalsIssueForResult(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 108 reloads from the start. Cancelled or other results
        // leave the list as it is.
        if (requestCode == 108
                && resultCode
                == Activity.RESULT_OK) {
            LoadingDialog2.show(this);
            topicId = null;
            presenter.loadMedalDynamics(null, null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every player, so a video started from a row does not outlive this screen.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume mirror the activity lifecycle so playback stops while the screen is
        // hidden.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume(false);
    }

    @Override
    public void showDynamicsError(Throwable throwable) {
        // Closes whichever gesture is running, and finishLoadMore(false) marks the load as failed.
        // In the idle state nothing is closed.
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        } else if (refreshLayout.getState() == RefreshState.Loading) {
            refreshLayout.finishLoadMore(false);
        }
        // The error text is placed only when no rows are shown and no empty view is attached yet,
        // so an error during load-more keeps the existing rows. Network availability chooses
        // between the server and network wording.
        if (adapter.getData().isEmpty() && adapter.getEmptyViewCount() == 0) {
            if (NetworkUtil.isNetAvailable(this)) {
                emptyTextView.setText(R.string.server_error);
            } else {
                emptyTextView.setText(R.string.net_error);
            }
            adapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void onMedalDynamicsLoaded(
            int
                    code,
            @Nullable
                    String msg,
            List<LormevioDynamicModel> lormevioDynamicModels) {
        // A null list and an empty list are treated alike.
        boolean isEmpty = lormevioDynamicModels == null || lormevioDynamicModels.isEmpty();
        // Three branches by refresh state: Refreshing replaces the data and Loading appends it.
        // Any other state (initial load, publish result, reload after delete) replaces the data as
        // a refresh does.
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            if (isEmpty) {
                // An empty refresh marks no more data, clears the list so the empty view shows,
                // and hides the bottom publish button. The early return skips scrolling.
                refreshLayout.finishRefreshWithNoMoreData();
                topicId = null;
                adapter.setNewData(null);
                adapter.setEmptyView(emptyView);
                tvBtn.setVisibility(View.GONE);
                return;
            } else {
                tvBtn.setVisibility(View.VISIBLE);
                refreshLayout.finishRefresh();
                topicId = ListUtils.getFromEnd(lormevioDynamicModels, 1).getTopicId() + "";
                adapter.setNewData(lormevioDynamicModels);
            }

        } else if (refreshLayout.getState() == RefreshState.Loading) {
            // An empty extra page keeps the current rows and only clears the cursor and marks no
            // more data.
            if (isEmpty) {
                topicId = null;
                refreshLayout.finishLoadMoreWithNoMoreData();
                return;
            } else {
                refreshLayout.finishLoadMore();
                topicId = ListUtils.getFromEnd(lormevioDynamicModels, 1).getTopicId() + "";
                adapter.addData(lormevioDynamicModels);
            }

        } else {
            if (isEmpty) {
                topicId = null;
                adapter.setEmptyView(emptyView);
                tvBtn.setVisibility(View.GONE);
                // Marks no more data even though no load-more was running, so the footer stops
                // offering more loads on this empty list.
                refreshLayout.finishLoadMoreWithNoMoreData();
                return;
            } else {
                tvBtn.setVisibility(View.VISIBLE);
                topicId = ListUtils.getFromEnd(lormevioDynamicModels, 1).getTopicId() + "";
                adapter.setNewData(lormevioDynamicModels);
            }
        }
        // Reached only for non-empty pages.
        scrollToTargetPosition();
    }

    // 滚动到指定位置
    private void scrollToTargetPosition() {
        // The layout positions of the first and last attached children bound the visible range.
        int firstVisibleItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int lastVisibleItem =
                recyclerView.getChildLayoutPosition(
                        recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        int position = this.scrollPosition;
        // 判断要去的item是否在当前可见范围内
        if (position < firstVisibleItem || position > lastVisibleItem) {
            // 不在可见范围内，使用smoothScrollToPosition方法滚动到指定位置
            recyclerView.smoothScrollToPosition(position);
        } else {
            // 在可见范围内，使用smoothScrollBy方法滚动到该item的顶部
            int movePosition = position - firstVisibleItem;
            // The index check guards getChildAt. Example: with positions 3 to 8 visible and target
            // 5, child index 2 is used, and its top (say 240px) is the distance scrolled so that
            // row lands at the top.
            if (movePosition >= 0 && movePosition < recyclerView.getChildCount()) {
                int top = recyclerView.getChildAt(movePosition).getTop();
                recyclerView.smoothScrollBy(0, top);
            }
        }
    }

    /**
     * Time of the last allowed click. Starting at 0 lets the first click pass.
     */
    private long lastClickTime = 0;

    // 1s 内再次点击不允许
    public boolean isClickAllowed() {
        long currentTime = System.currentTimeMillis();
        long delta = currentTime - lastClickTime;
        // 如果连续点击间的时间间隔在 1s 之内, 则不允许点击
        if (0 < delta && delta < 1000) {
            return false;
        }
        // Updated only on allowed clicks, so the window counts from the last accepted tap. Taps at
        // 5000, 5600 and 6100 ms give deltas of 600 (blocked) and 1100 (allowed). A zero or
        // negative delta is also allowed.
        lastClickTime = currentTime;
        return true;
    }

    @Override
    public void onLikeResult(String topicId, int code) {
        // A failed like changes nothing. On success, the first row whose topic id string matches
        // gets one more like and the liked flag, and only that row is rebound.
        if (code == ExceptionUtils.CODE_SUCCESS) {
            List<LormevioDynamicModel> lormevioDynamicModels = adapter.getData();
            for (int i = 0; i < lormevioDynamicModels.size(); i++) {
                LormevioDynamicModel lormevioDynamicModel = lormevioDynamicModels.get(i);
                if (TextUtils.equals(lormevioDynamicModel.getTopicId() + "", topicId)) {
                    lormevioDynamicModel.setLikeNum(lormevioDynamicModel.getLikeNum() + 1);
                    lormevioDynamicModel.setUserLiked(true);
                    adapter.notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    @Override
    public void onDeleteResult(String topicId, int code) {
        if (code == ExceptionUtils.CODE_SUCCESS) {
            // Stops videos before the rows shift.
            GSYVideoManager.releaseAllVideos();
            List<LormevioDynamicModel> lormevioDynamicModels = adapter.getData();
            for (int i = 0; i < lormevioDynamicModels.size(); i++) {
                LormevioDynamicModel lormevioDynamicModel = lormevioDynamicModels.get(i);
                if (TextUtils.equals(lormevioDynamicModel.getTopicId() + "", topicId)) {
                    // After removal, an index below the new last index gets an animated removal,
                    // and otherwise the whole list is redrawn. With 5 rows, deleting index 2
                    // leaves 4 rows and 2 < 3 animates. Deleting index 3 gives 3 < 3, which is
                    // false, so the list is redrawn.
                    lormevioDynamicModels.remove(i);
                    if (i < lormevioDynamicModels.size() - 1) {
                        adapter.notifyItemRemoved(i);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                    break;
                }
            }
            if (lormevioDynamicModels.isEmpty()) {
                adapter.setEmptyView(emptyView);
                tvBtn.setVisibility(View.GONE);
            }
            // Reloads from the start while the layout is idle, so the final else branch of
            // onMedalDynamicsLoaded replaces the list and resets the cursor.
            presenter.loadMedalDynamics(null, null);
            return;
        }
    }

    @OnClick(R.id.tv_act_medal_btn)
    public void doIssueMedalDynamic(View view) {
        // Same publish flow as the empty-view button, also returning through onActivityResult.
        UrlSchemeRouter.showMedalsIssueForResult(this);
    }
}
