/*
 * Renders a user's contact entries, one row each, choosing icon and text from the entry's contact
 * type string and from whether its stored value is empty. Filled rows show the value and an edit
 * button. Empty rows show a "+Type" prompt and hide the button. Tapping edit opens a phone popup
 * for PHONE entries and a general contact popup for every other type, each seeded with the current
 * value.
 */
package com.pridarix.lormevio.nimkit.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.library.base.adapter.MyBaseQuickAdapter;
import com.pridarix.lormevio.widget.popup.AddContactPop;
import com.pridarix.lormevio.widget.popup.AddPhoneNumberPop;
import com.pridarix.lib.network.bean.LormevioContactInfosModel;
import app.lormevio.misc.ZodiacUtil;

import java.util.List;

/**
 * Binds one contact row per LormevioContactInfosModel: a type icon, the stored value or a "+Type"
 * placeholder, and an edit button that opens a popup.
 */
public class ContactAdapter extends MyBaseQuickAdapter<LormevioContactInfosModel, BaseViewHolder> {

    /**
     * Binds rows through the item_contant layout; the list is marked nullable.
     */
    public ContactAdapter(@Nullable List<LormevioContactInfosModel> data) {
        super(R.layout.item_contant, data);
    }

    @Override
    public void convert(BaseViewHolder helper, LormevioContactInfosModel item) {
        ImageView ivIcon = helper.getView(R.id.iv_item_contact);
        TextView tvName = helper.getView(R.id.tv_item_contact);
        ImageView ivEdit = helper.getView(R.id.iv_item_contact_edit);

        // Widens the edit icon's tap target by 20 through ZodiacUtil on every bind, so each
        // recycled row gets the same hit area.
        ZodiacUtil.expandTouchArea(ivEdit, 20);
        if ("PHONE".equals(item.getContactType())) {
            ivIcon.setImageResource(R.mipmap.icon_contact_phone);
            if (!TextUtils.isEmpty(item.getNumber())) {
                // Phone values get a fixed "+1 " prefix, so a stored "5550100" shows as "+1
                // 5550100"; the prefix is display-only, and the popup receives the raw number.
                tvName.setText(new StringBuilder("+1 ").append(item.getNumber()).toString());
                ivEdit.setVisibility(View.VISIBLE);
            } else {
                tvName.setText("+Phone");
                ivEdit.setVisibility(View.GONE);
            }
        } else if ("INSTAGRAM".equals(item.getContactType())) {
            ivIcon.setImageResource(R.mipmap.icon_contact_instagram);
            if (TextUtils.isEmpty(item.getNumber())) {
                tvName.setText("+Instagram");
                ivEdit.setVisibility(View.GONE);
            } else {
                tvName.setText(item.getNumber());
                ivEdit.setVisibility(View.VISIBLE);
            }
        } else if ("SNAPCHAT".equals(item.getContactType())) {
            ivIcon.setImageResource(R.mipmap.icon_contact_snapchat);
            if (TextUtils.isEmpty(item.getNumber())) {
                tvName.setText("+Snapchat");
                ivEdit.setVisibility(View.GONE);
            } else {
                tvName.setText(item.getNumber());
                ivEdit.setVisibility(View.VISIBLE);
            }
        } else if ("FACEBOOK".equals(item.getContactType())) {
            ivIcon.setImageResource(R.mipmap.icon_contact_snapchat);
            if (TextUtils.isEmpty(item.getNumber())) {
                tvName.setText("+Facebook");
                ivEdit.setVisibility(View.GONE);
            } else {
                tvName.setText(item.getNumber());
                ivEdit.setVisibility(View.VISIBLE);
            }
        } else {
            ivIcon.setImageResource(R.mipmap.icon_contact_snapchat);
            // WHATSAPP is matched inside the fallback branch, after the icon has already been set.
            if ("WHATSAPP".equals(item.getContactType())) {
                if (TextUtils.isEmpty(item.getNumber())) {
                    tvName.setText("+Whatsapp");
                    ivEdit.setVisibility(View.GONE);
                } else {
                    tvName.setText(item.getNumber());
                    ivEdit.setVisibility(View.VISIBLE);
                }
            }
        }

        // The listener is reassigned on each bind so a recycled row captures the current item;
        // PHONE goes to the phone-number popup and any other type to the general popup, which also
        // receives the type.
        ivEdit.setOnClickListener("PHONE".equals(item.getContactType()) ? v -> onPhoneEditClick(item, v) : v -> onOtherEditClick(item, v));
    }

    private void onPhoneEditClick(LormevioContactInfosModel item, View v) {
        new AddPhoneNumberPop(mContext, item.getNumber()).showPopupWindow();
    }

    /**
     * Passes the contact type so one popup can serve Instagram, Snapchat, Facebook, WhatsApp and
     * any other non-phone entry.
     */
    private void onOtherEditClick(LormevioContactInfosModel item, View v) {
        new AddContactPop(mContext, item.getNumber(), item.getContactType()).showPopupWindow();
    }
}
