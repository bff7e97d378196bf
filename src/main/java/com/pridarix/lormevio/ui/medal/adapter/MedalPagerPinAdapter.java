/*
 * Binds LormevioMedalModel items to item_medal_layout rows. Each row is forced to full parent
 * width and content height, then its two name labels are filled and a rounded medal image is
 * loaded with Glide. An optional selected medal can be passed at construction and is returned by
 * getSelectedMedal.
 */
package com.pridarix.lormevio.ui.medal.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.library.base.adapter.MyBaseQuickAdapter;
import com.pridarix.lib.network.bean.LormevioMedalModel;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import app.util.DisplayUtils;

/**
 * 勋章适配器
 * 1. 自定义item尺寸大小
 */
public class MedalPagerPinAdapter extends MyBaseQuickAdapter<LormevioMedalModel, BaseViewHolder> {

    /**
     * -1 and -2 are the values of ViewGroup.LayoutParams.MATCH_PARENT and WRAP_CONTENT, assigned
     * by initLayoutSizes.
     */
    private int width, height;
    @Nullable
    private LormevioMedalModel selectedMedal;

    private void initLayoutSizes() {
        width = -1;
        height = -2;
    }

    public MedalPagerPinAdapter(@Nullable List<LormevioMedalModel> data) {
        super(R.layout.item_medal_layout, data);
        initLayoutSizes();
    }

    /**
     * selectedMedal may be null. It is stored as given and is assigned nowhere else in this class.
     */
    public MedalPagerPinAdapter(@Nullable List<LormevioMedalModel> data, @Nullable LormevioMedalModel selectedMedal) {
        super(R.layout.item_medal_layout, data);
        this.selectedMedal = selectedMedal;
        initLayoutSizes();
    }


    @Override
    public void convert(BaseViewHolder helper, LormevioMedalModel item) {

        // Overwrites the recycled view's params on every bind, so each row is full width and wraps
        // its content height whatever the XML specified.
        ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        helper.itemView.setLayoutParams(layoutParams);

        ImageView mMedalImageView = helper.getView(R.id.iv_item_medal_medal);
        TextView mNormalName = helper.getView(R.id.tv_item_medal_name);
        TextView mTvLayerName = helper.getView(R.id.tv_item_medal_name_layer);

        // The plain and layer labels both get the tag type, so switching row style does not change
        // the text.
        mNormalName.setText(item.getTagType());
        mTvLayerName.setText(item.getTagType());

        // 比较结果未被使用
        TextUtils.equals(selectedMedal == null ? null : selectedMedal.getTagType(), item.getTagType());

        String path = item.getImageUrl();
        int radius = DisplayUtils.dp2px(mContext, 4.0);

        // dontAnimate turns off Glide's transition, and margin 0 rounds the corners right at the
        // image edge.
        Glide.with(mContext)
                .load(path)
                .dontAnimate()
                .transform(new RoundedCornersTransformation(radius, 0))
                .into(mMedalImageView);

        // Tags the image view with the URL just requested, under glide_tag_id, so the view can be
        // matched back to its path.
        mMedalImageView.setTag(R.id.glide_tag_id, path);

    }


    public LormevioMedalModel getSelectedMedal() {
        return selectedMedal;
    }
}
