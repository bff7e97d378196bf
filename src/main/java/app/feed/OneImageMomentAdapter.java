/*
 * Binds a feed item that has a single image into the item_moving_one row of a multi-type
 * RecyclerView adapter, which routes items here under view type 1. convert reads the model and
 * fills the row: avatar, name, verified badge, text, time and place, tags and like state. It also
 * hands the row's child taps to the owning adapter. A tap on the image goes through
 * previewTopicImage, which opens the photo preview at index 0 and offers a save folder only when
 * storage permission is held.
 */
package app.feed;

import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import com.pridarix.lormevio.widget.CustomTagFlowLayout;
import com.pridarix.lormevio.widget.TagAdapter;
import com.pridarix.lib.network.bean.LormevioDynamicModel;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.zhy.view.flowlayout.FlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.account2.PermissionUtils;
import app.util2.SpanTextBuilder;
import permission.PermissionConstants;

public class OneImageMomentAdapter extends BaseItemProvider<LormevioDynamicModel, BaseViewHolder> {

    /**
     * Opens the full-screen preview over the whole image list, tagged with the "topic" source, and
     * always starts at the first image; the View argument is not read.
     */
    private void previewTopicImage(LormevioDynamicModel lormevioDynamicModel, View v) {
        List<String> thumbImgUrls = lormevioDynamicModel.getImgList();
        ArrayList<String> thumbUrls = (ArrayList<String>) thumbImgUrls;
        BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(mContext);
        photoPreviewIntentBuilder.setPhotos(thumbUrls) // 当前预览的图片路径集合
                .setFrom("topic")
                .setCurrentPosition(0); // 当前预览图片的索引

        // A save directory is set only when storage permission is already granted, so without it
        // the preview starts with no save folder configured.
        if (PermissionUtils.hasPermissions(mContext, PermissionConstants.getStoragePermissions())) {
            photoPreviewIntentBuilder.setSavePhotoDir(new File(Environment.getExternalStorageDirectory(), "CatcheyeDownload")); // 保存图片的目录
        }
        mContext.startActivity(photoPreviewIntentBuilder.build());
    }

    /**
     * Builds the post text as one run in the blackText color; null or empty content skips the
     * append, so an empty built text is set.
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
        return R.layout.item_moving_one;
    }

    @Override
    public int viewType() {
        // Key the multi-provider adapter uses to pick this provider; 1 selects the single-image
        // layout and must differ from the other providers' keys, such as 6 for the six-image row.
        return 1;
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
        ImageView iv_1 = helper.getView(R.id.iv_item_moving_one);
        TextView tvChat = helper.getView(R.id.tv_item_moving_chat);
        // The chat entry is hidden on every bind, though its id is still registered below, so taps
        // would reach the adapter if it were shown.
        tvChat.setVisibility(View.GONE);
        // Each registered id forwards taps on that child view to the owning adapter's item-child
        // click listener instead of handling them here.
        helper.addOnClickListener(R.id.iv_item_moving_more);
        helper.addOnClickListener(R.id.iv_item_moving_zan);
        helper.addOnClickListener(R.id.rl_item_moving);
        helper.addOnClickListener(R.id.iv_item_moving_head);
        helper.addOnClickListener(R.id.tv_item_moving_chat);
        // True only when the status equals "PASS" exactly; a null or empty status gives false.
        boolean verify_status = !TextUtils.isEmpty(item.getRealPersonAuthStatus()) ? TextUtils.equals(item.getRealPersonAuthStatus(), "PASS") : false;
        helper.setGone(R.id.iv_item_moving_verify, verify_status);

        com.bumptech.glide.Glide.with(mContext).load(item.getAvatarGif()).into(ivHead);

        // Only the first URL is loaded; with a null or empty list no load is issued for iv_1.
        if (item.getImgList() != null && !item.getImgList().isEmpty())
            com.bumptech.glide.Glide.with(mContext).load(item.getImgList().get(0)).into(iv_1);
        iv_1.setOnClickListener(v -> previewTopicImage(item, v));
        tvName.setText(item.getNickName());

        // In every branch below, including each per-level case, the VIP icon ends up GONE.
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

        // Joins the formatted creation time with the position when there is one, e.g. position
        // "Harbour Road" gives "<time> · Harbour Road", while an empty position leaves the time
        // alone.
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

        // getTags must not be null; an empty list hides the whole tag row.
        if (item.getTags().isEmpty()) {
            cf.setVisibility(View.GONE);
        } else {
            cf.setVisibility(View.VISIBLE);
            TagAdapter<String> tagAdapter = new TagFlowAdapter(mContext, null, 1);
            tagAdapter.setData(item.getTags());
            cf.setAdapter(tagAdapter);
            // Returning true consumes the tag tap with no further action.
            cf.setOnTagClickListener(new CustomTagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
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
        // Both branches give the decimal count, e.g. 0 gives "0" and 12 gives "12".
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
