/*
 * Shows blocked topics and blocked users in one list, and tapping a row unblocks it. Loading is a
 * chain: loadTopics reports through onTopicsLoaded or onLoadFailed, and both replace the list and
 * then request the blacklisted users. onUsersLoaded appends those users and ends the refresh, and
 * pull-to-refresh restarts the same chain. Removal callbacks delete the matching row. A shared
 * empty view shows a nothing, data-error or network-error image depending on how the list came out
 * empty.
 */
package com.pridarix.lormevio.ui.mine.activity;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.BaseCustomActivity;
import com.pridarix.lormevio.ui.mine.adapter.LoatheAdapter;
import com.pridarix.lib.network.bean.LormevioLoatheTypeModel;
import com.pridarix.lib.network.bean.LormevioLoatheUserModel;
import com.pridarix.lib.network.bean.LormevioTopicDtoModel;
import com.pridarix.lib.network.http.ExceptionUtils;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import contract.LoatheContract;

import app.util.DisplayUtils;

import profile.UserBlacklistPresenter;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class LoatheActivity extends BaseCustomActivity implements LoatheContract.LoatheView {
    @BindView(R.id.smart_act_loathe)
    public SmartRefreshLayout refreshLayout;

    @BindView(R.id.rlv_act_loathe)
    public RecyclerView recyclerView;

    /**
     * Inflated once in initView and reused; only its image changes between cases.
     */
    private View emptyView;
    private ImageView emptyImage;
    private LoatheAdapter adapter;
    private UserBlacklistPresenter presenter;

    private void initEmptyView() {
        // The parent is passed for layout params only; attachToRoot is false, so the adapter
        // places the view.
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_layout, (ViewGroup) recyclerView.getParent(), false);
        emptyImage = emptyView.findViewById(R.id.iv_empty_image);
        emptyImage.setVisibility(View.VISIBLE);
        TextView emptyText = emptyView.findViewById(R.id.tv_empty_dir);
        emptyText.setText(R.string.accept_punishment_in_my_little_black_room);
        emptyImage.setImageResource(R.mipmap.ic_data_nothing);
    }

    private void initToolbar() {
        setCenterText(R.string.had_blocked);
        setLeftIcon(R.mipmap.ic_back_left_black, this::onBackClick);
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new LoatheAdapter(null);
        recyclerView.setAdapter(adapter);
        // The same offset goes above and below each row, so neighbouring rows are separated by
        // twice 0.8 dp.
        final int padding = DisplayUtils.dp2px(this, 0.8);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.bottom = padding;
                parent.getChildAdapterPosition(view);
                outRect.top = padding;
            }
        });

        // Row taps unblock at once, with no confirmation step.
        adapter.setOnItemClickListener(this::unblockModel);
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Users are unblocked by account id and topics through unloatheTopic with the topic id. Other
     * types are ignored.
     */
    private void unblockModel(LormevioLoatheTypeModel model) {
        if (model instanceof LormevioLoatheUserModel) {
            String accountId = ((LormevioLoatheUserModel) model).getAccountId();
            presenter.removeFromBlacklist(accountId);
        } else if (model instanceof LormevioTopicDtoModel) {
            String topicId = ((LormevioTopicDtoModel) model).getTopicId();
            presenter.unloatheTopic(topicId);
        }
    }

    /**
     * Used as the refresh listener despite its name; load-more is disabled, so a refresh reloads
     * from the topics.
     */
    private void loadMore(RefreshLayout refreshLayout) {
        presenter.loadTopics();
    }

    private void initRefresh() {
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this::loadMore);
    }

    /**
     * Topics replace all adapter data, and null topics clear it. Users are always requested next,
     * so they land after the topics.
     */
    @Override
    public void onTopicsLoaded(List<LormevioTopicDtoModel> topics) {
        ArrayList<LormevioLoatheTypeModel> dataList = new ArrayList<>();
        if (topics != null) {
            dataList.addAll(topics);
        }
        adapter.setNewData(dataList);
        presenter.loadBlacklistUsers();
    }

    @Override
    public void onTopicRemoved(String topicId, String msg) {
        // Stops at the first topic with an equal id; TextUtils.equals also treats two null ids as
        // equal.
        List<LormevioLoatheTypeModel> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            LormevioLoatheTypeModel model = data.get(i);
            if (model instanceof LormevioTopicDtoModel && TextUtils.equals(((LormevioTopicDtoModel) model).getTopicId(), topicId)) {
                adapter.remove(i);
                break;
            }
        }
        // Once the last row is gone, the empty view shows the nothing image.
        if (data.isEmpty()) {
            emptyImage.setImageResource(R.mipmap.ic_data_nothing);
            adapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void onUsersLoaded(int code, List<LormevioLoatheUserModel> users) {
        // Users are the last step of the chain, so the refresh indicator is finished here whatever
        // the code.
        refreshLayout.finishRefresh();

        if (code == ExceptionUtils.CODE_SUCCESS) {
            // Users are appended after the topics already set; with no users and no topics, the
            // nothing image is shown.
            if (users != null && !users.isEmpty()) {
                adapter.addData(users);
            } else if (adapter.getData().isEmpty()) {
                emptyImage.setImageResource(R.mipmap.ic_data_nothing);
                adapter.setEmptyView(emptyView);
            }
        } else {
            // On failure, rows already shown are kept and only a toast appears; with no rows, the
            // error image replaces the list.
            if (adapter.getData().isEmpty()) {
                emptyImage.setImageResource(R.mipmap.ic_data_error);
                adapter.setEmptyView(emptyView);
            } else {
                Toast.makeText(this, getString(R.string.server_error), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onLoadFailed(Throwable error) {
        // A failed topic load clears the list and still goes on to load the blocked users.
        adapter.setNewData(new ArrayList<>());
        presenter.loadBlacklistUsers();
    }

    @Override
    public void onError(Throwable error) {
        // Follows the same rule as a failed user load, but the image tells a missing network apart
        // from other errors.
        refreshLayout.finishRefresh();
        if (adapter.getData().isEmpty()) {
            if (!NetworkUtil.isNetAvailable(this)) {
                emptyImage.setImageResource(R.mipmap.ic_network_error);
            } else {
                emptyImage.setImageResource(R.mipmap.ic_data_error);
            }
            adapter.setEmptyView(emptyView);
        } else {
            ExceptionUtils.handleException(error);
        }
    }

    @Override
    public void onUserRemoved(String accountId, String msg) {
        List<LormevioLoatheTypeModel> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            LormevioLoatheTypeModel model = data.get(i);
            // Matches by account id, the same id that unblockModel sent to removeFromBlacklist.
            if (model instanceof LormevioLoatheUserModel && TextUtils.equals(((LormevioLoatheUserModel) model).getAccountId(), accountId)) {
                adapter.remove(i);
                break;
            }
        }
        if (data.isEmpty()) {
            emptyImage.setImageResource(R.mipmap.ic_data_nothing);
            adapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void initView() {
        initToolbar();
        initEmptyView();
        initRecyclerView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_loathe;
    }

    @Override
    public void initListener() {
        // Created here before the first load; every callback and row tap relies on this field
        // being set.
        presenter = new UserBlacklistPresenter(this);
        presenter.loadTopics();
    }

    @Override
    public void initData() {
        // The refresh listener is attached here, separately from the first load started in
        // initListener.
        initRefresh();
    }
}
