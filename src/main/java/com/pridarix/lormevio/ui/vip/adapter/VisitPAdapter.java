/*
 * Binds each visit product into the same item_pop_buy_vip card and applies the same two looks as
 * VipKindAdapter. The row at selectedPosition is the larger card with the "on" background and
 * bigger text, and the others are smaller and muted. setSelectedPosition stores the index and
 * rebinds every row so the highlight moves. One difference is that an empty discount tag is made
 * INVISIBLE instead of GONE. getScreenWidth reads the display width from a context.
 */
package com.pridarix.lormevio.ui.vip.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.hm.hol666.lib.hmmodel.HMVisitPopModel;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.library.base.adapter.MyBaseQuickAdapter;
import com.pridarix.lormevio.ui.vip.utils.LormevioTextView;

import java.util.List;

import app.util.DisplayUtils;

import app.util2.SpanTextBuilder;

import com.blankj.utilcode.util.StringUtils;

public class VisitPAdapter extends MyBaseQuickAdapter<HMVisitPopModel.ProductsBean, BaseViewHolder> {

    /**
     * Adapter position of the highlighted card. It starts at 0, so the first product is selected
     * until setSelectedPosition changes it.
     */
    private int selectedPosition;


    /**
     * Takes a raw List; convert receives its items as HMVisitPopModel.ProductsBean.
     */
    public VisitPAdapter(@Nullable List data) {
        super(R.layout.item_pop_buy_vip,data);
    }

    /**
     * Returns the display width in pixels from the context's display metrics, or 0 when the
     * context is null.
     */
    private int getScreenWidth(Context context) {
        if(context != null){
            return context.getResources().getDisplayMetrics().widthPixels;
        }
        return 0;
    }

    @Override
    public void convert(BaseViewHolder helper, HMVisitPopModel.ProductsBean item) {
        // The holder's adapter position decides which branch styles this card.
        int position = helper.getAdapterPosition();
        RelativeLayout rv_root = helper.getView(R.id.rv_root);

        LinearLayout ctl_buy_pop_root = helper.getView(R.id.ctl_buy_pop_root);
        LormevioTextView tv_pop_vip_name = helper.getView(R.id.tv_pop_vip_name);
        LormevioTextView tv_des = helper.getView(R.id.tv_des);
        TextView tv_total = helper.getView(R.id.tv_total);
        TextView tv_pop_vip_productdesc = helper.getView(R.id.tv_pop_vip_productdesc);
        TextView tv_pop_vip_productdesc_lab = helper.getView(R.id.tv_pop_vip_productdesc_lab);
        TextView tv_pop_vip_des_select = helper.getView(R.id.tv_pop_vip_des_select);
        // A null item leaves all views of this holder untouched.
        if(item != null){
            String discountDesc = item.getDiscountDesc();
            String amount = item.getAmount();
            // Duration text such as "12 months", built from validNums, a space and validUnit. The
            // length of validNums marks the split for the color spans.
            String score = item.getValidNums() + " "+item.getValidUnit();
            Float.parseFloat(amount);
            if(!TextUtils.isEmpty(discountDesc)){
                tv_pop_vip_des_select.setVisibility(View.VISIBLE);
                tv_pop_vip_des_select.setText(discountDesc);
            }else {
                // INVISIBLE keeps the tag's space, so cards with and without a discount keep the
                // same inner layout.
                tv_pop_vip_des_select.setVisibility(View.INVISIBLE);
            }
            // The total is replaced only when a non-empty total price string is present.
            if(!StringUtils.isEmpty(item.getShowTotalPrice())) {
                tv_total.setText(item.getShowTotalPrice() + "");
            }

            // Selected look: 120x153 dp, the "on" background, an 18sp duration, gray9 prices and a
            // 14sp tag and total.
            if(selectedPosition == position){
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ctl_buy_pop_root.getLayoutParams();
                layoutParams.width = DisplayUtils.dpToPx( 120f);
                layoutParams.height = DisplayUtils.dpToPx( 153f);
                ctl_buy_pop_root.setLayoutParams(layoutParams);
                ctl_buy_pop_root.setBackground(mContext.getResources().getDrawable(R.drawable.purcahse_select_on));
                SpannableString spannableString = new SpannableString(score);
                ForegroundColorSpan firstSpa = new ForegroundColorSpan(Color.parseColor("#333333"));
                ForegroundColorSpan secondSpa = new ForegroundColorSpan(Color.parseColor("#333333"));
                // Both halves are colored #333333 and split at the end of the number.
                spannableString.setSpan(firstSpa,0,item.getValidNums().length(),Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(secondSpa,item.getValidNums().length(),score.length(),Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtils.spToPx(mContext,18f)),0,spannableString.length(),Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tv_pop_vip_name.setText(spannableString);
                tv_pop_vip_productdesc.setTextColor(mContext.getResources().getColor(R.color.gray9));
                tv_pop_vip_productdesc_lab.setTextColor(mContext.getResources().getColor(R.color.gray9));
                {
                    SpanTextBuilder spanTextBuilder = new SpanTextBuilder();
                    // The currency label is appended unscaled and the single price with factor 1;
                    // the unit uses factor 0.69.
                    spanTextBuilder.append(item.getCurrencyLabel()).appendScaled(item.getSinglePrice(),1f);
                    tv_pop_vip_productdesc.setText(spanTextBuilder.build());
                }{
                    SpanTextBuilder spanTextBuilder = new SpanTextBuilder();
                    spanTextBuilder.appendScaled(item.getSinglePriceUnit(),0.69f);
                    tv_pop_vip_productdesc_lab.setText(spanTextBuilder.build());
                }


                // These blocks wrap the texts assigned earlier in this call, so they must stay
                // after those assignments.
                SpannableString spannableString_tv_des = new SpannableString(tv_pop_vip_des_select.getText());
                spannableString_tv_des.setSpan(new AbsoluteSizeSpan(DisplayUtils.spToPx(mContext,14f)),0,spannableString_tv_des.length(),Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tv_pop_vip_des_select.setText(spannableString_tv_des);

                SpannableString spannableString_tv_total = new SpannableString(tv_total.getText());
                spannableString_tv_total.setSpan(new AbsoluteSizeSpan(DisplayUtils.spToPx(mContext,14f)),0,spannableString_tv_total.length(),Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tv_total.setText(spannableString_tv_total);


            }else {
                // Unselected look: 110x124 dp, the "off" background, a black99 duration at 14sp,
                // gray5 prices and a 12sp tag and total.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ctl_buy_pop_root.getLayoutParams();
                layoutParams.width = DisplayUtils.dpToPx( 110f);
                layoutParams.height = DisplayUtils.dpToPx( 124f);
                ctl_buy_pop_root.setLayoutParams(layoutParams);
                if(TextUtils.isEmpty(discountDesc)){
                    ctl_buy_pop_root.setBackground(mContext.getResources().getDrawable(R.drawable.purcahse_select_off));
                }else {
                    ctl_buy_pop_root.setBackground(mContext.getResources().getDrawable(R.drawable.purcahse_select_off));
                }
                SpannableString spannableString = new SpannableString(score);
                ForegroundColorSpan firstSpa = new ForegroundColorSpan(mContext.getResources().getColor(R.color.black99));
                spannableString.setSpan(firstSpa, 0, score.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtils.spToPx(mContext,14f)),0,spannableString.length(),Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tv_pop_vip_name.setText(spannableString);
                tv_pop_vip_productdesc.setTextColor(mContext.getResources().getColor(R.color.gray5));
                tv_pop_vip_productdesc_lab.setTextColor(mContext.getResources().getColor(R.color.gray5));
                {
                    SpanTextBuilder spanTextBuilder = new SpanTextBuilder();
                    // The label and the price are both scaled by 0.76, and the unit below by 0.5.
                    spanTextBuilder.appendScaled(item.getCurrencyLabel(),0.76f).appendScaled(item.getSinglePrice(),0.76f);
                    tv_pop_vip_productdesc.setText(spanTextBuilder.build());
                }{
                    SpanTextBuilder spanTextBuilder = new SpanTextBuilder();
                    spanTextBuilder.appendScaled(item.getSinglePriceUnit(),0.5f);
                    tv_pop_vip_productdesc_lab.setText(spanTextBuilder.build());
                }


                // Same order rule as in the selected branch, with a 12sp size.
                SpannableString spannableString_tv_des = new SpannableString(tv_pop_vip_des_select.getText());
                spannableString_tv_des.setSpan(new AbsoluteSizeSpan(DisplayUtils.spToPx(mContext,12f)),0,spannableString_tv_des.length(),Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tv_pop_vip_des_select.setText(spannableString_tv_des);

                SpannableString spannableString_tv_total = new SpannableString(tv_total.getText());
                spannableString_tv_total.setSpan(new AbsoluteSizeSpan(DisplayUtils.spToPx(mContext,12f)),0,spannableString_tv_total.length(),Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tv_total.setText(spannableString_tv_total);
            }

        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        // Rebinding every row lets the old and new selected cards both restyle.
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

}
