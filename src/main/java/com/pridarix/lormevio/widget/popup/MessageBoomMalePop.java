/*
 * Collects message-blast filters (relationship type, message text, age range, distance,
 * private-photo opt-in) in a popup and stores them in one LormevioMessageFilterModel that bindView
 * creates and every listener shares. The send button either hands that model to
 * MessageBoomUseingPop and closes, or posts it through submitBombRequest. A code-100 reply locks
 * the popup and starts a chain of animations, each stage started from the end listener of the one
 * before. The form shrinks away, a message image rises and shakes, six avatars orbit the user's
 * head and fade, and the head image flies along a curve to ivEnd. The last stage signals
 * SharedViewModel and dismisses the popup.
 */
package com.pridarix.lormevio.widget.popup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.ui.main.activity.MainActivity;
import com.pridarix.lormevio.ui.mvvm.event.SharedViewModel;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.pridarix.lib.network.bean.LormevioCustomAlertModel;
import com.pridarix.lib.network.bean.LormevioMessageBombPopModel;
import com.pridarix.lib.network.bean.LormevioMessageFilterModel;
import com.pridarix.lib.network.http.ExceptionUtils;
import com.pridarix.lib.network.http.ResultResponse;

import io.reactivex.disposables.Disposable;

import de.hdodenhof.circleimageview.CircleImageView;

import click.ViewClickListener;

import app.popup.SystemNotifyPopup;

import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.RequestBody;

import app.util2.ValueParser;

import app.gift.GiftMapFactory;

import app.api.ApiClient;

import app.account2.LoadingDialog2;

import razerdp.basepopup.BasePopupWindow;

import util.PrefsManager;
import com.blankj.utilcode.util.StringUtils;

/**
 * Popup whose views are bound by ButterKnife in onCreateContentView, so every bound field stays
 * null until that method has run.
 */
public class MessageBoomMalePop extends BasePopupWindow {

    /**
     * Filter form. It is shrunk away when the success animation starts and made invisible when
     * that stage ends.
     */
    @BindView(R.id.ct_message_boom_container)
    public ConstraintLayout ctContainer;
    /**
     * Full-area layer behind the form. A tap on it dismisses only when the model allows closing,
     * and its ConstraintSet positions ivEnd.
     */
    @BindView(R.id.ct_message_boom_outside)
    public ConstraintLayout ctOutside;
    /**
     * Target of the final fly animation; its window position and width decide where ivHeadBig
     * lands.
     */
    @BindView(R.id.iv_message_boom_end)
    public CircleImageView ivEnd;
    @BindView(R.id.iv_message_boom_help)
    public ImageView ivHelp;
    @BindView(R.id.iv_message_boom_icon)
    public ImageView ivIcon;
    /**
     * The user's own avatar, loaded by Glide in bindView. The six decoy heads orbit around its
     * center and it is hidden before the fly stage.
     */
    @BindView(R.id.iv_message_boom_head)
    public CircleImageView ivHead;
    /**
     * First of six decoy avatars. Their images depend on the user's gender, and each one rotates
     * about ivHead's center.
     */
    @BindView(R.id.iv_message_boom_head_1)
    public CircleImageView ivHead1;
    @BindView(R.id.iv_message_boom_head_2)
    public CircleImageView ivHead2;
    @BindView(R.id.iv_message_boom_head_3)
    public CircleImageView ivHead3;
    @BindView(R.id.iv_message_boom_head_4)
    public CircleImageView ivHead4;
    @BindView(R.id.iv_message_boom_head_5)
    public CircleImageView ivHead5;
    @BindView(R.id.iv_message_boom_head_6)
    public CircleImageView ivHead6;
    /**
     * Moved by translationY during the first animation stage, together with the form fade.
     */
    @BindView(R.id.ct_message_boom_head_container)
    public ConstraintLayout ctHeadContainer;
    @BindView(R.id.iv_message_boom_small_cirle)
    public ImageView ivSmallCircle;
    @BindView(R.id.iv_message_boom_big_circle)
    public ImageView ivBigCircle;
    /**
     * Overlay image faded in during the first stage, then moved, shaken, swapped to another image
     * and shrunk before it is hidden.
     */
    @BindView(R.id.iv_message_boom_big)
    public ImageView ivMessageBig;
    /**
     * Hidden until the message stages end. It is then shown and moved along the curved path to
     * ivEnd.
     */
    @BindView(R.id.iv_message_boom_head_big)
    public ImageView ivHeadBig;
    @BindView(R.id.rl_message_boom_content)
    public RelativeLayout rlContent;
    @BindView(R.id.tv_messag_boom_content)
    public TextView tvContent;
    @BindView(R.id.tv_message_boom_change)
    public TextView tvChange;
    @BindView(R.id.ll_message_boom_interest)
    public LinearLayout llInterest;
    @BindView(R.id.rb_message_dating)
    public RadioButton rbDating;
    @BindView(R.id.rb_message_hang_out)
    public RadioButton rbHangOut;
    @BindView(R.id.rb_message_hook_up)
    public RadioButton rbHookUp;
    @BindView(R.id.rl_message_boom_age)
    public RelativeLayout rlAge;
    @BindView(R.id.rl_message_boom_distance)
    public RelativeLayout rlDistance;
    @BindView(R.id.tv_message_boom_age_num)
    public TextView tvAgeNum;
    @BindView(R.id.tv_message_boom_distance_num)
    public TextView tvDistanceNum;
    @BindView(R.id.tv_btn_message_boom)
    public TextView tvBtnSend;
    @BindView(R.id.rg_message_boom)
    public RadioGroup radioGroup;
    @BindView(R.id.rl_pop_message_boom_cb)
    public RelativeLayout rlCheckBox;
    @BindView(R.id.cb_pop_message_boom_photo)
    public CheckBox checkBox;

    /**
     * Server config for this popup. It supplies closability, age and distance limits, button
     * label, relationship and message lists, and the confirm step.
     */
    private LormevioMessageBombPopModel model;
    /**
     * Mirrors the check box. toggleSendPhoto keeps it, the box and the filter model's flag in
     * step. bindView may change the initial true value.
     */
    public boolean sendPrivatePhoto = true;
    /**
     * Copied from the model in bindView. The age picker reads the model again instead of these
     * copies.
     */
    private int minAge;
    private int maxAge;
    /**
     * Created anew by each fly animation and read on every frame of its update listener.
     */
    private PathMeasure pathMeasure;
    /**
     * Receives the x and y of the current point on the path. It is reused on every frame rather
     * than reallocated.
     */
    private float[] posTan = new float[2];
    private int maxDistance;
    private Context context;
    /**
     * App-wide view model. This popup signals it to start the guide, to flag edit-profile and to
     * refresh the chat.
     */
    private SharedViewModel sharedViewModel;
    private boolean topicShown;    // 是否显示话题

    /**
     * ctOutside is used right after super(context), so the views must already be bound by
     * onCreateContentView at that point. bindView runs before the layout bias and decoy images are
     * set.
     */
    public MessageBoomMalePop(Context context, LormevioMessageBombPopModel model) {
        super(context);
        this.context = context;
        this.model = model;
        setOverlayNavigationBarMode(536870912);
        // When the model forbids closing, outside taps and back presses are both disabled and
        // ctOutside gets no dismiss listener.
        setOutSideDismiss(model.isCanClose());
        if (model.isCanClose()) {
            ctOutside.setOnClickListener(this::dismissPopup);
        }
        setBackPressEnable(model.isCanClose());
        // Dim backdrop. It is cleared to transparent just before the fly stage, so only the moving
        // head remains visible.
        setBackgroundColor(Color.parseColor("#CC000000"));
        bindView();
        // The cast requires the running Application to be MyApplication.
        sharedViewModel = ((MyApplication) Utils.getApp()).getViewModel(SharedViewModel.class);
        // The assignment stores the pref in topicShown and also picks the branch. The bias moves
        // ivEnd sideways (0.7 or 0.61), which changes where the head will fly.
        if (topicShown = PrefsManager.getInstance().getBoolean("key_is_show_topic", false)) {
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(ctOutside);
            constraintSet.setHorizontalBias(ivEnd.getId(), 0.7f);
            constraintSet.applyTo(ctOutside);
        } else {
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(ctOutside);
            constraintSet.setHorizontalBias(ivEnd.getId(), 0.61f);
            constraintSet.applyTo(ctOutside);
        }

        // Male users see the female decoy set; every other user sees the male set.
        if (MyApplication.isMaleUser()) {
            ivHead1.setImageResource(R.mipmap.icon_female_1);
            ivHead2.setImageResource(R.mipmap.icon_female_2);
            ivHead3.setImageResource(R.mipmap.icon_female_3);
            ivHead4.setImageResource(R.mipmap.icon_female_4);
            ivHead5.setImageResource(R.mipmap.icon_female_5);
            ivHead6.setImageResource(R.mipmap.icon_female_6);
        } else {
            ivHead1.setImageResource(R.mipmap.icon_male_1);
            ivHead2.setImageResource(R.mipmap.icon_male_2);
            ivHead3.setImageResource(R.mipmap.icon_male_3);
            ivHead4.setImageResource(R.mipmap.icon_male_4);
            ivHead5.setImageResource(R.mipmap.icon_male_5);
            ivHead6.setImageResource(R.mipmap.icon_male_6);
        }

    }


    /**
     * No-op click handler. Registering it makes a view clickable, so taps on that view are
     * consumed there. On ctOutside after success it replaces dismissPopup, so taps no longer close
     * the popup.
     */
    private static void ignoreClick(View view) {

    }

    /**
     * Flips the flag and writes it to the check box and the filter model in one step. For example,
     * true becomes false, the box unchecks and 0 is sent.
     */
    private void toggleSendPhoto(LormevioMessageFilterModel data, View view) {
        sendPrivatePhoto = !sendPrivatePhoto;
        checkBox.setChecked(sendPrivatePhoto);
        data.setSendPrivatePhoto(sendPrivatePhoto ? 1 : 0);
    }

    /**
     * Picks a uniformly random entry and writes it to both the label and the model. The same
     * message can come up twice in a row. Callers register this only for lists with more than one
     * entry, so nextInt never gets 0.
     */
    private void randomizeMessage(List<String> messageContents, LormevioMessageFilterModel data, View invoker) {
        int index = new Random().nextInt(messageContents.size());
        tvContent.setText(messageContents.get(index));
        data.setMsg(messageContents.get(index));
    }

    /**
     * Reached from the age row. It only opens the picker; the picker callback is what changes the
     * model.
     */
    private void onAgeClick(LormevioMessageFilterModel data, View invoker) {
        showAgeRangePicker(data);
    }

    private void onDistanceClick(LormevioMessageFilterModel data, View invoker) {
        showDistancePicker(data);
    }

    /**
     * Builds a closable one-button alert that has no delete button. The button carries only a
     * name, so tapping it just closes the alert.
     */
    private void showHelpAlert(View view) {
        LormevioCustomAlertModel customAlertModel = new LormevioCustomAlertModel();
        customAlertModel.setCanClose(true);
        customAlertModel.setContent("The search will be widen when there are not enough people nearby");
        customAlertModel.setHasDelButton(false);
        List<LormevioCustomAlertModel.ButtonsBean> buttons = new ArrayList<>();
        LormevioCustomAlertModel.ButtonsBean buttonsBean = new LormevioCustomAlertModel.ButtonsBean();
        buttonsBean.setName("Got It");
        buttons.add(buttonsBean);
        customAlertModel.setButtons(buttons);
        new SystemNotifyPopup(context, customAlertModel).showPopupWindow();
    }

    /**
     * Adapts dismiss() to the click-listener signature so it can be passed as a method reference.
     */
    private void dismissPopup(View invoker) {
        dismiss();
    }

    /**
     * Starts from GiftMapFactory's base map and adds the filter fields as strings. Account and
     * session ids are added only when stored and non-empty, and the age bounds always. The request
     * body is signed from the finished map.
     */
    private void submitBombRequest(LormevioMessageFilterModel dataModel) {
        HashMap<String, String> map = GiftMapFactory.createMap(context);
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(accountId)) {
            map.put("accountId", accountId);
        }
        if (!StringUtils.isEmpty(sessionId)) {
            map.put("sessionId", sessionId);
        }
        map.put("minAge", dataModel.getAgeLeft() + "");
        map.put("maxAge", dataModel.getAgeRight() + "");
        // A distance of 0 leaves maxDistance out. bindView's default of 100 is sent unless the
        // picker later yields 0.
        if (dataModel.getDistance() != 0) {
            map.put("maxDistance", dataModel.getDistance() + "");
        }
        // Message and rsType are left out when empty. verified and sendPrivatePhoto below are
        // always sent, as numbers turned into text.
        if (!TextUtils.isEmpty(dataModel.getMsg())) {
            map.put("msg", dataModel.getMsg());
        }
        if (!TextUtils.isEmpty(dataModel.getRsType())) {
            map.put("rsType", dataModel.getRsType());
        }
        map.put("verified", dataModel.getVerified() + "");
        map.put("sendPrivatePhoto", dataModel.getSendPrivatePhoto() + "");
        // Every parameter must be in the map before this line, because the body is built and
        // signed from it here.
        RequestBody requestBody = ApiClient.buildSignedBody(map);
        // The request runs on the io scheduler, and results come back on the main thread so the
        // callbacks can touch views.
        ApiClient.getInstance().saveMessageBomb(requestBody)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultResponse<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResultResponse<Boolean> result) {
                        // Both onNext and onError hide the loading dialog before handling the
                        // result.
                        LoadingDialog2.dismissLoading();
                        // Code 100 means success. Outside taps become no-ops and back is disabled
                        // before the animation, so the user cannot close the popup halfway. The
                        // guide trigger fires as the animation starts.
                        if (result.code == 100) {
                            ctOutside.setOnClickListener(MessageBoomMalePop::ignoreClick);
                            setBackPressEnable(false);
                            startIntroAnimation();//动画效果
                            sharedViewModel.triggerGuide(true);
                        } else if (result.code == 242) {
                            // Code 242 opens the purchase page through the URL-scheme router, and
                            // the popup stays open.
                            UrlSchemeRouter.openSkipUrl(context, "sjapp://bombmsg.buy.pop.html", false);
                        } else {
                            // Any other code goes to ExceptionUtils with the server's message.
                            ExceptionUtils.serviceException(result.code, result.msg, true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LoadingDialog2.dismissLoading();
                        // On a transport error the popup closes if it is still showing, and then
                        // the error is reported.
                        if (isShowing()) {
                            dismiss();
                        }
                        ExceptionUtils.handleException(e, false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public View onCreateContentView() {
        // Inflates the layout and binds every @BindView field. Constructor code that touches views
        // depends on this having run.
        View view = createPopupById(R.layout.pop_message_boom_male_layout);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Stage one lasts 800 ms. The form scales to zero and fades, the head container moves by
     * translationY, and ivMessageBig fades in. Each later stage starts from the previous stage's
     * end listener.
     */
    private void startIntroAnimation() {
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(ctContainer, "scaleX", 1, 0);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(ctContainer, "scaleY", 1, 0);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(ctContainer, "alpha", 1, 0);
        // The pivot is the bottom center, so the form collapses toward its bottom edge. Width/2 is
        // integer division.
        ctContainer.setPivotX(ctContainer.getWidth() / 2);
        ctContainer.setPivotY(ctContainer.getHeight());

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        //炸弹容器需要向上平移一个屏幕高度的一半的高度
        int translateDistance = metrics.heightPixels / 2 - ctHeadContainer.getHeight() / 2;
        ObjectAnimator translateContainerY = ObjectAnimator.ofFloat(ctHeadContainer, "translationY", translateDistance);

        ivMessageBig.setVisibility(View.VISIBLE);
        ObjectAnimator messageBig = ObjectAnimator.ofFloat(ivMessageBig, "alpha", 0, 1);

        AnimatorSet introAnimatorSet = new AnimatorSet();
        introAnimatorSet.setDuration(800);
        introAnimatorSet.playTogether(alpha, animatorX, animatorY, translateContainerY, messageBig);
        introAnimatorSet.start();
        introAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // INVISIBLE keeps the form's space, so the layout does not reflow and the view
                // positions read for the pivots below stay the same.
                ctContainer.setVisibility(View.INVISIBLE);
                // Example: a 2000 px screen and a 150 px head give 1150, so the image moves up
                // 1150 px over 500 ms.
                int headCenterY = metrics.heightPixels / 2 + ivHead.getHeight();
                ObjectAnimator messageBigY = ObjectAnimator.ofFloat(ivMessageBig, "translationY", -headCenterY);
                messageBigY.setDuration(500);
                messageBigY.start();
                messageBigY.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // CycleInterpolator(3) gives sin(6πt), which ranges from -1 to 1. With a
                        // 1150 offset the value swings between -1100 and -1200 three times and
                        // ends back at -1150.
                        ObjectAnimator messageBigShakeY = ObjectAnimator.ofFloat(ivMessageBig, "translationY", -headCenterY, -headCenterY - 50);
                        messageBigShakeY.setInterpolator(new CycleInterpolator(3.0f));

                        // Each pivot is measured from the decoy's own top-left corner to ivHead's
                        // center, so the decoy orbits the head. Example: head x 400, width 150,
                        // decoy x 100 gives pivotX 375. The turn direction alternates between
                        // decoys.
                        ObjectAnimator animator1 = ObjectAnimator.ofFloat(ivHead1, "rotation", 0, -360f);
                        ivHead1.setPivotX(ivHead.getX() - ivHead1.getX() + ivHead.getWidth() / 2);
                        ivHead1.setPivotY(ivHead.getY() - ivHead1.getY() + ivHead.getHeight() / 2);
                        ObjectAnimator animator2 = ObjectAnimator.ofFloat(ivHead2, "rotation", 0, 360f);
                        ivHead2.setPivotX(ivHead.getX() - ivHead2.getX() + ivHead.getWidth() / 2);
                        ivHead2.setPivotY(ivHead.getY() - ivHead2.getY() + ivHead.getHeight() / 2);

                        ObjectAnimator animator3 = ObjectAnimator.ofFloat(ivHead3, "rotation", 0, -360f);
                        ivHead3.setPivotX(ivHead.getX() - ivHead3.getX() + ivHead.getWidth() / 2);
                        ivHead3.setPivotY(ivHead.getY() - ivHead3.getY() + ivHead.getHeight() / 2);
                        ObjectAnimator animator4 = ObjectAnimator.ofFloat(ivHead4, "rotation", 0, 360f);
                        ivHead4.setPivotX(ivHead.getX() - ivHead4.getX() + ivHead.getWidth() / 2);
                        ivHead4.setPivotY(ivHead.getY() - ivHead4.getY() + ivHead.getHeight() / 2);

                        ObjectAnimator animator5 = ObjectAnimator.ofFloat(ivHead5, "rotation", 0, -360f);
                        ivHead5.setPivotX(ivHead.getX() - ivHead5.getX() + ivHead.getWidth() / 2);
                        ivHead5.setPivotY(ivHead.getY() - ivHead5.getY() + ivHead.getHeight() / 2);
                        ObjectAnimator animator6 = ObjectAnimator.ofFloat(ivHead6, "rotation", 0, 360f);
                        ivHead6.setPivotX(ivHead.getX() - ivHead6.getX() + ivHead.getWidth() / 2);
                        ivHead6.setPivotY(ivHead.getY() - ivHead6.getY() + ivHead.getHeight() / 2);

                        // The shake has no duration of its own, so it takes the set's 2000 ms,
                        // which makes each of its three cycles about 667 ms.
                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.setDuration(2000);
                        animatorSet.playTogether(messageBigShakeY, animator1, animator2, animator3, animator4, animator5, animator6);
                        animatorSet.start();
                        animatorSet.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                // The image is swapped before the move. Example: a head height of
                                // 150 and headCenterY 1150 give a target of 300 - 25 - 1150 =
                                // -875, reached while the image scales to 0.4125.
                                ivMessageBig.setImageResource(R.mipmap.icon_message_boom_rec);
                                ivMessageBig.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                ObjectAnimator messageBigY = ObjectAnimator.ofFloat(ivMessageBig, "translationY", (ivHead.getHeight() * 2 - 25 - headCenterY));
                                ObjectAnimator messageBigScaleX = ObjectAnimator.ofFloat(ivMessageBig, "scaleX", 1, 0.4125f);
                                ObjectAnimator messageBigScaleY = ObjectAnimator.ofFloat(ivMessageBig, "scaleY", 1, 0.4125f);
                                AnimatorSet lastAnim = new AnimatorSet();
                                lastAnim.setDuration(500);
                                lastAnim.playTogether(messageBigY, messageBigScaleX, messageBigScaleY);
                                lastAnim.start();
                                lastAnim.addListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);
                                        // The head, icon and message images are hidden and the
                                        // large head is shown. The backdrop is cleared and
                                        // update() applies the change before the fly stage starts.
                                        ivHead.setVisibility(View.INVISIBLE);
                                        ivIcon.setVisibility(View.INVISIBLE);
                                        ivMessageBig.setVisibility(View.INVISIBLE);
                                        ivHeadBig.setVisibility(View.VISIBLE);
                                        setBackgroundColor(Color.TRANSPARENT);
                                        update();
                                        startFlyAnimation(ivHeadBig);
                                    }
                                });
                            }
                        });

                        animator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            private boolean fadeStarted;

                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                float animatedValue = (float) animation.getAnimatedValue();
                                // The fade of the six heads and both circles starts on the first
                                // frame where ivHead1's rotation reaches -350, which is within the
                                // last 10° of its turn. It starts only once.
                                if (!fadeStarted && animatedValue <= -350) {
                                    fadeStarted = true;
                                    ObjectAnimator animator11 = ObjectAnimator.ofFloat(ivHead1, "alpha", 1, 0);
                                    ObjectAnimator animator22 = ObjectAnimator.ofFloat(ivHead2, "alpha", 1, 0);
                                    ObjectAnimator animator33 = ObjectAnimator.ofFloat(ivHead3, "alpha", 1, 0);
                                    ObjectAnimator animator44 = ObjectAnimator.ofFloat(ivHead4, "alpha", 1, 0);
                                    ObjectAnimator animator55 = ObjectAnimator.ofFloat(ivHead5, "alpha", 1, 0);
                                    ObjectAnimator animator66 = ObjectAnimator.ofFloat(ivHead6, "alpha", 1, 0);
                                    ObjectAnimator scallX1 = ObjectAnimator.ofFloat(ivSmallCircle, "scaleX", 1, 0);
                                    ObjectAnimator scallY1 = ObjectAnimator.ofFloat(ivSmallCircle, "scaleY", 1, 0);
                                    ObjectAnimator scallX2 = ObjectAnimator.ofFloat(ivBigCircle, "scaleX", 1, 0);
                                    ObjectAnimator scallY2 = ObjectAnimator.ofFloat(ivBigCircle, "scaleY", 1, 0);
                                    // The six heads fade and both circles scale to zero over 500
                                    // ms. This set runs on its own and has no end listener.
                                    AnimatorSet alphaAnim = new AnimatorSet();
                                    alphaAnim.setDuration(500);
                                    alphaAnim.playTogether(animator11, animator22, animator33, animator44, animator55, animator66, scallX1, scallY1
                                            , scallX2, scallY2);
                                    alphaAnim.start();
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    private void bindView() {
        ctContainer.setOnClickListener(MessageBoomMalePop::ignoreClick);
        // The one filter model that every listener here captures and writes into, and that the
        // send button submits.
        final LormevioMessageFilterModel dataModel = new LormevioMessageFilterModel();
        minAge = model.getMinAge();
        maxAge = model.getMaxAge();
        maxDistance = model.getMaxDistance();
        // The defaults are the model's minimum age to 30 and 100 miles, whatever the model's
        // maximums are. Example: a minimum of 18 shows "18~30".
        tvAgeNum.setText(minAge + "~30");
        tvDistanceNum.setText("100 miles");
        // needText is stored as text through string concatenation.
        dataModel.setType(model.getNeedText() + "");
        dataModel.setAgeLeft(minAge);
        dataModel.setAgeRight(30);
        dataModel.setDistance(100);
        dataModel.setVerified(model.getVerified());
        tvBtnSend.setText(model.getFirstBtnName());

        // -1 hides the opt-in row and sends 0, 0 shows it unchecked and sends 0, and 1 shows it
        // checked and sends 1. Any other value sets nothing here, so the field keeps its initial
        // true and the model's flag is not set here.
        switch (model.getShowSendPrivatePhoto()) {
            case -1:
                sendPrivatePhoto = false;
                rlCheckBox.setVisibility(View.GONE);
                dataModel.setSendPrivatePhoto(0);
                break;
            case 0:
                sendPrivatePhoto = false;
                rlCheckBox.setVisibility(View.VISIBLE);
                dataModel.setSendPrivatePhoto(0);
                break;
            case 1:
                sendPrivatePhoto = true;
                rlCheckBox.setVisibility(View.VISIBLE);
                dataModel.setSendPrivatePhoto(1);
                break;
        }
        checkBox.setChecked(sendPrivatePhoto);
        // The whole row toggles the flag, not just the check box.
        rlCheckBox.setOnClickListener(view -> toggleSendPhoto(dataModel, view));

        //获取消息内容
        List<LormevioMessageBombPopModel.RelationshipsBean> relationships = model.getRelationships();
        List<String> messageContents = model.getMessageContents();
        // A null or empty list hides the interest row. Its radio buttons still exist and can still
        // trigger the listener below.
        if (relationships == null || relationships.size() == 0) {
            llInterest.setVisibility(View.GONE);
        } else {
            llInterest.setVisibility(View.VISIBLE);
            // A list of 3 or 2 relabels the visible buttons from rsType, in order: hook up, hang
            // out, dating. With 1 entry the visible button keeps its layout text. With
            // more than 3, none of the branches runs.
            if (relationships.size() == 3) {
                rbHookUp.setVisibility(View.VISIBLE);
                rbHangOut.setVisibility(View.VISIBLE);
                rbDating.setVisibility(View.VISIBLE);
                rbHookUp.setText(relationships.get(0).getRsType());
                rbHangOut.setText(relationships.get(1).getRsType());
                rbDating.setText(relationships.get(2).getRsType());
            } else if (relationships.size() == 2) {
                rbHookUp.setVisibility(View.VISIBLE);
                rbHangOut.setVisibility(View.VISIBLE);
                rbDating.setVisibility(View.GONE);
                rbHookUp.setText(relationships.get(0).getRsType());
                rbHangOut.setText(relationships.get(1).getRsType());
            } else if (relationships.size() == 1) {
                rbHookUp.setVisibility(View.VISIBLE);
                rbHangOut.setVisibility(View.GONE);
                rbDating.setVisibility(View.GONE);
            }
        }

        // The content row is hidden only when both lists are null. When relationships is non-empty,
        // the text is filled by the radio listener, which is triggered by the setChecked call
        // below.
        if (messageContents == null && relationships == null) {
            rlContent.setVisibility(View.GONE);
        } else {
            rlContent.setVisibility(View.VISIBLE);
            // Fixed messages are used only when there are no relationships. Otherwise each
            // relationship's own messages replace them in the radio listener.
            if ((relationships == null || relationships.size() == 0) && messageContents != null && messageContents.size() != 0) {
                // messageContents holds at least one entry here.
                tvContent.setText(messageContents.get(0));
                dataModel.setMsg(messageContents.get(0));
                if (messageContents.size() > 1) {
                    tvChange.setVisibility(View.VISIBLE);
                    tvChange.setOnClickListener(view -> randomizeMessage(messageContents, dataModel, view));
                }
            }
        }

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // rsType is taken from the button's label. The matching relationship is found by
                // text. The last match wins, and index 0 is used when nothing matches, as happens
                // for the layout label when the list has 1 entry.
                RadioButton radioButton = findViewById(checkedId);
                // rsType is set even when the interest row is hidden, so the initial check always
                // gives it rbHookUp's label.
                dataModel.setRsType(radioButton.getText().toString());
                if (relationships != null && relationships.size() != 0) {
                    int index = 0;
                    for (int i = 0; i < relationships.size(); i++) {
                        if (radioButton.getText().equals(relationships.get(i).getRsType())) {
                            index = i;
                        }
                    }
                    List<String> rsMessages = relationships.get(index).getRsMessages();
                    // When the matched relationship has no messages, the label, the model message
                    // and tvChange keep whatever they held before.
                    if (rsMessages != null && rsMessages.size() != 0) {
                        tvContent.setText(rsMessages.get(0));
                        dataModel.setMsg(rsMessages.get(0));
                        if (rsMessages.size() > 1) {
                            tvChange.setVisibility(View.VISIBLE);
                            tvChange.setOnClickListener(view -> randomizeMessage(rsMessages, dataModel, view));
                        } else {
                            tvChange.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
        // This must stay after the listener is registered. The initial check is what fills rsType
        // and the first message.
        rbHookUp.setChecked(true);
        rlAge.setOnClickListener(view -> onAgeClick(dataModel, view));
        rlDistance.setOnClickListener(view -> onDistanceClick(dataModel, view));
        Glide.with(context).load(MyApplication.getLoginHead()).into(ivHead);
        ivHelp.setOnClickListener(this::showHelpAlert);
        tvBtnSend.setOnClickListener(new ViewClickListener() {
            @Override
            public void onSafeClick(View view) {
                // With confirmation on, the filter model goes to MessageBoomUseingPop and this
                // popup closes without sending. Otherwise the request is sent from here.
                if (model.isPopConfirm()) {
                    MessageBoomUseingPop messageBoomUseingPop = new MessageBoomUseingPop(context);
                    messageBoomUseingPop.bindFilter(dataModel);
                    messageBoomUseingPop.showPopupWindow();
                    dismiss();
                } else {
                    submitBombRequest(dataModel);
                }
            }
        });
    }

    //执行动画
    private void startFlyAnimation(final ImageView imageView) {
        // Both arrays read the same view, so dx and dy are 0 and the path starts at the view's
        // current translation origin.
        int[] startLoc = new int[2];
        imageView.getLocationInWindow(startLoc);
        int[] viewLoc = new int[2];
        imageView.getLocationInWindow(viewLoc);
        int[] endLoc = new int[2];
        ivEnd.getLocationInWindow(endLoc);

        int dx = viewLoc[0] - startLoc[0];
        int dy = viewLoc[1] - startLoc[1];

        // The target is ivEnd's window position relative to the view, minus an eighth of ivEnd's
        // width. Example: end x 900, width 160, start x 300 gives 580. The y value also subtracts
        // an eighth of the width.
        float endX = endLoc[0] + (0) - startLoc[0] - ivEnd.getWidth() / 8;
        float endY = endLoc[1] + (0) - startLoc[1] - ivEnd.getWidth() / 8;

        float posX = dx;
        float posY = dy;

        Path path = new Path();
        path.moveTo(posX, posY);//移动到那个位置
        // The control point sits halfway across at the start height. The head therefore leaves
        // horizontally and curves toward the target.
        float endX1 = (posX + endX) / 2;
        float endY1 = posY;
        path.quadTo(endX1, endY1, endX, endY);

        pathMeasure = new PathMeasure(path, false);
        // Animates the distance along the path from 0 to its length. The linear interpolator keeps
        // the speed constant, and each frame turns the distance into an x,y translation.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, pathMeasure.getLength());//这里不需要估值器
        valueAnimator.setDuration(2000);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                pathMeasure.getPosTan(value, posTan, null);
                imageView.setTranslationX(posTan[0]);
                imageView.setTranslationY(posTan[1]);
            }
        });
        // The head shrinks to 0.53 of its size over the same 2000 ms as the movement.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(imageView, "scaleX", 1, 0.53f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(imageView, "scaleY", 1, 0.53f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleY, valueAnimator);
        animatorSet.setDuration(2000);
        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Edit-profile is flagged only when the popup is hosted by MainActivity. The chat
                // refresh trigger and the dismiss always run.
                if (context instanceof MainActivity) {
                    sharedViewModel.setShowEditProfile(true);
                }
                sharedViewModel.triggerChatRefresh(true);
                dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * The range comes from the model, not from the field copies. Picker types 11 and 12 are the
     * tags the callback checks before it uses the result.
     */
    private void showAgeRangePicker(final LormevioMessageFilterModel data) {
        WheelPickerPop pop = new WheelPickerPop(context);
        pop.setRange(model.getMinAge(), model.getMaxAge());
        pop.setPickerTypes(new int[]{11, 12});
        pop.setTitle("Age Range");
        pop.showPopupWindow();
        pop.setOnPickedListener(new WheelPickerPop.OnPickedListener() {
            @Override
            public void onPicked(@Nullable int[] types, List<String> result) {
                if (types.length == 2 && types[0] == 11 && types[1] == 12) {
                    if (result.size() == 2) {
                        data.setAgeLeft(ValueParser.toInt(result.get(0)));
                        // A right value containing "+" maps to the model's maximum age. Example:
                        // "25" and "40" give ageLeft 25, ageRight 40 and the label "25~40".
                        data.setAgeRight(result.get(1).contains("+") ? model.getMaxAge() : ValueParser.toInt(result.get(1)));
                        tvAgeNum.setText(result.get(0) + "~" + result.get(1));
                    } else {
                        for (String s : result) {
                        }
                    }
                }
            }
        });
    }


    /**
     * Offers distances up to the model's maximum. The picked text is shown as it is, and only its
     * number goes into the filter model.
     */
    private void showDistancePicker(LormevioMessageFilterModel data) {
        WheelPickerPop pop = new WheelPickerPop(context);
        int[] types = new int[]{13};
        pop.setDistanceRange(model.getMaxDistance());
        pop.setPickerTypes(types);
        pop.setTitle("Maximum Distance");
        pop.showPopupWindow();
        pop.setOnPickedListener(new WheelPickerPop.OnPickedListener() {

            @Override
            public void onPicked(@Nullable int[] types, List<String> result) {
                if (types.length == 1) {
                    String sv = result.get(0);
                    if (types[0] == 13) {
                        tvDistanceNum.setText(result.get(0));
                        // Takes the first run of digits in the picked text. Example: "50 miles"
                        // gives 50.
                        Pattern pattern = Pattern.compile("\\d+");
                        Matcher matcher = pattern.matcher(result.get(0));
                        matcher.find();
                        data.setDistance(ValueParser.toInt(matcher.group()));
                    }
                }
            }
        });
    }
}
