/*
 * Renders profile tags as text chips with an optional leading icon. A tag marked as shared by
 * checkSame gets a different border and text color than the default.
 */
package com.pridarix.lormevio.reconfiguration.dialog.ada.card;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hm.hol666.lib.hmmodel.HMTagsModel;
import com.pridarix.lormevio.R;

import java.util.List;

public class UserTagsAda extends BaseQuickAdapter<HMTagsModel, BaseViewHolder> {
    public UserTagsAda(List<HMTagsModel> dataList) {
        super(R.layout.item_user_tag, dataList);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void convert(BaseViewHolder holder, HMTagsModel item) {
        TextView tvContent = holder.getView(R.id.tvContent);

        tvContent.setText(item.getTagName());
        // A zero image means no icon; the drawables are cleared in that case so a reused view does
        // not keep the previous row's icon.
        if (item.getImg() != 0) {
            Drawable drawable = mContext.getResources().getDrawable(item.getImg());
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvContent.setCompoundDrawables(drawable, null, null, null);
        } else {
            tvContent.setCompoundDrawables(null, null, null, null);
        }

        // The default style is applied before the isCheckSame check, so a reused view that was
        // highlighted goes back to the plain look when the new item is not.
        tvContent.setBackgroundResource(R.drawable.hm_user_tags_border_bg);
        tvContent.setTextColor(Color.parseColor("#171717"));

        if (item.isCheckSame()) {
            tvContent.setBackgroundResource(R.drawable.hm_user_tags_border_same_bg);
            tvContent.setTextColor(Color.parseColor("#993117"));
        }

    }
}
