/*
 * Screen that lists dynamic posts. It creates a DynamicPresenter with itself as the view and
 * attaches a DynamicAdapter whose listener is that presenter. It then asks the presenter to load
 * data. The presenter reports back through onDataLoaded, refresh, setLoading and showToast. Item
 * clicks arrive at onItemClick, which passes another user's account id to UploadHelper.
 */
package com.pridarix.module.dynamic;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.provider.AccountInfo;

import com.pridarix.lib.common.ui.BarActivity;
import com.pridarix.lib.network.bean.LormevioDynamicModel;
import com.pridarix.module.dynamic.adapter.DynamicAdapter;

import contract.DynamicContract;

import java.util.List;

import presenter.DynamicPresenter;

import app.request.SimpleResultListener;
import app.request.UploadHelper;

import app.service.AppFacade;

import com.blankj.utilcode.util.CollectionUtils;
import app.util2.Functions;
import app.util.ToastUtils2;

/**
 * 朋友圈
 *
 */
public class DynamicActivity extends BarActivity implements DynamicContract.View {

    private DynamicPresenter presenter;
    private RecyclerView recyclerView;
    private DynamicAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayoutWithBar(R.layout.activity_new_dynamic, true);
        setTitleWithLeftButton("New friends", true, new Functions.Action() {
            @Override
            public void apply() {
                finish();
            }
        });

        // The presenter must exist before initView, because the adapter is given it as its
        // listener. request() comes after the adapter is attached, so loaded data has somewhere to
        // go.
        presenter = new DynamicPresenter(this);
        initView();
        presenter.request();

        initData();
    }

    private void initView() {
        recyclerView = findViewById(R.id.rlv_dynamic);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created only once, so running initView again keeps the same adapter and
        // its data.
        if (adapter == null) {
            adapter = new DynamicAdapter();
            adapter.setListener(presenter);
        }
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initData() {

    }

    @Override
    public void refresh(int position) {
        if (adapter != null) {
            // -1 表示刷新整个列表
            if (position == -1) {
                // A position of -1 redraws every row. Any other value, e.g. 3, redraws just that
                // row.
                adapter.notifyDataSetChanged();
                return;
            }
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void showToast(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        ToastUtils2.showToast(this, msg);
    }

    @Override
    public void setLoading(boolean isDoing) {
        if (isDoing) {
            this.checkAlive();
        } else {
            hideLoading();
        }
    }

    @Override
    public void onDataLoaded(List<LormevioDynamicModel> dataList) {
        // A null or empty result is ignored, so the rows already shown stay on screen.
        if (CollectionUtils.isEmpty(dataList)) {
            return;
        }

        if (adapter != null) {
            // The adapter keeps the presenter's list itself and redraws all rows.
            adapter.setData(dataList);
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onItemClick(LormevioDynamicModel model) {
        // 点击的不是自己时才处理
        if (!TextUtils.equals(model.getAccountId(), AppFacade.getService(AccountInfo.class).getAccountId())) {
            // Runs only for another user's post. That user's account id is passed with "topic" to
            // addUserToTop, and the failure callback does nothing.
            UploadHelper.addUserToTop(DynamicActivity.this, "topic", model.getAccountId(), new SimpleResultListener<Object>() {
                @Override
                public void onFailure(String message) {

                }
            });
        }

    }

}
