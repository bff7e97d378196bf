/*
 * Base activity for presenter-backed screens. onCreate sets the view from createContentView and
 * creates the main presenter. It then calls initImmersionBar, initView, initListener and initData
 * in that order, and onFirstResume runs on the first onResume only. The ResultView methods show
 * toasts and the shared LoadingDialog2 and forward errors to BaseApplicationHm. onDestroy hides
 * loading and detaches the main presenter and each presenter added with addPresenter.
 * attachBaseContext pins the font scale at 1.
 */
package com.hm.hol666.lib.hmbase;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonElement;
import com.gyf.immersionbar.ImmersionBar;
import com.hm.hol666.lib.BaseApplicationHm;
import com.hm.hol666.lib.R;

import model.ApiResponse;

import app.net.BasePresenter;
import app.net.ResultView;

import java.util.ArrayList;
import java.util.List;

import app.account2.LoadingDialog2;
import app.util.ToastUtils2;

public abstract class BaseActivityHm<PR extends BasePresenter> extends AppCompatActivity implements ResultView {

    /**
     * Holds the simple name of the runtime subclass, not of this base class, because getClass()
     * resolves on the instance.
     */
    public final String className;

    public PR presenter;

    /**
     * Set to false on the first onResume, so onFirstResume runs once per activity instance.
     */
    public boolean firstResume = true;

    /**
     * Holds extra presenters registered through addPresenter, which onDestroy detaches and clears;
     * the main presenter is not kept in this list.
     */
    private final List<BasePresenter<?>> presenterList;

    public BaseActivityHm() {
        className = getClass().getSimpleName();
        presenterList = new ArrayList<>();
    }

    private static Context applyFontScale(Context context) {
        // 获取当前的配置信息
        Configuration config = context.getResources().getConfiguration();

        // 设置字体缩放大小为1，表示不随系统变化而缩放
        config.fontScale = 1.0f;
        // createConfigurationContext builds a new context from the changed configuration, and
        // attachBaseContext hands that context to the superclass instead of the original.
        return context.createConfigurationContext(config);
    }

    @Override
    public void onResultError(ApiResponse<JsonElement> res) {
        // Errors are forwarded only when the application is a BaseApplicationHm; otherwise they
        // are ignored.
        if (getApplication() instanceof BaseApplicationHm) {
            BaseApplicationHm app = (BaseApplicationHm) getApplication();
            app.handleResultError(this, res);
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils2.showText(this, message);
    }

    @Override
    public void hideLoading() {
        LoadingDialog2.dismissLoading();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(applyFontScale(newBase));
    }

    @Override
    public void showLoadingDialog() {
        LoadingDialog2.showLoading(this);
    }

    public abstract void initView();

    public void addPresenter(BasePresenter<?> presenter) {
        presenterList.add(presenter);
    }

    public abstract PR createPresenter();

    public abstract View createContentView();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = createContentView();
        // A null view skips setContentView, leaving the subclass to set its content some other
        // way.
        if (null != contentView) {
            setContentView(contentView);
        }
        // The presenter is created after the content view and before initView, so initView,
        // initListener and initData can all use it.
        presenter = this.createPresenter();
        initImmersionBar();
        initView();
        initListener();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The shared loading dialog is dismissed before the presenters are detached.
        hideLoading();
        if (null != presenter) {
            presenter.detachView();
        }
        for (BasePresenter<?> p : presenterList) {
            if (null != p) {
                p.detachView();
            }
        }
        if (!presenterList.isEmpty()) {
            presenterList.clear();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstResume) {
            firstResume = false;
            onFirstResume();
        }
    }

    public abstract void initData();

    public abstract void initListener();

    public void onFirstResume() {
    }

    /**
     * Subclasses change the bar style by overriding configImmersionBar; init() applies the result
     * afterwards.
     */
    public void initImmersionBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        configImmersionBar(immersionBar);
        immersionBar.init();
    }

    public void configImmersionBar(ImmersionBar immersionBar) {
        // Default style: dark status-bar text and dark navigation icons over transparent bars.
        immersionBar
                .statusBarDarkFont(true)
                .statusBarColor(R.color.transparent)
                .navigationBarColor(R.color.transparent)
                .navigationBarDarkIcon(true);
    }

    public void showLoadingMessage(String message) {
        LoadingDialog2.showLoadingWithMessage(this, message);
    }
}
