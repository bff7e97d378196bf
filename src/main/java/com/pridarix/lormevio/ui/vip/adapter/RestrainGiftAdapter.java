/*
 * Binds gift choices, each with an image, a name and a coin price, and draws the row at
 * selectedPosition with the selected background. selectedPosition starts at 0, so the first row is
 * selected until setSelectedPosition stores another index and redraws the whole list.
 */
package com.pridarix.lormevio.ui.vip.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.GenericTransitionOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.library.base.adapter.MyBaseQuickAdapter;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.pridarix.lib.network.bean.LormevioGiftVoModel;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import glide.ext.GlideApp;

import java.util.List;

/**
 * 说明: 克制礼物适配器
 */

public class RestrainGiftAdapter extends MyBaseQuickAdapter<LormevioGiftVoModel, BaseViewHolder> {
    private int selectedPosition = 0;

    public RestrainGiftAdapter(@Nullable List<LormevioGiftVoModel> data) {
        super(R.layout.item_restrain_gift_layout, data);
    }

    @Override
    public void convert(BaseViewHolder helper, LormevioGiftVoModel item) {
        ViewGroup root = helper.getView(R.id.ctl_item_restrain_gift_root);
        int position = helper.getAdapterPosition();
        // Compares against the adapter position. Every other row gets the normal background, so
        // the previously selected row is reset when the list rebinds.
        root.setBackgroundResource(selectedPosition == position ? R.drawable.restain_gift_item_select_bg : R.drawable.restain_gift_item_normal_bg);
        ImageView img = helper.getView(R.id.iv_item_restrain_gift_img);
        // With no URL, a bundled asset chosen by gift type, "gift/<type>.png", is shown instead.
        if (TextUtils.isEmpty(item.getNormalUrl())) {
            img.setImageBitmap(UrlSchemeRouter.loadAssetBitmap(img.getContext(), "gift/" + item.getType() + ".png"));
        } else {
            GlideApp.with(img.getContext())
                    .load(item.getNormalUrl())
                    .transition(GenericTransitionOptions.with(R.anim.anim_user_img_in))
                    .apply(
                            new com.bumptech.glide.request.RequestOptions().centerCrop().centerInside().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false)
                    )
                    .into(img);
        }

        helper.setText(R.id.tv_item_restrain_gift_name, item.getName());
        // The amount text is the coins_x format string filled in with the item's coin amount.
        helper.setText(R.id.tv_item_restrain_gift_amount, mContext.getString(R.string.coins_x, item.getCoinAmount()));
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * notifyDataSetChanged rebinds every row, so both the old and the new selections redraw.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
