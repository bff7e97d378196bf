/*
 * Shows a full-screen guide popup whose content depends on the guide type of a
 * LormevioGuideChatObjModel: type 1 is a greeting card (the "A" views), type 2 is a chat
 * invitation (the "B" views), and any other value is an informational notice (the "C" views). The
 * constructor calls bindGuideData once to choose which views are visible and fill them from the
 * model's guide message, and it records the type in three flags. The click handlers dismissPop and
 * doChat read those flags and the message's action type to decide whether to open a chat through
 * ChatLauncher and whether to dismiss. Views are bound by ButterKnife in onCreateContentView and
 * are used by bindGuideData during construction.
 */
package com.pridarix.lormevio.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.widget.WaveView;
import com.pridarix.lib.network.bean.LormevioGuideChatObjModel;
import com.pridarix.lib.network.bean.LormevioGuideMsgModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import app.util.DisplayUtils;
import app.util.AppUtils;
import app.gift.ChatLauncher;
import app.util2.SpanTextBuilder;

import razerdp.basepopup.BasePopupWindow;

public class GreetPopup extends BasePopupWindow {

    @BindView(R.id.ctl_pop_greet_container)
    public ConstraintLayout ctlContainer;

    @BindView(R.id.wave_pop_greet_a)
    public WaveView waveViewA;
    @BindView(R.id.civ_pop_greet_avatar_a)
    public CircleImageView civAvatarA;
    @BindView(R.id.tv_pop_greet_a_active_hint_a)
    public TextView tvActiveHintA;
    @BindView(R.id.tv_pop_greet_nick_a)
    public TextView tvNickA;

    @BindView(R.id.tv_pop_greet_bottom_desc_c)
    public TextView tvBottomDescC;
    @BindView(R.id.tv_pop_greet_center_desc_c)
    public TextView tvCenterDescC;

    @BindView(R.id.tv_pop_greet_nick_b)
    public TextView tvNickB;
    @BindView(R.id.civ_pop_greet_avatar_b)
    public ImageView ivAvatarB;

    @BindView(R.id.iv_pop_greet_chat_c)
    public ImageView ivChatImgC;
    @BindView(R.id.tv_pop_greet_chat_c_title)
    public TextView tvChatTitleC;

    @BindView(R.id.tv_pop_greet_btn)
    public TextView tvBtn;

    @BindView(R.id.tv_pop_greet_online_a)
    public TextView tvOnlineA;
    @BindView(R.id.tv_pop_greet_distance_a)
    public TextView tvDistanceA;
    @BindView(R.id.tv_pop_greet_medal_01_a)
    public TextView tvMedal01A;
    @BindView(R.id.tv_pop_greet_medal_02_a)
    public TextView tvMedal02A;
    @BindView(R.id.iv_pop_greet_online_b)
    public ImageView ivOnlineB;
    @BindView(R.id.iv_pop_greet_top_img_b)
    public ImageView ivTopImgB;

    @BindView(R.id.iv_pop_greet_dismiss)
    public ImageView ivDismissAC;
    @BindView(R.id.iv_pop_greet_dismiss_b)
    public ImageView ivDismissB;

    @BindView(R.id.iv_pop_greet_gif_img)
    public ImageView ivGifImg;

    private Drawable placeholderDrawable;

    /**
     * Exactly one of these three flags is true after bindGuideData; the click handlers branch on
     * them.
     */
    private boolean isGreetType;
    private boolean isChatGuideType;
    private boolean isOtherGuideType;

    private Context context;

    /**
     * Kept so the click handlers can read the guide message's account id, action type and source
     * tags after binding.
     */
    public LormevioGuideChatObjModel guideChatObj;

    public GreetPopup(Context context, @NonNull LormevioGuideChatObjModel modeBean) {
        super(context);
        this.context = context;
        // Tapping outside closes the popup only when MyApplication reports a debug environment.
        setOutSideDismiss(MyApplication.isDebugEnvironment());

        setBackgroundColor(Color.parseColor("#f2000000"));
        guideChatObj = modeBean;
        bindGuideData(guideChatObj);
    }

    private void loadAvatarGif(@NonNull LormevioGuideMsgModel guideMsg) {
        // The target width comes from the laid-out ImageView, and calcSize returns a two-element
        // size that Glide uses as its override width and height, with 12dp rounded corners
        // applied.
        int[] size = AppUtils.calcSize(guideMsg.getAvatarGif(), ivAvatarB.getWidth(), true);
        Glide.with(getContext())
                .load(guideMsg.getAvatarGif())
                .override(size[0], size[1])
                .transform(new RoundedCornersTransformation(DisplayUtils.dp2px(getContext(), 12.0), 0))
                .into(ivAvatarB);
    }

    private void setAnimating(boolean animating) {
    }

    private void bindGuideData(final LormevioGuideChatObjModel guideChatObjModel) {
        // Types 1 and 2 get their own flags, and every other value, including 0 or a negative
        // number, counts as the "other" type.
        int guideType = guideChatObjModel.getGuideTypeInt();
        isGreetType = guideType == 1;
        isChatGuideType = guideType == 2;
        isOtherGuideType = guideType != 1 && guideType != 2;

        int realChatVisibility = isChatGuideType ? View.VISIBLE : View.GONE;
        int realOtherVisibility = isOtherGuideType ? View.VISIBLE : View.GONE;
        int greetVisibility = isGreetType ? View.VISIBLE : View.GONE;

        // The A views are shown only for the greeting type; the B and C groups below follow the
        // same rule for their own types, so the three groups never show at the same time.
        waveViewA.setVisibility(greetVisibility);
        civAvatarA.setVisibility(greetVisibility);
        tvOnlineA.setVisibility(greetVisibility);
        tvNickA.setVisibility(greetVisibility);
        tvDistanceA.setVisibility(greetVisibility);
        tvActiveHintA.setVisibility(greetVisibility);

        tvNickB.setVisibility(realChatVisibility);
        ivAvatarB.setVisibility(realChatVisibility);
        ivOnlineB.setVisibility(realChatVisibility);
        ivTopImgB.setVisibility(realChatVisibility);
        ivDismissB.setVisibility(realChatVisibility);


        MyApplication.isMaleUser();
        int resId = R.mipmap.icon_greet_b_top;

        // The B header image is always loaded from a fixed resource, even when the B views are
        // hidden.
        Glide.with(context)
                .load(resId)
                .into(ivTopImgB);

        tvBottomDescC.setVisibility(realOtherVisibility);
        tvCenterDescC.setVisibility(realOtherVisibility);
        ivChatImgC.setVisibility(realOtherVisibility);
        tvChatTitleC.setVisibility(realOtherVisibility);
        LormevioGuideMsgModel guideMsg = guideChatObjModel.getGuideMsg();
        // With no guide message, greeting and other types stop here with only the visibility set;
        // the chat type continues, and its branch checks for null on its own.
        if (guideMsg == null && !isChatGuideType) {
            ctlContainer.requestLayout();
            return;
        }
        if (isGreetType) {
            // Action type 1 shows the dismiss icon and blocks the back key, so the user must use
            // the icon; any other action type hides the icon and lets the back key close the
            // popup.
            if (guideMsg.getActionType()==1) {
                ivDismissAC.setVisibility(View.VISIBLE);
                setBackPressEnable(false);
            } else {
                ivDismissAC.setVisibility(View.GONE);
                setBackPressEnable(true);
            }
            ctlContainer.setBackgroundResource(R.drawable.pop_greet_a_bg);
            waveViewA.startWave();
            Glide.with(getContext())
                    .load(guideMsg.getAvatarGif())
                    .into(civAvatarA);

            // An empty active time hides the online label instead of showing blank text.
            if (TextUtils.isEmpty(guideMsg.getActiveTime())) {
                tvOnlineA.setVisibility(View.GONE);
            } else {
                tvOnlineA.setVisibility(View.VISIBLE);
                tvOnlineA.setText(guideMsg.getActiveTime());
            }
            String nickName = guideMsg.getNickName();
            String age = guideMsg.getAge();

            String realPersonAuthStatus = guideMsg.getRealPersonAuthStatus();

            SpanTextBuilder builder = new SpanTextBuilder();
            Drawable drawVerify = ContextCompat.getDrawable(context, R.mipmap.icon_real_verify_small);
            Drawable drawGoddness = ContextCompat.getDrawable(context, R.mipmap.icon_godness_small);
            int imgSpanSize = context.getResources().getDimensionPixelSize(R.dimen.dp_18);
            builder.appendColored(nickName, Color.WHITE);
            // The verified icon is appended after the nickname only when the real-person status is
            // exactly "PASS".
            if (TextUtils.equals(realPersonAuthStatus, "PASS")) {
                builder.append(" ").
                        appendImageSpan(drawVerify, 1, imgSpanSize, imgSpanSize);
            }

            tvNickA.setText(builder.build());
            // For example, an age of "25" and a distance of "3 mi" give "25 y.o. | 3 mi".
            tvDistanceA.setText(age + " y.o. | " + guideMsg.getDistanceMile());
            List<String> medals = guideMsg.getMedals();

            // Up to two medals are shown: one medal hides the second label, three or more show
            // only the first two, and null or empty hides both.
            if (medals != null && !medals.isEmpty()) {
                if (medals.size() == 1) {
                    tvMedal01A.setVisibility(View.VISIBLE);
                    tvMedal01A.setText(medals.get(0));
                    tvMedal02A.setVisibility(View.GONE);
                } else {
                    tvMedal01A.setVisibility(View.VISIBLE);
                    tvMedal02A.setVisibility(View.VISIBLE);
                    tvMedal01A.setText(medals.get(0));
                    tvMedal02A.setText(medals.get(1));
                }
            } else {
                tvMedal01A.setVisibility(View.GONE);
                tvMedal02A.setVisibility(View.GONE);
            }
            // Sex "2" selects the "her"/"she" strings, and any other value, including null,
            // selects the "he" strings.
            if ("2".equals(guideMsg.getSex())) {
                tvBtn.setText(R.string.chat_with_her);
                tvActiveHintA.setText(R.string.she_want_to_chat_with_you);
            } else {
                tvBtn.setText(R.string.chat_with_he);
                tvActiveHintA.setText(R.string.he_want_to_chat_with_you);
            }
            tvBtn.setTextColor(context.getResources().getColor(R.color.btn_text));
            setAnimating(true);
        } else {
            ctlContainer.setBackgroundResource(R.drawable.pop_greet_bc_bg);
            waveViewA.stopWave();
            tvMedal01A.setVisibility(View.GONE);
            tvMedal02A.setVisibility(View.GONE);
            // The other type falls in here; the chat type takes the else branch.
            if (!isChatGuideType) {
                if (guideMsg.getActionType()==1) {
                    ivDismissAC.setVisibility(View.VISIBLE);
                    setBackPressEnable(false);
                } else {
                    ivDismissAC.setVisibility(View.GONE);
                    setBackPressEnable(true);
                }
                tvBtn.setText(R.string.got_it);
                tvBtn.setTextColor(context.getResources().getColor(R.color.btn_text));
                // An empty title falls back to the default "chat directly" string.
                if (!TextUtils.isEmpty(guideChatObjModel.getGuideMsg().getTitle())) {
                    tvChatTitleC.setText(guideChatObjModel.getGuideMsg().getTitle());
                } else {
                    tvChatTitleC.setText(R.string.chat_directly);
                }
                // Turns each literal backslash-n pair in the content into a real line break; a
                // null content would throw here.
                String content = guideChatObjModel.getGuideMsg().getContent().replace("\\n", "\n");
                tvCenterDescC.setText(content);
                // Without sub-content the bottom line shows a fixed HTML string; otherwise the
                // sub-content goes through MyApplication.applyMarkupSpans with a fixed highlight
                // color.
                if (TextUtils.isEmpty(guideChatObjModel.getGuideMsg().getSubContent())) {
                    tvBottomDescC.setText(Html.fromHtml(getContext().getString(R.string.greet_c_bottom_desc)));
                } else {
                    String matchWord = guideChatObjModel.getGuideMsg().getSubContent();
                    ForegroundColorSpan fcs = new ForegroundColorSpan(Color.parseColor("#EE4C4A"));
                    tvBottomDescC.setText(MyApplication.applyMarkupSpans(matchWord, fcs));
                }
                setAnimating(false);
            } else {
                if(guideMsg != null){
                    // Both dismiss icons follow the same action type rule, and the two
                    // setBackPressEnable calls pass the same value.
                    if (guideMsg.getActionType()==1) {
                        ivDismissB.setVisibility(View.VISIBLE);
                        setBackPressEnable(false);
                    } else {
                        ivDismissB.setVisibility(View.GONE);
                        setBackPressEnable(true);
                    }

                    if (guideMsg.getActionType()==1) {
                        ivDismissAC.setVisibility(View.VISIBLE);
                        setBackPressEnable(false);
                    } else {
                        ivDismissAC.setVisibility(View.GONE);
                        setBackPressEnable(true);
                    }

                    tvNickB.setText(guideMsg.getNickName());
                    tvBtn.setText(R.string.chat_immediate);
                    tvBtn.setTextColor(context.getResources().getColor(R.color.btn_text));
                    // Posted so that ivAvatarB.getWidth(), which loadAvatarGif uses for sizing, is
                    // read later, once layout has had a chance to give the view a size, rather
                    // than during construction.
                    ivAvatarB.post(() -> loadAvatarGif(guideMsg));

                    if (TextUtils.isEmpty(guideMsg.getActiveTime())) {
                        ivOnlineB.setVisibility(View.GONE);
                    } else {
                        ivOnlineB.setVisibility(View.VISIBLE);
                    }
                }
                setAnimating(true);
            }
        }
        // A relayout is requested after the visibility changes, on every path that gets this far,
        // as the early return above also does.
        ctlContainer.requestLayout();
    }

    @OnClick({R.id.iv_pop_greet_dismiss_b, R.id.iv_pop_greet_dismiss})
    public void dismissPop(View view) {
        if (isGreetType || isChatGuideType) {
            if (guideChatObj == null || guideChatObj.getGuideMsg() == null) {
                return;
            }
            switch (guideChatObj.getGuideMsg().getActionType()) {
                case 3:
                    String accountId = guideChatObj.getGuideMsg().getAccountId();
                    new ChatLauncher(context, accountId)
                            .withFrom(guideChatObj.getGuideMsg().getCloseFrom())
                            .start();
                    // falls through: the popup is dismissed after starting the chat
                case 1:
                case 2:
                    dismiss();
                    break;
                default: break;
            }
        } else {
            return;
        }
    }

    @OnClick({R.id.tv_pop_greet_btn, R.id.ctl_pop_greet_container, R.id.rl_pop_greet_btn})
    public void doChat(View view) {
        if (isChatGuideType || isGreetType) {
            LormevioGuideMsgModel guideMsg = guideChatObj.getGuideMsg();
            if (guideMsg == null) {
                return;
            }
            String accountId = guideMsg.getAccountId();
            new ChatLauncher(context, accountId)
                    .withFrom(guideChatObj.getGuideMsg().getBtnFrom())
                    .start();
        } else if (isOtherGuideType) {
            if (view.getId() == R.id.tv_pop_greet_btn || view.getId() == R.id.rl_pop_greet_btn) {
            } else {
                return;
            }
        } else {
            return;
        }
        dismiss();
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    @Override
    public View onCreateContentView() {
        // Inflates the layout and binds the annotated fields and @OnClick handlers, which
        // bindGuideData and the click handlers depend on.
        View rootView = createPopupById(R.layout.pop_greet_layout);

        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
    }
}
