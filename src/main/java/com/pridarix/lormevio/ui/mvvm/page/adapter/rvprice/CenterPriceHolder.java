/*
 * Fills one price row from a MediaDetail. bind writes the price, month, total and tip texts from
 * the model's fields, then draws the end of the price text at a larger size. The context passed in
 * by the adapter is kept only for converting dp to pixels. Views are looked up once in the
 * constructor and exposed as public fields, so the adapter can attach its click listener to
 * buyButton.
 */
package com.pridarix.lormevio.ui.mvvm.page.adapter.rvprice;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.ui.mine.fragment.rv_mine4_fragment.TypeAbstractViewHolder;

import app.model.detail.MediaDetail;

import app.util.DisplayUtils;

import com.blankj.utilcode.util.StringUtils;

public class CenterPriceHolder extends TypeAbstractViewHolder<MediaDetail> {
    public RelativeLayout rootLayout;
    public TextView priceText;
    public TextView monthText;
    public TextView totalText;
    public TextView tipText;
    public TextView buyButton;
    public Context context;

    public CenterPriceHolder(@NonNull View itemView, Context context) {
        super(itemView);
        rootLayout = itemView.findViewById(R.id.ctl_buy_pop_root);
        priceText = itemView.findViewById(R.id.tv_price);
        monthText = itemView.findViewById(R.id.tv_month);
        totalText = itemView.findViewById(R.id.tv_total);
        tipText = itemView.findViewById(R.id.tv_tip);
        buyButton = itemView.findViewById(R.id.btTvButton);
        this.context = context;
    }

    /**
     * Paints a horizontal gradient whose width is the text size times the character count. The
     * colors blend from the first to the second over the first half, and CLAMP holds the second
     * color beyond that. Example: 40 px text with 5 characters gives a 200 px span, blending over
     * the first 100 px.
     */
    private void applyGradient(TextView textView) {
        float[] positions = {0.0f, 0.5f};
        // 创建颜色数组  EDA63B-FFD338
        int[] colors = new int[]{Color.parseColor("#EDA63B"), Color.parseColor("#FFD338")};
        // 创建水平渐变对象
        LinearGradient linearGradient = new LinearGradient(0, 0,
                textView.getPaint().getTextSize() * textView.getText().length(),
                0, colors, positions, Shader.TileMode.CLAMP);
        // 设置渐变效果
        textView.getPaint().setShader(linearGradient);
        // 刷新TextView，使渐变效果生效
        textView.invalidate();
    }

    @Override
    public void bind(MediaDetail data) {
        // A non-empty rating is shown as is; otherwise summary, series and director are joined
        // with no separator.
        if (!StringUtils.isEmpty(data.getRating())) {
            priceText.setText(data.getRating());
        } else {
            priceText.setText(data.getSummary() + data.getSeries() + data.getDirector());
        }
        monthText.setText(data.getCast() + data.getLanguage());
        // A duration of exactly 1 shows the tag; any other value shows summary followed by release
        // date.
        if (data.getDuration() == 1) {
            totalText.setText(data.getTag());
        } else {
            totalText.setText(data.getSummary() + data.getReleaseDate());
        }
        if (!StringUtils.isEmpty(data.getRegion())) {
            tipText.setText(data.getRegion());
            tipText.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the tip's space in the layout when region is empty.
            tipText.setVisibility(View.INVISIBLE);
        }
        // This reads monthText as set above, so the enlarged ending depends on cast and language
        // being non-empty. A price text shorter than two characters is enlarged whole.
        if (!StringUtils.isEmpty(monthText.getText())) {
            // 设置 TextView 的文本
            SpannableString spannableString = new SpannableString(priceText.getText());
            // 为最后两个字符设置样式
            int textSize = DisplayUtils.dp2px(context, 20);
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(textSize);
            // For a price text of "12.99" (length 5) the span covers indices 3 to 5, so "99" is
            // drawn at 20 dp converted to pixels.
            spannableString.setSpan(sizeSpan, Math.max(0, spannableString.length() - 2), spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            // 设置 TextView 的文本
            priceText.setText(spannableString);
        }

    }
}
