/*
 * Binds a feed item with six pictures into the row layout for view type 6. convert fills the
 * author header, verification badge, text, time and place line, tag strip and like state from one
 * dynamic model. Each picture gets its own click handler that opens the photo preview at its
 * index. Clicks on more, like, the row, avatar and chat are only registered with the holder, so
 * the owning adapter's child-click listener handles them. The six images load only when the model
 * carries at least six URLs.
 */
package app.feed;

import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.account2.PermissionUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import com.pridarix.lormevio.widget.CustomTagFlowLayout;
import com.pridarix.lormevio.widget.RoundAngleImageFourView;
import com.pridarix.lib.network.bean.LormevioDynamicModel;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.zhy.view.flowlayout.FlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

import permission.PermissionConstants;

import app.util2.SpanTextBuilder;

public class SixImageMovingDelegate extends BaseItemProvider<LormevioDynamicModel, BaseViewHolder> {

    private void openPreview(LormevioDynamicModel item, int position) {
        // The cast requires getImgList to hold an ArrayList at run time, since the preview builder
        // takes the list as given.
        ArrayList<String> imgUrls = (ArrayList<String>) item.getImgList();
        BGAPhotoPreviewActivity.IntentBuilder builder = new BGAPhotoPreviewActivity.IntentBuilder(mContext);
        builder.setPhotos(imgUrls)
                .setFrom("topic")
                .setCurrentPosition(position);
        // A save folder under external storage is set only when storage permission is already
        // granted. Without it, the preview opens with no save directory.
        if (PermissionUtils.hasPermissions(mContext, PermissionConstants.getStoragePermissions())) {
            File downloadDir = new File(Environment.getExternalStorageDirectory(), "CatcheyeDownload");
            builder.setSavePhotoDir(downloadDir);
        }
        mContext.startActivity(builder.build());
    }

    /**
     * Each of the six handlers passes the index of the URL that convert loaded into that view, so
     * the preview opens on the tapped picture.
     */
    private void onImageOneClick(LormevioDynamicModel item, View v) {
        openPreview(item, 0);
    }

    private void onImageTwoClick(LormevioDynamicModel item, View v) {
        openPreview(item, 1);
    }

    private void onImageThreeClick(LormevioDynamicModel item, View v) {
        openPreview(item, 2);
    }

    private void onImageFourClick(LormevioDynamicModel item, View v) {
        openPreview(item, 3);
    }

    private void onImageFiveClick(LormevioDynamicModel item, View v) {
        openPreview(item, 4);
    }

    private void onImageSixClick(LormevioDynamicModel item, View v) {
        openPreview(item, 5);
    }

    /**
     * Appends the whole content as one colored span. An empty or null text leaves the builder
     * empty, though convert only calls this for non-empty content.
     */
    private void bindContent(TextView tvContent, LormevioDynamicModel item) {
        String content = item.getContent();
        int hashtagColor = ContextCompat.getColor(mContext, R.color.blackText);

        SpanTextBuilder builder = new SpanTextBuilder();
        if (!TextUtils.isEmpty(content)) {
            builder.appendColored(content, hashtagColor);
        }
        tvContent.setText(builder.build());
    }

    @Override
    public int layout() {
        return R.layout.item_moving_six;
    }

    @Override
    public int viewType() {
        // The multi-type adapter uses this number to route items to this provider, so it must
        // match the type the items report.
        return 6;
    }

    @Override
    public void convert(BaseViewHolder holder, final LormevioDynamicModel item, int position) {
        CircleImageView ivAvatar = holder.getView(R.id.iv_item_moving_head);
        TextView tvNickName = holder.getView(R.id.tv_item_moving_name);
        ImageView ivVip = holder.getView(R.id.iv_item_moving_vip);
        TextView tvContent = holder.getView(R.id.tv_item_moving_content);
        CustomTagFlowLayout tagsLayout = holder.getView(R.id.cf_item_moving);
        TextView tvTime = holder.getView(R.id.tv_item_moving_time);
        ImageView ivZan = holder.getView(R.id.iv_item_moving_zan);
        TextView tvLikeNum = holder.getView(R.id.tv_item_moving_num);

        // The view ids do not follow index order. URL index 1 goes to the view ending in _6, and
        // indexes 2 to 5 go to the views ending in _2 through _5.
        RoundAngleImageFourView ivOne = holder.getView(R.id.iv_item_moving_six_1);
        RoundAngleImageFourView ivTwo = holder.getView(R.id.iv_item_moving_six_6);
        ImageView ivThree = holder.getView(R.id.iv_item_moving_six_2);
        ImageView ivFour = holder.getView(R.id.iv_item_moving_six_3);
        ImageView ivFive = holder.getView(R.id.iv_item_moving_six_4);
        ImageView ivSix = holder.getView(R.id.iv_item_moving_six_5);

        TextView tvchat = holder.getView(R.id.tv_item_moving_chat);
        // The chat button is hidden in this layout, even though a click on it is still registered
        // below.
        tvchat.setVisibility(View.GONE);

        ivOne.setOnClickListener(v -> onImageOneClick(item, v));
        ivTwo.setOnClickListener(v -> onImageTwoClick(item, v));
        ivThree.setOnClickListener(v -> onImageThreeClick(item, v));
        ivFour.setOnClickListener(v -> onImageFourClick(item, v));
        ivFive.setOnClickListener(v -> onImageFiveClick(item, v));
        ivSix.setOnClickListener(v -> onImageSixClick(item, v));
        // addOnClickListener does not handle the click here. It forwards taps on these ids to the
        // adapter's item-child click listener.
        holder.addOnClickListener(R.id.iv_item_moving_more);
        holder.addOnClickListener(R.id.iv_item_moving_zan);
        holder.addOnClickListener(R.id.rl_item_moving);
        holder.addOnClickListener(R.id.iv_item_moving_head);
        holder.addOnClickListener(R.id.tv_item_moving_chat);

        boolean isReal = false;

        // Only the exact status "PASS" counts as verified. Null, empty or any other value leaves
        // isReal false.
        if (!TextUtils.isEmpty(item.getRealPersonAuthStatus())) {
            isReal = TextUtils.equals(item.getRealPersonAuthStatus(), "PASS");
        }
        // setGone with true makes the badge visible and with false makes it GONE, so the badge
        // shows only for "PASS".
        holder.setGone(R.id.iv_item_moving_verify, isReal);

        Glide.with(mContext).load(item.getAvatarGif()).into(ivAvatar);
        if (item.getImgList() != null) {
            // With fewer than six URLs, none of the six image views is loaded by this method.
            if (item.getImgList().size() >= 6) {
                Glide.with(mContext).load(item.getImgList().get(0)).into(ivOne);
                Glide.with(mContext).load(item.getImgList().get(1)).into(ivTwo);
                Glide.with(mContext).load(item.getImgList().get(2)).into(ivThree);
                Glide.with(mContext).load(item.getImgList().get(3)).into(ivFour);
                Glide.with(mContext).load(item.getImgList().get(4)).into(ivFive);
                Glide.with(mContext).load(item.getImgList().get(5)).into(ivSix);
            }
        }

        tvNickName.setText(item.getNickName());
        // Every branch of this block ends with the VIP icon set to GONE, whatever the level string
        // holds.
        if (item.isVipStatus()) {
            ivVip.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(item.getVipLevel())) {
                switch (item.getVipLevel()) {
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

        // Empty or null content collapses the text view, so no blank line is left in the row.
        if (TextUtils.isEmpty(item.getContent())) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            bindContent(tvContent, item);
        }

        // Builds, for example, "<formatted time> · Park". The separator and place are appended
        // only when getPosition is non-empty.
        StringBuilder builder = new StringBuilder();
        long millis = item.getCreateTimeMillis();
        builder.append(TimeUtil.getTimeFormatText(new Date(millis), millis));
        if (!TextUtils.isEmpty(item.getPosition())) {
            builder.append(" ").append("·").append(" ").append(item.getPosition());
        }

        tvTime.setText(builder.toString());


        // getTags must not be null. An empty list hides the whole tag strip instead of showing an
        // empty one.
        if (item.getTags().isEmpty()) {
            tagsLayout.setVisibility(View.GONE);
        } else {
            tagsLayout.setVisibility(View.VISIBLE);
            // The adapter starts with no list and mode 1, then receives the tags through setData
            // before it is attached.
            TagFlowAdapter tagAdapter = new TagFlowAdapter(mContext, null, 1);
            tagAdapter.setData(item.getTags());
            tagsLayout.setAdapter(tagAdapter);
            tagsLayout.setOnTagClickListener(new CustomTagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // Returning true consumes the tap, so a tag click does nothing further in this
                    // row.
                    return true;

                }

                @Override
                public void onTagLongClick(View view, int position, FlowLayout parent) {

                }
            });
        }

        if (item.isUserLiked()) {
            Glide.with(mContext).load(R.mipmap.icon_zan).into(ivZan);
        } else {
            Glide.with(mContext).load(R.mipmap.icon_unzan).into(ivZan);
        }

        // Both branches yield the plain decimal text, for example 0 gives "0" and 12 gives "12".
        tvLikeNum.setText(item.getLikeNum() == 0 ? "0" : item.getLikeNum() + "");

    }

    @Override
    public void onClick(BaseViewHolder holder, LormevioDynamicModel item, int position) {

    }

    /**
     * Returning true marks every long press on this row as handled.
     */
    @Override
    public boolean onLongClick(BaseViewHolder holder, LormevioDynamicModel item, int position) {
        return true;
    }
}
