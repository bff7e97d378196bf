/*
 * Binds chat-count products in a recharge popup list, one row per product, with one row drawn as
 * selected. convert compares each row's adapter position with selectedPosition and takes one of
 * two branches. Each branch sets the background, the discount label, the size and color of the
 * times text, and a per-chat unit price worked out from the sale price and the count.
 * setSelectedPosition stores the new index and redraws every row. selectedPosition starts at 0, so
 * the first row is drawn selected until it is changed.
 */
package com.pridarix.lormevio.ui.vip.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.library.base.adapter.MyBaseQuickAdapter;
import com.pridarix.lib.network.bean.LormevioAccostChatModel;

import java.math.BigDecimal;
import java.util.List;

import app.util.DisplayUtils;

import app.util2.SpanTextBuilder;

/**
 * 说明: 充值弹框聊天次数道具
 */
public class ChatTimesAdapter extends MyBaseQuickAdapter<LormevioAccostChatModel.ProductsBean, BaseViewHolder> {
    private int selectedPosition;
    private final float scale = 1.2f;

    public ChatTimesAdapter(@Nullable List<LormevioAccostChatModel.ProductsBean> data) {
        super(R.layout.item_pop_buy_chat, data);
    }

    @Override
    public void convert(BaseViewHolder helper, LormevioAccostChatModel.ProductsBean item) {
        // This row's adapter position, compared with selectedPosition below to pick the selected
        // or unselected look.
        int layoutPosition = helper.getAdapterPosition();
        ConstraintLayout ctlPopuChatRoot = helper.getView(R.id.ctl_buy_pop_root);
        ConstraintLayout ivPopChatProduct = helper.getView(R.id.iv_pop_chat_product);
        TextView tvPopChatActivityDesc = helper.getView(R.id.tv_pop_chat_activitydesc);
        TextView tvpopChatName = helper.getView(R.id.tv_pop_chat_name);
        TextView tvPopChatAmount = helper.getView(R.id.tv_pop_chat_amount);
        TextView tvPopChatProductDesc = helper.getView(R.id.tv_pop_chat_productdesc);

        TextView tvPopBoostDesSelect = helper.getView(R.id.tv_pop_boost_des_select);
        if (item != null) {

            String discountDesc = item.getDiscountDesc();
            String salePrice = item.getSalePrice();
            int times = item.getTimes();
            String showTimes = item.getTimes() + "";

            // salePrice must be a whole-number string, because Integer.parseInt throws
            // NumberFormatException on anything else, such as "9.99". times must be non-zero for
            // the modulo and division below.
            int prise = Integer.parseInt(salePrice);

            // Both branches set every view state they touch, because a recycled row keeps whatever
            // the previous binding left on it.
            if (selectedPosition == layoutPosition) {

                ctlPopuChatRoot.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rect_pink_line));
                // In the selected look the discount text moves into tvPopBoostDesSelect. The
                // activity label is set INVISIBLE so it keeps its space and the row height stays
                // the same.
                if (!TextUtils.isEmpty(discountDesc)) {
                    tvPopChatActivityDesc.setVisibility(View.INVISIBLE);
                    tvPopChatActivityDesc.setText(discountDesc);

                    tvPopBoostDesSelect.setVisibility(View.VISIBLE);
                    tvPopBoostDesSelect.setText(discountDesc);
                } else {
                    tvPopChatActivityDesc.setVisibility(View.INVISIBLE);
                    tvPopBoostDesSelect.setVisibility(View.GONE);
                }
                SpannableString ss1 = new SpannableString(showTimes);
                ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#333333"));
                int Red = Color.parseColor("#FE4567");
                ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Red);

                ss1.setSpan(colorSpan1, 0, showTimes.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                // The times text is sized from DisplayUtils.toPx(mContext, 8) here and from 6 in
                // the unselected branch, so the selected count reads larger.
                ss1.setSpan(new AbsoluteSizeSpan(DisplayUtils.toPx(mContext, 8), true), 0, showTimes.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tvpopChatName.setText(

                        ss1
                );

                tvPopChatProductDesc.setTextColor(Color.parseColor("#F76432"));
                SpanTextBuilder s = new SpanTextBuilder();
                // When the division is exact, the unit price prints as an integer. For example,
                // price 10 and times 5 give "2", followed by "/" and the count string.
                if (prise % times == 0) {
                    s.appendScaled(prise / times + "" , 1.25f).append("/" + mContext.getString(R.string.count));
                } else {
                    // Otherwise the division keeps one decimal place and rounds half up. Price 10
                    // and times 3 give 3.33, shown as 3.3; price 20 and times 3 give 6.7. The
                    // number is scaled by 1.25 in this branch.
                    BigDecimal b1 = new BigDecimal(Double.toString(prise));
                    BigDecimal b2 = new BigDecimal(Double.toString(times));
                    BigDecimal b3 = b1.divide(b2, 1, BigDecimal.ROUND_HALF_UP);
                    s.appendScaled(b3.doubleValue() +"", 1.25f).append("/" + mContext.getString(R.string.count));
                }

                tvPopChatProductDesc.setText(s.build());

                tvPopChatAmount.setTextColor(Color.parseColor("#333333"));
            } else {
                // Unselected rows hide the selected-only discount view and show the discount in
                // the activity label instead, when there is one.
                tvPopBoostDesSelect.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(discountDesc)) {
                    tvPopChatActivityDesc.setText(discountDesc);
                    tvPopChatActivityDesc.setVisibility(View.VISIBLE);
                } else {
                    tvPopChatActivityDesc.setVisibility(View.INVISIBLE);
                }

                ctlPopuChatRoot.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rect_line_dd));
                SpannableString ss1 = new SpannableString(showTimes);
                int Black = mContext.getResources().getColor(R.color.black99);
                ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Black);
                ss1.setSpan(colorSpan1, 0, showTimes.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                ss1.setSpan(new AbsoluteSizeSpan(DisplayUtils.toPx(mContext, 6), true), 0, showTimes.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tvpopChatName.setText(

                        ss1
                );

                SpanTextBuilder s = new SpanTextBuilder();
                // Same unit-price rule as in the selected branch, but printed at normal scale 1f.
                if (prise % times == 0) {
                    s.appendScaled(prise / times + "", 1f).append("/" + mContext.getString(R.string.count));
                } else {
                    BigDecimal b1 = new BigDecimal(Double.toString(prise));
                    BigDecimal b2 = new BigDecimal(Double.toString(times));
                    BigDecimal b3 = b1.divide(b2, 1, BigDecimal.ROUND_HALF_UP);
                    s.appendScaled(b3.doubleValue() + "", 1f).append("/" + mContext.getString(R.string.count));
                }

                tvPopChatProductDesc.setText(s.build());
                tvPopChatProductDesc.setTextColor(Color.parseColor("#999999"));
                tvPopChatAmount.setTextColor(Color.parseColor("#999999"));
            }
            // Set after the branches because the label text is the same in both looks; only its
            // color differs.
            tvPopChatAmount.setText(mContext.getString(R.string.chats));
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Redraws the whole list, so both the old and the new selected rows rebind.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
