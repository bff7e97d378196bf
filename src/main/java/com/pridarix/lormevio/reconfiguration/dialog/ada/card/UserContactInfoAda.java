/*
 * Renders a contact list for the profile card from tag models, one row per contact entry. Each
 * row's background and leading icon are chosen by the entry's title, and the shown text is the tag
 * name after it passes through StringUtils.maskString. UserContactInfo creates this adapter with
 * the card's other tags.
 */
package com.pridarix.lormevio.reconfiguration.dialog.ada.card;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hm.hol666.lib.hmmodel.HMTagsModel;
import com.pridarix.lormevio.R;

import java.util.List;

import app.util.StringUtils;

public class UserContactInfoAda extends BaseQuickAdapter<HMTagsModel, BaseViewHolder> {
    public UserContactInfoAda(List<HMTagsModel> dataList) {
        super(R.layout.item_user_contact_info, dataList);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void convert(BaseViewHolder holder, HMTagsModel item) {
        FrameLayout flContactBg = holder.getView(R.id.flContactBg);
        TextView tvContent = holder.getView(R.id.tvContent);

        // Only the exact, case-sensitive titles PHONE, INSTAGRAM and SNAPCHAT set an icon and
        // background; any other title skips both steps, and a null title throws
        // NullPointerException from the string switch.
        switch (item.getTitle()) {
            case "PHONE":
                Drawable drawable0 = mContext.getResources().getDrawable(R.mipmap.hm_user_info_phone_icon);
                // setCompoundDrawables draws with the drawable's own bounds, so they are set here
                // to the minimum size; without them the icon has empty bounds and does not show.
                drawable0.setBounds(0, 0, drawable0.getMinimumWidth(), drawable0.getMinimumHeight());
                tvContent.setCompoundDrawables(drawable0, null, null, null);
                flContactBg.setBackgroundResource(R.drawable.hm_user_tags_border_phone_bg);
                break;
            case "INSTAGRAM":
                Drawable drawable1 = mContext.getResources().getDrawable(R.mipmap.hm_user_info_insta_icon);
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                tvContent.setCompoundDrawables(drawable1, null, null, null);
                flContactBg.setBackgroundResource(R.drawable.hm_user_tags_border_insta_bg);
                break;
            case "SNAPCHAT":
                Drawable drawable2 = mContext.getResources().getDrawable(R.mipmap.hm_user_info_snap_icon);
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                tvContent.setCompoundDrawables(drawable2, null, null, null);
                flContactBg.setBackgroundResource(R.drawable.hm_user_tags_border_sna_bg);
                break;
        }

        // Runs for every row, whether or not the title matched above, with 1 as the second
        // argument.
        tvContent.setText(StringUtils.maskString(item.getTagName(), 1));

    }
}
