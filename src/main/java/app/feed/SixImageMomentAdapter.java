/*
 * Binds a feed item with six images into the item_moving_six row, which the multi-type
 * RecyclerView adapter routes here under view type 6. convert fills the same header, text, time,
 * tag and like views as the single-image row. It also loads six thumbnails and shows an activity
 * indicator whose pulse depends on getActiveType. A tag tap opens the medal screen with that tag.
 * Each thumbnail's click runs a fixed-index wrapper into previewImage, which opens the photo
 * preview at that list position with the model attached. The item's image list must hold at least
 * six URLs.
 */
package app.feed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import com.pridarix.lormevio.ui.medal.MedalAcitvity;
import com.pridarix.lormevio.widget.CustomTagFlowLayout;
import com.pridarix.lormevio.widget.SpreadView;
import com.pridarix.lib.network.bean.LormevioDynamicModel;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.zhy.view.flowlayout.FlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import app.util2.BounceTimeInterpolator;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.account2.PermissionUtils;
import app.util2.SpanTextBuilder;
import permission.PermissionConstants;

public class SixImageMomentAdapter extends BaseItemProvider<LormevioDynamicModel, BaseViewHolder> {

    /**
     * Starts the preview over the full image list at index pos and attaches the model with the
     * same index through setDynamic; the wrappers below only pass 0 to 5.
     */
    private void previewImage(LormevioDynamicModel lormevioDynamicModel, int pos) {
        List<String> imgList = lormevioDynamicModel.getImgList();
        ArrayList<String> imgURLs = (ArrayList<String>) imgList;

        BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(mContext);
        photoPreviewIntentBuilder.setPhotos(imgURLs)
                .setDynamic(lormevioDynamicModel, pos)
                .setCurrentPosition(pos); // 当前预览图片的索引

        // A save directory is set only when storage permission is granted; otherwise the preview
        // opens with no save folder configured.
        if (PermissionUtils.hasPermissions(mContext, PermissionConstants.getStoragePermissions())) {
            photoPreviewIntentBuilder.setSavePhotoDir(new File(Environment.getExternalStorageDirectory(), "CatcheyeDownload"));
        }
        mContext.startActivity(photoPreviewIntentBuilder.build());
    }

    /**
     * Fixed-index wrappers so that each thumbnail listener maps to one list position; the View
     * argument is ignored.
     */
    private void previewImage0(LormevioDynamicModel lormevioDynamicModel, View v) {
        previewImage(lormevioDynamicModel, 0);
    }

    private void previewImage1(LormevioDynamicModel lormevioDynamicModel, View v) {
        previewImage(lormevioDynamicModel, 1);
    }

    private void previewImage2(LormevioDynamicModel lormevioDynamicModel, View v) {
        previewImage(lormevioDynamicModel, 2);
    }

    private void previewImage3(LormevioDynamicModel lormevioDynamicModel, View v) {
        previewImage(lormevioDynamicModel, 3);
    }

    private void previewImage4(LormevioDynamicModel lormevioDynamicModel, View v) {
        previewImage(lormevioDynamicModel, 4);
    }

    private void previewImage5(LormevioDynamicModel lormevioDynamicModel, View v) {
        previewImage(lormevioDynamicModel, 5);
    }

    /**
     * Sets the post text as one run in the blackText color; null or empty content leaves the built
     * text empty.
     */
    private void bindContent(TextView contentView, LormevioDynamicModel item) {
        String rawContent = item.getContent();
        int contentColor = ContextCompat.getColor(mContext, R.color.blackText);
        SpanTextBuilder builder = new SpanTextBuilder();
        if (!TextUtils.isEmpty(rawContent)) {
            builder.appendColored(rawContent, contentColor);
        }
        contentView.setText(builder.build());
    }

    @Override
    public int layout() {
        return R.layout.item_moving_six;
    }

    @Override
    public int viewType() {
        // Key the multi-provider adapter uses to send six-image items to this provider; it must
        // differ from the single-image provider's 1.
        return 6;
    }


    @Override
    public void convert(BaseViewHolder helper, LormevioDynamicModel item, int position) {
        CircleImageView ivHead = helper.getView(R.id.iv_item_moving_head);
        TextView tvName = helper.getView(R.id.tv_item_moving_name);
        ImageView ivVip = helper.getView(R.id.iv_item_moving_vip);
        TextView tvContent = helper.getView(R.id.tv_item_moving_content);
        CustomTagFlowLayout cf = helper.getView(R.id.cf_item_moving);
        TextView tvTime = helper.getView(R.id.tv_item_moving_time);
        ImageView ivZan = helper.getView(R.id.iv_item_moving_zan);
        TextView tvNum = helper.getView(R.id.tv_item_moving_num);
        // Field names do not follow the view ids: iv_2 is the six_6 view and iv_3 to iv_6 are
        // six_2 to six_5. So the six_6 view shows and previews image 1, while six_2 shows image 2.
        ImageView iv_1 = helper.getView(R.id.iv_item_moving_six_1);
        ImageView iv_2 = helper.getView(R.id.iv_item_moving_six_6);
        ImageView iv_3 = helper.getView(R.id.iv_item_moving_six_2);
        ImageView iv_4 = helper.getView(R.id.iv_item_moving_six_3);
        ImageView iv_5 = helper.getView(R.id.iv_item_moving_six_4);
        ImageView iv_6 = helper.getView(R.id.iv_item_moving_six_5);
        // Each listener captures this bind's item, so a recycled row previews the item it shows
        // now.
        iv_1.setOnClickListener(v -> previewImage0(item, v));
        iv_2.setOnClickListener(v -> previewImage1(item, v));
        iv_3.setOnClickListener(v -> previewImage2(item, v));
        iv_4.setOnClickListener(v -> previewImage3(item, v));
        iv_5.setOnClickListener(v -> previewImage4(item, v));
        iv_6.setOnClickListener(v -> previewImage5(item, v));

        // Registered ids pass taps on those child views to the owning adapter's item-child click
        // listener.
        helper.addOnClickListener(R.id.iv_item_moving_more);
        helper.addOnClickListener(R.id.iv_item_moving_zan);
        helper.addOnClickListener(R.id.rl_item_moving);
        helper.addOnClickListener(R.id.iv_item_moving_head);
        helper.addOnClickListener(R.id.tv_item_moving_chat);

        // True only for a status exactly equal to "PASS"; a null or empty status gives false.
        boolean verify_status = !TextUtils.isEmpty(item.getRealPersonAuthStatus()) ? TextUtils.equals(item.getRealPersonAuthStatus(), "PASS") : false;
        SpreadView spreadView = helper.getView(R.id.wave_item_nearby_head);
        TextView onLine = helper.getView(R.id.tv_item_nearby_online);
        // Every bind first calls stopPulse. Only active type "3" then builds and installs a new
        // pulse, so other types never start one here.
        spreadView.stopPulse();
        // Type "3" shows the indicator with a pulse, "2" shows it without one, and any other or
        // empty type hides it; the online label is GONE in all cases.
        if (!TextUtils.isEmpty(item.getActiveType())) {
            if (item.getActiveType().equals("3")) {
                onLine.setVisibility(View.GONE);
                spreadView.setVisibility(View.VISIBLE);
                // Scale and alpha step 0.8, 1, 1, 0.8 as evenly spaced keyframes across the 4000
                // ms set below, reshaped by the interpolator. The view grows, holds, then shrinks
                // back.
                ObjectAnimator scaleX = ObjectAnimator.ofFloat
                        (spreadView, "scaleX", 0.8f, 1f, 1f, 0.8f);
                ObjectAnimator scaleY = ObjectAnimator.ofFloat
                        (spreadView, "scaleY", 0.8f, 1f, 1f, 0.8f);
                ObjectAnimator alpha = ObjectAnimator.ofFloat
                        (spreadView, "alpha", 0.8f, 1f, 1f, 0.8f);
                // A repeat count of -1 is ValueAnimator.INFINITE, so each child animation loops
                // until it is cancelled.
                alpha.setRepeatCount(-1);
                scaleX.setRepeatCount(-1);
                scaleY.setRepeatCount(-1);
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(scaleX, scaleY, alpha);
                animatorSet.setDuration(4000);
                animatorSet.setInterpolator(new BounceTimeInterpolator());
                animatorSet.start();
                // The running set is stored on the view, and the next bind of this row calls
                // stopPulse on the same view before choosing a state again.
                spreadView.setPulse(animatorSet);
            } else if (item.getActiveType().equals("2")) {
                onLine.setVisibility(View.GONE);
                spreadView.setVisibility(View.VISIBLE);
            } else {
                spreadView.setVisibility(View.GONE);
                onLine.setVisibility(View.GONE);
            }
        } else {
            spreadView.setVisibility(View.GONE);
            onLine.setVisibility(View.GONE);
        }

        // Uses the verified flag computed above to drive the badge's visibility.
        helper.setGone(R.id.iv_item_moving_verify, verify_status);

        com.bumptech.glide.Glide.with(mContext).load(item.getAvatarGif()).into(ivHead);
        // Indexes 0 to 5 are read with no size check, so an image list shorter than six throws
        // IndexOutOfBoundsException here.
        com.bumptech.glide.Glide.with(mContext).load(item.getImgList().get(0)).into(iv_1);
        com.bumptech.glide.Glide.with(mContext).load(item.getImgList().get(1)).into(iv_2);
        com.bumptech.glide.Glide.with(mContext).load(item.getImgList().get(2)).into(iv_3);
        com.bumptech.glide.Glide.with(mContext).load(item.getImgList().get(3)).into(iv_4);
        com.bumptech.glide.Glide.with(mContext).load(item.getImgList().get(4)).into(iv_5);
        com.bumptech.glide.Glide.with(mContext).load(item.getImgList().get(5)).into(iv_6);
        tvName.setText(item.getNickName());

        // Every branch here, including each per-level case, leaves the VIP icon GONE.
        if (item.isVipStatus()) {
            ivVip.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(item.getVipLevel())) {
                String memberId = item.getVipLevel();
                switch (memberId) {
                    case "lv1":


                        break;
                    case "lv2":


                        break;
                    case "lv3":


                        break;
                    case "lv4":


                        break;
                    case "lv5":


                        break;
                    case "lv6":


                        break;
                }
            } else {
                ivVip.setVisibility(View.GONE);
            }
        } else {
            ivVip.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(item.getContent())) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            bindContent(tvContent, item);
        }

        // Formatted creation time, plus " · " and the position when it is non-empty, e.g. "<time>
        // · Harbour Road".
        StringBuilder builder = new StringBuilder();
        long createTime = item.getCreateTimeMillis();
        builder.append(TimeUtil.getTimeFormatText(new Date(createTime), createTime));
        if (!TextUtils.isEmpty(item.getPosition())) {
            builder.append(" ");
            builder.append("·");
            builder.append(" ");
            builder.append(item.getPosition());
        }
        tvTime.setText(builder.toString());

        // getTags must not be null; an empty list hides the tag row.
        if (item.getTags().isEmpty()) {
            cf.setVisibility(View.GONE);
        } else {
            cf.setVisibility(View.VISIBLE);
            TagFlowAdapter tagAdapter = new TagFlowAdapter(mContext, null, 1);
            tagAdapter.setData(item.getTags());
            cf.setAdapter(tagAdapter);
            cf.setOnTagClickListener(new CustomTagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // Looks up the tapped tag's text in the adapter's data at that position and
                    // sends it as the "tag" extra to MedalAcitvity; returning true consumes the
                    // tap.
                    List<String> str = tagAdapter.getData();
                    Intent intent = new Intent(mContext, MedalAcitvity.class);
                    intent.putExtra("tag", str.get(position));
                    mContext.startActivity(intent);
                    return true;
                }

                @Override
                public void onTagLongClick(View view, int position, FlowLayout parent) {
                }
            });
        }

        if (item.isUserLiked()) {
            com.bumptech.glide.Glide.with(mContext).load(R.mipmap.icon_zan).into(ivZan);
        } else {
            com.bumptech.glide.Glide.with(mContext).load(R.mipmap.icon_unzan).into(ivZan);
        }
        String dzNum;
        // Either branch yields the decimal like count, e.g. 0 gives "0" and 7 gives "7".
        if (item.getLikeNum() == 0) dzNum = "0";
        else dzNum = item.getLikeNum() + "";
        tvNum.setText(dzNum);
    }

    @Override
    public void onClick(BaseViewHolder helper, LormevioDynamicModel item, int position) {
    }

    @Override
    public boolean onLongClick(BaseViewHolder helper, LormevioDynamicModel item, int position) {
        // Returning true reports the long click as consumed.
        return true;
    }
}
