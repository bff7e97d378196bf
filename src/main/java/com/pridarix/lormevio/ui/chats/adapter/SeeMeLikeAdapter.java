/*
 * Binds one row per visitor record in a list of people who liked the user. Each row shows an
 * avatar, name, age and distance text, time, action text, an optional image and up to three small
 * avatars. Every image request uses the same Glide setup, and when the record's checkVisited flag
 * is false the request is passed through ImageOptions.applyBlur with 20 before loading. The same
 * flag decides what a tap on the row's chat button does in handleVisitClick: open a chat with the
 * visitor, or show a BuyVisitedDialog. Each bind sets the visibility of every optional view again,
 * so a recycled row keeps no state from an earlier record.
 */
package com.pridarix.lormevio.ui.chats.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import app.chat.holder.ImageOptions;
import app.gift.ChatLauncher;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.library.base.adapter.MyBaseQuickAdapter;
import com.pridarix.lormevio.reconfiguration.dialog.buy.BuyVisitedDialog;
import com.pridarix.lormevio.widget.RoundAngleImageFourView;
import com.pridarix.lib.network.bean.LormevioRecentVisitorModel;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import app.util.DisplayUtils;

/**
 * 看谁喜欢我 列表适配器
 */
public class SeeMeLikeAdapter extends MyBaseQuickAdapter<LormevioRecentVisitorModel, BaseViewHolder> {

    /**
     * Every row is built from item_system_notify_layout, and the list passed here becomes the
     * adapter's data.
     */
    public SeeMeLikeAdapter(Context context, @Nullable List<LormevioRecentVisitorModel> data) {
        super(R.layout.item_system_notify_layout, data);

    }

    @Override
    public void convert(BaseViewHolder helper, LormevioRecentVisitorModel item) {
        QMUIConstraintLayout cl_item = helper.getView(R.id.cl_item_system_recent);
        CircleImageView iv_item_system_recent_image = helper.getView(R.id.iv_item_system_recent_image);
        TextView tv_item_system_recent_name = helper.getView(R.id.tv_item_system_recent_name);
        ImageView iv_item_system_recent_mark = helper.getView(R.id.iv_item_system_recent_mark);
        TextView tv_item_system_recent_message = helper.getView(R.id.tv_item_system_recent_message);
        TextView tv_item_system_recent_chat = helper.getView(R.id.tv_item_system_recent_chat);
        ConstraintLayout ct_item_system_recent_image_list = helper.getView(R.id.ct_item_system_recent_image_list);
        RoundAngleImageFourView iv_item_system_recent_image_3 = helper.getView(R.id.iv_item_system_recent_image_3);
        RoundAngleImageFourView iv_item_system_recent_image_2 = helper.getView(R.id.iv_item_system_recent_image_2);
        RoundAngleImageFourView iv_item_system_recent_image_1 = helper.getView(R.id.iv_item_system_recent_image_1);
        TextView tv_item_system_recent_time = helper.getView(R.id.tv_item_system_recent_time);
        TextView tv_item_system_recent_action = helper.getView(R.id.tv_item_system_recent_action);
        RoundAngleImageFourView iv_item_system_recent_head = helper.getView(R.id.iv_item_system_recent_head);
        // The corner radius is converted from 8 dp on each bind, so the pixel value follows screen
        // density; at density 2.0 it is 16 px.
        cl_item.setRadius(DisplayUtils.dp2px(mContext, 8.0F));

        // The timestamp is formatted once and used for the time label further down.
        String recentTime = TimeUtil.getChatTimeShowString(item.getTimestamps(), true);
        // Read once per bind; the click handler and every image request below depend on this one
        // value, so the locked or unlocked look of a row matches what its tap does.
        boolean checkVisited = item.isCheckVisited();
        // The listener is replaced on every bind and captures this item and flag, so a recycled
        // row never acts on the record it showed before.
        tv_item_system_recent_chat.setOnClickListener(v -> {
            handleVisitClick(checkVisited , item , v);
        });

        //头像
        RequestBuilder avatarRequest = Glide.with(mContext)
                .load(item.getAvatarGif())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop();
        (!checkVisited ? ImageOptions.applyBlur(20, avatarRequest) : avatarRequest).into(iv_item_system_recent_image);

        //真人认证
        if ("PASS".equals(item.getRealPersonAuthStatus())) {
            // Only the exact status PASS shows the mark; a null or any other status takes the else
            // branch and hides it.
            iv_item_system_recent_mark.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(R.mipmap.icon_real_verify_small)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_item_system_recent_mark);
        } else {
            iv_item_system_recent_mark.setVisibility(View.GONE);
        }

        tv_item_system_recent_name.setText(item.getNickName());
        tv_item_system_recent_message.setText(item.getAgeDistance());
        tv_item_system_recent_time.setText(recentTime);
        tv_item_system_recent_action.setText(item.getText());

        // A null or empty image URL hides the view, so a recycled row does not keep a picture from
        // an earlier record.
        if (TextUtils.isEmpty(item.getImageUrl())) {
            iv_item_system_recent_head.setVisibility(View.GONE);
        } else {
            iv_item_system_recent_head.setVisibility(View.VISIBLE);
            RequestBuilder headRequest = Glide.with(mContext)
                    .load(item.getImageUrl())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop();
            (!checkVisited ? ImageOptions.applyBlur(20, headRequest) : headRequest).into(iv_item_system_recent_head);
        }

        // A null or empty avatar list hides the whole strip. Lists of one or two fill that many
        // slots, and any longer list shows only the first three; five avatars load indices 0, 1
        // and 2 and ignore the rest.
        if (item.getAvatars() != null && item.getAvatars().size() != 0 ) {
            int avatarSize = item.getAvatars().size();
            ct_item_system_recent_image_list.setVisibility(View.VISIBLE);
            if (avatarSize == 1) {
                iv_item_system_recent_image_1.setVisibility(View.VISIBLE);
                // Unused slots are INVISIBLE rather than GONE, so they keep their space and the
                // filled slots stay in the same place.
                iv_item_system_recent_image_2.setVisibility(View.INVISIBLE);
                iv_item_system_recent_image_3.setVisibility(View.INVISIBLE);
                RequestBuilder firstRequest = Glide.with(mContext)
                        .load(item.getAvatars().get(0))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop();
                (!checkVisited ? ImageOptions.applyBlur(20, firstRequest) : firstRequest).into(iv_item_system_recent_image_1);
            } else if (avatarSize == 2) {
                iv_item_system_recent_image_1.setVisibility(View.VISIBLE);
                iv_item_system_recent_image_2.setVisibility(View.VISIBLE);
                iv_item_system_recent_image_3.setVisibility(View.INVISIBLE);
                RequestBuilder firstRequest = Glide.with(mContext)
                        .load(item.getAvatars().get(0))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop();
                (!checkVisited ? ImageOptions.applyBlur(20, firstRequest) : firstRequest).into(iv_item_system_recent_image_1);
                RequestBuilder secondRequest = Glide.with(mContext)
                        .load(item.getAvatars().get(1))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop();
                (!checkVisited ? ImageOptions.applyBlur(20, secondRequest) : secondRequest).into(iv_item_system_recent_image_2);
            } else {
                iv_item_system_recent_image_1.setVisibility(View.VISIBLE);
                iv_item_system_recent_image_2.setVisibility(View.VISIBLE);
                iv_item_system_recent_image_3.setVisibility(View.VISIBLE);
                RequestBuilder firstRequest = Glide.with(mContext)
                        .load(item.getAvatars().get(0))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop();
                (!checkVisited ? ImageOptions.applyBlur(20, firstRequest) : firstRequest).into(iv_item_system_recent_image_1);
                RequestBuilder secondRequest = Glide.with(mContext)
                        .load(item.getAvatars().get(1))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop();
                (!checkVisited ? ImageOptions.applyBlur(20, secondRequest) : secondRequest).into(iv_item_system_recent_image_2);
                RequestBuilder thirdRequest = Glide.with(mContext)
                        .load(item.getAvatars().get(2))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop();
                (!checkVisited ? ImageOptions.applyBlur(20, thirdRequest) : thirdRequest).into(iv_item_system_recent_image_3);
            }
        } else {
            ct_item_system_recent_image_list.setVisibility(View.GONE);
        }
    }

    /**
     * Called only from the chat button. checkVisited is the value captured when the row was bound,
     * not read from the item again.
     */
    private void handleVisitClick(boolean checkVisited, LormevioRecentVisitorModel item, View view) {
        if (checkVisited) {
            // Unlocked records open a chat with the visitor's account id, tagged with the source
            // "visited".
            new ChatLauncher(mContext, item.getAccountId())
                    .withFrom("visited")
                    .start();
        } else {
            // Locked records open the purchase dialog with the eleventh entry of the VisitForm
            // string array as its source. The array must hold at least 11 items and mContext must
            // be a FragmentActivity, or this call throws.
            String[] arr = mContext.getResources().getStringArray(R.array.VisitForm);
            BuyVisitedDialog.showFrom(((FragmentActivity) mContext).getSupportFragmentManager(), arr[10]);
        }
    }

}
