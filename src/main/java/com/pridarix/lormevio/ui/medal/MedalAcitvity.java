/*
 * Lists the topics of one medal or one tag in a refreshable RecyclerView, choosing the source from
 * the intent. A non-empty medalId goes through MedalDynamicPresenter; otherwise the tag goes
 * through TopicWallPresenter. Every request goes through load, which records whether it appends
 * and resets the cursor on refresh. Every reply from either presenter comes back through show,
 * which fills the adapter, stops the matching spinner and advances lastId and pageNum from the
 * last topic.
 */
package com.pridarix.lormevio.ui.medal;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridarix.lib.network.bean.LormevioDynamicModel;
import com.pridarix.lib.network.bean.LormevioTopicWallModel;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.BaseCustomActivity;
import com.pridarix.lormevio.ui.dynamic.adapter.MovingFlowAdapter;
import com.pridarix.lormevio.ui.mine.adapter.OtherMovingAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import app.contract.DynamicContract;
import app.contract.TopicWallContract;
import app.presenter.MedalDynamicPresenter;
import app.presenter.TopicWallPresenter;

/**
 * The topics of one medal (extra "medalId", from a topic.list.html link) or of one topic tag (extra
 * "tag", from a tapped tag in a feed), with pull-to-refresh and load-more by the last topic id.
 */
public class MedalAcitvity extends BaseCustomActivity implements DynamicContract.DynamicListView, TopicWallContract.TopicWallListView {
    // Bound by MedalAcitvity_ViewBinding.
    public View positionView;
    public ImageView ivHeaderviewLeftLogo;
    public FrameLayout flHeaderviewLeftLogoContainer;
    public TextView tvHeaderviewSubTitle;
    public TextView tvHeaderviewLeftTxt;
    public View viewHeaderviewLeftTxtUnderLine;
    public TextView tvHeaderviewCenterTxt;
    public ImageView ivHeaderviewCenterIcon;
    public ImageView ivHeaderviewRightLogo;
    public FrameLayout flHeaderviewRightLogoContainer;
    public TextView tvHeaderviewRightTxt;
    public ConstraintLayout viewHeaderCommentRoot;
    public RecyclerView rlvContent;
    public SmartRefreshLayout refresh;

    /**
     * When non-empty, every load uses the medal source; the tag then only sets the title.
     */
    private String medalId;
    private String tag;
    /**
     * Paging cursor: the topic id of the last row shown, empty for the first page. The medal
     * source pages by it, and the tag source receives it together with pageNum.
     */
    private String lastId = "";
    /**
     * Next page number for the tag source: 1 for the first page, raised after each non-empty page.
     */
    private int pageNum = 1;
    /**
     * Whether the reply in flight is appended. load sets it and show reads it, so only one request
     * at a time is expected.
     */
    private boolean loadingMore;
    private BaseQuickAdapter<LormevioDynamicModel, BaseViewHolder> adapter;
    private MedalDynamicPresenter medalPresenter;
    private TopicWallPresenter tagPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_medal_one;
    }

    @Override
    public void initView() {
        medalId = getIntent().getStringExtra("medalId");
        tag = getIntent().getStringExtra("tag");
        // Without a tag the centre title is blank, as in medal mode.
        setCenterText(TextUtils.isEmpty(tag) ? "" : "#" + tag);
        setLeftIcon(R.mipmap.ic_back_left_black, v -> finish());
        // a tag's topics come from the topic wall's list, in the wall's rows (OtherMovingAdapter can't show a text post's empty image list)
        adapter = TextUtils.isEmpty(medalId) ? new MovingFlowAdapter(null) : new OtherMovingAdapter(null);
        rlvContent.setLayoutManager(new LinearLayoutManager(this));
        rlvContent.setAdapter(adapter);
        medalPresenter = new MedalDynamicPresenter(this);
        tagPresenter = new TopicWallPresenter(this);
    }

    @Override
    public void initListener() {
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                load(false);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                load(true);
            }
        });
    }

    @Override
    public void initData() {
        load(false);
    }

    /**
     * A refresh (more false) rewinds the cursor so the first page is fetched again; load-more
     * keeps the cursor that show left behind.
     */
    private void load(boolean more) {
        loadingMore = more;
        if (!more) {
            lastId = "";
            pageNum = 1;
        }
        if (!TextUtils.isEmpty(medalId)) {
            medalPresenter.loadDynamics(medalId, null, lastId);
        } else {
            tagPresenter.loadNextPage(tag, lastId, pageNum);
        }
    }

    private void show(List<LormevioDynamicModel> list) {
        boolean empty = list == null || list.isEmpty();
        // An empty append ends paging: the footer shows "no more data" and the cursor stays where
        // it was.
        if (loadingMore) {
            if (empty) {
                refresh.finishLoadMoreWithNoMoreData();
                return;
            }
            adapter.addData(list);
            refresh.finishLoadMore();
        } else {
            // On refresh the list is replaced outright by the reply, even an empty one.
            adapter.setNewData(list);
            refresh.finishRefresh();
        }
        // Example: if the first page's last topic has id 57, lastId becomes "57" and pageNum 2, so
        // the next load-more asks for topics after 57 (and page 2 for a tag).
        if (!empty) {
            lastId = "" + list.get(list.size() - 1).getTopicId();
            pageNum++;
        }
    }

    @Override
    public void onDynamicsLoaded(List<LormevioDynamicModel> list) {
        show(list);
    }

    @Override
    public void onDynamicsAppended(List<LormevioDynamicModel> list) {
        show(list);
    }

    @Override
    public void onDynamicsEmpty() {
        // The medal presenter reports that nothing came back; this is handled like an empty page.
        show(null);
    }

    @Override
    public void onLoadSuccess(int code, String msg, LormevioTopicWallModel model) {
        // A reply code other than 100, or a null model, counts as an empty page, which on
        // load-more ends paging.
        show(code == 100 && model != null ? model.getTopics() : null);
    }

    @Override
    public void onRefreshSuccess(int code, String msg, LormevioTopicWallModel model) {
        // Tag refresh replies are handled exactly like page replies; load has already set
        // loadingMore for them.
        onLoadSuccess(code, msg, model);
    }

    @Override
    public void onRefreshComplete() {
        // Stops both spinners, whatever kind of load was running, without touching the list or the
        // cursor.
        refresh.finishRefresh();
        refresh.finishLoadMore();
    }

    @Override
    public void onTopicLiked(String topicId) {
        // A like only ends any running spinner; the list is not reloaded.
        onRefreshComplete();
    }

    @Override
    public void onDestroy() {
        // Both presenters are created in either mode, so both are notified before the activity is
        // torn down.
        medalPresenter.onPopupDismissed();
        tagPresenter.onPopupDismissed();
        super.onDestroy();
    }
}
