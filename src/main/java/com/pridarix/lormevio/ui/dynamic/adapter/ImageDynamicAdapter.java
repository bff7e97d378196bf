/*
 * Backs the picture grid used while composing a post. Items are path strings, and the TAG string
 * acts as a sentinel cell that shows only the add icon. Items ending in the marker suffix have it
 * cut off before Glide loads them. Tapping a cell's delete icon removes that string from the data,
 * appends a sentinel cell, refreshes the affected positions and then tells the listener.
 */
package com.pridarix.lormevio.ui.dynamic.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.BaseRequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.library.base.adapter.MyBaseQuickAdapter;
import com.luck.picture.lib.entity.LocalMedia;

import app.util2.Logger;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

/**
 * 发布动态的时候九宫格图片的adapter
 */

public class ImageDynamicAdapter extends MyBaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Used as a data value: convert treats any item equal to this string as the add cell, and
     * deleteItem appends it.
     */
    public static final String TAG = "ImageDynamicAdapter";
    private LocalMedia localMedia;

    public interface OnPhotoActionListener {
        void onAddClicked(String path);

        void delete(String path);
    }

    private OnPhotoActionListener listener;

    /**
     * Raw list type; items are still read as String in convert.
     */
    public ImageDynamicAdapter(@Nullable List data) {
        super(R.layout.item_image_dynamic_layout, data);
    }

    @Override
    public void convert(BaseViewHolder holder, String str) {
        ImageView ivItemImageDynamicPhoto = holder.getView(R.id.iv_item_image_dynamic_photo);//图片
        ImageView ivItemImageDynamicAddSign = holder.getView(R.id.iv_item_image_dynamic_add_sign);//添加图片
        ImageView ivItemImageDynamicDelete = holder.getView(R.id.iv_item_image_dynamic_delete);//删除图片

        // TextUtils.equals compares contents, so any item equal to TAG is treated as the add cell
        // regardless of which instance it is.
        if (TextUtils.equals(str, TAG)) {
            ivItemImageDynamicPhoto.setVisibility(View.INVISIBLE);//只显示添加图标
            ivItemImageDynamicAddSign.setVisibility(View.VISIBLE);
            ivItemImageDynamicDelete.setVisibility(View.INVISIBLE);
        } else {//显示图片的属性
            ivItemImageDynamicPhoto.setVisibility(View.VISIBLE);
            ivItemImageDynamicAddSign.setVisibility(View.INVISIBLE);
            ivItemImageDynamicDelete.setVisibility(View.VISIBLE);
            // Both branches store a builder under this common supertype, so the placeholder and
            // disk-cache options are applied once. It is then cast back to RequestBuilder to call
            // into.
            BaseRequestOptions request;
            // Only the text before the first occurrence of the marker is loaded. For example,
            // "a/v.mp4woshishipin" loads "a/v.mp4".
            if (str.endsWith("woshishipin")) {
                Log.e("adapter", "item==" + str);
                String split = str.split("woshishipin")[0];
                Logger.log("videoUrl==", split, "adapter");
                request =
                        Glide
                                .with(mContext) // Glide创建的时候会绑定Context的生命周期
                                .load(split)
                ;
            } else {
                request =
                        Glide
                                .with(mContext) // Glide创建的时候会绑定Context的生命周期
                                .load(str)
                ;
            }
            ((RequestBuilder) request
                    .placeholder(R.drawable.picture_image_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(ivItemImageDynamicPhoto);
        }

        // The listener is rebound on every bind, so it captures the string currently shown in this
        // cell.
        ivItemImageDynamicDelete.setOnClickListener(view -> deleteItem(str, view));
    }

    public void setListener(OnPhotoActionListener listener) {
        this.listener = listener;
    }

    private void deleteItem(String str, View view) {
        // indexOf matches the first equal string, so with duplicate paths the earliest copy is the
        // one removed.
        int index = mData.indexOf(str);
        if (index != -1) {
            mData.remove(index);
            notifyItemRemoved(index);
            //无论如何  最后一个位置添加"添加"标记
            mData.add(TAG);
            // Reports the appended sentinel at the new last position so the grid shows the add
            // cell.
            notifyItemInserted(mData.size() - 1);
            //单独处理第一个位置的缩略图
            if (index == 0) {
                // Position 0 is refreshed again when the first cell was the one deleted.
                notifyItemChanged(0);
            }
        }
        // The listener is called even when the string was not found in the data.
        listener.delete(str);
    }
}
