/*
 * Binds feed entries into grid tiles. Each tile's cover image is sized from the screen width, the
 * first image and the avatar are loaded with Glide, and the like count and heart state come from
 * the entry. The heart's click is registered through the holder, so taps reach the adapter's child
 * click listener and are not handled here.
 */
package com.pridarix.lormevio.ui.dynamic.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.library.base.adapter.MyBaseQuickAdapter;
import com.pridarix.lib.network.bean.LormevioDynamicModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import com.blankj.utilcode.util.ScreenUtils;

public class DynamicAdapter extends MyBaseQuickAdapter<LormevioDynamicModel, BaseViewHolder> {
    public DynamicAdapter(@Nullable List<LormevioDynamicModel> data) {
        super(R.layout.item_fg_dynamic_layout, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, LormevioDynamicModel lormevioDynamicModel) {
        ImageView ivItemFgDynamicHead = holder.getView(R.id.iv_item_fg_dynamic_head);//动态图片
        CircleImageView ivItemFgDynamicUser = holder.getView(R.id.iv_fg_dynamic_user);//用户头像
        ImageView ivItemFgDynamicHeart = holder.getView(R.id.iv_fg_dynamic_heart);//点赞
        TextView tvItemFgDynamicContent = holder.getView(R.id.tv_fg_dynamic_content);//标题
        TextView tvItemFgDynamicHeartCount = holder.getView(R.id.tv_fg_dynamic_like);//点赞个数

        // The params are changed in place and set back, so each recycled tile gets its size
        // recalculated.
        ViewGroup.LayoutParams viewGroup = ivItemFgDynamicHead.getLayoutParams();//图片适配问题

        // Each tile is half the screen wide. On a 1080 px screen the width is 540, so position 0
        // gets 540 × 1.20 = 648 px of height and every other position gets 540 × 1.30 = 702 px.
        // The int cast truncates any fraction.
        int width = ScreenUtils.getScreenWidth() / 2;
        double height = holder.getAdapterPosition() == 0 ? 1.20 : 1.30;
        viewGroup.height = (int) (width * height);
        viewGroup.width = width;
        ivItemFgDynamicHead.setLayoutParams(viewGroup);

        List<String> imgList = lormevioDynamicModel.getImgList();
        // A null or empty image list falls back to the launcher icon. Setting it explicitly also
        // replaces any picture left over from a recycled tile.
        if (null != imgList && !imgList.isEmpty()) {
            Glide
                    .with(mContext) // Glide创建的时候会绑定Context的生命周期
                    .load(imgList.get(0))
                    .centerCrop()
                    .into(ivItemFgDynamicHead);
        } else {
            ivItemFgDynamicHead.setImageResource(R.mipmap.ic_launcher);
        }

        //用户头像
        Glide
                .with(mContext) // Glide创建的时候会绑定Context的生命周期
                .load(lormevioDynamicModel.getAvatarGif())
                .centerCrop()
                .into(ivItemFgDynamicUser);

        tvItemFgDynamicContent.setText(lormevioDynamicModel.getNickName());//标题
        tvItemFgDynamicHeartCount.setText(String.valueOf(lormevioDynamicModel.getLikeNum()));//点赞个数

        // The count text is hidden for zero or negative values, even though it was just set.
        if (lormevioDynamicModel.getLikeNum() > 0) {
            tvItemFgDynamicHeartCount.setVisibility(View.VISIBLE);
        } else {
            tvItemFgDynamicHeartCount.setVisibility(View.GONE);
        }

        // A liked entry shows the selected heart and is disabled, so it cannot be liked again.
        // Both branches set the drawable and the enabled state because recycled tiles carry over
        // the previous entry's state.
        if (lormevioDynamicModel.isUserLiked()) {
            ivItemFgDynamicHeart.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_like_selected));
            ivItemFgDynamicHeart.setEnabled(false);
        } else {
            ivItemFgDynamicHeart.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_list_like_unselected));
            ivItemFgDynamicHeart.setEnabled(true);
        }
        //点赞按钮
        holder.addOnClickListener(R.id.iv_fg_dynamic_heart);

    }
}
