/*
 * Shows the account's coin balance, an optional tip panel and a list of coin records with
 * pull-to-refresh. initView creates the presenter, the empty-state view and the list, and
 * registers a broadcast receiver. initData wires the refresh listener and the charge button. The
 * first time the fragment becomes visible, it asks the presenter for coin info. The presenter
 * reports back through onCoinInfoResult, which either binds the data or shows an error, and a
 * refresh, a load-more or a refresh broadcast repeats the same request.
 */
package com.pridarix.lormevio.ui.mine.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.library.base.mvp.BaseLazyFragment;
import com.pridarix.lormevio.reconfiguration.dialog.buy.BuyCoinDialog;
import com.pridarix.lormevio.ui.mine.adapter.CoinRecordAdapter;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.pridarix.lib.network.bean.LormevioCoinInfoModel;
import com.pridarix.lib.network.http.ExceptionUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import contract.CoinContract;

import java.util.HashMap;
import java.util.List;

import profile.CoinInfoPresenter;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class GoldFragment extends BaseLazyFragment implements CoinContract.CoinView {

    private CoinRecordAdapter adapter;

    @BindView(R.id.ll_goods)
    public LinearLayout ll_goods;

    private CoinInfoPresenter presenter;
    private int pageIndex;
    private View emptyView;
    private ImageView emptyImage;
    private TextView emptyText;

    @BindView(R.id.cl_coin_top)
    public LinearLayout mTopViewRoot;

    @BindView(R.id.rlv_fg_coin)
    public RecyclerView recyclerView;
    /**
     * Registered in initView and unregistered in onDestroy. A broadcast with action
     * android.gold.refresh reloads the coin info.
     */
    private RefreshReceiver refreshReceiver;

    @BindView(R.id.smart_fg_coin)
    public SmartRefreshLayout refreshLayout;

    @BindView(R.id.tv_coin_btn)
    public TextView tvCharge;

    @BindView(R.id.tv_coin_current)
    public TextView tvCoinCurrent;

    @BindView(R.id.tv_goods_content)
    public TextView tv_goods_content;

    @BindView(R.id.tv_goto)
    public TextView tv_goto;
    /**
     * Set only from the tip of a FEMALE account in bindCoinInfo. Until then, gotoUrl passes null
     * to the router.
     */
    private String targetUrl;
    private String coinPageUrl = "https://ip.service.example/coin_hm/index.htm";
    private double coinAmount;

    public class RefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            GoldFragment.this.loadData(null);
        }
    }

    /**
     * The argument has no effect on the request and the parameter map stays empty. Every call,
     * whether from refresh, load-more or the broadcast, therefore sends the same request.
     */
    private void loadData(final String activeBean) {
        HashMap<String, String> httpParams = new HashMap<>();
        TextUtils.isEmpty(activeBean);
        // Load-more is disabled before the request and again in onCoinInfoResult, and nothing in
        // this class enables it.
        this.refreshLayout.setEnableLoadMore(false);
        this.presenter.loadCoinInfo(httpParams);
    }

    private void setupRecyclerView() {
        // The adapter starts with no data; rows arrive through setNewData or addData in
        // bindCoinInfo.
        this.adapter = new CoinRecordAdapter(null);
        LinearLayoutManager layoutmanager = new LinearLayoutManager(getActivity());
        this.recyclerView.setLayoutManager(layoutmanager);
        this.recyclerView.setAdapter(this.adapter);
    }

    private void createEmptyView() {
        // Inflated against the list's parent for its layout params but not attached; the adapter
        // takes it as its empty view when needed. recyclerView must already be bound, which is why
        // initView calls this after view binding.
        this.emptyView = LayoutInflater
                .from(getActivity())
                .inflate(R.layout.empty_layout, (ViewGroup) recyclerView.getParent(), false);

        this.emptyImage = this.emptyView.findViewById(R.id.iv_empty_image);
        this.emptyText = this.emptyView.findViewById(R.id.tv_empty_dir);

    }

    /**
     * 跳转充值页
     */
    private void onChargeClick(View view) {
        if (getActivity() != null) {
            BuyCoinDialog.showDefault(getActivity().getSupportFragmentManager());
        }
    }

    private void showEmptyState() {
        // Hides the image and shows only the empty-data message, since showErrorState may have
        // made the image visible on an earlier call.
        this.adapter.setEmptyView(this.emptyView);
        this.emptyImage.setVisibility(View.GONE);
        this.emptyText.setText(R.string.empty_nothing);
    }

    private void showErrorState(boolean networkError) {
        // Also hides the balance panel; only a later successful bindCoinInfo shows it again.
        this.mTopViewRoot.setVisibility(View.GONE);
        this.adapter.setEmptyView(this.emptyView);
        this.emptyImage.setVisibility(View.VISIBLE);
        if (networkError) {
            this.emptyImage.setImageResource(R.mipmap.ic_network_error);
            this.emptyText.setText(R.string.net_error);
        } else {
            this.emptyImage.setImageResource(R.mipmap.ic_data_error);
            this.emptyText.setText(R.string.server_error);
        }
    }


    private void initRefreshLayout() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(null);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(null);

            }
        });
    }

    private void bindCoinInfo(LormevioCoinInfoModel infoModel) {
        // The tip panel ll_goods ends up hidden in every branch. A FEMALE account with a tip still
        // gets the tip text, the goto button label and targetUrl set.
        if ("FEMALE".equals(infoModel.getSex())) {
            ll_goods.setVisibility(View.GONE);
            if (null != infoModel.getTipDto()) {
                targetUrl = infoModel.getTipDto().getGotoUrl();
                tv_goods_content.setText(infoModel.getTipDto().getMsg());
                // The goto button is shown only when the tip has a non-null, non-empty button
                // name.
                if (null != infoModel.getTipDto().getBtnName() && !"".equals(infoModel.getTipDto().getBtnName())) {
                    tv_goto.setText(infoModel.getTipDto().getBtnName());
                    tv_goto.setVisibility(View.VISIBLE);
                } else {
                    tv_goto.setVisibility(View.GONE);
                }
            } else {
                ll_goods.setVisibility(View.GONE);
            }
        } else {
            ll_goods.setVisibility(View.GONE);
        }

        this.mTopViewRoot.setVisibility(View.VISIBLE);
        // 当前点数
        int leftCoin = infoModel.getLeftCoin();
        // Either branch writes the plain integer: 0 shows "0" and 250 shows "250".
        if (leftCoin == 0) {
            this.tvCoinCurrent.setText("0");
        } else {
            this.tvCoinCurrent.setText(leftCoin + "");
        }

        // 待解锁点数
        infoModel.getWaitCoin();
        // 数据为空判定真or false
        boolean isEmptyData = infoModel.getCoinLogs() == null || infoModel.getCoinLogs().isEmpty();


        // Loading means a load-more is in progress: records are appended, or the footer shows no
        // more data when none came back. Any other state is treated as a refresh, which replaces
        // the list and shows the empty state when the result is empty.
        if (this.refreshLayout.getState() == RefreshState.Loading) {
            if (isEmptyData) {
                this.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                List<LormevioCoinInfoModel.CoinLogsBean> coinLogs = infoModel.getCoinLogs();
                this.adapter.addData(coinLogs);
                this.refreshLayout.finishLoadMore();
            }
        } else {
            this.refreshLayout.finishRefresh();
            if (isEmptyData) {
                this.adapter.setNewData(null);
                showEmptyState();
            } else {
                List<LormevioCoinInfoModel.CoinLogsBean> coinLogs = infoModel.getCoinLogs();
                this.adapter.setNewData(coinLogs);
            }
        }
    }

    /**
     * 初始化事件
     */
    @Override
    public void initData() {
        initRefreshLayout();
        this.tvCharge.setOnClickListener(view -> {
            onChargeClick(view);
        });
    }

    @Override
    public void initView(View view) {
        presenter = new CoinInfoPresenter(this);
        createEmptyView();
        setupRecyclerView();
        registerRefreshReceiver();
    }

    /**
     * 获取布局id
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_gold;
    }

    @Override
    public View getContentView() {
        return null;
    }

    /**
     * 获取账户信息结果
     */
    @Override
    public void onCoinInfoResult(int result, String msg, LormevioCoinInfoModel infoModel) {
        // The state is read before any finish call, because finishing changes it and the branches
        // below depend on whether this result answers a load-more.
        RefreshState state = this.refreshLayout.getState();
        // On failure during load-more, the footer is marked failed and the message is toasted.
        // During a refresh, the error page replaces an empty list; a list that already has rows
        // stays and the message is toasted.
        if (result != ExceptionUtils.CODE_SUCCESS) {
            if (state == RefreshState.Loading) {
                this.refreshLayout.finishLoadMore(false);
                ToastUtils.showShort(msg);
            } else {
                this.refreshLayout.finishRefresh();
                if (this.adapter.getData().isEmpty()) {
                    showErrorState(false);
                } else {
                    ToastUtils.showShort(msg);
                }
            }
        } else if (infoModel != null) {
            bindCoinInfo(infoModel);
        } else if (state == RefreshState.Loading) {
            // A success without a model is handled like a failure, only without a toast.
            this.refreshLayout.finishLoadMore(false);
        } else {
            this.refreshLayout.finishRefresh();
            if (this.adapter.getData().isEmpty()) {
                showErrorState(false);
            }
        }
        this.adapter.getData().isEmpty();
        this.refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void onLoadFailed(Throwable th) {

    }

    @OnClick({R.id.tv_goto})
    public void gotoUrl(View view) {
        UrlSchemeRouter.openSkipUrl(getActivity(), targetUrl, true);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onFirstVisible() {
        loadData(null);
    }

    /**
     * 删除注册广播
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (refreshReceiver != null) {
            // Guarded because the receiver exists only once initView has run.
            getActivity().unregisterReceiver(refreshReceiver);
        }
    }

    /**
     * 注册刷新广播
     */
    public void registerRefreshReceiver() {
        // Called from initView, so the activity must already be attached. The receiver stays
        // registered on the activity until onDestroy removes it.
        IntentFilter intentFilter = new IntentFilter();
        //2.添加IntentFilter头，广播接收的信息
        intentFilter.addAction("android.gold.refresh");
        //3.实例化广播对象
        refreshReceiver = new RefreshReceiver();
        //4.注册广播
        getActivity().registerReceiver(refreshReceiver, intentFilter);
    }


}
