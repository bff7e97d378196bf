/*
 * Binds a grid of photo and video tiles for editing. An item whose URL is the marker
 * "ImageAudioType_onlyAdd" becomes an add tile; every other item shows its thumbnail plus burn,
 * video, audit-failure and error marks. The count given to setPhotoCount turns the sixth tile into
 * a "More" tile with a half cover. Taps on that cover go to the item click listener set on the
 * base adapter. Extras are a separate string map used only through putExtra and getExtra.
 */
package com.pridarix.lormevio.ui.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.library.base.adapter.MyBaseQuickAdapter;
import com.pridarix.lib.network.bean.LormevioImageAudioTypeModel;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageEditAdapter extends MyBaseQuickAdapter<LormevioImageAudioTypeModel, BaseViewHolder> {

    /**
     * Read and written only by getExtra and putExtra; a key that was never put returns null.
     */
    private final Map<String, String> extras = new HashMap<>();
    /**
     * Total photo count set from outside, which may exceed the number of items; it decides whether
     * tile 5 shows the More cover and which count it displays.
     */
    private int photoCount;
    private boolean showError = false;

    public ImageEditAdapter(Context context, @Nullable List<LormevioImageAudioTypeModel> data) {
        super(R.layout.item_image_edit_layout, data);
    }

    @Override
    public void convert(BaseViewHolder helper, LormevioImageAudioTypeModel item) {
        CardView cardViewPicture = helper.getView(R.id.cardview_item_image_edit);
        ImageView ivPicture = helper.getView(R.id.iv_item_image_edit_photo);
        ImageView ivError = helper.getView(R.id.ivError);
        View ivSign = helper.getView(R.id.iv_item_image_edit_photo_sign);
        View imgShow = helper.getView(R.id.iv_item_image_edit_add_back);
        View imgAdd = helper.getView(R.id.iv_item_image_edit_add_icon);
        View ctlFailedMark = helper.getView(R.id.ctl_item_image_edit_failed_layer);
        View halfCover = helper.getView(R.id.halfCover);
        View ivBurn = helper.getView(R.id.ivBurn);
        TextView tvMore = helper.getView(R.id.tvMore);
        View tagVideo = helper.getView(R.id.video_tag);
        // Read during binding and captured by the half cover listener, so a tap reports the index
        // the tile had when it was last bound.
        int position = helper.getAdapterPosition();

        //添加图片
        if (TextUtils.equals(item.getUrl(),"ImageAudioType_onlyAdd")) {
            // The add tile hides the photo card and every mark and shows only the add background
            // and icon; each view is set in both branches because holders are reused.
            cardViewPicture.setVisibility(View.INVISIBLE);
            ivSign.setVisibility(View.INVISIBLE);
            ivError.setVisibility(View.GONE);
            ctlFailedMark.setVisibility(View.INVISIBLE);
            imgShow.setVisibility(View.VISIBLE);
            imgAdd.setVisibility(View.VISIBLE);
            halfCover.setVisibility(View.GONE);
            tagVideo.setVisibility(View.GONE);
            ivBurn.setVisibility(View.GONE);
        } else { //显示图片

            if (item.isBurn()) {
                ivBurn.setVisibility(View.VISIBLE);
            } else {
                ivBurn.setVisibility(View.GONE);
            }

            // Only the first cell can show the error icon. setShowError does not refresh rows, so a
            // change shows on the next bind.
            if (position == 0) {
                ivSign.setVisibility(View.GONE);

                if (showError) {
                    ivError.setVisibility(View.VISIBLE);
                } else {
                    ivError.setVisibility(View.GONE);
                }

            } else {
                ivSign.setVisibility(View.INVISIBLE);
                ivError.setVisibility(View.GONE);
            }

            int status = item.getAuditStatus();

            // Status 0 or 3 hides the failed layer; other statuses show it.
            if (status == 0 || status == 3) {
                ctlFailedMark.setVisibility(View.INVISIBLE);
            } else {
                ctlFailedMark.setVisibility(View.VISIBLE);
            }

            cardViewPicture.setVisibility(View.VISIBLE);
            imgShow.setVisibility(View.INVISIBLE);
            imgAdd.setVisibility(View.INVISIBLE);

            // With photoCount 9, position 5 shows the half cover and "+3 Photos"; with exactly 6
            // the cover still shows, but tvMore's text is not set here.
            if (photoCount >= 6 && position == 5) { //按钮,"More"
                //显示视频
                if (item.isVideo()) {
                    tagVideo.setVisibility(View.VISIBLE);
                } else {
                    tagVideo.setVisibility(View.GONE);
                }
                //点击‘更多’
                if (photoCount > 6) {
                    tvMore.setText("+" + (photoCount - 6)+" Photos");
                }
                halfCover.setVisibility(View.VISIBLE);

            } else {

                halfCover.setVisibility(View.GONE);
                //显示视频
                if (item.isVideo()) {
                    tagVideo.setVisibility(View.VISIBLE);
                } else {
                    tagVideo.setVisibility(View.GONE);
                }
            }
            //更新图片
            if (null != mContext)
                Glide.with(mContext).load(item.getShowUrl()).thumbnail(0.3f).placeholder(R.mipmap.ic_photo_default_light)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(ivPicture);

            //标记图片对应的数据
            ivPicture.setTag(R.id.glide_phone_image_tag_id, item);
        }


        // Registered on every bind, add tiles included, but the half cover is visible only on the
        // More tile, so only there does a tap reach onPhotoClick.
        helper.getView(R.id.halfCover).setOnClickListener((View v) -> {
            onPhotoClick(position, v);
        });
    }

    /**
     * Forwards to the base adapter's item click listener with this adapter, the tapped view and
     * the index captured at bind time.
     */
    private void onPhotoClick(final int index, View v) {

        // Nothing happens when getOnItemClickListener() returns null.
        if (getOnItemClickListener() != null) getOnItemClickListener().onItemClick(ImageEditAdapter.this, v, index);
    }

    public String getExtra(String key) {
        return extras.get(key);
    }

    /**
     * Refreshes only index 5, and only when the count exceeds 6 and at least six items exist; for
     * example, setPhotoCount(8) with 6 items rebinds tile 5 to show "+2 Photos". Any other change
     * waits for the next bind.
     */
    public void setPhotoCount(int photoCount) {
        this.photoCount = photoCount;
        if (photoCount > 6) {
            if (mData.size() >= 6) {
                notifyItemChanged(5);
            }
        }
    }

    public void putExtra(String key, String extraValue) {
        extras.put(key, extraValue);
    }

    public void setShowError(boolean showError) {
        this.showError = showError;
    }
}
