/*
 * Binds type-1 notification rows to the hm_items_notice_team_view layout. convert sets a relative
 * time, hides three container views, then fills and reveals one of two blocks chosen by the
 * content's image type: type 0 uses m, j and g, and any other type uses n, k and h. It then sets
 * the button text and its container, and shows b only while the content is unread. When the
 * content is null, only the time is set and the three containers stay hidden.
 */
package com.pridarix.lormevio.reconfiguration.ada.itemprovider;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.databinding.HmItemsNoticeTeamViewBinding;
import com.pridarix.lormevio.generator.NotificationBean;
import com.pridarix.lib.network.bean.LormevioPushContentModel;

import app.download2.ImageLoader;
import app.util.TimeUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;

import java.util.Date;

public class ItemsTeam extends BaseItemProvider<NotificationBean, ItemsTeam.ViewHolder> {

    @Override
    public int layout() {
        return R.layout.hm_items_notice_team_view;
    }

    /**
     * Must match viewTypeProduct in NoticeAda.
     */
    @Override
    public int viewType() {
        return 1;
    }

    @Override
    public void convert(ItemsTeam.ViewHolder helper, NotificationBean data, int position) {
        HmItemsNoticeTeamViewBinding viewBinding = HmItemsNoticeTeamViewBinding.bind(helper.itemView);
        // Taps on llTeamSubView are reported through the adapter's child click listener.
        helper.addOnClickListener(R.id.llTeamSubView);

        // 时间
        viewBinding.l.setText(TimeUtils.formatRelativeTime(new Date(data.getTime())));

        LormevioPushContentModel contentBean = data.getPushContentBean();

        // Rows are recycled, so all three containers are hidden before each bind; without this a
        // block shown for an earlier item would stay visible.
        viewBinding.d.setVisibility(View.GONE);
        viewBinding.e.setVisibility(View.GONE);
        viewBinding.c.setVisibility(View.GONE);

        if (contentBean != null) {

            // 图片类型为0时去掉 "_small" 后缀
            String imgUrl = "";
            // Example: "a_small.jpg" with image type 0 becomes "a.jpg", while the same URL with
            // image type 1 is kept as is; a null or empty URL leaves imgUrl empty so no image is
            // loaded.
            if (!TextUtils.isEmpty(contentBean.getImgUrl())) {
                if (contentBean.getImgUrl().contains("_small") && contentBean.getImageType() == 0) {
                    imgUrl = contentBean.getImgUrl().replace("_small", "");
                } else {
                    imgUrl = contentBean.getImgUrl();
                }
            }


            if (contentBean.getImageType() == 0) {
                viewBinding.m.setText(data.getPushContentBean().getTitle());
                viewBinding.j.setText(data.getPushContentBean().getMessageBody());
                viewBinding.g.setVisibility(View.GONE);
                // The image view stays hidden unless there is a URL to load.
                if (!TextUtils.isEmpty(imgUrl)) {
                    ImageLoader.loadUrl(viewBinding.g, imgUrl);
                    viewBinding.g.setVisibility(View.VISIBLE);
                }
                viewBinding.d.setVisibility(View.VISIBLE);
            } else {
                viewBinding.n.setText(data.getPushContentBean().getTitle());
                viewBinding.k.setText(data.getPushContentBean().getMessageBody());
                viewBinding.h.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(imgUrl)) {
                    ImageLoader.loadUrl(viewBinding.h, imgUrl);
                    viewBinding.h.setVisibility(View.VISIBLE);
                }
                viewBinding.e.setVisibility(View.VISIBLE);
            }

            viewBinding.i.setText(!TextUtils.isEmpty(contentBean.getButtonName()) ? contentBean.getButtonName() : "");
            // With no button name the text is cleared and container c is hidden.
            viewBinding.c.setVisibility(TextUtils.isEmpty(contentBean.getButtonName()) ? View.GONE : View.VISIBLE);

            viewBinding.b.setVisibility(contentBean.isRead() ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Holder created by NoticeAda.onCreateDefViewHolder for type 1; it adds nothing to
     * BaseViewHolder.
     */
    public static class ViewHolder extends BaseViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

    }
}
