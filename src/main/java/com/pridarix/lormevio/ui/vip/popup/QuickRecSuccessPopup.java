/*
 * Shows a full-screen popup card for a recommended user, with avatar, name, verification badge,
 * tag labels, a rotating decoration and an action button. The card is filled from an edit-detail
 * model, from a super-recommendation bean, or from both in turn. requestAndShow fetches the
 * edit-detail model off the main thread and builds and shows the popup on the main thread. The
 * constructor binds whichever source is non-null. Click handlers open a profile, start a chat, or
 * post a "fresh" event and set a tip on the app-wide SharedViewModel, and each then dismisses the
 * popup. The popup registers with EventBus when constructed and unregisters in onDismiss, which
 * also cancels the rotation.
 */
package com.pridarix.lormevio.ui.vip.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.hm.hol666.lib.hmmodel.HMSemModel;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.ui.mvvm.event.SharedViewModel;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.pridarix.lormevio.widget.CustomTagFlowLayout;
import com.pridarix.lormevio.widget.RoundAngleImageFourView;
import com.pridarix.lormevio.widget.TagAdapter;
import com.pridarix.lib.network.bean.LormevioEditDetailModel;
import com.pridarix.lib.network.http.ResultResponse;
import com.pridarix.lib.network.http.ExceptionUtils;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import profile.adapters.LabelTagAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

import util.PrefsManager;
import com.blankj.utilcode.util.StringUtils;

import app.gift.ChatLauncher;

import app.api.ApiClient;

import app.rx.RxSchedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.observers.DisposableObserver;

/**
 * 快速推荐成功
 */
public class QuickRecSuccessPopup extends BasePopupWindow {

    /**
     * Views from pop_quick_rec_success_layout, assigned by QuickRecSuccessPopup_ViewBinding when
     * onCreateContentView binds the inflated view.
     */
    @BindView(R.id.view_pqrs_h_line)
    public View viewPqrsHLine;
    @BindView(R.id.flow_qprs_data)
    public CustomTagFlowLayout flowQprsData;
    @BindView(R.id.iv_fg_home_quick_bottom_bg)
    public ImageView ivFgHomeQuickBottomBg;
    @BindView(R.id.iv_fg_home_quick_anim_img)
    public ImageView ivFgHomeQuickAnimImg;
    @BindView(R.id.iv_fg_mine_quick_flash)
    public ImageView ivFgMineQuickFlash;
    @BindView(R.id.iv_fg_home_quick_super_recommend)
    public ImageView ivFgHomeQuickSuperRecommend;
    @BindView(R.id.iv_fg_home_card_quick_rec)
    public ConstraintLayout ivFgHomeCardQuickRec;
    @BindView(R.id.card_pop_quick_success)
    public CardView cardPopQuickSuccess;
    @BindView(R.id.tv_pop_quick_btn)
    public TextView tvPopQuickBtn;
    @BindView(R.id.tv_pop_quick_success)
    public TextView tvSelectedSuccess;
    @BindView(R.id.iv_pqrs_user_avatar)
    public RoundAngleImageFourView ivAvatar;
    @BindView(R.id.tv_pqrs_user_name)
    public TextView tvUserName;
    @BindView(R.id.iv_pqrs_video_auth)
    public ImageView ivRealAuth;
    @BindView(R.id.iv_pqrs_vip_auth)
    public ImageView ivVipAuth;
    @BindView(R.id.ct_pop_quick_container)
    public ConstraintLayout ctContainer;


    /**
     * Source for bindData and for the click handlers of the model path; when null, only the bean
     * path fills the views.
     */
    private LormevioEditDetailModel editDetail;
    private Context context;

    /**
     * Labels given by the caller; when non-null, bindData shows them as given and ignores the
     * model's own labels.
     */
    private List<String> labels;

    /**
     * superRecMsgsBean and position are used only by bindRecommendBean, where position later picks
     * the button action.
     */
    public QuickRecSuccessPopup(Context context, LormevioEditDetailModel editDetail, HMSemModel.SuperRecMsgsBean superRecMsgsBean, int position, List<String> labels) {
        super(context);
        this.editDetail = editDetail;
        this.context = context;

        // Tapping outside or pressing back closes the popup, which runs onDismiss and so stops the
        // animation and the EventBus subscription.
        setOutSideDismiss(true);
        setBackPressEnable(true);
        this.labels = labels;

        // App-wide view model; the refresh handlers call triggerTip(true) on it.
        this.sharedViewModel = ((MyApplication) Utils.getApp()).getViewModel(SharedViewModel.class);
        // Each binder runs only for a non-null source. With both sources, bindRecommendBean runs
        // second and overwrites avatar, name, labels, button text and the button and card
        // listeners, while the container listener from bindData stays.
        if (this.editDetail != null) {
            bindData();
        }
        if (superRecMsgsBean != null) {
            bindRecommendBean(superRecMsgsBean, position);
        }
        // Dim backdrop of nearly opaque black behind the card.
        setBackgroundColor(Color.parseColor("#f2000000"));


        // Matched by the unregister in onDismiss, so a popup that is never dismissed stays
        // registered.
        EventBus.getDefault().register(this);
    }

    private SharedViewModel sharedViewModel;

    /**
     * Builds a request from the stored login ids and fetches the current edit detail. The popup is
     * shown only when the response code equals CODE_SUCCESS and data is non-null. An empty id is
     * left out of the params rather than sent blank.
     */
    public static void requestAndShow(final Activity activity, List<String> labels) {
        HashMap<String, String> params = new HashMap<>();
        String accountId = PrefsManager.getInstance()
                .getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance()
                .getString("key_login_sessionId");
        if (!StringUtils.isEmpty(accountId)) {
            params.put("accountId", accountId);
        }
        if (!StringUtils.isEmpty(sessionId)) {
            params.put("sessionId", sessionId);
        }
        RequestBody body = ApiClient.toRequestBody(params);

        // The request runs on the background scheduler, and results come back on the main thread
        // because the popup and its views are built there.
        ApiClient.getInstance()
                .fetchEditDetail(body)
                .subscribeOn(RxSchedulers.background())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<ResultResponse<LormevioEditDetailModel>>() {
                    @Override
                    public void onNext(ResultResponse<LormevioEditDetailModel> lormevioEditDetailModelResultResponse) {
                        int status = lormevioEditDetailModelResultResponse.code;
                        if (status == ExceptionUtils.CODE_SUCCESS) {
                            if (lormevioEditDetailModelResultResponse.data != null) {
                                // The response can arrive after the activity is gone, so no popup
                                // is built for a destroyed activity.
                                if (activity.isDestroyed()) {
                                    return;
                                }
                                // No bean and position 0, so only bindData runs; the success text
                                // is then hidden.
                                final QuickRecSuccessPopup popup = new QuickRecSuccessPopup(activity, lormevioEditDetailModelResultResponse.data, null,0, labels);
                                popup.showSelectedSuccess(false);
                                popup.showPopupWindow();
                            }
                        }
                    }

                    // Failures and completion leave the screen unchanged.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public View onCreateContentView() {
        // ButterKnife.bind creates the generated binding, which fills every @BindView field from
        // this view.
        View view = createPopupById(R.layout.pop_quick_rec_success_layout);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDismiss() {
        //取消动画
        if (ivFgHomeQuickAnimImg.getAnimation() != null) {
            ivFgHomeQuickAnimImg.getAnimation().cancel();
        }
        super.onDismiss();
        // Pairs with the register in the constructor; after this the popup gets no more String
        // events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives every String posted on the default bus, and only logs it. This includes "fresh"
     * from this popup's own handlers, because they post before dismissing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventXYZ(String msg) {
        Log.e("TAG", "efw");
    }

    /**
     * Reads index 0 of getAvatars(), so the model is expected to carry at least one avatar.
     */
    private void bindData() {
        Glide.with(context)
                .load(editDetail.getAvatars().get(0).getImageUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(ivAvatar);
        tvUserName.setText(editDetail.getNickName());

        String[] strings = context.getResources().getStringArray(R.array.VideoVerifyStatus);
        // The real-person badge shows only when the status equals the third entry of the
        // VideoVerifyStatus array.
        boolean showRealTag = TextUtils.equals(editDetail.getRealPersonStatus(), strings[2]);
        if (showRealTag) {
            ivRealAuth.setVisibility(View.VISIBLE);
        } else {
            ivRealAuth.setVisibility(View.GONE);
        }
        // Started here so it spins while the popup shows; startRotateAnimation leaves an already
        // running animation alone.
        startRotateAnimation(ivFgHomeQuickAnimImg);

        // 标签
        List<String> personalLabelsResult = editDetail.getPersonalLabel();
        // Caller labels win as given. Otherwise the first three personal labels are used, e.g.
        // ["a","b","c","d","e"] gives ["a","b","c"]. With no personal labels, the height, weight
        // and income from collectModelLabels are used.
        ArrayList<String> labelKeys = new ArrayList<>();
        if (labels == null) {
            if (personalLabelsResult == null) {
                personalLabelsResult = collectModelLabels(this.editDetail);
                labelKeys.addAll(personalLabelsResult);
            } else {
                if (personalLabelsResult.size() > 3) {
                    for (int i = 0; i < 3; i++) {
                        labelKeys.add(personalLabelsResult.get(i));
                    }
                } else {
                    labelKeys.addAll(personalLabelsResult);
                }
            }
        } else {
            labelKeys.addAll(labels);
        }

        // The super-recommend image is shown only the first time, tracked by the
        // key_first_recommend preference, which is set false on that first show.
        // showSelectedSuccess later makes it visible regardless.
        if (this.editDetail.isOther()) {
            if (PrefsManager.getInstance().getBoolean("key_first_recommend", true)) {
                ivFgHomeQuickSuperRecommend.setVisibility(View.VISIBLE);
                PrefsManager.getInstance().put("key_first_recommend", false);
            } else {
                ivFgHomeQuickSuperRecommend.setVisibility(View.GONE);
            }
            // The image is chosen by sex, and getSex() must be non-null here.
            if (this.editDetail.getSex().equals("FEMALE")) {
                Glide.with(context)
                        .load(R.mipmap.bg_super_recommend)
                        .into(ivFgHomeQuickSuperRecommend);
            } else {
                Glide.with(context)
                        .load(R.mipmap.bg_super_recommend_his)
                        .into(ivFgHomeQuickSuperRecommend);
            }
        }

        TagAdapter<String> tagAdapter = new LabelTagAdapter(context, labelKeys, 4);
        // Non-selectable, so the tags are display-only.
        tagAdapter.setSelectable(false);
        flowQprsData.setAdapter(tagAdapter);

        // The button keeps the layout's text when the server sends no button name.
        if (!TextUtils.isEmpty(this.editDetail.getButtonName())) {
            tvPopQuickBtn.setText(this.editDetail.getButtonName());
        }
        // When isOther is false, every click refreshes or just closes. Otherwise the button acts
        // by type, the backdrop closes, and the card opens the user's profile.
        if (!this.editDetail.isOther()) {
            tvPopQuickBtn.setOnClickListener(this::onButtonRefreshClick);
            ctContainer.setOnClickListener(this::onContainerClick);
            cardPopQuickSuccess.setOnClickListener(this::onCardRefreshClick);
        } else {
            // The type is read once and captured by the button lambda.
            int finalTypeCMD = this.editDetail.getType();
            tvPopQuickBtn.setOnClickListener(v -> onButtonClick(finalTypeCMD, v));
            ctContainer.setOnClickListener(this::onDismissClick);
            cardPopQuickSuccess.setOnClickListener(this::onCardOpenProfileClick);
        }
    }

    /**
     * When the goddess flag is set, the badge shows with the layout's own image. A real-person
     * status match instead also loads the small verify icon into it.
     */
    private void bindRecommendBean(HMSemModel.SuperRecMsgsBean superRecMsgsBean, final int position) {
        Glide.with(getContext())
                .load(superRecMsgsBean.getHeadImg()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(ivAvatar);
        tvUserName.setText(superRecMsgsBean.getNickName());

        String[] strings = getContext().getResources().getStringArray(R.array.VideoVerifyStatus);
        boolean showRealTag = TextUtils.equals(superRecMsgsBean.getRealPersonAuth(), strings[2]);
        if (superRecMsgsBean.isGoddessFlag()) {
            ivRealAuth.setVisibility(View.VISIBLE);
        } else {
            if (showRealTag) {
                ivRealAuth.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(R.mipmap.icon_real_verify_small)
                        .into(ivRealAuth);
            } else {
                ivRealAuth.setVisibility(View.GONE);
            }
        }
        superRecMsgsBean.getSex();
        StringBuilder message = new StringBuilder();
        int recomMsgSize = superRecMsgsBean.getReasons().size();
        for (int i = 0; i < recomMsgSize; i++) {
            message.append(superRecMsgsBean.getReasons().get(i).replace("\\n", ""));
            message.append("  ");
            if (i == 1 && recomMsgSize == 3) {
                message.append("  ");
            }
        }
        String recommendedMsg = message.toString();
        Objects.requireNonNull(recommendedMsg);

        // Labels start with height, weight and constellation from collectBeanLabels, then at most
        // five of the bean's tags. For example, height "170", weight 120, empty constellation and
        // seven tags give ["170","120lb", tag1..tag5], seven entries.
        List<String> personalLabelsResult = superRecMsgsBean.getTags();
        List<String> labelKeys = collectBeanLabels(superRecMsgsBean);
        ArrayList<String> result = new ArrayList<>();
        if (personalLabelsResult != null) {
            if (personalLabelsResult.size() > 5) {
                for (int i = 0; i < 5; i++) {
                    result.add(personalLabelsResult.get(i));
                }
            } else {
                result.addAll(personalLabelsResult);
            }
        }
        labelKeys.addAll(result);
        TagAdapter<String> tagAdapter = new LabelTagAdapter(context, labelKeys, 4);
        tagAdapter.setSelectable(false);
        flowQprsData.setAdapter(tagAdapter);

        if (!TextUtils.isEmpty(superRecMsgsBean.getButtonName())) {
            tvPopQuickBtn.setText(superRecMsgsBean.getButtonName());
        }
        startRotateAnimation(ivFgHomeQuickAnimImg);

        // The position from the constructor, not a server type, chooses the button action in
        // onBeanButtonClick. No container listener is set here, so the backdrop keeps whatever
        // bindData set, or none.
        tvPopQuickBtn.setOnClickListener(v -> onBeanButtonClick(position, superRecMsgsBean, v));
        cardPopQuickSuccess.setOnClickListener(v -> onBeanCardClick(superRecMsgsBean, v));
    }

    /**
     * Spins the view around its centre once every 5000 ms, linearly and without end. A running
     * animation is left alone so repeated binds don't restart it.
     */
    private void startRotateAnimation(ImageView imageView) {
        Animation currentAnim = imageView.getAnimation();
        if (currentAnim == null || currentAnim.hasEnded()) {
            RotateAnimation rotateAnimation = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(5000);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            imageView.startAnimation(rotateAnimation);
        }
    }

    /**
     * Empty strings and a zero weight are skipped, and a non-zero weight gets "lb" appended, so
     * the result may be empty.
     */
    private List<String> collectBeanLabels(HMSemModel.SuperRecMsgsBean recommendBean) {
        List<String> result = new ArrayList<>();
        //高
        if (!TextUtils.isEmpty(recommendBean.getHeight())) {
            result.add(recommendBean.getHeight());
        }
        //体重
        if (recommendBean.getWeight() != 0) {
            result.add(recommendBean.getWeight() + "lb");
        }
        //星座
        String constellation = recommendBean.getConstellation();
        if (!TextUtils.isEmpty(constellation)) {
            result.add(constellation);
        }

        return result;
    }

    /**
     * Same rules as collectBeanLabels but with the income name in place of the constellation. For
     * example, height "170", weight 0 and income "X" give ["170","X"].
     */
    private List<String> collectModelLabels(LormevioEditDetailModel editDetail) {
        List<String> result = new ArrayList<>();
        //高
        if (!TextUtils.isEmpty(editDetail.getHeight())) {
            result.add(editDetail.getHeight());
        }
        //体重
        if (editDetail.getWeight() != 0) {
            result.add(editDetail.getWeight() + "lb");
        }

        if (!TextUtils.isEmpty(editDetail.getIncomeName())) {
            result.add(editDetail.getIncomeName());
        }
        return result;
    }


    /**
     * Types 1 and 2 open the profile or a chat for editDetail's account. Any other value refreshes
     * as onButtonRefreshClick does. The popup is dismissed in every case.
     */
    private void onButtonClick(int type, View view) {
        if (type == 1) {
            String accountId = this.editDetail.getAccountId();
            UrlSchemeRouter.openOtherUserHome(context, accountId);
        } else if (type == 2) {
            new ChatLauncher(context, this.editDetail.getAccountId()).start();
        } else {
            // "fresh" reaches every String subscriber on the default bus, including this popup,
            // which is still registered.
            EventBus.getDefault().post("fresh");
            this.sharedViewModel.triggerTip(true);
        }
        this.dismiss();
    }

    /**
     * Used for the backdrop when isOther is true.
     */
    private void onDismissClick(View view) {
        this.dismiss();
    }

    /**
     * Card click for another user opens that account's profile and then closes.
     */
    private void onCardOpenProfileClick(View view) {
        String accountId = this.editDetail.getAccountId();
        UrlSchemeRouter.openOtherUserHome(context, accountId);
        this.dismiss();
    }

    /**
     * Posts before dismissing, so this popup's own subscriber still receives the event.
     */
    private void onButtonRefreshClick(View view) {
        EventBus.getDefault().post("fresh");
        this.sharedViewModel.triggerTip(true);
        this.dismiss();
    }

    private void onContainerClick(View view) {
        this.dismiss();
    }

    private void onCardRefreshClick(View view) {
        EventBus.getDefault().post("fresh");
        this.sharedViewModel.triggerTip(true);
        this.dismiss();
    }

    /**
     * Unlike onButtonClick, values other than 1 and 2 only dismiss, with no refresh.
     */
    private void onBeanButtonClick(int type, HMSemModel.SuperRecMsgsBean bean, View view) {
        if (type == 1) {
            String accountId = bean.getAccountId();
            UrlSchemeRouter.openOtherUserHome(context, accountId);
        } else if (type == 2) {
            new ChatLauncher(context, bean.getAccountId()).start();
        }
        this.dismiss();
    }

    /**
     * Card click on the bean path always opens the bean's account profile.
     */
    private void onBeanCardClick(HMSemModel.SuperRecMsgsBean bean, View view) {
        String accountId = bean.getAccountId();
        UrlSchemeRouter.openOtherUserHome(context, accountId);
        this.dismiss();
    }

    /**
     * Called after construction. It makes the super-recommend image visible every time, overriding
     * the first-time rule in bindData.
     */
    public void showSelectedSuccess(boolean show) {
        tvSelectedSuccess.setVisibility(show ? View.VISIBLE : View.GONE);
        ivFgHomeQuickSuperRecommend.setVisibility(View.VISIBLE);
    }
}
