/*
 * Shows the gifts received by an account in a three-column grid with pull-to-refresh. onPreInit
 * picks the account from saved state or the launching intent and treats an empty id or the
 * logged-in id as the user's own page. The page title and per-gift counts follow that choice.
 * loadGifts asks DisposableHolderPresenter for the list, which comes back through onGiftsLoaded or
 * onGiftsError to fill the adapter or an empty view with a message. Tapping a gift on someone
 * else's page opens a chat with that account and shows the gift popup at once.
 */
package com.pridarix.lormevio.ui.mine.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.BaseCustomActivity;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.ui.mine.adapter.UserGiftAdapter;
import com.pridarix.lib.network.bean.LormevioGiftReceivedModel;
import com.pridarix.lib.network.http.HttpException;
import com.pridarix.lib.network.http.ExceptionUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import contract.GiftView;

import java.util.HashMap;
import java.util.List;

import profile.DisposableHolderPresenter;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.util.DisplayUtils;

import app.gift.ChatLauncher;

public class UserGiftActivity extends BaseCustomActivity implements GiftView.Callback {

    /**
     * Intent extra and saved-state key holding the account whose gifts are shown.
     */
    public static final String OTHER_ACCOUNT_ID_KEY = "UserGiftActivity.other.account.id";
    @BindView(R.id.refresh_act_my_gift)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.rlv_act_my_gift_content)
    public RecyclerView rlvContent;
    private UserGiftAdapter adapter;
    private boolean isSelf;  // 是否是自己的资料
    private String accountId; // 加载了哪个用户的礼物，自己的accountid 或者 点击进入看他人信息的id
    private DisposableHolderPresenter presenter;
    private View emptyView;
    private TextView emptyText;

    private void loadGifts() {
        HashMap<String, String> params = new HashMap<>();
        // Without an account id no targetAccountId is sent.
        if (!TextUtils.isEmpty(accountId)) {
            params.put("targetAccountId", accountId);
        }
        presenter.loadGifts(params);
    }

    private void setupRecyclerView() {
        // One empty view is built here and reused; its image is hidden and only its text changes
        // between the no-gift, server-error and network-error messages.
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_layout, (ViewGroup) rlvContent.getParent(), false);
        ImageView iv = emptyView.findViewById(R.id.iv_empty_image);
        iv.setVisibility(View.GONE);
        emptyText = emptyView.findViewById(R.id.tv_empty_dir);
        emptyText.setGravity(Gravity.CENTER);

        adapter = new UserGiftAdapter(null);
        // Counts are shown only on the user's own page.
        adapter.setShowCount(isSelf);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        rlvContent.setLayoutManager(layoutManager);
        int margin = getResources().getDimensionPixelOffset(R.dimen.dp_4);
        int sizeBottom = DisplayUtils.dp2px(this, 48.0);
        rlvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                int spanCount = layoutManager.getSpanCount();
                // Gives each column its own horizontal offsets. With three spans and margin m,
                // column 0 gets left 2m, column 1 right 2m, and column 2 m on both sides.
                int modulus = position % spanCount;
                if (modulus == 0) {
                    outRect.left = margin * 2;
                    outRect.right = 0;
                } else if (modulus == spanCount - 1) {
                    outRect.left = margin;
                    outRect.right = margin;
                } else {
                    outRect.left = 0;
                    outRect.right = margin * 2;
                }
                // The last spanCount positions get 48dp bottom space: with 7 items, positions 4, 5
                // and 6.
                if (position >= layoutManager.getItemCount() - spanCount) {
                    outRect.bottom = sizeBottom;
                } else {
                    outRect.bottom = 0;
                }
            }
        });

        rlvContent.setAdapter(adapter);

        adapter.setOnItemClickListener((a, v, pos) -> onItemClick(a, v, pos));
    }

    private void setupTitleBar() {
        setCenterText(isSelf ? R.string.my_gift_title : R.string.her_gifts_title);
        setLeftIcon(R.mipmap.ic_back_left_black, v -> onBackClick(v));
    }

    private void onItemClick(BaseQuickAdapter a, View v, int pos) {
        LormevioGiftReceivedModel data = adapter.getItem(pos);
        if (data == null) return;

        // Tapping a gift does nothing on the user's own page.
        if (!isSelf) {
            new ChatLauncher(this, accountId).withGiftPopImmediately(true).start();
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadGifts();
    }

    @Override
    public void initView() {
        // The presenter is created here so it exists before initData calls loadGifts.
        presenter = new DisposableHolderPresenter(this);

        setupTitleBar();

        setupRecyclerView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_gift;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the account id so a recreated activity reloads the same account instead of reading
        // the intent again.
        outState.putString(OTHER_ACCOUNT_ID_KEY, accountId);
    }

    @Override
    public void onPreInit(Bundle b) {
        // Saved state, when present, takes priority over the intent extra.
        accountId = b == null ? getIntent().getStringExtra(OTHER_ACCOUNT_ID_KEY) : b.getString(OTHER_ACCOUNT_ID_KEY);
        isSelf = TextUtils.isEmpty(accountId) || TextUtils.equals(accountId, MyApplication.getLoginAccountId());
    }

    @Override
    public void initData() {
        loadGifts();
    }

    @Override
    public void initListener() {
        // Only pull-to-refresh is enabled; there is no paging, and each refresh reloads the full
        // list.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setHeaderTriggerRate(0.1f);

        refreshLayout.setOnRefreshListener((layout) -> onRefresh(layout));
    }

    @Override
    public void onGiftsLoaded(int errorCode, String msg, List<LormevioGiftReceivedModel> gifts) {
        // The refresh indicator stops before the result is handled, on both success and failure.
        refreshLayout.finishRefresh();

        if (errorCode == ExceptionUtils.CODE_SUCCESS) {
            if (gifts == null || gifts.isEmpty()) {
                emptyText.setText(R.string.have_not_receive_a_gift_yet);
                // An empty success clears any gifts shown before and shows the no-gift message.
                adapter.setNewData(null);
                adapter.setEmptyView(emptyView);
            } else {
                adapter.setNewData(gifts);
            }
        } else {    // 其他异常的情况下，list如果为空，给出异常界面
            if (adapter.getData().isEmpty()) {
                emptyText.setText(R.string.server_error);
                adapter.setEmptyView(emptyView);
            }
        }
    }

    @Override
    public void onGiftsError(HttpException ex) {
        refreshLayout.finishRefresh();
        // Failures keep gifts already on screen and show an error message only when the list is
        // empty; code 1002 shows the network message and every other code the server one.
        if (adapter.getData().isEmpty()) {
            if (ex.getCode() == 1002) {
                emptyText.setText(R.string.net_error);
            } else {
                emptyText.setText(R.string.server_error);
            }
            adapter.setEmptyView(emptyView);
        }
    }
}
