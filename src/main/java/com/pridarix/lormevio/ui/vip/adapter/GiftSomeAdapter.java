/*
 * Binds gift items like the full gift list, but with no countdown and no original price. Each row
 * shows an image, a label, a name, and a price line. The price line is either the free text for
 * bag gifts or a coin icon followed by the coin amount. The checked state comes from each item's
 * checked string and is drawn as a red rectangle background. getCheckedPosition finds the checked
 * item by scanning the data.
 */
package com.pridarix.lormevio.ui.vip.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.GenericTransitionOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.library.base.adapter.MyBaseQuickAdapter;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.pridarix.lib.network.bean.LormevioGiftVoModel;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import glide.ext.GlideApp;

import java.util.List;

import app.util2.SpanTextBuilder;
import app.util2.ValueParser;

public class GiftSomeAdapter extends MyBaseQuickAdapter<LormevioGiftVoModel, BaseViewHolder> {

    public GiftSomeAdapter(@Nullable List<LormevioGiftVoModel> data) {
        super(R.layout.item_gift_some_layout, data);
    }

    @Override
    public void convert(BaseViewHolder helper, LormevioGiftVoModel item) {
        final ImageView imageView = helper.getView(R.id.iv_item_gift_image);
        TextView label = helper.getView(R.id.tv_item_gift_label);
        TextView name = helper.getView(R.id.tv_item_gift_name);
        TextView value = helper.getView(R.id.tv_item_gift_value);
        final ConstraintLayout container = helper.getView(R.id.ct_item_gift);

        // Falls back to the bundled asset "gift/<type>.png" when there is no image URL.
        if (TextUtils.isEmpty(item.getNormalUrl())) {
            imageView.setImageBitmap(UrlSchemeRouter.loadAssetBitmap(imageView.getContext(), "gift/" + item.getType() + ".png"));
        } else {
            GlideApp.with(imageView.getContext())
                    .load(item.getNormalUrl())
                    .transition(GenericTransitionOptions.with(R.anim.anim_user_img_in))
                    .apply(
                            new com.bumptech.glide.request.RequestOptions().centerCrop().centerInside().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false)
                    )
                    .into(imageView);
        }
        String labelString = item.getLabel();
        // INVISIBLE keeps the label's space; the name below uses GONE, which collapses it.
        if (TextUtils.isEmpty(labelString)) {
            label.setVisibility(View.INVISIBLE);
        } else {
            label.setVisibility(View.VISIBLE);
            label.setText(labelString);
        }
        String nameString = item.getName();
        if (TextUtils.isEmpty(nameString)) {
            name.setVisibility(View.GONE);
        } else {
            name.setVisibility(View.VISIBLE);
            name.setText(nameString);
        }

        if(item.isCheckBag()){
            value.setText(R.string.free_gift);
        }else {
            // The price line is a coin icon sized from the dp_14 dimension, then the coin amount
            // as text.
            SpanTextBuilder builder = new SpanTextBuilder();
            Drawable coinDrawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_coin);
            int smallCoinSize = mContext.getResources().getDimensionPixelSize(R.dimen.dp_14);
            builder.appendImageSpan(coinDrawable, 2, smallCoinSize, smallCoinSize);
            builder.append(item.getCoinAmount());
            value.setText(builder.build());
        }

        // ValueParser reads the checked string with false as the default. The unchecked case sets
        // resource 0, which clears any background left on a recycled row.
        boolean isChecked = ValueParser.toBoolean(item.getChecked(), false);
        if (isChecked) {
            container.setBackgroundResource(R.drawable.bg_rectangle_red);
        } else {
            container.setBackgroundResource(0);
        }
    }

    /**
     * Returns the index of the last item whose checked string is exactly "true", skipping nulls,
     * or -1 when no item matches.
     */
    public int getCheckedPosition() {
        int positon = -1;
        List<LormevioGiftVoModel> mList = getData();
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getChecked() != null)
                if (mList.get(i).getChecked().equals("true"))
                    positon = i;
        }
        return positon;
    }
}
