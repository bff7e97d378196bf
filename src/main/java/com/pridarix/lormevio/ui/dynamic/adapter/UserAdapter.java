/*
 * Binds recommended-user cards with an avatar, a verified label, a name, a reason text and an
 * activity indicator. An activeType of "3" shows a pulsing online dot, "2" shows a static
 * alternate icon, and any other value hides both. The pulse animation is stored as a tag on the
 * dot view. A later bind of the same recycled view cancels it before starting a new one or hiding
 * the dot, so each view runs at most one pulse.
 */
package com.pridarix.lormevio.ui.dynamic.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.library.base.adapter.MyBaseQuickAdapter;
import com.pridarix.lormevio.widget.SpreadView;
import com.pridarix.lib.network.bean.LormevioDynamicModel;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import de.hdodenhof.circleimageview.CircleImageView;

import app.util2.BounceTimeInterpolator;

import java.util.List;

public class UserAdapter extends MyBaseQuickAdapter<LormevioDynamicModel.UserMarketingBean.ListBean, BaseViewHolder> {

    public UserAdapter(@Nullable List<RecentContact> data) {
        super(R.layout.item_moving_user_layout, data);
    }


    @Override
    public void convert(BaseViewHolder holder, LormevioDynamicModel.UserMarketingBean.ListBean bean) {
        CircleImageView ivItemMovingUserHead = holder.getView(R.id.iv_item_moving_user_head);
        ImageView ivItemMovingUserLabel = holder.getView(R.id.iv_item_moving_user_label);
        ImageView ivItemMovingUserVip = holder.getView(R.id.iv_item_moving_user_vip);
        SpreadView ivItemMovingUserOnline = holder.getView(R.id.iv_item_moving_user_online);
        ImageView ivItemMovingUserOnline10 = holder.getView(R.id.iv_item_moving_user_online_10);
        TextView tvItemMovingUserName = holder.getView(R.id.tv_item_moving_user_name);
        TextView tvItemMovingUserDes = holder.getView(R.id.tv_item_moving_user_des);
        Glide.with(mContext).load(bean.getAvatarGif()).into(ivItemMovingUserHead);
        if ("MALE".equals(bean.getSex())) {
            boolean vipSVip = bean.isVipStatus();
        }
        // The VIP icon is hidden for every user, whatever the sex or VIP status.
        ivItemMovingUserVip.setVisibility(View.GONE);
        // The label is shown only for a "FEMALE" user whose real-person check passed; otherwise
        // it is hidden.
        if ("FEMALE".equals(bean.getSex())) {
            if ("PASS".equals(bean.getRealPersonAuth())) {
                ivItemMovingUserLabel.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(R.mipmap.icon_real_verify_small).into(ivItemMovingUserLabel);
            } else {
                ivItemMovingUserLabel.setVisibility(View.GONE);
            }

        } else {
            ivItemMovingUserLabel.setVisibility(View.GONE);
        }
        // Only the exact string "3" starts the pulse; null or any other value takes the else
        // branch.
        if ("3".equals(bean.getActiveType())) {
            ivItemMovingUserOnline.setVisibility(View.VISIBLE);
            // Cancelling first stops a pulse left by a previous bind of this recycled view before
            // a new one starts.
            cancelOnlinePulse(ivItemMovingUserOnline);
            ivItemMovingUserOnline10.setVisibility(View.GONE);


            // Scale goes 0.8 → 0.9 → 0.9 → 0.8 and alpha 0.8 → 1 → 1 → 0.8, with all three
            // repeating forever. The set then gives them a 4000 ms duration and
            // BounceTimeInterpolator timing.
            ObjectAnimator animatorScaleX = ObjectAnimator.ofFloat(ivItemMovingUserOnline, "scaleX", 0.8f, 0.9f, 0.9f, 0.8f);
            ObjectAnimator animatorScaleY = ObjectAnimator.ofFloat(ivItemMovingUserOnline, "scaleY", 0.8f, 0.9f, 0.9f, 0.8f);
            ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(ivItemMovingUserOnline, "alpha", 0.8f, 1, 1f, 0.8f);
            animatorAlpha.setRepeatCount(ValueAnimator.INFINITE);
            animatorScaleX.setRepeatCount(ValueAnimator.INFINITE);
            animatorScaleY.setRepeatCount(ValueAnimator.INFINITE);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(animatorScaleX, animatorScaleY, animatorAlpha);
            animatorSet.setDuration(4000);
            animatorSet.setInterpolator(new BounceTimeInterpolator());
            animatorSet.start();
            // The set is stored with the dot's own view id as the tag key, which is where
            // cancelOnlinePulse looks for it.
            ivItemMovingUserOnline.setTag(R.id.iv_item_moving_user_online, animatorSet);
        } else {
            // The "2" check only picks the alternate icon; the dot is hidden and its pulse
            // cancelled in both cases.
            boolean chat10 = "2".equals(bean.getActiveType());
            ivItemMovingUserOnline.setVisibility(View.GONE);
            cancelOnlinePulse(ivItemMovingUserOnline);
            if (chat10) {
                ivItemMovingUserOnline10.setVisibility(View.VISIBLE);

            } else {
                ivItemMovingUserOnline10.setVisibility(View.GONE);
            }
        }
        tvItemMovingUserName.setText(bean.getNickName());
        tvItemMovingUserDes.setText(bean.getShowReason());


    }

    /**
     * Cancels any AnimatorSet stored on the view and then clears the tag; a missing tag or any
     * other type of tag is just cleared.
     */
    private void cancelOnlinePulse(View view) {
        Object previous = view.getTag(R.id.iv_item_moving_user_online);
        if (previous instanceof AnimatorSet) {
            ((AnimatorSet) previous).cancel();
        }
        view.setTag(R.id.iv_item_moving_user_online, null);
    }

}
