/*
 * Binds one recharge option: coin amount, price text, an optional guide tag, and a selected or
 * unselected border. bind reads the HMCoinBCModel wrapped by the ChargeItem and takes the
 * selection state from the ChargeItem itself. applyGradient paints a TextView's text with a
 * horizontal gold gradient.
 */
package com.pridarix.lormevio.ui.mine.adapter.wallet_rv_charge;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hm.hol666.lib.hmmodel.HMCoinBCModel;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.ui.mine.fragment.rv_mine4_fragment.TypeAbstractViewHolder;

import charge.ChargeItem;

import com.blankj.utilcode.util.StringUtils;

public class ChargeHolder extends TypeAbstractViewHolder<ChargeItem> {
    public RelativeLayout backLayout;
    public TextView numView;
    public TextView tagView;
    public TextView priceView;
    public ImageView icon;
    public Context context;

    public ChargeHolder(final View itemView, Context c) {
        super(itemView);
        backLayout = itemView.findViewById(R.id.chargeBack);
        icon = itemView.findViewById(R.id.iv1);
        numView = itemView.findViewById(R.id.chargeNum);
        tagView = itemView.findViewById(R.id.chargeTag);
        priceView = itemView.findViewById(R.id.chargePrice);
        context = c;
    }

    /**
     * 渐变色配置
     */
    private void applyGradient(TextView textView) {
        // The gradient spans textSize × character count pixels, and the colors blend between 0 and
        // half that width; CLAMP keeps the second color beyond that point. For example, 40px text
        // with 5 characters spans 200px and reaches #FFD338 at 100px.
        float[] position = {0.0f, 0.5f};
        int[] colors = {
            Color.parseColor("#EDA63B"),
            Color.parseColor("#FFD338"),
        };
        LinearGradient linearGrad = new
            LinearGradient(0, 0,
            textView.getPaint().getTextSize() * textView.getText().length(), 0, colors, position,
            Shader.TileMode.CLAMP);
        textView.getPaint().setShader(linearGrad);
        // invalidate redraws the view, because changing the paint's shader does not redraw it by
        // itself.
        textView.invalidate();
    }

    /*
     * 初始化数据
     * */
    @Override
    public void bind(ChargeItem chargeItem) {
        HMCoinBCModel coinGoods = chargeItem.getModel();
        // An empty coin amount clears numView's text.
        if(!StringUtils.isEmpty(coinGoods.getCoinAmount())) {
            numView.setText(coinGoods.getCoinAmount());
        }
        else {
            numView.setText("");
        }
        // The label and amount are joined with no separator, so "$" and "4.99" give "$4.99".
        String price = coinGoods.getCurrencyLabel() + coinGoods.getRealAmount();
        priceView.setText(price);
        String guideDesc = coinGoods.getGuideDesc();
        // An empty guide description hides the tag with INVISIBLE, which keeps its layout space.
        if(TextUtils.isEmpty(guideDesc)) {
            tagView.setText("");
            tagView.setVisibility(View.INVISIBLE);
        }
        else {
            tagView.setText(guideDesc);
            tagView.setVisibility(View.VISIBLE);
        }
        // The border drawable comes from ChargeItem.isSelected, so bind has to run again after a
        // selection change for the border to update.
        if(chargeItem.isSelected()){
            backLayout.setBackgroundResource(R.drawable.item_charg_bord_on);
        }
        else {
            backLayout.setBackgroundResource(R.drawable.item_charg_bord_off);
        }
    }


}
