/*
 * Shows another user's dynamics (topic posts) in a pull-to-refresh, auto-paging list and scrolls
 * to a topic whose id came in with the intent. initView reads the intent extras and builds the
 * title, adapter and refresh header; initData creates the presenter and the item-click handling;
 * initListener shows a loading dialog and asks for the first page. The presenter answers through
 * onDynamicsLoaded or onDynamicsLoadFailed, where the refresh layout's current state decides
 * whether a page replaces or extends the adapter's data. lastId carries the paging cursor between
 * requests, and like, delete and block results patch the adapter's rows in place.
 */
package com.pridarix.lormevio.ui.medal;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.BaseCustomActivity;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.reconfiguration.start.splashlogin.SplashLoginAct;
import com.pridarix.lormevio.ui.mine.adapter.OtherMovingAdapter;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.pridarix.lormevio.widget.popup.ReportTopicPop;
import com.pridarix.lib.network.bean.LormevioDynamicModel;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import lists.ListUtils;

import contract.TopicActionContract;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import profile.TopicActionPresenter;

import app.util.DisplayUtils;
import app.account2.LoadingDialog2;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

public class OtherUserMedalActivity extends BaseCustomActivity implements TopicActionContract.ViewCallback {

    public static final String TAG = "MyMedalActivity";

    @BindView(R.id.position_view)
    public View positionView;

    @BindView(R.id.ll_act_medal_header_container)
    public LinearLayout llHeaderContainer;

    @BindView(R.id.view_header_comment_root)
    public View headerView;

    private View emptyView;

    private TextView emptyTextView;

    @BindView(R.id.refresh_act_medal)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.rlv_act_medal)
    public RecyclerView recyclerView;

    /**
     * Account whose dynamics are listed; read from the "viewAccountId" extra and passed to every
     * loadViewerDynamics call.
     */
    private String viewAccountId;
    /**
     * Paging cursor holding a topic id as a string. null asks for the first page; it is reset to
     * null on refresh, on an empty page and before the reload after request 108.
     */
    private String lastId = null;

    private OtherMovingAdapter adapter;

    private String userName;
    private String sex;

    /**
     * Loads pages and sends likes; it is created in initData, so any use before that call would
     * hit null.
     */
    private TopicActionPresenter presenter12;
    private ReportTopicPop reportPop;

    // 外部传递进来的话题id
    private String targetTopicId;
    /**
     * Adapter position of the targetTopicId match within the most recently loaded page. It stays 0
     * or keeps its old value when a page has no match.
     */
    private int targetPosition;
    //全部 的tag
    private List<String> tags;

    @Override
    public int getLayoutId() {
        return R.layout.activity_otheruser_medal;
    }

    @Override
    public void initView() {
        viewAccountId = getIntent().getStringExtra("viewAccountId");
        userName = getIntent().getStringExtra("name");
        sex = getIntent().getStringExtra("sex");
        targetTopicId = getIntent().getStringExtra("topicId");

        setupTitle();
        setupRecyclerView();
        setupRefreshLayout();

        reportPop = new ReportTopicPop(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the activity started with request code 108 returns RESULT_OK, the list is reloaded
        // from the first page with the cursor cleared.
        if (requestCode == 108 && resultCode == Activity.RESULT_OK) {
            //刷新
            LoadingDialog2.show(this);
            lastId = null;
            presenter12.loadViewerDynamics(viewAccountId, null);
        }
    }

    private void setupTitle() {
        // With no sex extra, the user's name is the prefix. "FEMALE" gives "Her", and any other
        // non-empty value gives "His".
        if (TextUtils.isEmpty(sex)) {
            setCenterText(userName + " " + getString(R.string.his_dynamic));
        } else {
            if (sex.equals("FEMALE")) {
                setCenterText("Her " + getString(R.string.his_dynamic));
            } else {
                setCenterText("His " + getString(R.string.his_dynamic));
            }
        }

        setLeftIcon(R.mipmap.ic_back_left_black, this::onBackClicked);
    }

    private void setupRecyclerView() {
        // The empty view takes its layout params from the list's parent but is not attached
        // (false); it appears only when setEmptyView is called on the adapter.
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_layout, (ViewGroup) recyclerView.getParent(), false);
        ((ImageView) emptyView.findViewById(R.id.iv_empty_image)).setVisibility(View.GONE);
        emptyTextView = emptyView.findViewById(R.id.tv_empty_dir);
        emptyTextView.setGravity(Gravity.CENTER);
        emptyTextView.setText(R.string.nothing);

        // The adapter starts with no data; pages arrive later through onDynamicsLoaded.
        adapter = new OtherMovingAdapter(null);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // Extra bottom space below the last item only
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Only the view at the last adapter position gets 52dp of bottom offset. With 5
                // items, position 4 gets the space and positions 0 to 3 get 0.
                outRect.bottom = (parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1) ?
                        DisplayUtils.dp2px(parent.getContext(), 52.0) : 0;
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void setupRefreshLayout() {

        ClassicsHeader header = new ClassicsHeader(this);
        header.setAccentColor(ContextCompat.getColor(this, R.color.black33));
        header.setPrimaryColor(ContextCompat.getColor(this, R.color.colorTransparent));
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableAutoLoadMore(true);
        // Sets the pull distance, as a fraction of the header height, at which a refresh triggers;
        // 0.1 makes it trigger early.
        refreshLayout.setHeaderTriggerRate(0.1f);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more sends the cursor, or an empty string when there is none, while a
                // refresh sends null.
                presenter12.loadViewerDynamics(viewAccountId, TextUtils.isEmpty(lastId) ? "" : lastId);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh drops the cursor and asks for the first page; the reply reaches
                // onDynamicsLoaded while the layout is still in the Refreshing state.
                lastId = null;
                presenter12.loadViewerDynamics(viewAccountId, null);
            }
        });
    }

    private void onBackClicked(View view) {
        finish();
    }

    @Override
    public void onDynamicsLoaded(int type, String error, List<LormevioDynamicModel> data) {
        boolean isEmpty = data == null || data.isEmpty();

        // The layout's state picks the branch. Refreshing and the neither-state case replace the
        // adapter's data, while Loading appends to it.
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            if (isEmpty) {
                // An empty refresh clears the rows, shows the empty view, marks that there is no
                // more data and returns before any scrolling.
                refreshLayout.finishRefreshWithNoMoreData();
                lastId = null;
                adapter.setNewData(null);
                adapter.setEmptyView(emptyView);
                return;
            } else {
                refreshLayout.finishRefresh();
                // The cursor is rebuilt from the topic id of the item that
                // ListUtils.getFromEnd(data, 1) returns; concatenating it with "" turns it into a
                // string.
                lastId = "" + ((LormevioDynamicModel) ListUtils.getFromEnd(data, 1)).getTopicId();
                adapter.setNewData(data);

                // tags is rebuilt from this page: the localized "all" entry first, then each
                // item's tags in order. The same loop records where targetTopicId sits.
                tags.clear();
                tags.add(getString(R.string.all));
                for (int i = 0; i < data.size(); i++) {
                    tags.addAll(data.get(i).getTags());
                    if (!TextUtils.isEmpty(targetTopicId) && targetTopicId.equals("" + data.get(i).getTopicId())) {
                        // When the list is replaced, the page index equals the adapter position,
                        // so a match at i = 3 gives targetPosition 3.
                        targetPosition = i;
                    }
                }


                // Passing tags through a LinkedHashSet drops duplicates and keeps first-seen
                // order, so [All, a, b, a] becomes [All, a, b] in tempList.
                List<String> tempList = new ArrayList<>();
                LinkedHashSet<String> linkedHashSet = new LinkedHashSet<>(tags.size());
                linkedHashSet.addAll(tags);
                tempList.clear();
                tempList.addAll(linkedHashSet);
            }
        } else if (refreshLayout.getState() == RefreshState.Loading) {
            if (isEmpty) {
                lastId = null;
                // An empty load-more page ends paging and keeps the rows already shown.
                refreshLayout.finishLoadMoreWithNoMoreData();
                return;
            } else {
                refreshLayout.finishLoadMore();
                lastId = "" + ((LormevioDynamicModel) ListUtils.getFromEnd(data, 1)).getTopicId();
                // addData appends, so earlier pages stay in the adapter.
                adapter.addData(data);

                tags.clear();
                tags.add(getString(R.string.all));
                for (int i = 0; i < data.size(); i++) {
                    tags.addAll(data.get(i).getTags());
                    if (!TextUtils.isEmpty(targetTopicId) && targetTopicId.equals("" + data.get(i).getTopicId())) {
                        // The position is offset by the rows already there. With 10 old rows and a
                        // 10-row page, the adapter holds 20 after addData, and a match at i = 3
                        // gives 20 - 10 + 3 = 13.
                        targetPosition = adapter.getData().size() - data.size() + i;
                    }
                }


                List<String> tempList = new ArrayList<>();
                LinkedHashSet<String> linkedHashSet = new LinkedHashSet<>(tags.size());
                linkedHashSet.addAll(tags);
                tempList.clear();
                tempList.addAll(linkedHashSet);
            }
        } else {
            // This branch handles loads started directly through the presenter rather than by a
            // pull, such as the first one from initListener.
            if (isEmpty) {
                lastId = null;
                adapter.setEmptyView(emptyView);
                refreshLayout.finishLoadMoreWithNoMoreData();
                return;
            } else {
                lastId = "" + ((LormevioDynamicModel) ListUtils.getFromEnd(data, 1)).getTopicId();
                adapter.setNewData(data);

                tags.clear();
                tags.add(getString(R.string.all));
                for (int i = 0; i < data.size(); i++) {
                    tags.addAll(data.get(i).getTags());
                    if (!TextUtils.isEmpty(targetTopicId) && targetTopicId.equals("" + data.get(i).getTopicId())) {
                        targetPosition = i;
                    }
                }


                List<String> tempList = new ArrayList<>();
                LinkedHashSet<String> linkedHashSet = new LinkedHashSet<>(tags.size());
                linkedHashSet.addAll(tags);
                tempList.clear();
                tempList.addAll(linkedHashSet);
            }
        }

        //列表滚动到指定的topicId
        if (!TextUtils.isEmpty(targetTopicId)) {
            scrollToTargetPosition();
        }
    }

    private void scrollToTargetPosition() {
        // Layout positions of the first and last attached children bound the range of rows
        // currently on screen.
        int firstVisibleItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int lastVisibleItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));

        // A target outside that range is reached with smoothScrollToPosition. For example, with
        // rows 4 to 8 on screen, target 12 scrolls there.
        if (targetPosition < firstVisibleItem || targetPosition > lastVisibleItem) {
            recyclerView.smoothScrollToPosition(targetPosition);
        } else {
            // Inside the range, the child index is the target's offset from the first visible row.
            // Target 6 with first row 4 gives child 2, and scrolling by that child's top moves the
            // row to the top of the list.
            int movePosition = targetPosition - firstVisibleItem;
            if (movePosition >= 0 && movePosition < recyclerView.getChildCount()) {
                int top = recyclerView.getChildAt(movePosition).getTop();
                recyclerView.smoothScrollBy(0, top);
            }
        }
    }

    @Override
    public void onDynamicsLoadFailed(Throwable throwable) {
        // Ends whichever pull is in progress; a failed load-more is finished with false to mark it
        // as unsuccessful.
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        } else if (refreshLayout.getState() == RefreshState.Loading) {
            refreshLayout.finishLoadMore(false);
        }

        // The error text appears only when the list has no rows and no empty view is showing. It
        // reads server_error when the network is available and net_error when it is not.
        if (adapter.getData().isEmpty() && adapter.getEmptyViewCount() == 0) {
            emptyTextView.setText(NetworkUtil.isNetAvailable(this) ? R.string.server_error : R.string.net_error);
            adapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void onTopicLiked(String accountId, int type) {

        // Only a result of type 100 is applied. The id argument is compared with each row's topic
        // id, and the first match gets one more like, is marked liked and has only its row
        // redrawn.
        if (type == 100) {
            List<LormevioDynamicModel> models = adapter.getData();
            for (int i = 0; i < models.size(); i++) {
                LormevioDynamicModel model = models.get(i);
                if (TextUtils.equals("" + model.getTopicId(), accountId)) {
                    model.setLikeNum(model.getLikeNum() + 1);
                    model.setUserLiked(true);
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    @Override
    public void onTopicDeleted(String accountId, int type) {
        if (type == 100) {
            List<LormevioDynamicModel> data = adapter.getData();
            for (int index = 0; index < data.size(); index++) {
                LormevioDynamicModel model = data.get(index);
                if (TextUtils.equals("" + model.getTopicId(), accountId)) {
                    // The row is removed from the adapter's own list, then either that position or
                    // the whole list is redrawn.
                    data.remove(index);
                    if (index < data.size() - 1) {
                        adapter.notifyItemRemoved(index);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                    break;
                }
            }
            // When no rows are left, the tags are cleared and the empty view is set. In every
            // type-100 case the first page is then requested again.
            if (data.isEmpty()) {
                tags.clear();
                adapter.setEmptyView(emptyView);
            }
            presenter12.loadViewerDynamics(viewAccountId, null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases all GSYVideoManager players so that playback does not outlive the activity.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Video playback is paused here and resumed in onResume, following the activity's
        // lifecycle.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume(false);
    }

    @Override
    public void initListener() {
        // Requests the first page with a null cursor; this depends on presenter12 having been
        // created in initData.
        LoadingDialog2.show(this);
        presenter12.loadViewerDynamics(viewAccountId, null);

    }

    @Override
    public void initData() {

        // The presenter receives this activity as its ViewCallback, so its results come back
        // through the onDynamics and onTopic methods above.
        this.presenter12 = new TopicActionPresenter(this);

        tags = new ArrayList<>();
        // adapter is assigned only in setupRecyclerView, so that method must have run before this
        // call.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {

                // Child clicks are routed by view id to the like button, the more button or the
                // avatar.
                if (view.getId() == R.id.iv_item_moving_zan) {
                    LormevioDynamicModel item = adapter.getItem(position);
                    // Items already marked as liked send no like request.
                    if (item != null && view.getId() == R.id.iv_item_moving_zan && !item.isUserLiked()) {
                        //点赞接口
                        presenter12.likeTopic("" + item.getTopicId());
                    }
                } else if (view.getId() == R.id.iv_item_moving_more) {
                    LormevioDynamicModel item = adapter.getItem(position);
                    if (item != null) {
                        // The popup gets the row's account id and topic id before it shows, and
                        // its listener is replaced each time it opens.
                        reportPop.setTargetAccountId(item.getAccountId());
                        reportPop.setTopicId("" + item.getTopicId());
                    }
                    reportPop.setListener(new ReportTopicPop.TopicActionListener() {
                        @Override
                        public void onDeleteTopic(String data, String topicId) {
                        }

                        @Override
                        public void onBlockTopic(String accountId, String topicId) {
                            // Blocking removes the first row whose topic id matches, using
                            // adapter.remove so the list redraws.
                            List<LormevioDynamicModel> models = adapter.getData();
                            for (int i = 0; i < models.size(); i++) {
                                LormevioDynamicModel model = models.get(i);
                                if (TextUtils.equals("" + model.getTopicId(), topicId)) {
                                    adapter.remove(i);
                                    break;
                                }
                            }
                        }
                    });
                    reportPop.showAtLocation(getContentView(), Gravity.BOTTOM, 0, 0);
                } else if (view.getId() == R.id.iv_item_moving_head) {

                    LormevioDynamicModel item = adapter.getItem(position);
                    // The avatar opens the poster's home page only for a logged-in user; otherwise
                    // the login screen opens.
                    if (MyApplication.isLoggedIn()) {
                        if (item != null) {
                            String targetUserId = item.getAccountId();
                            UrlSchemeRouter.openOtherUserHome(OtherUserMedalActivity.this, targetUserId);
                        }
                    } else {
                        Intent intent = new Intent(OtherUserMedalActivity.this, SplashLoginAct.class);
                        startActivity(intent);
                    }
                }
            }
        });
    }
}
