/*
 * Binds type-2 notification rows to the hm_items_notice_liked_view layout. convert registers child
 * clicks on llInfoView and ivHiBtn, then, only when the push content and its data are both
 * present, loads the avatar, nickname, title and a topic image, renders the post text through
 * MoonUtil.identifyFaceExpression, and shows a relative send time when one is given.
 */
package com.pridarix.lormevio.reconfiguration.ada.itemprovider;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.databinding.HmItemsNoticeLikedViewBinding;
import com.pridarix.lormevio.generator.NotificationBean;
import com.pridarix.lib.network.bean.LormevioPushContentModel;
import com.netease.nim.uikit.session.emoji.MoonUtil;

import app.download2.ImageLoader;
import app.util.TimeUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;

import java.util.Date;

public class ItemsTopicLiked extends BaseItemProvider<NotificationBean, ItemsTopicLiked.ViewHolder> {

    @Override
    public int layout() {
        return R.layout.hm_items_notice_liked_view;
    }

    /**
     * Must match viewTypeTopicLiked in NoticeAda.
     */
    @Override
    public int viewType() {
        return 2;
    }

    @Override
    public void convert(ViewHolder helper, NotificationBean data, int position) {
        helper.addOnClickListener(R.id.llInfoView);
        helper.addOnClickListener(R.id.ivHiBtn);
        HmItemsNoticeLikedViewBinding viewBinding = HmItemsNoticeLikedViewBinding.bind(helper.itemView);

        LormevioPushContentModel model = data.getPushContentBean();

        // When the content or its data is null, no view is touched.
        if (model != null && model.getData() != null) {

            ImageLoader.loadUrl(viewBinding.d, model.getData().getAvatarGif());

            viewBinding.h.setText(model.getData().getNickName());

            viewBinding.g.setText(model.getData().getTitle());

            // Only the first topic image is shown; a null topic, a null list or an empty list all
            // fall back to the hm_notice_topic_img_icon placeholder.
            if (model.getData().getTopic() != null && model.getData().getTopic().getImages() != null && !model.getData().getTopic().getImages().isEmpty()) {
                ImageLoader.loadUrl(viewBinding.e, model.getData().getTopic().getImages().get(0));
            } else {
                viewBinding.e.setImageResource(R.mipmap.hm_notice_topic_img_icon);
            }


            MoonUtil.identifyFaceExpression(mContext, viewBinding.f, model.getData().getPostText(),
                    0, 0.45f);

            // Hidden first so an item without a send time shows no time.
            viewBinding.i.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(model.getData().getSendTimeMs())) {

                // sendTimeMs is a string of epoch milliseconds, e.g. "1000" becomes new
                // Date(1000); a non-numeric string makes Long.parseLong throw
                // NumberFormatException.
                viewBinding.i.setText(TimeUtils.formatRelativeTime(new Date((Long.parseLong(model.getData().getSendTimeMs())))));

                viewBinding.i.setVisibility(View.VISIBLE);

            }

        }

    }

    /**
     * Holder created by NoticeAda.onCreateDefViewHolder for type 2; it adds nothing to
     * BaseViewHolder.
     */
    public static class ViewHolder extends BaseViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

    }

}
