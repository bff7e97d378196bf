/*
 * Binds one promoted user in the nearby list's user-marketing module: avatar, a level-specific VIP
 * badge for male entries, a real-person label for female entries, an online indicator, and the
 * name with its show reason. The online indicator's looping pulse is an AnimatorSet kept in the
 * indicator view's tag. Each bind cancels any set found there before deciding whether to start a
 * new one, so recycled rows never stack animations.
 */
package com.pridarix.lormevio.ui.home.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.library.base.adapter.MyBaseQuickAdapter;
import com.pridarix.lormevio.widget.SpreadView;
import com.pridarix.lib.network.bean.LormevioNearByDateModel;

import de.hdodenhof.circleimageview.CircleImageView;

import app.util2.BounceTimeInterpolator;

import java.util.List;

public class NearbyUserAdapter extends MyBaseQuickAdapter<LormevioNearByDateModel.NearbyListBean.MarketingModuleBean.UserMarketingBean.ListBean, BaseViewHolder> {
    public NearbyUserAdapter(@Nullable List<LormevioNearByDateModel.NearbyListBean.MarketingModuleBean.UserMarketingBean.ListBean> data) {
        super(R.layout.item_moving_user_layout, data);
    }

    @Override
    public void convert(BaseViewHolder helper, LormevioNearByDateModel.NearbyListBean.MarketingModuleBean.UserMarketingBean.ListBean item) {
        CircleImageView iv_head = helper.getView(R.id.iv_item_moving_user_head);
        ImageView iv_label = helper.getView(R.id.iv_item_moving_user_label);
        ImageView iv_item_moving_user_vip = helper.getView(R.id.iv_item_moving_user_vip);
        SpreadView iv_item_moving_user_online = helper.getView(R.id.iv_item_moving_user_online);
        ImageView iv_item_moving_user_online_10 = helper.getView(R.id.iv_item_moving_user_online_10);
        TextView tv_item_moving_user_name = helper.getView(R.id.tv_item_moving_user_name);
        TextView tv_item_moving_user_des = helper.getView(R.id.tv_item_moving_user_des);


        Glide.with(mContext)
                .load(item.getAvatarGif())
                .into(iv_head);

//用户vip
        if ("MALE".equals( item.getSex()) && item.isVipStatus()) {
            iv_item_moving_user_vip.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(item.getVipLevel())) {
                switch (item.getVipLevel()) {
                    case "lv1":
                        Glide.with(mContext).load(R.mipmap.icon_vip_small_1).into(iv_item_moving_user_vip);
                        break;
                    case "lv2":
                        Glide.with(mContext).load(R.mipmap.icon_vip_small_2).into(iv_item_moving_user_vip);
                        break;
                    case "lv3":
                        Glide.with(mContext).load(R.mipmap.icon_vip_small_3).into(iv_item_moving_user_vip);
                        break;
                    case "lv4":
                        Glide.with(mContext).load(R.mipmap.icon_vip_small_4).into(iv_item_moving_user_vip);
                        break;
                    case "lv5":
                        Glide.with(mContext).load(R.mipmap.icon_vip_small_5).into(iv_item_moving_user_vip);
                        break;
                    case "lv6":
                        Glide.with(mContext).load(R.mipmap.icon_vip_small_6).into(iv_item_moving_user_vip);
                        break;
                    default:
                        break;
                }
            } else {
                iv_item_moving_user_vip.setVisibility(View.GONE);
            }
        } else {
            iv_item_moving_user_vip.setVisibility(View.GONE);
        }
//真实标签
        if ("FEMALE".equals( item.getSex())){
            if ("PASS".equals(item.getRealPersonAuth())) {
                iv_label.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(R.mipmap.icon_real_verify_small).into(iv_label);
            } else {
                iv_label.setVisibility(View.GONE);
            }
        } else {
            iv_label.setVisibility(View.GONE);
        }
//在线状态
        Object oldSet = iv_item_moving_user_online.getTag();
        if (oldSet instanceof AnimatorSet) {
            ((AnimatorSet) oldSet).cancel();
        }
        if ("ONLINE".equals( item.getOnlineStatus())) {
            iv_item_moving_user_online.setVisibility(View.VISIBLE);
            iv_item_moving_user_online_10.setVisibility(View.GONE);

            // Four keyframes over 4000 ms give three equal segments of about 1333 ms before the
            // interpolator reshapes time: scale rises 0.8 to 0.9, holds, then returns, while alpha
            // goes 0.8 to 1, holds, then drops back.
            ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(iv_item_moving_user_online, "scaleX", 0.8f, 0.9f, 0.9f, 0.8f);
            ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(iv_item_moving_user_online, "scaleY", 0.8f, 0.9f, 0.9f, 0.8f);
            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(iv_item_moving_user_online, "alpha", 0.8f, 1f, 1f, 0.8f);

            // A repeat count of -1 is ValueAnimator.INFINITE. The set is kept in the view's tag and
            // cancelled when the row is bound again.
            alphaAnimator.setRepeatCount(-1);
            scaleXAnimator.setRepeatCount(-1);
            scaleYAnimator.setRepeatCount(-1);

            AnimatorSet set = new AnimatorSet();
            set.playTogether(scaleXAnimator, scaleYAnimator, alphaAnimator);
            // Duration and interpolator set on the AnimatorSet are applied to all three children,
            // so they stay in step.
            set.setDuration(4000);
            set.setInterpolator(new BounceTimeInterpolator());
            set.start();
            iv_item_moving_user_online.setTag(set);

        } else {
            // OFFLINE shows the static indicator instead; any other status, including null, hides
            // both views.
            if ("OFFLINE".equals(item.getOnlineStatus())) {
                iv_item_moving_user_online.setVisibility(View.GONE);
                iv_item_moving_user_online_10.setVisibility(View.VISIBLE);
            } else {
                iv_item_moving_user_online.setVisibility(View.GONE);
                iv_item_moving_user_online_10.setVisibility(View.GONE);
            }
        }


        // Both texts are set on every bind, so recycled rows never keep old values.
        tv_item_moving_user_name.setText(item.getNickName());
        tv_item_moving_user_des.setText(item.getShowReason());
    }
}
