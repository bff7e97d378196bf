/*
 * Binds list rows whose items are user entries, topic entries or another model type, each row
 * showing an image, a line of text and a button. convert chooses the row's look by checking the
 * item's runtime type. The button hands the bound item to the OnItemClickListener set through
 * setOnItemClickListener, if one is set.
 */
package com.pridarix.lormevio.ui.mine.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.library.base.adapter.MyBaseQuickAdapter;
import com.pridarix.lib.network.bean.LormevioLoatheTypeModel;
import com.pridarix.lib.network.bean.LormevioLoatheUserModel;
import com.pridarix.lib.network.bean.LormevioTopicDtoModel;

import app.util2.SpanTextBuilder;

import java.util.List;

public class LoatheAdapter extends MyBaseQuickAdapter<LormevioLoatheTypeModel, BaseViewHolder> {

    public LoatheAdapter(List data) {
        super(R.layout.item_loathe_layout, data);
    }

    /**
     * Does nothing when no listener is set; the view argument is not passed on.
     */
    private void onItemClick(LormevioLoatheTypeModel item, View view) {
        if (listener != null) {
            listener.onClick(item);
        }
    }

    @Override
    public void convert(BaseViewHolder helper, LormevioLoatheTypeModel item) {
        ImageView headView = helper.getView(R.id.iv_item_loathe_head);
        TextView contentView = helper.getView(R.id.tv_item_loathe_content);
        TextView contentBtn = helper.getView(R.id.tv_item_loathe_btn);
        String url = "";
        // User entries show their avatar cropped to a circle, next to their nickname.
        if (item instanceof LormevioLoatheUserModel) {
            LormevioLoatheUserModel userModel = (LormevioLoatheUserModel) item;
            url = userModel.getAvatarGif();
            contentView.setText(userModel.getNickName());
            Glide.with(mContext).load(url).circleCrop().into(headView);
        } else if (item instanceof LormevioTopicDtoModel) {
            final LormevioTopicDtoModel topicModel = (LormevioTopicDtoModel) item;
            final List<String> imageList = topicModel.getImgList();
            // Uses the first image URL, falling back to null when the list is null or empty so
            // that the failed-image placeholder is shown.
            final String headImage = (imageList != null && !imageList.isEmpty()) ? imageList.get(0) : null;
            if (TextUtils.isEmpty(headImage)) {
                headView.setImageResource(R.mipmap.ic_image_failed_default);
            } else {
                Glide.with(mContext).load(headImage).into(headView);
            }
            String title = topicModel.getNickName();
            String content = topicModel.getContent();
            final int titleColor = ContextCompat.getColor(mContext, R.color.dynamic_detail_medal);
            final int contentColor = ContextCompat.getColor(mContext, R.color.blackText);
            // Builds '#nickname#' in the medal color, then a full-width comma and the content in
            // the text color. E.g. nickname Ann and content hi give '#Ann#，hi', while empty
            // content leaves just '#Ann#'.
            SpanTextBuilder builder = new SpanTextBuilder()
                    .appendColored("#" + title + "#", titleColor);
            if (!TextUtils.isEmpty(content)) {
                builder.appendColored("，", contentColor).appendColored(content, contentColor);
            } else {
                builder.append("");
            }
            contentView.setText(builder.build());
        } else {
            // Any other item type gets the default head image and empty text, clearing whatever a
            // recycled row showed.
            headView.setImageResource(R.mipmap.icon_madel_head);
            contentView.setText("");
        }
        // A new listener is set on every bind, so the button always reports the item currently
        // bound to the row.
        contentBtn.setOnClickListener(view -> {
            onItemClick(item, view);
        });
    }

    public interface OnItemClickListener {
        void onClick(LormevioLoatheTypeModel item);
    }

    private OnItemClickListener listener;

    public OnItemClickListener getOnLoatheClickListener() {
        return listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
