/*
 * Bottom-sheet counterpart of the base dialog fragment, with the same lifecycle. onCreate applies
 * a frameless style, onCreateView calls createView and then createPresenter, onStart sizes the
 * window, and onDestroyView detaches the main and registered presenters. The ResultView calls go
 * to toasts, the shared LoadingDialog2 and BaseApplicationHm's error hook. show falls back to a
 * state-loss commit after state is saved, and dismiss calls are ignored while the fragment is not
 * added.
 */
package com.hm.hol666.lib.hmbase;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.JsonElement;
import com.hm.hol666.lib.BaseApplicationHm;
import com.hm.hol666.lib.R;

import model.ApiResponse;

import app.net.BasePresenter;
import app.net.ResultView;

import java.util.ArrayList;
import java.util.List;

import app.account2.LoadingDialog2;
import app.util.ToastUtils2;

public abstract class BaseSheetDialogFragmentHm<PR extends BasePresenter> extends BottomSheetDialogFragment implements ResultView {

    public PR presenter;
    private final List<BasePresenter<?>> presenterList;

    public BaseSheetDialogFragmentHm() {
        presenterList = new ArrayList<>();
    }

    /**
     * Run from onStart and sets both dimensions of the sheet dialog's window to WRAP_CONTENT;
     * subclasses override it for other sizes.
     */
    public void setDialogLayout(@NonNull Dialog dialog, @NonNull Window window) {
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
        }
    }

    @Override
    public void onResultError(ApiResponse<JsonElement> res) {
        // Once the fragment is detached, getActivity() returns null and the error is dropped.
        if (getActivity() != null && getActivity().getApplication() instanceof BaseApplicationHm) {
            BaseApplicationHm app = (BaseApplicationHm) getActivity().getApplication();
            app.handleResultError(getActivity(), res);
        }
    }

    public void showLoadingMessage(String message) {
        // getContext() is null while the fragment is not attached, and that null is passed to
        // LoadingDialog2 unchanged.
        LoadingDialog2.showLoadingWithMessage(
                getContext(),
                message
        );
    }

    @Override
    public void showMessage(String message) {
        ToastUtils2.showText(getContext(), message);
    }

    @Override
    public void hideLoading() {
        LoadingDialog2.dismissLoading();
    }

    @Override
    public void dismiss() {
        // Ignored while the fragment is not added, so a late or repeated dismiss does not reach
        // the superclass.
        if (isAdded()) {
            super.dismiss();
        }
    }

    @Override
    public void dismissAllowingStateLoss() {
        if (isAdded()) {
            super.dismissAllowingStateLoss();
        }
    }

    @Override
    public void showLoadingDialog() {
        LoadingDialog2.showLoading(getContext());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Called in onCreate so the style is set before the bottom-sheet dialog is built.
        setStyle(
                STYLE_NO_FRAME,
                R.style.dialog_default_style
        );
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = createView(
                inflater,
                container,
                savedInstanceState
        );
        // The presenter is only available after createView has returned.
        presenter = this.createPresenter();
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != presenter) {
            presenter.detachView();
        }
        // The registered presenters are detached after the main one, and the list is then cleared
        // so it starts empty for the next view.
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
    public void onStart() {
        super.onStart();
        // Sizing waits for onStart because the dialog's window exists only after the dialog has
        // been created.
        if (null != getDialog() && getDialog().getWindow() != null) {
            setDialogLayout(getDialog(), getDialog().getWindow());
        }
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // A normal show would throw once state is saved, so the sheet is added with
        // commitAllowingStateLoss, and the addition can be lost on restore.
        if (manager.isStateSaved()) {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.setReorderingAllowed(true);
            transaction.add(this, tag);
            transaction.commitAllowingStateLoss();
        }
        else {
            super.show(manager, tag);
        }
    }

    public abstract PR createPresenter();

    public abstract View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    /**
     * Presenters registered here are detached alongside the main presenter in onDestroyView.
     */
    public void addPresenter(BasePresenter<?> presenter) {
        presenterList.add(presenter);
    }
}
