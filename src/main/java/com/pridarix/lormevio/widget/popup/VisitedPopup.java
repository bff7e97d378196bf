/*
 * Shows a popup about a profile visitor: an avatar loaded with Glide, a tinted reason text and a
 * button, all from a LormevioVisitedMsgModel. The type string ("b", "c" or "d") picks the source
 * tags passed to the purchase dialogs, and the model's action type decides what a tap does. With
 * the visit right, a tap opens chat tab 1. Without it, action 3 opens the VIP dialog, 1 calls the
 * see-me-surplus request and runs a flip animation, 4 opens a chat with the visitor, and 2 or any
 * other value opens the visit purchase dialog. The navigation bar is set black in the constructor
 * and white in onDismiss.
 */
package com.pridarix.lormevio.widget.popup;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.reconfiguration.dialog.buy.BuyVIPDialog;
import com.pridarix.lormevio.reconfiguration.dialog.buy.BuyVisitedDialog;
import com.pridarix.lormevio.ui.main.activity.MainActivity;
import com.pridarix.lormevio.ui.mvvm.event.SharedViewModel;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.pridarix.lib.network.bean.LormevioSeeMeSurplusModel;
import com.pridarix.lib.network.bean.LormevioVisitedMsgModel;
import com.pridarix.lib.network.http.ExceptionUtils;
import com.pridarix.lib.network.http.ResultResponse;

import app.api.ApiClient;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.gift.ChatLauncher;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import jp.wasabeef.glide.transformations.BlurTransformation;

import io.reactivex.Observer;

import app.account2.LoadingDialog2;

import razerdp.basepopup.BasePopupWindow;

import util.PrefsManager;

public class VisitedPopup extends BasePopupWindow {

    @BindView(R.id.iv_pop_visited_title)
    public ImageView ivImg;
    @BindView(R.id.tv_pop_visited_desc)
    public TextView tvDesc;
    @BindView(R.id.tv_pop_visited_btn)
    public TextView tvBtn;

    /**
     * Read from "key_login_visit_other_right" in the constructor and read again in doResponse
     * before it picks a branch.
     */
    private boolean hasVisitRight;
    private Context context;
    private String type;
    private String title;
    private int actionType;
    private LormevioVisitedMsgModel model;
    private String otherAccountId;
    private SharedViewModel sharedViewModel;

    /**
     * Loaded from the VisitForm and VipForm string arrays; the selected entries are passed as
     * source tags to BuyVisitedDialog and BuyVIPDialog.
     */
    public String[] visitForms;
    public String[] vipForms;
    public String selectedVisitForm = "";
    public String selectedVipForm = "";


    public VisitedPopup(Context context, LormevioVisitedMsgModel model, String type) {
        super(context);
        this.context = context;
        this.actionType = app.util2.ValueParser.toInt(model.getActionType());
        this.otherAccountId = model.getOtherAccountId();
        this.type = type;
        this.model = model;

        visitForms = this.context.getResources().getStringArray(R.array.VisitForm);
        vipForms = this.context.getResources().getStringArray(R.array.VipForm);

        // Type "b" takes vipForms[4] and visitForms[1], "c" takes 5 and 2, and "d" takes 6 and 3.
        // Any other type, null included, leaves both as empty strings. The arrays therefore need
        // at least 7 and 4 entries.
        if ("b".equals(type)) {
            selectedVipForm = vipForms[4];
            selectedVisitForm = visitForms[1];
        } else if ("c".equals(type)) {
            selectedVipForm = vipForms[5];
            selectedVisitForm = visitForms[2];
        } else if ("d".equals(type)) {
            selectedVipForm = vipForms[6];
            selectedVisitForm = visitForms[3];
        }
        bindContent(context, model);

        hasVisitRight = PrefsManager.getInstance().getBoolean("key_login_visit_other_right", false);
        // #00000000 has alpha 0, so the popup's background color is fully transparent.
        setBackgroundColor(Color.parseColor("#00000000"));
        sharedViewModel = ((MyApplication) Utils.getApp()).getViewModel(SharedViewModel.class);

        // The context is cast to Activity here, and to FragmentActivity in the purchase branches
        // of doResponse, so callers must pass a FragmentActivity for those paths to work.
        if (this.context != null) {
            Window window = ((Activity) (this.context)).getWindow();
            View decorView = window.getDecorView();
            window.setNavigationBarColor(Color.BLACK);
        }
    }

    private void bindContent(Context context, LormevioVisitedMsgModel model) {
        String avatarGif = model.getAvatarGif();
        boolean finalHasVisitRight = hasVisitRight;

        // DiskCacheStrategy.ALL caches both the source and the transformed image. The blur uses
        // radius 25 on an image sampled down by 3.
        RequestBuilder requestBuilder = (RequestBuilder) Glide.with(context)
                .load(avatarGif)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        // Blur the avatar unless the user may see visitors
        (!finalHasVisitRight ? (RequestBuilder) requestBuilder.transform(new BlurTransformation(25, 3)) : requestBuilder)
                .into(ivImg);

        String reason = model.getReason();
        @ColorInt
        int selectStringCOlor = Color.parseColor("#EE4C4A");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(selectStringCOlor);
        tvDesc.setText(MyApplication.applyMarkupSpans(reason, colorSpan));
        // An empty or null btnName falls back to the see_what_he_said string.
        if (TextUtils.isEmpty(model.getBtnName())) {
            tvBtn.setText(R.string.see_what_he_said);
        } else {
            tvBtn.setText(model.getBtnName());
        }
    }

    @OnClick(R.id.iv_pop_visited_close)
    public void closeThis(View v) {
        // Only dismisses; unlike VisitedEPopup's close handler, it sends no request.
        dismiss();
    }

    @OnClick({R.id.ct_pop_visited_content, R.id.tv_pop_visited_btn})
    public void doResponse(View v) {
        // Uses the same "key_visit_times" key that VisitedEPopup writes. Only a value above 0 lets
        // action 1 make the request; otherwise the visit purchase dialog opens.
        int visitTimes = PrefsManager.getInstance().getInt("key_visit_times");
        hasVisitRight = PrefsManager.getInstance().getBoolean("key_login_visit_other_right", false);
        // With the right, the action type is not checked at all.
        if (hasVisitRight) {
            if (context instanceof MainActivity) {
                ((MainActivity) context).selectChatTab(1, true);
            }
        } else {
            if (actionType == 3) {
                BuyVIPDialog.showVip(((FragmentActivity) context).getSupportFragmentManager(), "VISITED", selectedVipForm);
            } else if (actionType == 2) {
                BuyVisitedDialog.showFrom(((FragmentActivity) context).getSupportFragmentManager(), selectedVisitForm);
            } else if (actionType == 1) {
                if (visitTimes > 0) {
                    // Requests see-me-surplus for otherAccountId on the io scheduler and handles
                    // the reply on the main thread.
                    ApiClient.getInstance().fetchSeeMeSurplus(otherAccountId)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<ResultResponse<LormevioSeeMeSurplusModel>>() {
                                @Override
                                public void onSubscribe(io.reactivex.disposables.Disposable disposable) {

                                }

                                @Override
                                public void onNext(@NonNull ResultResponse<LormevioSeeMeSurplusModel> resultResponse) {
                                    LoadingDialog2.dismissLoading();
                                    // On code 100 the data's message is shown as a toast and the
                                    // avatar flips. The out and in animators both run on ivImg,
                                    // and when the out animator ends the avatar is loaded again
                                    // without the blur transform.
                                    if (resultResponse.code == 100) {
                                        Toast.makeText(context, resultResponse.data.getMsg(), Toast.LENGTH_LONG).show();
                                        AnimatorSet setRight = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.rotate_in_anim);
                                        AnimatorSet setLeft = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.rotate_out_anim);
                                        // With a density of 3.0 the camera distance is 16000 × 3 =
                                        // 48000, so it scales with the screen density.
                                        float scale = getContext().getResources().getDisplayMetrics().density;
                                        ivImg.setCameraDistance(16000 * scale); //调整视距，避免动画组件旋转时跑到屏幕外
                                        setRight.setTarget(ivImg);
                                        setLeft.setTarget(ivImg);
                                        setLeft.start();
                                        setRight.start();
                                        setLeft.addListener(new AnimatorListenerAdapter() {

                                            @Override
                                            public void onAnimationEnd(Animator animation) {
                                                super.onAnimationEnd(animation);
                                                Glide.with(getContext()).load(model.getAvatarGif()).into(ivImg);
                                                // A data action type of 1 opens the visitor's home
                                                // page. Any other value opens a chat with them,
                                                // tagged with the model's from value.
                                                if (resultResponse.data.getActionType() == 1) {
                                                    UrlSchemeRouter.openOtherUserHome(getContext(), otherAccountId);
                                                } else {
                                                    ChatLauncher launcher = new ChatLauncher(getContext(), otherAccountId);
                                                    launcher.withFrom(model.getFrom()).start();
                                                }
                                                // Asks the shared view model to refresh the see-me
                                                // data, then closes this popup.
                                                sharedViewModel.setSeeMeRefresh(true);
                                                dismiss();
                                            }
                                        });
                                    } else {
                                        // For codes other than 100, the code and message go to
                                        // ExceptionUtils.serviceException. The popup stays open
                                        // because doResponse returned before its own dismiss.
                                        ExceptionUtils.serviceException(resultResponse.code, resultResponse.msg);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Errors hide the loading dialog and go to
                                    // ExceptionUtils.handleException; here too the popup stays
                                    // open.
                                    LoadingDialog2.dismissLoading();
                                    ExceptionUtils.handleException(e);
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                    // The popup is dismissed once the flip animation ends
                    return;
                } else {
                    // With no stored visits left, the visit purchase dialog opens instead of the
                    // request.
                    BuyVisitedDialog.showFrom(((FragmentActivity) context).getSupportFragmentManager(), selectedVisitForm);
                }

            } else if (actionType == 4) {
                ChatLauncher launcher = new ChatLauncher(getContext(), otherAccountId);
                launcher.withFrom(model.getFrom()).start();
            } else {
                // Any action type other than 1 to 4 opens the visit purchase dialog with the
                // selected form, the same as action 2.
                BuyVisitedDialog.showFrom(((FragmentActivity) context).getSupportFragmentManager(), selectedVisitForm);
            }
        }
        // Every branch except the action 1 request reaches this dismiss.
        dismiss();
    }

    /**
     * Returns true without calling dismiss, unlike the close icon and tap handlers.
     */
    @Override
    public boolean onBackPressed() {
        return true;
    }

    @Override
    public View onCreateContentView() {
        View inflate = createPopupById(R.layout.pop_visited_layout);
        ButterKnife.bind(this, inflate);

        return inflate;
    }

    /**
     * Pairs with the constructor: the navigation bar set black there is set white here, not
     * restored to any earlier color.
     */
    @Override
    public void onDismiss() {
        super.onDismiss();
        if (context != null) {
            Window window = ((Activity) (context)).getWindow();
            View decorView = window.getDecorView();
            window.setNavigationBarColor(Color.WHITE);
        }
    }
}
