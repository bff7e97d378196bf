/*
 * Binds system notification rows, each a NotificationBean whose push content decides the layout.
 * convert chooses the large-image block for imageType 0 and the small-image block for any other
 * imageType, derives the image URL for each block, and shows an unread dot. The button and bottom
 * view appear only when a button name is present. A type equal to the first entry of the
 * SystemNotifyTypeEnum string array also shows the title and fills the small-body text; other
 * types toggle the main message instead. Title, message, time and small title are set last for
 * every row.
 */
package com.pridarix.lormevio.ui.chats.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.util2.SpanTextBuilder;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.generator.NotificationBean;
import com.pridarix.lormevio.library.base.adapter.MyBaseQuickAdapter;
import com.pridarix.lormevio.widget.RoundAngleImageFourView;
import com.pridarix.lib.network.bean.LormevioPushContentModel;
import com.netease.nim.uikit.common.util.sys.TimeUtil;

import java.util.List;

/**
 * 系统消息适配器
 */
public class SystemNotifyAdapter extends MyBaseQuickAdapter<NotificationBean, BaseViewHolder> {

    /**
     * Resolved once from black99 in the constructor and used to colour the nickname on every bind.
     */
    @ColorInt
    private int nicknameColor;
    @ColorInt
    private int darkTextColor;

    public SystemNotifyAdapter(Context context, @Nullable List<NotificationBean> data) {
        super(R.layout.item_newsystem_notify_layout, data);
        nicknameColor = ContextCompat.getColor(context, R.color.black99);
        darkTextColor = ContextCompat.getColor(context, R.color.black33);
    }

    @Override
    public void convert(BaseViewHolder helper, NotificationBean item) {
        RoundAngleImageFourView iv_item_system_notify_image = helper.getView(R.id.iv_item_system_notify_image);
        ImageView iv_item_system_notify_smallimage = helper.getView(R.id.iv_item_system_notify_smallimage);
        TextView tv_item_system_notify_msg_smallbody = helper.getView(R.id.tv_item_system_notify_msg_smallbody);
        TextView tv_item_system_notify_nickname = helper.getView(R.id.tv_item_system_notify_nickname);
        TextView tv_item_system_notify_title = helper.getView(R.id.tv_item_system_notify_title);
        TextView tv_item_system_notify_title_small = helper.getView(R.id.tv_item_system_notify_title_small);
        TextView tv_item_system_notify_time = helper.getView(R.id.tv_item_system_notify_time);
        TextView tv_item_system_notify_msg_content = helper.getView(R.id.tv_item_system_notify_msg_content);
        TextView tv_item_system_notify_btnname = helper.getView(R.id.tv_btnname);
        LinearLayout iv_item_system_notify_image_big = helper.getView(R.id.ll_big);
        //********************************拼装小图********************************
        ConstraintLayout iv_item_system_notify_image_small = helper.getView(R.id.ll_small);
        ImageView iv_item_system_notify_dot = helper.getView(R.id.iv_item_system_notify_new);
        View v_item_system_notify_bottom = helper.getView(R.id.vw_bottom);
        //************************************************************************
        String time = TimeUtil.getChatTimeShowString(item.getTime(), true);
        // Every NotificationBean must carry push content, because the reads below use it without a
        // null check.
        LormevioPushContentModel pushContentBean = item.getPushContentBean();

        // The dot is shown only while the notification is unread.
        if (pushContentBean.isRead()) {
            iv_item_system_notify_dot.setVisibility(View.GONE);
        } else {
            iv_item_system_notify_dot.setVisibility(View.VISIBLE);
        }

        // For imageType 0, every "_small" in the URL is removed, so "a_small.jpg" loads as
        // "a.jpg". Other types keep the URL as it is, and a null or empty URL becomes "".
        String imgUrl = TextUtils.isEmpty(pushContentBean.getImgUrl()) ? "" :
                pushContentBean.getImgUrl().contains("_small") &&
                        pushContentBean.getImageType() == 0 ?
                        pushContentBean.getImgUrl().replace("_small", "") :
                        pushContentBean.getImgUrl();
        // Only imageType 1 gets a small-body URL; for any other type it is "". A type-2 post
        // therefore shows the small block with its image hidden.
        String smallBodyUrl = TextUtils.isEmpty(pushContentBean.getImgUrl()) ? "" :
                pushContentBean.getImageType() == 1 ?
                        pushContentBean.getImgUrl() :
                        "";
        String bodyType = pushContentBean.getType();
        String nickname = pushContentBean.getNickName();
        String msgContent = pushContentBean.getMessageBody();
        pushContentBean.getCheckVisited();
        String title = pushContentBean.getTitle();
        String btnname = pushContentBean.getButtonName();
        tv_item_system_notify_nickname.setText(nickname);

        if (pushContentBean.getImageType() == 0) {
            //大图
            iv_item_system_notify_image_big.setVisibility(View.VISIBLE);
            iv_item_system_notify_image_small.setVisibility(View.GONE);
            if (TextUtils.isEmpty(imgUrl)) {
                //大图显示(无
                iv_item_system_notify_image.setVisibility(View.GONE);
            } else {
                //大图显示(有
                iv_item_system_notify_image.setVisibility(View.VISIBLE);
                Glide.with(mContext)
                        .load(imgUrl)
                        .into(iv_item_system_notify_image);
            }
        } else {
            //小图
            iv_item_system_notify_image_big.setVisibility(View.GONE);
            iv_item_system_notify_image_small.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(smallBodyUrl)) {
                //小图显示(无
                iv_item_system_notify_smallimage.setVisibility(View.GONE);
            } else {
                //小图显示(有
                iv_item_system_notify_smallimage.setVisibility(View.VISIBLE);
                Glide.with(mContext)
                        .load(smallBodyUrl)
                        .into(iv_item_system_notify_smallimage);
            }
        }

        SpanTextBuilder notifyContent = new SpanTextBuilder();

        // The push type is compared with entry 0 of SystemNotifyTypeEnum; a null type never
        // matches and takes the else branch.
        String[] notify_type_arr = mContext.getResources().getStringArray(R.array.SystemNotifyTypeEnum);
        notifyContent.appendColored(String.valueOf(nickname), nicknameColor);
        if (TextUtils.equals(notify_type_arr[0], bodyType)) {
            notifyContent.append("");
            // This type shows the title and puts the message body in the small-body view.
            tv_item_system_notify_title.setVisibility(View.VISIBLE);
            tv_item_system_notify_title.setText(title);
            tv_item_system_notify_msg_smallbody.setText(msgContent);
            if (TextUtils.isEmpty(btnname)) {
                tv_item_system_notify_btnname.setVisibility(View.GONE);
                // Without a button name the button is GONE, but the bottom view is only INVISIBLE
                // and keeps its space in the layout.
                v_item_system_notify_bottom.setVisibility(View.INVISIBLE);
            } else {
                v_item_system_notify_bottom.setVisibility(View.VISIBLE);
                tv_item_system_notify_btnname.setVisibility(View.VISIBLE);
                tv_item_system_notify_btnname.setText((!TextUtils.isEmpty(btnname) ? btnname : ""));
            }
        } else {
            notifyContent.append("");
            // Other types show the main message view only when the body has text.
            if (TextUtils.isEmpty(msgContent)) {
                tv_item_system_notify_msg_content.setVisibility(View.GONE);
            } else {
                tv_item_system_notify_msg_content.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(btnname)) {
                v_item_system_notify_bottom.setVisibility(View.INVISIBLE);
                tv_item_system_notify_btnname.setVisibility(View.GONE);
            } else {
                v_item_system_notify_bottom.setVisibility(View.VISIBLE);
                tv_item_system_notify_btnname.setVisibility(View.VISIBLE);
                tv_item_system_notify_btnname.setText((!TextUtils.isEmpty(btnname) ? btnname : ""));
            }
        }

        // These are set after both branches, so every row gets its title, message, time and small
        // title whichever block is visible.
        tv_item_system_notify_title.setText(title);
        tv_item_system_notify_msg_content.setText(msgContent);
        tv_item_system_notify_time.setText(time);
        tv_item_system_notify_title_small.setText(title);
    }
}
