/*
 * Screen for writing a post. It creates a DynamicIssuePresenter with itself as the view and sets
 * up a horizontal DynamicIssueImgAdapter that reports to that presenter. It then calls
 * presenter.init(). The right header button asks the presenter to publish and the left button
 * closes the screen. The presenter replies through showToast, setLoading and onMediaTypeSelected.
 */
package com.pridarix.module.dynamic;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridarix.lib.common.ui.BarActivity;
import com.pridarix.module.dynamic.adapter.DynamicIssueImgAdapter;
import com.pridarix.module.dynamic.model.LocalMediaContactModel;

import contract.DynamicIssueContract;

import presenter.DynamicIssuePresenter;

import app.util.ToastUtils2;

/**
 * 发布动态
 *
 */
public class DynamicIssueActivity extends BarActivity implements DynamicIssueContract.View {

    private DynamicIssuePresenter presenter;
    private RecyclerView recyclerView;
    private DynamicIssueImgAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayoutWithBar(R.layout.activity_dynamic_issue, false);

        // Created before initView, because the adapter receives the presenter as its listener.
        presenter = new DynamicIssuePresenter(this);
        initView();
        presenter.init();

        initData();
    }

    private void initView() {
        findViewById(R.id.leftIssue).setOnClickListener(clickListener);
        findViewById(R.id.rightIssue).setOnClickListener(clickListener);
        recyclerView = findViewById(R.id.rlv_moment_add_photos);
        // A horizontal layout keeps the items in one row that scrolls sideways.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        if (adapter == null) {
            adapter = new DynamicIssueImgAdapter();
            adapter.setListener(presenter);
        }
        recyclerView.setAdapter(adapter);
    }

    /**
     * Both header buttons share this listener, which branches on the view id. Publishing is
     * skipped while the presenter is null.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(v.getId() == R.id.rightIssue){
                if(presenter != null){
                    presenter.publish();
                }
            }
            if(v.getId() == R.id.leftIssue){
                finish();
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initData() {

    }

    @Override
    public void showToast(String msg) {
        // Null or empty messages show no toast.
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
    public void onMediaTypeSelected(LocalMediaContactModel.Type type) {
        // Only IMAGE is tested, and its branch takes no action. Other types pass through.
        if (type == LocalMediaContactModel.Type.IMAGE) {

        }
    }
}
