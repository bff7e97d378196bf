/*
 * Binds a nearby-person row of view type 1. It fills in the avatar, name, an age and distance
 * line, the description, an online indicator, a real-person badge and, for male viewers, up to
 * three topic thumbnails. Most branches set visibility in both directions, because recycled row
 * views would otherwise keep state from an earlier row. The pulsing online animation is stored as
 * a tag on its own view, so a later bind that pulses again can cancel it first. Tapping the
 * real-person badge opens a verification popup built from the row's name, sex and avatar.
 */
package app.nearby;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.widget.SpreadView;
import com.pridarix.lormevio.widget.popup.RealVerifyPop;
import com.pridarix.lib.network.bean.LormevioNearByDateModel;

import de.hdodenhof.circleimageview.CircleImageView;

import app.util2.BounceTimeInterpolator;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import java.util.List;

public class NearbyPersonProvider extends BaseItemProvider<LormevioNearByDateModel.NearbyListBean, BaseViewHolder> {

    @Override
    public int layout() {

        return R.layout.item_near_by2;
    }


    @Override
    public int viewType() {

        // The adapter matches rows of type 1 to this provider.
        return 1;
    }

    @Override
    public void convert(BaseViewHolder helper, LormevioNearByDateModel.NearbyListBean item, int position) {
        CircleImageView picture = helper.getView(R.id.iv_item_nearby_head);
        ImageView realIv = helper.getView(R.id.iv_item_nearby_real);
        TextView nameTv = helper.getView(R.id.tv_item_nearby_name);
        TextView desTv = helper.getView(R.id.tv_item_nearby_des);
        SpreadView onlineIv = helper.getView(R.id.iv_item_moving_user_online);
        ImageView godIv = helper.getView(R.id.iv_item_nearby_godness);
        ImageView vipIv = helper.getView(R.id.iv_item_nearby_vipstate);
        TextView ageTv = helper.getView(R.id.tv_item_nearby_age);
        TextView onlineTv = helper.getView(R.id.tv_item_nearby_online);

        LinearLayout ambulLl = helper.getView(R.id.ll_item_nearby_ambul);
        ImageView img1Iv = helper.getView(R.id.iv_item_nearby_img1);
        ImageView img2Iv = helper.getView(R.id.iv_item_nearby_img2);
        ImageView img3Iv = helper.getView(R.id.iv_item_nearby_img3);

        helper.setVisible(R.id.tv_item_nearby_hasvx, item.isHasVx());

        // A value of "1" shows the pulsing dot and hides the text label, and "2" shows the label
        // only. Any other non-empty value changes neither view.
        if (!TextUtils.isEmpty(item.getActiveTimeType())) {
            if (item.getActiveTimeType().equals("1")) {
                onlineTv.setVisibility(View.GONE);
                onlineIv.setVisibility(View.VISIBLE);

                // 创建放大和渐变动画
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(onlineIv, "scaleX", 0.8f, 0.9f, 0.9f, 0.8f);   //0.8->0.9 -> 0.9->0.8
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(onlineIv, "scaleY", 0.8f, 0.9f, 0.9f, 0.8f);
                ObjectAnimator alpha = ObjectAnimator.ofFloat(onlineIv, "alpha", 0.8f, 1f, 1f, 0.8f);       //0.8->1 -> 1->0.8

                // With infinite repeats the set never ends on its own, which is why a rebound view
                // must cancel the set it already carries.
                alpha.setRepeatCount(ObjectAnimator.INFINITE); // 重复播放
                scaleX.setRepeatCount(ObjectAnimator.INFINITE); // 重复播放
                scaleY.setRepeatCount(ObjectAnimator.INFINITE); // 重复播放

                // 组合动画
                Object previous = onlineIv.getTag(R.id.iv_item_moving_user_online);
                // The running set from an earlier bind is kept in the view's tag under the dot's
                // own id. Cancelling it first stops two infinite sets from driving the same
                // recycled view.
                if (previous instanceof AnimatorSet) ((AnimatorSet) previous).cancel();
                AnimatorSet animatorSet = new AnimatorSet();
                // The new set is stored before it starts, so the next bind can find and cancel it.
                onlineIv.setTag(R.id.iv_item_moving_user_online, animatorSet);
                animatorSet.playTogether(scaleX, scaleY, alpha);
                // The 4000 ms duration applies to all three animators, so the scale and alpha
                // keyframes stay in step through every cycle.
                animatorSet.setDuration(4000); // 设置动画持续时间（毫秒）
                animatorSet.setInterpolator(new BounceTimeInterpolator()); // 设置插值器
                animatorSet.start();
            } else if (item.getActiveTimeType().equals("2")) {
                onlineTv.setVisibility(View.VISIBLE);
                onlineIv.setVisibility(View.GONE);
            }
        } else {
            onlineIv.setVisibility(View.GONE);
            onlineTv.setVisibility(View.GONE);
        }

        nameTv.setText(item.getNickName());
        // DiskCacheStrategy.ALL keeps both the fetched source and the transformed result on disk,
        // so rebinding the same avatar can be served without fetching it again.
        Glide.with(mContext)
                .load(item.getAvatarGif())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(picture);

        // The summary line is built piece by piece. For example, age 25, distance "1.2" and hasVx
        // true give 25, the yearold string, then " | 1.2km | ". The trailing separator follows the
        // same flag that shows the hasvx view.
        StringBuilder sb = new StringBuilder();
        // An age of 0 counts as unknown and is left out. A missing age with distance "3" therefore
        // yields " | 3km", starting with a separator.
        if (item.getAge() != 0) sb.append(item.getAge()).append(mContext.getString(R.string.yearold));
        if (!TextUtils.isEmpty(item.getDistance())) sb.append(" | ").append(item.getDistance()).append("km");

        if (item.isHasVx()) sb.append(" | ");
        ageTv.setText(sb);

        // An empty or null description hides the view rather than leaving a blank gap.
        if (TextUtils.isEmpty(item.getDesc())) {
            desTv.setVisibility(View.GONE);
        } else {
            desTv.setVisibility(View.VISIBLE);
            desTv.setText(item.getDesc());
        }

        // Only the exact status "PASS" shows the badge; null or any other status hides it.
        if (TextUtils.equals(item.getRealPersonAuth(), "PASS")) {
            realIv.setVisibility(View.VISIBLE);
        } else {
            realIv.setVisibility(View.GONE);
        }

        // The listener is set even when the badge is hidden, but a view set to GONE receives no
        // taps.
        realIv.setOnClickListener(v -> onRealAuthClick(item, v));

        // Every path below hides the VIP badge, whatever the viewer's sex or the row's VIP state.
        if (MyApplication.isFemaleUser()) {
            if (item.isVipStatus()) {
                vipIv.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(item.getVipLevel())) {
                    // the badge stays hidden for every level
                    switch (item.getVipLevel()) {
                        case "lv1":
                            break;
                        case "lv2":
                            break;
                        case "lv3":
                            break;
                        case "lv4":
                            break;
                        case "lv5":
                            break;
                        case "lv6":
                            break;
                    }
                } else {
                    // 有权益 没有等级
                    vipIv.setVisibility(View.GONE);
                }
            } else {
                // 没有权益
                vipIv.setVisibility(View.GONE);
            }

        } else {
            vipIv.setVisibility(View.GONE); // 男用户
        }

        if (MyApplication.isMaleUser()) {
            item.isGoddessFlag();
        }
        godIv.setVisibility(View.GONE);

        // Null and empty topic lists collapse into one flag, so the size checks below never run on
        // a null list.
        boolean isEmptyValue = item.getTopics() == null || item.getTopics().size() == 0;
        // Only male viewers see topic thumbnails; female viewers, and rows without topics, hide
        // the whole strip.
        if (MyApplication.isMaleUser() && !isEmptyValue) {
            ambulLl.setVisibility(View.VISIBLE);
            List<LormevioNearByDateModel.NearbyListBean.TopicsBean> topics = item.getTopics();

            // At most the first three topics are shown. Five topics fill all three slots from
            // indexes 0 to 2 and ignore the rest. With one or two topics, the unused slots are
            // hidden so recycled views don't show older images.
            int size = topics.size();
            if (size == 1) {
                img1Iv.setVisibility(View.VISIBLE);
                img2Iv.setVisibility(View.GONE);
                img3Iv.setVisibility(View.GONE);
                Glide.with(mContext)
                        .load(topics.get(0).getImageUrl())
                        .into(img1Iv);

            } else if (size == 2) {
                img1Iv.setVisibility(View.VISIBLE);
                img2Iv.setVisibility(View.VISIBLE);
                img3Iv.setVisibility(View.GONE);
                Glide.with(mContext)
                        .load(topics.get(0).getImageUrl())
                        .into(img1Iv);
                Glide.with(mContext)
                        .load(topics.get(1).getImageUrl())
                        .into(img2Iv);

            } else if (size >= 3) {
                img1Iv.setVisibility(View.VISIBLE);
                img2Iv.setVisibility(View.VISIBLE);
                img3Iv.setVisibility(View.VISIBLE);
                Glide.with(mContext)
                        .load(topics.get(0).getImageUrl())
                        .into(img1Iv);
                Glide.with(mContext)
                        .load(topics.get(1).getImageUrl())
                        .into(img2Iv);
                Glide.with(mContext)
                        .load(topics.get(2).getImageUrl())
                        .into(img3Iv);
            }
        } else {
            ambulLl.setVisibility(View.GONE);
        }
    }

    private void onRealAuthClick(LormevioNearByDateModel.NearbyListBean item, View v) {
        // The popup is built fresh on each tap from the bound row's own name, sex and avatar.
        RealVerifyPop realVerifyPop = new RealVerifyPop(mContext, item.getNickName(), item.getSex(), item.getAvatarGif());
        realVerifyPop.showPopupWindow();
    }

}
