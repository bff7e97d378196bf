package app.gift;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Shader;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.asynclayoutinflater.view.AsyncLayoutInflater;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.util2.SpanTextBuilder;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.GenericTransitionOptions;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.pridarix.lib.network.bean.LormevioGiftVoModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows one banner per gift id in the container. A repeat gift with the same id only raises its
 * stored count, and the banner already on screen counts up to it instead of adding another banner.
 */
public class GiftAnimator {
    // 礼物id - 数量
    private Map<String, Integer> animCounts;
    private Activity activity;
    private Handler handler;
    private LinearLayoutCompat container;
    @ColorInt
    private int startColor, endColor;
    private int offscreenX;
    public GiftAnimator(@NonNull Activity activity, @NonNull LinearLayoutCompat container) {
        this.activity = activity;
        this.container = container;
        animCounts = new HashMap<>();
        handler = new Handler();
        startColor = ContextCompat.getColor(Utils.getApp(), R.color.color_ffc229);
        endColor = ContextCompat.getColor(Utils.getApp(), R.color.color_ff6e2d);
        Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getRealSize(point);
        // The negative full screen width, so a banner at this translation sits entirely past the
        // left edge.
        offscreenX = point.x * -1;
    }

    /**
     * Slides the banner in from the left, then pulses the amount. When both finish, advanceAmount
     * decides whether to count up or leave.
     */
    private void playSlideIn(ConstraintLayout constraintLayout, LormevioGiftVoModel model, int amount) {
        final TextView tvAmount = constraintLayout.findViewById(R.id.tv_gift_anim_amount);
        SpanTextBuilder stringBuilder = new SpanTextBuilder();
        stringBuilder.appendScaled("×", 1).appendScaled(String.valueOf(amount), 1.5f);
        tvAmount.setText(stringBuilder.build());
        Paint paint = tvAmount.getPaint();
        // Vertical gradient over the text height. Up to 70% of the text size the text is pure
        // start color, blending to the end color at 100%.
        LinearGradient shader = new LinearGradient(
                0, 0,
                0, paint.getTextSize(),
                new int[]{startColor, endColor},
                new float[]{0.7f, 1.0f},
                Shader.TileMode.CLAMP
        );
        paint.setShader(shader);
        tvAmount.invalidate();

        ObjectAnimator slideIn = ObjectAnimator.ofFloat(constraintLayout, View.TRANSLATION_X, offscreenX, 0);
        slideIn.setDuration(800);

        PropertyValuesHolder scaleXNumber = PropertyValuesHolder.ofFloat(View.SCALE_X, 1, 1.5f, 1);
        PropertyValuesHolder scaleYNumber = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1, 1.5f, 1);
        ObjectAnimator scaleNumber = ObjectAnimator.ofPropertyValuesHolder(tvAmount, scaleXNumber, scaleYNumber);
        scaleNumber.setDuration(300);

        AnimatorSet set = new AnimatorSet();
        set.playSequentially(slideIn, scaleNumber);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                advanceAmount(constraintLayout, model, amount);
            }
        });
        set.start();
    }

    /**
     * Same amount text and gradient as playSlideIn, but without the slide, because the banner is
     * already on screen.
     */
    private void playAmountPulse(ConstraintLayout constraintLayout, LormevioGiftVoModel model, int amount) {
        final TextView tvAmount = constraintLayout.findViewById(R.id.tv_gift_anim_amount);
        SpanTextBuilder stringBuilder = new SpanTextBuilder();
        stringBuilder.appendScaled("×", 1).appendScaled(String.valueOf(amount), 1.5f);
        tvAmount.setText(stringBuilder.build());

        LinearGradient shader = new LinearGradient(
                0, 0,
                0, tvAmount.getPaint().getTextSize(),
                new int[]{startColor, endColor},
                new float[]{0.7f, 1.0f},
                Shader.TileMode.CLAMP
        );
        tvAmount.getPaint().setShader(shader);
        tvAmount.invalidate();

        PropertyValuesHolder scaleXNumber = PropertyValuesHolder.ofFloat(View.SCALE_X, 1, 1.5f, 1);
        PropertyValuesHolder scaleYNumber = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1, 1.5f, 1);
        ObjectAnimator scaleNumber = ObjectAnimator.ofPropertyValuesHolder(tvAmount, scaleXNumber, scaleYNumber);
        scaleNumber.setDuration(300);
        scaleNumber.start();
        scaleNumber.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                advanceAmount(constraintLayout, model, amount);
            }
        });
    }

    /**
     * If more of this gift has arrived, the next amount is shown at once. Otherwise it waits 800
     * ms for more before removing. For example, with count 3 and amount 2 it pulses 3; with amount
     * 3 it waits, then removes with 4 unless the count reached 4 meanwhile.
     */
    private void advanceAmount(ConstraintLayout constraintLayout, LormevioGiftVoModel model, int amount) {
        Integer integer = animCounts.get(model.getId());
        int total = integer == null ? 1 : integer;
        if (amount + 1 <= total) {
            playAmountPulse(constraintLayout, model, amount + 1);
        } else {
            handler.postDelayed(() -> {
                // Re-read after the delay, since showGift may have raised the count during the
                // wait.
                int counts = animCounts.get(model.getId()) != null ? animCounts.get(model.getId()) : 1;
                if (amount + 1 <= counts) {
                    playAmountPulse(constraintLayout, model, amount + 1);
                } else {
                    // Passes amount + 1, so the end of the removal can tell whether more gifts
                    // arrived while sliding out.
                    playRemoveAnimation(constraintLayout, model, amount + 1);
                }
            }, 800);
        }
    }

    /**
     * Shrinks the amount, then slides the banner off to the left. If the count reached amount
     * during the exit, the same view slides back in showing it. Otherwise the id is reset and the
     * view removed.
     */
    private void playRemoveAnimation(ConstraintLayout constraintLayout, LormevioGiftVoModel model, int amount) {
        final TextView tvAmount = constraintLayout.findViewById(R.id.tv_gift_anim_amount);
        PropertyValuesHolder scaleXNumber = PropertyValuesHolder.ofFloat(View.SCALE_X, 1, 0.1f);
        PropertyValuesHolder scaleYNumber = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1, 0.1f);
        ObjectAnimator scaleNumber = ObjectAnimator.ofPropertyValuesHolder(tvAmount, scaleXNumber, scaleYNumber);
        scaleNumber.setDuration(200);

        ObjectAnimator slideOut = ObjectAnimator.ofFloat(constraintLayout, View.TRANSLATION_X, 0, offscreenX);
        slideOut.setDuration(500);

        AnimatorSet set = new AnimatorSet();
        set.playSequentially(scaleNumber, slideOut);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                Integer integer = animCounts.get(model.getId());
                int counts = integer == null ? 1 : integer;
                if (amount <= counts) {
                    playSlideIn(constraintLayout, model, amount);
                } else {
                    // A null value is read as absent everywhere, so the next gift of this id
                    // starts a fresh banner.
                    animCounts.put(model.getId(), null);
                    container.removeView(constraintLayout);
                }
            }
        });
        set.start();
    }


    /**
     * The first gift of an id sets its count to 1 and inflates a new banner off the main thread.
     * Later gifts only raise the count, which the running banner picks up.
     */
    public void showGift(LormevioGiftVoModel model) {
        if (model == null) return;
        Integer integer = animCounts.get(model.getId());
        int amount = integer == null ? 1 : integer;
        if (integer == null) {
            animCounts.put(model.getId(), 1);
            new AsyncLayoutInflater(container.getContext()).inflate(
                    R.layout.item_gift_anim_layout, null,
                    (view, resid, parent) -> onViewInflated(model, view, resid, parent));
        } else {
            amount += 1;
            animCounts.put(model.getId(), amount);
        }
    }

    private void onViewInflated(LormevioGiftVoModel model, View view, int resid, ViewGroup parent) {
        if (activity == null) return;
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        bindView(constraintLayout, model);
    }

    private void bindView(ConstraintLayout constraintLayout, LormevioGiftVoModel model) {
        LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT
        );
        constraintLayout.setLayoutParams(layoutParams);
        container.addView(constraintLayout);
        // Starts off screen so the first frame of playSlideIn does not show the banner at its
        // final spot.
        constraintLayout.setTranslationX(offscreenX);

        TextView tvGiftName = constraintLayout.findViewById(R.id.tv_gift_anim_name);
        ImageView ivGiftIcon = constraintLayout.findViewById(R.id.iv_gift_anim_img);
        tvGiftName.setText(activity.getString(R.string.gift_x_give_succeed, model.getName()));

        // Without a normal URL, the icon is read from assets by gift type, so type 5 reads
        // "gift/5.png".
        if (TextUtils.isEmpty(model.getNormalUrl()))
            ivGiftIcon.setImageBitmap(UrlSchemeRouter.loadAssetBitmap(ivGiftIcon.getContext(), "gift/" + model.getType() + ".png"));
        else com.bumptech.glide.Glide.with(ivGiftIcon.getContext())
                .load(model.getNormalUrl())
                .transition(GenericTransitionOptions.with(R.anim.anim_user_img_in))
                .apply(new com.bumptech.glide.request.RequestOptions().centerCrop().centerInside().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).skipMemoryCache(false))
                .into(ivGiftIcon);


        // The count may have grown while the layout was inflating, so the banner starts from its
        // current value.
        Integer integer = animCounts.get(model.getId());
        playSlideIn(constraintLayout, model, integer != null ? integer : 1);
    }

    public void release() {
        animCounts.clear();
        // Drops the pending 800 ms waits, so no further step runs for banners in progress.
        handler.removeCallbacksAndMessages(null);
        container.removeAllViews();
        activity = null;
    }
}
