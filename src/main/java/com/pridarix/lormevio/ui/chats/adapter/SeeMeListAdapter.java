/*
 * Binds rows of people who viewed the user and runs each row's looping animations from the
 * RecyclerView attach, detach and recycle callbacks. convert sets the static content: an avatar
 * that is clear or blurred depending on checkVisited, the nickname, active time, optional visited
 * text, a super-exposure badge, and an activity ring whose border colour depends on activeType.
 * onViewAttachedToWindow reads the row's item again by layout position. For activeType 3 it starts
 * the wave and breathing effects, and for checkStrong items it starts the heart animation.
 * onViewDetachedFromWindow and onViewRecycled clear the breathing animation and stop the heart, so
 * rows that leave the screen stop animating.
 */
package com.pridarix.lormevio.ui.chats.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.util2.SpanTextBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hm.hol666.lib.hmmodel.HMSeeMeChatsModel;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.library.base.adapter.MyBaseQuickAdapter;
import com.pridarix.lormevio.widget.LoveView;
import com.pridarix.lormevio.widget.WaveView;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import jp.wasabeef.glide.transformations.BlurTransformation;

import java.util.List;

/**
 * 看谁看过我
 */

public class SeeMeListAdapter extends MyBaseQuickAdapter<HMSeeMeChatsModel.DetailsBean, BaseViewHolder> {

    public SeeMeListAdapter(@Nullable List<HMSeeMeChatsModel.DetailsBean> data) {
        super(R.layout.item_chat_see_me_layout, data);
    }

    @Override
    public void convert(BaseViewHolder helper, HMSeeMeChatsModel.DetailsBean item) {
        //*******************************绑定*******************************
        ConstraintLayout ctl_item_see_me_parent = helper.getView(R.id.ctl_item_see_me_parent);
        ImageView iv_item_see_me_avatar = helper.getView(R.id.iv_item_see_me_avatar);
        TextView tv_item_see_me_count = helper.getView(R.id.tv_item_see_me_count);
        TextView tv_item_see_me_desc = helper.getView(R.id.tv_item_see_me_desc);
        WaveView wave_item_see_me_achive = helper.getView(R.id.wave_item_see_me_achive);
        TextView tv_item_see_me_prise = helper.getView(R.id.tv_item_see_me_prise);
        CircleImageView iv_item_see_me_achive = helper.getView(R.id.iv_item_see_me_achive);
        ImageView iv_item_see_me_chat = helper.getView(R.id.iv_item_see_me_chat);
        ImageView img_item_see_me_super = helper.getView(R.id.img_item_see_me_super);
        // Taps on the chat icon are reported through BaseQuickAdapter's item-child click callback
        // rather than handled inside this adapter.
        helper.addOnClickListener(R.id.iv_item_see_me_chat);

        // **************************数据处理**************************

        boolean checkVisited = item.isCheckVisited();
        // The gradient overlay is shown only for unlocked (checkVisited) records.
        helper.setVisible(R.id.view_item_see_me_gradient, checkVisited);
        String avatar = item.getHeadImg();
        String visitedText = item.getVisitedText();
        String vistTime = item.getActiveTime();
        int activeType = item.getActiveType();

        if(item.isSuperExposure()){
            img_item_see_me_super.setVisibility(View.VISIBLE);
        }else {
            img_item_see_me_super.setVisibility(View.GONE);
        }

        // The ring's original border colour is saved once per view, keyed by the view's own id,
        // before any bind changes it. activeType 1 paints the ring gray6, and a later bind of type
        // 2 or 3 on the same recycled view restores the saved colour.
        if (iv_item_see_me_achive.getTag(R.id.iv_item_see_me_achive) == null) {
            iv_item_see_me_achive.setTag(R.id.iv_item_see_me_achive, iv_item_see_me_achive.getBorderColor());
        }
        // With no active time the ring is hidden whatever activeType is. Type 0 also hides it, and
        // a value outside 0 to 3 leaves visibility as the previous bind set it.
        if (!TextUtils.isEmpty(vistTime)) {
            if (activeType == 3 || activeType == 2) {
                iv_item_see_me_achive.setVisibility(View.VISIBLE);
                iv_item_see_me_achive.setBorderColor((Integer) iv_item_see_me_achive.getTag(R.id.iv_item_see_me_achive));
            } else if (activeType == 1) {
                iv_item_see_me_achive.setVisibility(View.VISIBLE);
                iv_item_see_me_achive.setBorderColor(helper.itemView.getContext().getResources().getColor(R.color.color_gray6));
            } else if (activeType == 0) {
                iv_item_see_me_achive.setVisibility(View.GONE);
            }
        } else {
            iv_item_see_me_achive.setVisibility(View.GONE);
        }

        // Two spaces go before the active time in the description line.
        SpanTextBuilder visitTime = new SpanTextBuilder();
        visitTime
                .append("  ")
                .append(vistTime);

        // checkStrong items get icon_chat_see_me and others get icon_chat_b; the heart animation
        // for the same flag starts in onViewAttachedToWindow.
        Glide.with(mContext)
                .load(item.isCheckStrong() ? R.mipmap.icon_chat_see_me : R.mipmap.icon_chat_b)
                .into(iv_item_see_me_chat);

        tv_item_see_me_desc.setText(visitTime.build());

        // 未解锁时头像模糊显示
        RequestBuilder glideRequest = (RequestBuilder) (item.isCheckVisited() ?
                Glide.with(mContext).load(avatar)
                        .diskCacheStrategy(DiskCacheStrategy.ALL) :
                ((RequestBuilder) Glide.with(mContext).load(avatar)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                        .transform(new BlurTransformation(25, 3)));
        // Locked records load the avatar with BlurTransformation(25, 3), which blurs with radius
        // 25 after downsampling by 3. Unlocked records load it unchanged, and both cache with
        // DiskCacheStrategy.ALL.
        glideRequest.into(iv_item_see_me_avatar);

        tv_item_see_me_count.setText(item.getNickName());

        // The visited-text view is hidden when the text is empty, so a recycled row does not show
        // text from an earlier record.
        if (!TextUtils.isEmpty(visitedText)) {
            tv_item_see_me_prise.setVisibility(View.VISIBLE);
            tv_item_see_me_prise.setText(visitedText);
        } else {
            tv_item_see_me_prise.setVisibility(View.GONE);
        }

    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        ImageView iv_item_see_me_achive = holder.getView(R.id.iv_item_see_me_achive);
        ImageView iv_item_see_me_chat = holder.getView(R.id.iv_item_see_me_chat);
        LoveView fly_fg_recent_heart = holder.getView(R.id.fly_fg_recent_heart);
        super.onViewDetachedFromWindow(holder);
        // The breathing animation started on attach repeats without end, so it is cleared when the
        // row leaves the window; the heart view is stopped for the same reason.
        if(null != iv_item_see_me_achive && null != iv_item_see_me_achive.getAnimation()){
            iv_item_see_me_achive.clearAnimation();
        }
        if(null != fly_fg_recent_heart){
            fly_fg_recent_heart.stop();
        }
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        ImageView iv_item_see_me_achive = holder.getView(R.id.iv_item_see_me_achive);
        ImageView iv_item_see_me_chat = holder.getView(R.id.iv_item_see_me_chat);
        LoveView fly_fg_recent_heart = holder.getView(R.id.fly_fg_recent_heart);
        super.onViewRecycled(holder);
        // Same cleanup as on detach, so a reused holder starts with no animation running.
        if(null != iv_item_see_me_achive && null != iv_item_see_me_achive.getAnimation()){
            iv_item_see_me_achive.clearAnimation();
        }
        if(null != fly_fg_recent_heart){
            fly_fg_recent_heart.stop();
        }
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        WaveView wave_item_see_me_achive = holder.getView(R.id.wave_item_see_me_achive);
        CircleImageView iv_item_see_me_achive = holder.getView(R.id.iv_item_see_me_achive);
        ImageView iv_item_see_me_chat = holder.getView(R.id.iv_item_see_me_chat);
        LoveView fly_fg_recent_heart = holder.getView(R.id.fly_fg_recent_heart);

        // A new animation is loaded on every attach and set to repeat indefinitely. Only the
        // detach path, the recycle path and the non-online branch below clear it.
        Animation breath = AnimationUtils.loadAnimation(mContext, R.anim.breathanim);
        breath.setRepeatCount(Animation.INFINITE);

        List<HMSeeMeChatsModel.DetailsBean> data = getData();
        // With no data there is no item to read, so the animations are left as they are.
        if(null == data || data.size() == 0 ){
            return;
        }
        int layoutPosition = holder.getLayoutPosition();
        // A layout position at or past data.size() is skipped without touching the animations;
        // position 5 in a five-item list is one example.
        if(layoutPosition >= data.size() ){
            return;
        }
        HMSeeMeChatsModel.DetailsBean item = data.get(layoutPosition);
        // Only activeType 3 gets the green wave and the breathing ring; every other type stops the
        // wave and clears any running breath.
        if (item.getActiveType() == 3) {  //在线
            wave_item_see_me_achive.setColor(ContextCompat.getColor(mContext, R.color.color_green_online));
            wave_item_see_me_achive.start();//开启
            iv_item_see_me_achive.startAnimation(breath);//开启呼吸
        } else {
            wave_item_see_me_achive.stop();//关闭
            if(null != iv_item_see_me_achive.getAnimation()) {
                iv_item_see_me_achive.clearAnimation();
            }
        }

        // checkStrong items make the heart view visible and start it with an interval of 500;
        // other items stop it.
        if (item.isCheckStrong()) {
            fly_fg_recent_heart.setVisibility(View.VISIBLE);
            fly_fg_recent_heart.setIntervalDuration(500);
            fly_fg_recent_heart.start(true);
        }else{
            fly_fg_recent_heart.stop();
        }
    }
}
