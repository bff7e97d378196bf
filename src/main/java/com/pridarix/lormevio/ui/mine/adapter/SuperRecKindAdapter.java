/*
 * Binds a list of boost packs, each with its count, a "boosts" label, a discount text and a
 * per-unit price, and styles the item at selectedPosition differently from the rest. convert picks
 * one of two styling branches by comparing the holder's adapter position with selectedPosition.
 * setSelectedPosition changes that index and rebinds every item, so a tap handler only needs to
 * pass it the tapped position. Because selectedPosition starts at 0, the first item shows as
 * selected until another index is set.
 */
package com.pridarix.lormevio.ui.mine.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import text.StringBuilderUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.widget.RegularTextView;
import com.pridarix.lormevio.widget.TextMediumTextView;
import com.pridarix.lib.network.bean.LormevioBuySuperRecModel;

import java.util.List;

import app.util.DisplayUtils;

import app.util2.SpanTextBuilder;

public class SuperRecKindAdapter extends BaseQuickAdapter<LormevioBuySuperRecModel.ProductsBean, BaseViewHolder> {

    private final float priceRatio = 1.23f;
    private int itemWidth;
    private int itemHeight;
    /**
     * Index of the highlighted item, 0 by default, compared in convert against the holder's
     * getAdapterPosition.
     */
    private int selectedPosition;

    public SuperRecKindAdapter(@Nullable List<LormevioBuySuperRecModel.ProductsBean> data) {
        super(R.layout.item_pop_buy_chat, data);
        itemWidth = DisplayUtils.dp2px(com.blankj.utilcode.util.Utils.getApp(), 96);
        itemHeight = DisplayUtils.dp2px(com.blankj.utilcode.util.Utils.getApp(), 124);
    }

    @Override
    public void convert(BaseViewHolder helper, LormevioBuySuperRecModel.ProductsBean item) {
        int layoutPosition = helper.getAdapterPosition();
        ConstraintLayout ctlBuyPopRoot = helper.getView(R.id.ctl_buy_pop_root);
        ConstraintLayout ivPopChatProduct = helper.getView(R.id.iv_pop_chat_product);
        TextView tvPopChatActivityDesc = helper.getView(R.id.tv_pop_chat_activitydesc);
        RegularTextView tvPopChatName = helper.getView(R.id.tv_pop_chat_name);
        TextMediumTextView tvPopChatAmount = helper.getView(R.id.tv_pop_chat_amount);
        TextView tvPopChatProductDesc = helper.getView(R.id.tv_pop_chat_productdesc);
        TextView tvPopBoostDesSelect = helper.getView(R.id.tv_pop_boost_des_select);
        if(item != null){
            String discountDesc = item.getDiscountDesc();
            String nums = item.getTimes()+ "";
            // Selected branch: pink border, the discount moves from the top activity label to
            // tvPopBoostDesSelect, and the count, label and unit price use dark and orange colors
            // at a larger size.
            if(selectedPosition == layoutPosition){
                ctlBuyPopRoot.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rect_pink_line));
                // The activity label is made INVISIBLE, which keeps its layout space, and it is
                // still given the discount text, while tvPopBoostDesSelect shows the same text.
                tvPopChatActivityDesc.setVisibility(View.INVISIBLE);
                if(!TextUtils.isEmpty(discountDesc)){
                    tvPopChatActivityDesc.setText(discountDesc);
                    tvPopBoostDesSelect.setVisibility(View.VISIBLE);
                    tvPopBoostDesSelect.setText(discountDesc);
                }else {
                    tvPopBoostDesSelect.setVisibility(View.GONE);
                }

                SpannableStringBuilder sp = new SpannableStringBuilder(nums);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
                ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#FE4567"));
                sp.setSpan(foregroundColorSpan, 0, nums.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                //字体大小
                AbsoluteSizeSpan fontSpan = new AbsoluteSizeSpan(31,true);
                // The span's second argument true makes 31 a dp size; the unselected branch uses
                // 25, so the selected count is drawn larger.
                sp.setSpan(fontSpan, 0, nums.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tvPopChatName.setText(sp);
                tvPopChatAmount.setTextColor(Color.parseColor("#333333"));
                tvPopChatAmount.setText(mContext.getString(R.string.boosts));

                SpanTextBuilder perPrice = new SpanTextBuilder();
                // The unit price is integer division of the parsed sale price by the pack's times,
                // so any fraction is dropped: sale price "100" with times 3 gives "33", followed
                // by "/" and the count string. This branch passes 1.25f to appendScaled, while
                // unselected items pass 1.0f.
                perPrice.appendScaled(""+ Integer.parseInt(item.getSalePrice())/item.getTimes(),1.25f)
                 .append(StringBuilderUtils.create("/").append(mContext.getString(R.string.count)).toString());

                tvPopChatProductDesc.setTextColor(Color.parseColor("#F76432"));
                tvPopChatProductDesc.setText(perPrice.build());



            }else{
                // Unselected branch: gray border and gray text; the discount, if any, shows in the
                // top activity label, and tvPopBoostDesSelect is removed from layout.
                tvPopBoostDesSelect.setVisibility(View.GONE);
                if(!TextUtils.isEmpty(discountDesc)){
                    tvPopChatActivityDesc.setText(discountDesc);
                    tvPopChatActivityDesc.setVisibility(View.VISIBLE);
                }else {
                    tvPopChatActivityDesc.setVisibility(View.INVISIBLE);
                }
                ctlBuyPopRoot.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rect_line_dd));

                SpannableStringBuilder sp = new SpannableStringBuilder(nums);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.black99));
                // nums comes from an int, so it has at least one character and the 0..1 range is
                // always valid; both spans apply the same black99 color, one over the first
                // character and one over the rest.
                sp.setSpan(foregroundColorSpan, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                sp.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.black99)), 1, nums.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                //字体大小
                AbsoluteSizeSpan fontSpan = new AbsoluteSizeSpan(25,true);
                sp.setSpan(fontSpan, 0, nums.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                tvPopChatName.setText(sp);

                SpanTextBuilder perPrice = new SpanTextBuilder();
                // Same truncating per-unit price as the selected branch, here with scale 1.0f and
                // gray text.
                perPrice.appendScaled(""+ Integer.parseInt(item.getSalePrice())/item.getTimes(),1.0f)
                        .append(StringBuilderUtils.create("/").append(mContext.getString(R.string.count)).toString());

                tvPopChatProductDesc.setTextColor(Color.parseColor("#999999"));
                tvPopChatProductDesc.setText(perPrice.build());



                tvPopChatAmount.setTextColor(Color.parseColor("#999999"));
                tvPopChatAmount.setText(mContext.getString(R.string.boosts));
            }
        }



    }


    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * notifyDataSetChanged rebinds every row, so the previously selected item returns to the
     * unselected style while the new one takes the selected style.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
