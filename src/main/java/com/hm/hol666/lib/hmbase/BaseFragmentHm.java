/*
 * Base Fragment with a presenter. onCreateView keeps the view from createView in rootView and
 * creates the main presenter. onViewCreated then calls initView, initData and initListener in that
 * order, and onFirstResume runs on the first onResume only. onDestroyView detaches the main
 * presenter and each presenter added with addPresenter, then empties that list. The ResultView
 * calls go to toasts, the shared LoadingDialog2 and BaseApplicationHm's error hook.
 */
package com.hm.hol666.lib.hmbase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.hm.hol666.lib.BaseApplicationHm;

import model.ApiResponse;

import app.net.BasePresenter;
import app.net.ResultView;

import java.util.ArrayList;
import java.util.List;

import app.account2.LoadingDialog2;
import app.util.ToastUtils2;

public abstract class BaseFragmentHm<PR extends BasePresenter> extends Fragment implements ResultView {

    public PR presenter;
    /**
     * Holds the simple name of the runtime subclass, because getClass() resolves on the instance.
     */
    public final String className;
    /**
     * Holds the most recent view from createView; onDestroyView does not clear it.
     */
    public View rootView;
    /**
     * Not reset when the view is recreated, so onFirstResume runs once per fragment instance, not
     * once per view.
     */
    public boolean firstResume = true;
    private final List<BasePresenter<?>> presenterList;

    public BaseFragmentHm() {
        className = getClass().getSimpleName();
        presenterList = new ArrayList<>();
    }

    @Override
    public void onResultError(ApiResponse<JsonElement> res) {
        // Errors arriving after the fragment is detached are dropped, because getActivity() is
        // then null.
        if (getActivity() != null && getActivity().getApplication() instanceof BaseApplicationHm) {
            BaseApplicationHm app = (BaseApplicationHm) getActivity().getApplication();
            app.handleResultError(getActivity(), res);
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils2.showText(getContext(), message);
    }

    @Override
    public void hideLoading() {
        LoadingDialog2.dismissLoading();
    }

    public void showLoadingMessage(String message) {
        LoadingDialog2.showLoadingWithMessage(
                getContext(),
                message
        );
    }

    @Override
    public void showLoadingDialog() {
        LoadingDialog2.showLoading(getContext());
    }

    public abstract View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    public abstract void initView();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = createView(inflater, container);
        // A new presenter is made each time the view is created, for example on return from the
        // back stack; the previous one was detached in onDestroyView.
        presenter= this.createPresenter();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (null != presenter) {
            presenter.detachView();
        }
        // The list is cleared after detaching, so presenters added for an earlier view do not
        // stay in it across view recreation.
        for (BasePresenter<?> p : presenterList) {
            if (null != p) {
                p.detachView();
            }
        }
        presenterList.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstResume) {
            firstResume = false;
            onFirstResume();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Here initData runs before initListener, the reverse of the order in
        // BaseActivityHm.onCreate.
        initView();
        initData();
        initListener();
    }

    public abstract PR createPresenter();

    public void addPresenter(BasePresenter<?> presenter) {
        presenterList.add(presenter);
    }

    public abstract void initData();

    public abstract void initListener();

    /**
     * Abstract here, so every subclass must implement it, unlike the empty default in
     * BaseActivityHm.
     */
    public abstract void onFirstResume();
}
