/*
 * Binds each VIP product into a purchase card built from item_pop_buy_vip, filling in the
 * duration, the per-unit price and its unit, the total price and an optional discount tag. The row
 * whose adapter position equals selectedPosition is drawn as the selected card: it is larger, uses
 * the "on" background, has bigger text and darker colors. Every other row gets the smaller "off"
 * style. Calling setSelectedPosition stores the new index and rebinds every row, so the old and
 * new selected cards restyle together. wrapText inserts hard line breaks by measuring characters
 * with a TextView's paint.
 */
package com.pridarix.lormevio.ui.vip.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hm.hol666.lib.hmmodel.HMVipPopDtoModel;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.ui.vip.utils.LormevioTextView;

import java.util.List;

import app.util.DisplayUtils;

import app.util2.SpanTextBuilder;

import com.blankj.utilcode.util.StringUtils;

public class VipKindAdapter extends BaseQuickAdapter<HMVipPopDtoModel.ProductsBean, BaseViewHolder> {

    private final float scale = 1.23f;
    /**
     * Adapter position of the highlighted card. As an int field it starts at 0, so the first
     * product is drawn selected until setSelectedPosition is called.
     */
    private int selectedPosition;
    private boolean compact;
    private HMVipPopDtoModel vipPopModel;

    public VipKindAdapter(@Nullable List<HMVipPopDtoModel.ProductsBean> data) {
        // Delegates to the two-argument constructor with compact set to false.
        this(data, false);
    }

    public VipKindAdapter(@Nullable List<HMVipPopDtoModel.ProductsBean> data, boolean compact) {
        // Every row inflates the same item layout. Being selected only changes size, background
        // and text styling inside convert.
        super(R.layout.item_pop_buy_vip, data);
        this.compact = compact;
    }

    /**
     * 自动换行
     */
    private CharSequence wrapText(TextView textView) {
        // The text is read twice: charSequence keeps any spans for the Spanned branch below, and
        // rawText is the plain copy that gets measured.
        CharSequence charSequence = textView.getText();
        String rawText = textView.getText().toString();
        Paint paint = textView.getPaint();
        StringBuilder stringBuilder = new StringBuilder();
        // Usable width is the view's current width minus its left and right padding.
        float textViewWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        // Carriage returns are dropped and the text is split at its existing newlines, so each
        // source line wraps on its own; split discards trailing empty strings.
        String texts[] = rawText.replaceAll("\r", "").split("\n");
        for (String textLine : texts) {
            // A line that fits is copied whole; otherwise it is broken greedily, one character at
            // a time.
            if (paint.measureText(textLine) <= textViewWidth) {
                stringBuilder.append(textLine);
            } else {
                float lineWidth = 0;
                for (int cnt = 0; cnt != textLine.length(); ++cnt) {
                    char ch = textLine.charAt(cnt);
                    lineWidth += paint.measureText(String.valueOf(ch));
                    if (lineWidth <= textViewWidth) {
                        stringBuilder.append(ch);
                    } else {
                        stringBuilder.append("\n");
                        lineWidth = 0;
                        // Stepping back makes the loop retry the overflowing character as the
                        // first one on the new line. Example: if the width fits three characters,
                        // "abcd" becomes "abc\nd".
                        --cnt;
                    }
                }
            }
            // Every source line is closed with a newline, the last one included. Example: "ab\ncd"
            // builds "ab\ncd\n", and the next step trims it back to "ab\ncd".
            stringBuilder.append("\n");
        }
        // 原文不以换行结尾时去掉多加的换行
        if (!rawText.endsWith("\n")) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }

        // For styled text the result is a copy of the original with newlines inserted, so existing
        // spans survive; the plain builder would lose them.
        if (charSequence instanceof Spanned) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(charSequence);
            if (stringBuilder.toString().contains("\n")) {
                String[] wrapTexts = stringBuilder.toString().split("\n");
                int pos = 0;
                for (int i = 0; i < wrapTexts.length; i++) {
                    if (i != wrapTexts.length - 1) {
                        // pos advances past the piece plus the newlines already inserted. With
                        // pieces "ab", "cd", "ef", newlines go in at 2 and then at 5, giving
                        // "ab\ncd\nef". The last piece gets no newline.
                        pos += wrapTexts[i].length() + i;
                        spannableStringBuilder.insert(pos, "\n");
                    }
                }
            }
            return spannableStringBuilder;
        } else {
            // Unstyled input returns the StringBuilder itself as the CharSequence.
            return stringBuilder;
        }
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void convert(BaseViewHolder helper, HMVipPopDtoModel.ProductsBean item) {
        // This adapter position is compared with selectedPosition to choose between the selected
        // and unselected styling.
        int position = helper.getAdapterPosition();
        RelativeLayout rv_root = helper.getView(R.id.rv_root);

        LinearLayout ctl_buy_pop_root = helper.getView(R.id.ctl_buy_pop_root);
        LormevioTextView tv_pop_vip_name = helper.getView(R.id.tv_pop_vip_name);
        LormevioTextView tv_des = helper.getView(R.id.tv_des);
        TextView tv_total = helper.getView(R.id.tv_total);
        TextView tv_pop_vip_productdesc = helper.getView(R.id.tv_pop_vip_productdesc);
        TextView tv_pop_vip_productdesc_lab = helper.getView(R.id.tv_pop_vip_productdesc_lab);
        TextView tv_pop_vip_des_select = helper.getView(R.id.tv_pop_vip_des_select);
        // A null item skips all binding for this holder.
        if (item != null) {
            String discountDesc = item.getDiscountDesc();
            String amount = item.getAmount();
            // Duration label: validNums "12" and validUnit "months" give "12 months". The length
            // of validNums later marks where the number ends for the color spans.
            String score = item.getValidNums() + " " + item.getValidUnit();
            Float.parseFloat(amount);
            // An empty or null discount hides the tag with GONE, so it takes no space in the card.
            if (!TextUtils.isEmpty(discountDesc)) {
                tv_pop_vip_des_select.setVisibility(View.VISIBLE);
                tv_pop_vip_des_select.setText(discountDesc);
            } else {
                tv_pop_vip_des_select.setVisibility(View.GONE);
            }
            // tv_total is rewritten only when a total price string is present.
            if (!StringUtils.isEmpty(item.getShowTotalPrice())) {
                tv_total.setText(item.getShowTotalPrice() + "");
            }

            // Selected card: 120x153 dp, the "on" background, an 18sp duration, gray9 prices and a
            // 14sp tag and total.
            if (selectedPosition == position) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ctl_buy_pop_root.getLayoutParams();
                layoutParams.width = DisplayUtils.dpToPx(120f);
                layoutParams.height = DisplayUtils.dpToPx(153f);
                ctl_buy_pop_root.setLayoutParams(layoutParams);
                ctl_buy_pop_root.setBackground(mContext.getResources().getDrawable(R.drawable.purcahse_select_on));
                SpannableString spannableString = new SpannableString(score);
                ForegroundColorSpan firstSpa = new ForegroundColorSpan(Color.parseColor("#333333"));
                ForegroundColorSpan secondSpa = new ForegroundColorSpan(Color.parseColor("#333333"));
                // Both halves get the same color, but the split at the validNums length keeps the
                // number and the unit as separate spans.
                spannableString.setSpan(firstSpa, 0, item.getValidNums().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(secondSpa, item.getValidNums().length(), score.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                // The size span covers the whole duration text and sets its size regardless of the
                // view's own text size.
                spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtils.spToPx(mContext, 18f)), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tv_pop_vip_name.setText(spannableString);
                tv_pop_vip_productdesc.setTextColor(mContext.getResources().getColor(R.color.gray9));
                tv_pop_vip_productdesc_lab.setTextColor(mContext.getResources().getColor(R.color.gray9));
                {
                    SpanTextBuilder spanTextBuilder = new SpanTextBuilder();
                    // The currency label is appended without scaling and the single price with
                    // factor 1; the unit line below uses factor 0.69.
                    spanTextBuilder.append(item.getCurrencyLabel()).appendScaled(item.getSinglePrice(),1f);
                    tv_pop_vip_productdesc.setText(spanTextBuilder.build());
                }{
                    SpanTextBuilder spanTextBuilder = new SpanTextBuilder();
                    spanTextBuilder.appendScaled(item.getSinglePriceUnit(),0.69f);
                    tv_pop_vip_productdesc_lab.setText(spanTextBuilder.build());
                }


                // These two blocks wrap whatever the tag and total views now hold. They must run
                // after the texts are assigned above, or the size would apply to stale text.
                SpannableString spannableString_tv_des = new SpannableString(tv_pop_vip_des_select.getText());
                spannableString_tv_des.setSpan(new AbsoluteSizeSpan(DisplayUtils.spToPx(mContext, 14f)), 0, spannableString_tv_des.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tv_pop_vip_des_select.setText(spannableString_tv_des);

                SpannableString spannableString_tv_total = new SpannableString(tv_total.getText());
                spannableString_tv_total.setSpan(new AbsoluteSizeSpan(DisplayUtils.spToPx(mContext, 14f)), 0, spannableString_tv_total.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tv_total.setText(spannableString_tv_total);


            } else {
                // Unselected card: 110x124 dp, the "off" background, a black99 duration at 14sp,
                // gray5 prices at reduced factors and a 12sp tag and total.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ctl_buy_pop_root.getLayoutParams();
                layoutParams.width = DisplayUtils.dpToPx(110f);
                layoutParams.height = DisplayUtils.dpToPx(124f);
                ctl_buy_pop_root.setLayoutParams(layoutParams);
                if (TextUtils.isEmpty(discountDesc)) {
                    ctl_buy_pop_root.setBackground(mContext.getResources().getDrawable(R.drawable.purcahse_select_off));
                } else {
                    ctl_buy_pop_root.setBackground(mContext.getResources().getDrawable(R.drawable.purcahse_select_off));
                }
                SpannableString spannableString = new SpannableString(score);
                ForegroundColorSpan firstSpa = new ForegroundColorSpan(mContext.getResources().getColor(R.color.black99));
                spannableString.setSpan(firstSpa, 0, score.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtils.spToPx(mContext, 14f)), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tv_pop_vip_name.setText(spannableString);
                tv_pop_vip_productdesc.setTextColor(mContext.getResources().getColor(R.color.gray5));
                tv_pop_vip_productdesc_lab.setTextColor(mContext.getResources().getColor(R.color.gray5));
                {
                    SpanTextBuilder spanTextBuilder = new SpanTextBuilder();
                    // Here both the currency label and the price are scaled by 0.76, whereas the
                    // selected branch appends the label unscaled.
                    spanTextBuilder.appendScaled(item.getCurrencyLabel(),0.76f).appendScaled(item.getSinglePrice(),0.76f);
                    tv_pop_vip_productdesc.setText(spanTextBuilder.build());
                }{
                    SpanTextBuilder spanTextBuilder = new SpanTextBuilder();
                    // The unit shrinks to factor 0.5, compared with 0.69 when selected.
                    spanTextBuilder.appendScaled(item.getSinglePriceUnit(),0.5f);
                    tv_pop_vip_productdesc_lab.setText(spanTextBuilder.build());
                }



                SpannableString spannableString_tv_des = new SpannableString(tv_pop_vip_des_select.getText());
                // Same order requirement as the selected branch, but at 12sp.
                spannableString_tv_des.setSpan(new AbsoluteSizeSpan(DisplayUtils.spToPx(mContext, 12f)), 0, spannableString_tv_des.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tv_pop_vip_des_select.setText(spannableString_tv_des);

                SpannableString spannableString_tv_total = new SpannableString(tv_total.getText());
                spannableString_tv_total.setSpan(new AbsoluteSizeSpan(DisplayUtils.spToPx(mContext, 12f)), 0, spannableString_tv_total.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tv_total.setText(spannableString_tv_total);
            }

        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public boolean isCompact() {
        return compact;
    }

    public void setSelectedPosition(int selectedPosition) {
        // A full rebind is needed because the previously selected card and the new one both change
        // size and style.
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public void setCompact(boolean compact) {
        // Stores the flag and rebinds all rows.
        this.compact = compact;
        notifyDataSetChanged();
    }

    public void setVipPopModel(HMVipPopDtoModel vipPopModel) {
        this.vipPopModel = vipPopModel;
    }

}
