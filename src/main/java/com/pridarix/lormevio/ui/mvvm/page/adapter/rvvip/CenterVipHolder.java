/*
 * Fills one VIP authority row: bind reads the item's authority and writes its name, left-count tag
 * and explanation, and shows the arrow only when a goto URL is present. Every path through bind
 * rewrites the name text, the sub text, the tag's visibility and the arrow's visibility, so a
 * recycled row takes none of these from an earlier item.
 */
package com.pridarix.lormevio.ui.mvvm.page.adapter.rvvip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.ui.mine.fragment.rv_mine4_fragment.TypeAbstractViewHolder;

import vip.VipAuthorityItem;

import com.blankj.utilcode.util.StringUtils;

public class CenterVipHolder extends TypeAbstractViewHolder<VipAuthorityItem> {
    public RelativeLayout rootLayout;
    public ImageView checkIcon;
    public TextView nameText;
    public TextView tagText;
    public TextView subText;
    public ImageView arrowIcon;
    public Context context;

    /**
     * Views are looked up once. checkIcon and rootLayout are exposed but bind does not change
     * them, and the context is stored without being read in this class.
     */
    public CenterVipHolder(@NonNull View itemView, Context context) {
        super(itemView);
        rootLayout = itemView.findViewById(R.id.top1);
        checkIcon = itemView.findViewById(R.id.vip_center_check);
        nameText = itemView.findViewById(R.id.vip_center_name);
        tagText = itemView.findViewById(R.id.vip_center_tag);
        subText = itemView.findViewById(R.id.vip_center_item_sub);
        arrowIcon = itemView.findViewById(R.id.right_arrow);
        this.context = context;
    }

    /**
     * Uses the same gradient rule as the price row: the width is text size times character count,
     * the colors blend over the first half and are clamped after it.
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
    public void bind(VipAuthorityItem data) {
        // With no authority the texts are cleared and the tag and arrow hidden.
        if(data.getAuthority()==null){
            nameText.setText("");
            subText.setText("");
            tagText.setVisibility(View.GONE);
            arrowIcon.setVisibility(View.GONE);
            return;
        }
        // Name and explain text are written when non-empty. An empty value clears the text.
        if (!StringUtils.isEmpty(data.getAuthority().getName())) {
            nameText.setText(data.getAuthority().getName());
        } else {
            nameText.setText("");
        }
        // The tag uses GONE when leftNumStr is empty, so it takes no space; its old text stays but
        // is not shown.
        if (!StringUtils.isEmpty(data.getAuthority().getLeftNumStr())) {
            tagText.setText(data.getAuthority().getLeftNumStr());
            tagText.setVisibility(View.VISIBLE);
        } else {
            tagText.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(data.getAuthority().getExplainText())) {
            subText.setText(data.getAuthority().getExplainText());
        } else {
            subText.setText("");
        }


        // The adapter hangs its click listener on this arrow, so an empty goto URL hides it and
        // leaves the row with no arrow to tap.
        if(!StringUtils.isEmpty(data.getAuthority().getGotoUrl())){
            arrowIcon.setVisibility(View.VISIBLE);
        }else{
            arrowIcon.setVisibility(View.GONE);
        }

    }
}
