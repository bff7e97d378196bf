/*
 * Shows a full-screen offer to start a boost, filled from an HMRecReasonModel carried in the
 * fragment arguments under "data". showWithCallback stores the model and the callback, then shows
 * the fragment; createView inflates the binding, and onViewCreated reads the model back, plays the
 * rocket animation, fills the texts and wires the buttons. The main button calls requestBoost,
 * which posts the saved login ids to startBoost. On success it refreshes other screens, reports 1
 * and closes; the close paths report 0. The callback is held only in a field and not in the
 * arguments, so a fragment the system recreates has none, and every call site is null-checked.
 */
package com.pridarix.lormevio.reconfiguration.dialog.boost;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonElement;
import com.gyf.immersionbar.ImmersionBar;
import com.blankj.utilcode.util.Utils;
import com.hm.hol666.lib.hmbase.BaseDialogFragmentHm;
import com.hm.hol666.lib.hmevent.EventBusHm;
import com.hm.hol666.lib.hmmodel.HMRecReasonModel;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.databinding.DialogBoostInfoTouseViewBinding;
import com.pridarix.lormevio.ui.mvvm.event.SharedViewModel;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;

import app.api.ApiClient;

import model.ApiResponse;

import app.net.ApiSubscriber;
import app.net.BasePresenter;

import app.event.RefreshBoostStateEvent;

import app.util.ActivityStack;

import click.ViewClickListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.RequestBody;

import org.libpag.PAGFile;

import util.PrefsManager;

public class BoostInfoDialog extends BaseDialogFragmentHm<BasePresenter> {
    /**
     * Stays null when the arguments carry no "data"; onViewCreated then sets no texts and attaches
     * no click listeners, leaving only the animation.
     */
    private HMRecReasonModel reasonModel;
    /**
     * Assigned in createView, which runs before onViewCreated, so every later use in this class
     * sees it non-null.
     */
    private DialogBoostInfoTouseViewBinding binding;
    /**
     * Taken from the application object in onViewCreated; the success path of requestBoost depends
     * on it, which holds because the boost button only gets its listener in that same method.
     */
    private SharedViewModel sharedViewModel;


    /**
     * Shows the loading dialog, builds a request body from the stored account and session ids, and
     * subscribes to startBoost on the io scheduler with results delivered on the main thread;
     * ApiSubscriber receives this fragment and handles the shared response plumbing.
     */
    private void requestBoost() {
        showLoadingDialog();
        HashMap<String, String> map = new HashMap<>();
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        // An empty or missing id is left out of the map rather than sent as an empty value, so a
        // logged-out state yields a body with fewer keys, or none.
        if (!TextUtils.isEmpty(accountId)) {
            map.put("accountId", accountId);
        }
        if (!TextUtils.isEmpty(sessionId)) {
            map.put("sessionId", sessionId);
        }
        RequestBody body = ApiClient.createRequestBody(map);
        // AutoDispose binds the subscription to this fragment's lifecycle, so a response that
        // arrives after the fragment has ended is not delivered to onSuccess or onServerError.
        ApiClient.getApiService().startBoost(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this))).subscribe(new ApiSubscriber<JsonElement>(this) {
            @Override
            public void onServerError(int resultCode, String msg) {
                // The base handling runs first for every code; only 241 also routes to the
                // purchase link, and in every error case the dialog stays open so the user can try
                // again.
                super.onServerError(resultCode, msg);
                if (resultCode == 241) {
                    //跳转购买
                    UrlSchemeRouter.openSkipUrl(BoostInfoDialog.this.getContext(), "sjapp://boost.buy.pop.html", false);
                }
            }

            @Override
            public void onSuccess(ApiResponse<JsonElement> response) {
                // On success, other screens refresh through the event bus, the shared view model
                // flags are raised and the callback is told before this dialog closes itself.
                EventBusHm.sendEvent(new RefreshBoostStateEvent());
                sharedViewModel.triggerTip(true);
                sharedViewModel.triggerGuide(true);
                sharedViewModel.setMineRefresh(true);
                if (callback != null) callback.onResult(1);
                dismissAllowingStateLoss();
            }
        });
    }

    /**
     * Null when the dialog was opened through show; each call site checks it before reporting.
     */
    private BoostDialogCallback callback;

    /**
     * Same as showWithCallback with no callback, so results are not reported to anyone.
     */
    public static void show(FragmentManager fragmentManager, HMRecReasonModel hmRecReasonModel) {
        showWithCallback(fragmentManager, hmRecReasonModel, null);
    }

    /**
     * A null model leaves "data" out of the bundle, and the dialog then shows without texts or
     * button handlers.
     */
    public static void showWithCallback(FragmentManager fragmentManager, HMRecReasonModel hmRecReasonModel, BoostDialogCallback callback) {
        BoostInfoDialog fragment = new BoostInfoDialog();
        Bundle bundle = new Bundle();
        if (hmRecReasonModel != null) bundle.putSerializable("data", hmRecReasonModel);
        fragment.setCallback(callback);
        fragment.setArguments(bundle);
        fragment.show(fragmentManager, "boost_info_dialog");
    }

    public interface BoostDialogCallback {
        /** 1 once the boost has started, 0 when the close icon, the cancel button, a back press or a touch outside closes the dialog. */
        void onResult(int result);
    }

    @Override
    public void setDialogLayout(@NonNull Dialog dialog, @NonNull Window window) {
        // Clears the decor padding and stretches the window to the whole screen, so the layout's
        // own background fills the display instead of a framed box.
        super.setDialogLayout(dialog, window);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);
    }

    /// 成员回调设置函数
    public void setCallback(BoostDialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set in onCreate, before the framework creates the dialog, or it
        // would not apply.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.dialog_bottom_show_style);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The activity is used only to reach the assets for the animation file; when it is missing
        // or destroyed the animation is skipped and the rest still runs.
        final Activity activity = ActivityStack.getInstance().currentActivity();
        //获取ViewModel
        MyApplication application = (MyApplication) Utils.getApp();
        sharedViewModel = application.getViewModel(SharedViewModel.class);
        // Without arguments the dialog is dismissed, yet this method still continues; reasonModel
        // is then null, so only the animation step can run.
        if (getArguments() != null) {
            if (getArguments().containsKey("data")) {
                reasonModel = (HMRecReasonModel) getArguments().getSerializable("data");
            }
        } else {
            dismissAllowingStateLoss();
        }
        if (activity != null && !activity.isDestroyed()) {
            binding.pivPAGImageView.setComposition(PAGFile.Load(activity.getAssets(), "pag/hm_boost_rocket_run.pag"));
            binding.pivPAGImageView.setScaleMode(3);
            binding.pivPAGImageView.setRepeatCount(-1);
            binding.pivPAGImageView.play();
        }

        if (reasonModel != null) {
            binding.tvTitle.setText(reasonModel.getTitle());
            binding.tvSubTitle.setText(reasonModel.getSubTitle());
            binding.tvBtnName.setText(reasonModel.getButtonName());
            // The sub-label is hidden by default and shown only for a non-empty sub-name with its
            // parentheses stripped, for example "(x3)" becomes "x3".
            binding.tvBoostNum.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(reasonModel.getButtonSubName())) {
                binding.tvBoostNum.setText(reasonModel.getButtonSubName().replace("(", "").replace(")", ""));
                binding.tvBoostNum.setVisibility(View.VISIBLE);
            }
            // isCanClose drives both back press and outside touch. When it is false the close icon
            // is gone and the cancel button hidden, so only a successful boost dismisses the
            // dialog.
            if (getDialog() != null) {
                getDialog().setCancelable(reasonModel.isCanClose());
                getDialog().setCanceledOnTouchOutside(reasonModel.isCanClose());
            }
            // The cancel button is hidden with INVISIBLE, so it keeps its space in the layout,
            // while the close icon is removed with GONE.
            binding.tvCancelBtn.setVisibility(View.INVISIBLE);
            binding.ivCloseBtn.setVisibility(View.GONE);
            if (reasonModel.isCanClose()) {
                if (!TextUtils.isEmpty(reasonModel.getCancelButtonName())) {
                    binding.tvCancelBtn.setText(reasonModel.getCancelButtonName());
                    binding.tvCancelBtn.setVisibility(View.VISIBLE);
                }
                binding.ivCloseBtn.setVisibility(View.VISIBLE);
            }

            /// 点击事件
            binding.ivCloseBtn.setOnClickListener(new ViewClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (callback != null) callback.onResult(0);
                    dismissAllowingStateLoss();
                }
            });

            binding.tvCancelBtn.setOnClickListener(new ViewClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (callback != null) callback.onResult(0);
                    dismissAllowingStateLoss();
                }
            });

            // The main button only starts the request; the dialog stays up until onSuccess
            // dismisses it.
            binding.llSaveBoostBtn.setOnClickListener(new ViewClickListener() {
                @Override
                public void onSingleClick(View v) {
                    requestBoost();
                }
            });
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // Runs on back press or outside touch, which isCanClose may have turned off; it reports
        // the same 0 as the close buttons.
        super.onCancel(dialog);
        if (callback != null) callback.onResult(0);
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used; the network call in requestBoost builds its own subscriber.
        return null;
    }

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is inflated without attaching to the container, as DialogFragment adds the
        // returned root itself; the bars are made transparent with light icons over the
        // full-screen content.
        binding = DialogBoostInfoTouseViewBinding.inflate(inflater, container, false);
        ImmersionBar.with(this).transparentStatusBar().transparentNavigationBar().statusBarDarkFont(false).navigationBarDarkIcon(false).init();
        return binding.getRoot();
    }
}
