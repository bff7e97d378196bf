/*
 * Binds each invited friend to a row showing avatar, nickname, status text and invite time.
 */
package com.pridarix.lormevio.ui.mine.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.library.base.adapter.MyBaseQuickAdapter;
import com.pridarix.lib.network.bean.LormevioInviteFriendsModel;

import java.util.List;

import app.util.TimeUtils;

public class InviteFriendsAdapter extends MyBaseQuickAdapter<LormevioInviteFriendsModel.FriendsBean, BaseViewHolder> {

    public InviteFriendsAdapter(@Nullable List data) {
        super(R.layout.item_invite_friend_layout,data);
    }

    @Override
    public void convert(BaseViewHolder helper, LormevioInviteFriendsModel.FriendsBean item) {
        ImageView ivHead = helper.getView(R.id.iv_item_friend_head);
        TextView tvName = helper.getView(R.id.tv_item_friend_name);
        TextView tvState = helper.getView(R.id.tv_item_friend_state);
        TextView tvTime = helper.getView(R.id.tv_item_friend_time);

        Glide.with(mContext).load(item.getAvatarGif()).into(ivHead);
        tvName.setText(item.getNickName());
        tvState.setText(item.getStatusText());

        // The status text is orange when isCheckStatusStrong is true and grey otherwise; setting
        // the color on both paths keeps a reused row from showing another friend's color.
        int checkStatus = item.isCheckStatusStrong() ? Color.parseColor("#FE6C2E")
                : Color.parseColor("#666666");
        tvState.setTextColor(checkStatus);
        // getTime is wrapped in a Date and formatted with the pattern yyyy-MM-dd HH:mm, which
        // gives the date followed by a 24-hour time.
        tvTime.setText(TimeUtils.formatDate(new java.util.Date(item.getTime()), "yyyy-MM-dd HH:mm"));
    }
}
