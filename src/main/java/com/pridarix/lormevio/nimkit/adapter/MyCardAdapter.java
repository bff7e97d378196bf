/*
 * Renders a contact card with one row per contact entry: an icon, a type title, and either the
 * stored value or a prompt when the value is empty. Two adapter flags shape the output.
 * noAddedMode swaps the "Add" prompt and its arrow for a grey "no added" label. coverHidden
 * decides whether a cover image masks each row's value. setCoverHidden refreshes the list itself,
 * while setAttachmentInfo only stores its values until the next bind.
 */
package com.pridarix.lormevio.nimkit.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.library.base.adapter.MyBaseQuickAdapter;
import com.pridarix.lormevio.nimkit.extension.MyCardAttachment;
import com.pridarix.lib.network.bean.LormevioContactInfosModel;

import java.util.List;

public class MyCardAdapter extends MyBaseQuickAdapter<LormevioContactInfosModel, BaseViewHolder> {

    /**
     * Stored by setAttachmentInfo; convert does not read it.
     */
    private MyCardAttachment attachment;
    /**
     * With noAddedMode set, empty values read as a grey "no added" label with no arrow instead of
     * an "Add" prompt. While coverHidden is false, every row's value and arrow are masked by the
     * cover image.
     */
    private boolean noAddedMode, coverHidden;

    public MyCardAdapter(@Nullable List<LormevioContactInfosModel> data) {
        super(R.layout.item_my_card, data);
    }

    @Override
    public void convert(BaseViewHolder helper, LormevioContactInfosModel item) {
        ImageView ivIcon = helper.getView(R.id.iv_item_my_card);
        TextView tvName = helper.getView(R.id.tv_item_my_card_content);
        TextView tvTitle = helper.getView(R.id.tv_item_my_card_title);
        ImageView ivArrow = helper.getView(R.id.iv_item_my_card_arrow);
        ImageView ivCover = helper.getView(R.id.iv_item_my_card_cover);
        FrameLayout flCard = helper.getView(R.id.cl_item_my_card);

        if ("PHONE".equals(item.getContactType())) {
            ivIcon.setImageResource(R.mipmap.icon_contact_phone);
            tvTitle.setText("Phone");
            if (!TextUtils.isEmpty(item.getNumber())) {
                // Phone numbers get a "+1 " prefix, so "5550100" becomes "+1 5550100"; other types
                // show the value as stored.
                tvName.setText(new StringBuilder("+1 ").append(item.getNumber()).toString());
                tvName.setTextColor(mContext.getResources().getColor(R.color.black33));
                ivArrow.setVisibility(View.VISIBLE);
            } else {
                // For an empty value, noAddedMode picks the grey, arrowless "no added" label;
                // otherwise a dark "Add" prompt with its arrow is shown. The same rule repeats for
                // each type below.
                if (noAddedMode) {
                    tvName.setText(mContext.getResources().getString(R.string.no_added));
                    tvName.setTextColor(mContext.getResources().getColor(R.color.black99));
                    ivArrow.setVisibility(View.GONE);
                } else {
                    tvName.setText("Add");
                    tvName.setTextColor(mContext.getResources().getColor(R.color.black33));
                    ivArrow.setVisibility(View.VISIBLE);
                }
            }
        } else if ("INSTAGRAM".equals(item.getContactType())) {
            ivIcon.setImageResource(R.mipmap.icon_contact_instagram);
            tvTitle.setText("Instagram");
            if (TextUtils.isEmpty(item.getNumber())) {
                if (noAddedMode) {
                    tvName.setText(mContext.getResources().getString(R.string.no_added));
                    tvName.setTextColor(mContext.getResources().getColor(R.color.black99));
                    ivArrow.setVisibility(View.GONE);
                } else {
                    tvName.setText("Add");
                    tvName.setTextColor(mContext.getResources().getColor(R.color.black33));
                    ivArrow.setVisibility(View.VISIBLE);
                }
            } else {
                tvName.setText(item.getNumber());
                tvName.setTextColor(mContext.getResources().getColor(R.color.black33));
                ivArrow.setVisibility(View.VISIBLE);
            }
        } else if ("SNAPCHAT".equals(item.getContactType())) {
            ivIcon.setImageResource(R.mipmap.icon_contact_snapchat);
            tvTitle.setText("Snapchat");
            if (TextUtils.isEmpty(item.getNumber())) {
                if (noAddedMode) {
                    tvName.setText(mContext.getResources().getString(R.string.no_added));
                    tvName.setTextColor(mContext.getResources().getColor(R.color.black99));
                    ivArrow.setVisibility(View.GONE);
                } else {
                    tvName.setText("Add");
                    tvName.setTextColor(mContext.getResources().getColor(R.color.black33));
                    ivArrow.setVisibility(View.VISIBLE);
                }
            } else {
                tvName.setText(item.getNumber());
                tvName.setTextColor(mContext.getResources().getColor(R.color.black33));
                ivArrow.setVisibility(View.VISIBLE);
            }
        } else if ("FACEBOOK".equals(item.getContactType())) {
            ivIcon.setImageResource(R.mipmap.icon_contact_snapchat);
            tvTitle.setText("Facebook");
            if (TextUtils.isEmpty(item.getNumber())) {
                if (noAddedMode) {
                    tvName.setText(mContext.getResources().getString(R.string.no_added));
                    tvName.setTextColor(mContext.getResources().getColor(R.color.black99));
                    ivArrow.setVisibility(View.GONE);
                } else {
                    tvName.setText("Add");
                    tvName.setTextColor(mContext.getResources().getColor(R.color.black33));
                    ivArrow.setVisibility(View.VISIBLE);
                }
            } else {
                tvName.setText(item.getNumber());
                tvName.setTextColor(mContext.getResources().getColor(R.color.black33));
                ivArrow.setVisibility(View.VISIBLE);
            }
        } else {
            ivIcon.setImageResource(R.mipmap.icon_contact_snapchat);
            // WHATSAPP is matched after the fallback branch sets the icon; its title and text
            // follow the same empty and filled rules.
            if ("WHATSAPP".equals(item.getContactType())) {
                tvTitle.setText("Whatsapp");
                if (TextUtils.isEmpty(item.getNumber())) {
                    if (noAddedMode) {
                        tvName.setText(mContext.getResources().getString(R.string.no_added));
                        tvName.setTextColor(mContext.getResources().getColor(R.color.black99));
                        ivArrow.setVisibility(View.GONE);
                    } else {
                        tvName.setText("Add");
                        tvName.setTextColor(mContext.getResources().getColor(R.color.black33));
                        ivArrow.setVisibility(View.VISIBLE);
                    }
                } else {
                    tvName.setText(item.getNumber());
                    tvName.setTextColor(mContext.getResources().getColor(R.color.black33));
                    ivArrow.setVisibility(View.VISIBLE);
                }
            }
        }

        // This runs after the per-type branch so the cover decision wins. With the cover shown,
        // value and arrow become INVISIBLE, keeping the row height. With the cover hidden, the
        // value is made visible again, undoing a previous masked bind, and the arrow keeps what
        // the type branch chose.
        if (coverHidden) {
            ivCover.setVisibility(View.GONE);
            tvName.setVisibility(View.VISIBLE);
        } else {
            ivCover.setVisibility(View.VISIBLE);
            tvName.setVisibility(View.INVISIBLE);
            ivArrow.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Does not refresh the list, so call it before the data is bound, or follow it with
     * notifyDataSetChanged so rows already bound pick up the new mode.
     */
    public void setAttachmentInfo(MyCardAttachment attachment, boolean noAddedMode) {
        this.attachment = attachment;
        this.noAddedMode = noAddedMode;
    }

    /**
     * Rebinds every row so the cover change applies at once; for example, passing true reveals
     * every value.
     */
    public void setCoverHidden(boolean coverHidden) {
        this.coverHidden = coverHidden;
        notifyDataSetChanged();
    }
}
