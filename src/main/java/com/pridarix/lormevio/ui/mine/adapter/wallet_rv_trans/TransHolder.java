/*
 * Fills one wallet transaction row from a CoinLogHolder's coin log. The operation description
 * becomes the title, the creation time is parsed as a long and formatted by TimeUtil, and the
 * amount gets a sign and a color from its in/out type. The text colors read at construction are
 * kept so a reused row can go back to them. A separate helper can paint a text view with a
 * two-color horizontal gradient.
 */
package com.pridarix.lormevio.ui.mine.adapter.wallet_rv_trans;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.ui.mine.fragment.rv_mine4_fragment.TypeAbstractViewHolder;
import com.netease.nim.uikit.common.util.sys.TimeUtil;

import coin.model.CoinLogHolder;

import com.blankj.utilcode.util.StringUtils;

public class TransHolder extends TypeAbstractViewHolder<CoinLogHolder> {

    public Context context;
    public View lineView;
    public TextView numView;
    public TextView timeView;
    public TextView titleView;
    /**
     * Captured before any bind changes the color. A row that is neither IN nor OUT can then
     * restore the layout's own color after the holder was used for an IN or OUT row.
     */
    private final ColorStateList defaultNumColors;

    public TransHolder(View view, Context context) {
        super(view);
        titleView = view.findViewById(R.id.tittle);
        timeView = view.findViewById(R.id.time);
        numView = view.findViewById(R.id.num);
        defaultNumColors = numView.getTextColors();
        lineView = view.findViewById(R.id.line);
        this.context = context;
    }

    private void applyGradient(TextView textView) {
        float[] fArr = new float[]{0.0f, 0.5f};
        int[] iArr = new int[]{Color.parseColor("#EDA63B"), Color.parseColor("#FFD338")};
        // The gradient spans text size times character count in pixels. The second color is
        // reached at the midpoint and held by CLAMP after that: with text size 40 and "+20", the
        // width is 120 and the second color starts at 60.
        Shader linearGradient = new LinearGradient(0.0f, 0.0f, textView.getPaint().getTextSize() * ((float) textView.getText().length()), 0.0f, iArr, fArr, Shader.TileMode.CLAMP);
        textView.getPaint().setShader(linearGradient);
        textView.invalidate();
    }

    @Override
    public void bind(CoinLogHolder accountHolder) {
        // Each field is written from its source string when non-empty; otherwise the view is
        // cleared.
        if (!StringUtils.isEmpty(accountHolder.getCoinLog().getOperateDesc())) {
            titleView.setText(accountHolder.getCoinLog().getOperateDesc());
        } else {
            titleView.setText("");
        }

        if (!StringUtils.isEmpty(accountHolder.getCoinLog().getCreateTime())) {
            // Long.parseLong throws NumberFormatException when the time string is not a plain
            // integer, so binding such a row fails.
            String timeStr = TimeUtil.getTimeShowString(Long.parseLong(accountHolder.getCoinLog().getCreateTime()), false);
            timeView.setText(timeStr);
        } else {
            timeView.setText("");
        }

        if (!StringUtils.isEmpty(accountHolder.getCoinLog().getInOutType())) {
            StringBuilder strTurnover = new StringBuilder();
            String inOutType = accountHolder.getCoinLog().getInOutType();

            // "IN" gets "+" and success6, and "OUT" gets "-" and red. Any other type gets no sign
            // and the default text color. For example, IN with amount 20 shows "+20".
            if (TextUtils.equals(inOutType, "IN")) {
                strTurnover.append("+");
                numView.setTextColor(context.getResources().getColor(R.color.success6));
            } else if (TextUtils.equals(inOutType, "OUT")) {
                strTurnover.append("-");
                numView.setTextColor(Color.parseColor("#F82B30"));
            } else {
                strTurnover.append("");
                numView.setTextColor(defaultNumColors);
            }

            // Whatever getAmount returns is appended in its own string form after the sign prefix.
            strTurnover.append(accountHolder.getCoinLog().getAmount());
            numView.setText(strTurnover);
        } else {
            numView.setText("");
        }
    }
}
