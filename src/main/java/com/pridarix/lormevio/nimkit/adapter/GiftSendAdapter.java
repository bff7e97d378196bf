/*
 * Binds the gift grid used when sending a gift: each cell shows the gift image, its name and its
 * price, or a gift-box tile with a "more" label for the more-button item. Images come from a URL
 * through Glide, or from a bundled asset named after the gift type when no URL is set. Highlighted
 * gifts get a looping breathing animation on the card and pulsing rings behind it. Running
 * animators are stored in view tags under one id, and each bind cancels them first so recycled
 * cells never inherit another gift's animation.
 */
package com.pridarix.lormevio.nimkit.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.GenericTransitionOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.library.base.adapter.MyBaseQuickAdapter;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.pridarix.lib.network.bean.LormevioGiftVoModel;
import app.util2.ValueParser;
import app.util2.BounceTimeInterpolator;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import glide.ext.GlideApp;

import java.util.List;

public class GiftSendAdapter extends MyBaseQuickAdapter<LormevioGiftVoModel, BaseViewHolder> {
    /**
     * Kept only for callers through isChecked and setChecked; binding does not read it.
     */
    private boolean checked = false;

    public GiftSendAdapter(@Nullable List<LormevioGiftVoModel> data) {
        super(R.layout.item_gift_send_layout, data);
    }

    @Override
    public void convert(com.chad.library.adapter.base.BaseViewHolder helper, LormevioGiftVoModel item) {
        ImageView ivImg = helper.getView(R.id.iv_item_gift_send_img);
        TextView tvName = helper.getView(R.id.tv_item_gift_send_name);
        TextView tvValue = helper.getView(R.id.tv_item_gift_send_value);
        TextView tvMore = helper.getView(R.id.tv_item_gift_send_more);
        ConstraintLayout clMain = helper.getView(R.id.cl_item_gift_send);
        ImageView ivReange = helper.getView(R.id.iv_item_gift_send_reange);
        ImageView ivReange2 = helper.getView(R.id.iv_item_gift_send_reange2);

        // The more-button tile hides name and price with INVISIBLE, which keeps their layout space
        // so the tile matches the size of gift cells.
        if (item.isMoreButtonBean()) {
            tvName.setVisibility(View.INVISIBLE);
            tvValue.setVisibility(View.INVISIBLE);
            tvMore.setVisibility(View.VISIBLE);
            ivImg.setImageResource(R.mipmap.ic_gift_box);
        } else {
            tvName.setVisibility(View.VISIBLE);
            tvValue.setVisibility(View.VISIBLE);
            tvMore.setVisibility(View.INVISIBLE);
            if (TextUtils.isEmpty(item.getNormalUrl())) {
                // Without a URL the image is read from assets; for example, type 7 loads
                // "gift/7.png".
                ivImg.setImageBitmap(UrlSchemeRouter.loadAssetBitmap(ivImg.getContext(), "gift/" + item.getType() + ".png"));
            } else {
                // Glide caches both source and transformed images on disk, may serve from memory,
                // and fades the image in with anim_user_img_in.
                GlideApp.with(ivImg.getContext()).load(item.getNormalUrl())
                        .transition(GenericTransitionOptions.with(R.anim.anim_user_img_in))
                        .apply(((com.bumptech.glide.request.RequestOptions) new com.bumptech.glide.request.RequestOptions().centerCrop().centerInside().diskCacheStrategy(DiskCacheStrategy.ALL))
                                .skipMemoryCache(false)).into(ivImg);
            }
        }
        // The name is set even for the more-button tile, where its view is hidden.
        tvName.setText(item.getName());

        if (item.isCheckBag()) {
            tvValue.setText(R.string.free_gift);
            tvValue.setTextColor(mContext.getResources().getColor(R.color.text_red));
        } else {
            // Price text is the coin amount plus the gold string, with "s" added above 1: "1"
            // gives no suffix and "5" gives "s". coinAmount must parse as an int, or
            // Integer.parseInt throws NumberFormatException.
            tvValue.setText(item.getCoinAmount() + mContext.getString(R.string.gold) + (Integer.parseInt(item.getCoinAmount()) > 1 ? "s" : ""));
            tvValue.setTextColor(mContext.getResources().getColor(R.color.color_aaaa));
        }

        // Cancels any animator left on these recycled views and restores scale and alpha before
        // deciding whether this gift animates.
        cancelAnimation(clMain);
        cancelAnimation(ivReange);
        cancelAnimation(ivReange2);
        // checkStrong is parsed to a boolean with false as the default; true shows both rings and
        // starts their pulses.
        if (ValueParser.toBoolean(item.getCheckStrong(), false)) {
            ivReange.setVisibility(View.VISIBLE);
            ivReange2.setVisibility(View.VISIBLE);
            startPulseAnimation(ivReange);
            startPulseAnimation(ivReange2);
            // The card breathes between 98% and full size over a 5000 ms cycle, repeating forever;
            // the set is tagged so cancelAnimation can stop it on the next bind.
            ObjectAnimator animatorX = ObjectAnimator.ofFloat(clMain, "scaleX", 0.98f, 1f, 1f, 0.98f);
            ObjectAnimator animatorY = ObjectAnimator.ofFloat(clMain, "scaleY", 0.98f, 1f, 1f, 0.98f);
            animatorX.setRepeatCount(ValueAnimator.INFINITE);
            animatorY.setRepeatCount(ValueAnimator.INFINITE);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(animatorX, animatorY);
            animatorSet.setDuration(5000);
            animatorSet.setInterpolator(new BounceTimeInterpolator());
            animatorSet.start();
            clMain.setTag(R.id.cl_item_gift_send, animatorSet);
        } else {
            ivReange.setVisibility(View.GONE);
            ivReange2.setVisibility(View.GONE);
        }
    }

    /**
     * Pulses one ring. Scale goes 0.98 → 1 → 1 → 0.98 while alpha fades 1 → 0.8 → 0.3 → 0 over
     * 5000 ms, repeating indefinitely, with BounceTimeInterpolator shaping the timing.
     */
    private void startPulseAnimation(ImageView view) {
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", 0.98f, 1f, 1f, 0.98f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "scaleY", 0.98f, 1f, 1f, 0.98f);
        ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(view, "alpha", 1f, 0.8f, 0.3f, 0f);
        animatorAlpha.setRepeatCount(ValueAnimator.INFINITE);
        animatorX.setRepeatCount(ValueAnimator.INFINITE);
        animatorY.setRepeatCount(ValueAnimator.INFINITE);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorX, animatorY, animatorAlpha);
        animatorSet.setDuration(5000);
        animatorSet.setInterpolator(new BounceTimeInterpolator());
        animatorSet.start();
        // Tagging under the same id as the card lets cancelAnimation find and stop this ring's set
        // on rebind.
        view.setTag(R.id.cl_item_gift_send, animatorSet);
    }

    /**
     * Stops an AnimatorSet stored in the view's tag, if any, then resets scale and alpha
     * regardless, so a view cut off mid-pulse is not left shrunk or faded.
     */
    private void cancelAnimation(View view) {
        Object tag = view.getTag(R.id.cl_item_gift_send);
        if (tag instanceof AnimatorSet) {
            ((AnimatorSet) tag).cancel();
            view.setTag(R.id.cl_item_gift_send, null);
        }
        view.setScaleX(1f);
        view.setScaleY(1f);
        view.setAlpha(1f);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
