/*
 * Binds gift items in a list, showing an image, a label, a name, and either a price or a free
 * marker. It also shows a checked background, an optional limited-time countdown and an optional
 * struck-through original price. The checked state lives in each item's string field, not in the
 * adapter: convert reads it through ValueParser and getCheckedPosition scans for it. Each optional
 * view is set visible or hidden on every bind, so recycled rows carry no stale state.
 */
package com.pridarix.lormevio.ui.vip.adapter;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import cn.iwgang.countdownview.CountdownView;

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

/**
 * 礼物列表
 */

public class GiftAdapter extends MyBaseQuickAdapter<LormevioGiftVoModel, BaseViewHolder> {

    public GiftAdapter(@Nullable List<LormevioGiftVoModel> data) {
        super(R.layout.item_gift_layout, data);
    }

    @Override
    public void convert(BaseViewHolder helper, LormevioGiftVoModel item) {
        final ImageView imageView = helper.getView(R.id.iv_item_gift_image);
        TextView label = helper.getView(R.id.tv_item_gift_label);
        TextView name = helper.getView(R.id.tv_item_gift_name);
        TextView value = helper.getView(R.id.tv_item_gift_value);
        TextView original = helper.getView(R.id.tv_item_gift_original);
        final ConstraintLayout container = helper.getView(R.id.ct_item_gift);
        final CountdownView countdownView = helper.getView(R.id.ct_item_gift_time);

        // With no image URL, a bundled asset named after the gift type is used; for example, type
        // 5 loads "gift/5.png".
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
        if (TextUtils.isEmpty(labelString)) {
            // An empty label is set INVISIBLE and keeps its space. An empty name below is set GONE
            // and frees its space.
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
        // Gifts from the bag show the free text instead of a coin amount.
        if(item.isCheckBag()){
            value.setText(R.string.free_gift);
        }else {
            value.setText(item.getCoinAmount());
        }
        // The checked field is a string, parsed by ValueParser with false passed as the default.
        boolean isChecked = ValueParser.toBoolean(item.getChecked(), false);
        if (isChecked) {
            container.setBackgroundResource(R.drawable.gift_item_checked);
        } else {
            // Resource 0 removes the background, which also clears a checked background left on a
            // recycled row.
            container.setBackgroundResource(0);
        }

        // 限时 倒计时
        if (item.getLeftSeconds() != 0) {
            countdownView.setVisibility(View.VISIBLE);
            countdownView.start(item.getLeftSeconds() * 1000L);
            countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {
                    countdownView.setVisibility(View.GONE);
                }
            });
        } else {
            countdownView.setVisibility(View.GONE);
        }

        // A zero original amount hides the original price. Otherwise it shows a coin icon sized
        // from the dp_14 dimension, followed by the amount, drawn with a strike-through.
        if (item.getOriginalCoinAmount() != 0) {
            original.setVisibility(View.VISIBLE);
            SpanTextBuilder builder = new SpanTextBuilder();
            Drawable coinDrawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_coin_original);
            int smallCoinSize = mContext.getResources().getDimensionPixelSize(R.dimen.dp_14);
            builder.appendImageSpan(coinDrawable, 2, smallCoinSize, smallCoinSize);
            builder.append(item.getOriginalCoinAmount() + "");
            original.setText(builder.build());
            original.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 中划线
        } else {
            original.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the index of the last item whose checked string equals "true" exactly, skipping null
     * values. It returns -1 when the list is empty or no item matches.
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
