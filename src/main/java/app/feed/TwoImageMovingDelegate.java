/*
 * Binds a feed item with two pictures into the row layout for view type 2. convert fills the
 * author header, an activity indicator around the avatar, text, time and place line, tag strip and
 * like state. Tapping a picture opens the photo preview with the model attached. Tapping a tag
 * opens the medal screen for that tag. The pulse animation is stopped at the start of every bind
 * and restarted only for active type "3". The model must carry at least two image URLs.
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

import app.account2.PermissionUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import com.pridarix.lormevio.ui.medal.MedalAcitvity;
import com.pridarix.lormevio.widget.CustomTagFlowLayout;
import com.pridarix.lormevio.widget.RoundAngleImageFourView;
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

import permission.PermissionConstants;

import app.util2.SpanTextBuilder;

public class TwoImageMovingDelegate extends BaseItemProvider<LormevioDynamicModel, BaseViewHolder> {

    private void openPreview(LormevioDynamicModel item, int position) {
        // The cast requires the image list to be an ArrayList at run time.
        ArrayList<String> imgUrls = (ArrayList<String>) item.getImgList();
        BGAPhotoPreviewActivity.IntentBuilder builder = new BGAPhotoPreviewActivity.IntentBuilder(mContext);
        // Unlike the six-image row, the whole model and the start index are handed to the preview
        // along with the URLs.
        builder.setPhotos(imgUrls)
               .setDynamic(item, position)
               .setCurrentPosition(position);
        // The save folder is set only when storage permission is already granted.
        if (PermissionUtils.hasPermissions(mContext, PermissionConstants.getStoragePermissions())) {
            File downloadDir = new File(Environment.getExternalStorageDirectory(), "CatcheyeDownload");
            builder.setSavePhotoDir(downloadDir);
        }
        mContext.startActivity(builder.build());
    }

    /**
     * Index 0 and index 1 match the URLs loaded into ivOne and ivTwo in convert.
     */
    private void onImageOneClick(LormevioDynamicModel item, View v) {
        openPreview(item, 0);
    }

    private void onImageTwoClick(LormevioDynamicModel item, View v) {
        openPreview(item, 1);
    }

    /**
     * Sets the content as a single colored span. An empty text produces an empty result.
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
        return R.layout.item_moving_two;
    }

    @Override
    public int viewType() {
        // The multi-type adapter routes items whose type is 2 to this provider.
        return 2;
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
        RoundAngleImageFourView ivOne = holder.getView(R.id.iv_item_moving_two_1);
        RoundAngleImageFourView ivTwo = holder.getView(R.id.iv_item_moving_two_2);
        // These ids are forwarded to the adapter's item-child click listener rather than handled
        // here.
        holder.addOnClickListener(R.id.iv_item_moving_more);
        holder.addOnClickListener(R.id.iv_item_moving_zan);
        holder.addOnClickListener(R.id.rl_item_moving);
        holder.addOnClickListener(R.id.iv_item_moving_head);
        holder.addOnClickListener(R.id.tv_item_moving_chat);


        boolean isReal = false;

        // Only the exact status "PASS" sets isReal. Anything else, including null, leaves it
        // false.
        if (!TextUtils.isEmpty(item.getRealPersonAuthStatus())) {
            isReal = TextUtils.equals(item.getRealPersonAuthStatus(), "PASS");
        }

        // 处理设备活跃状态展示
        SpreadView waveView = holder.getView(R.id.wave_item_nearby_head);
        TextView tv_item_nearby_online = holder.getView(R.id.tv_item_nearby_online);
        // Stopping first keeps a recycled row from carrying on an earlier item's animation when
        // the new item is not type "3".
        waveView.stopPulse();


        // Type "3" shows the wave and starts a pulse, type "2" shows the wave without animating
        // it, and any other or empty type hides it. The online label ends up GONE in every case.
        if (!TextUtils.isEmpty(item.getActiveType())) {
            if (item.getActiveType().equals("3")) {// 在线体验动画
                tv_item_nearby_online.setVisibility(View.GONE);
                waveView.setVisibility(View.VISIBLE);
                // Each property runs 0.8, 1, 1, 0.8, so the view grows, holds, then shrinks back
                // within one cycle.
                ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(waveView, "scaleX", 0.8f, 1f, 1f, 0.8f);
                ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(waveView, "scaleY", 0.8f, 1f, 1f, 0.8f);
                ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(waveView, "alpha", 0.8f, 1f, 1f, 0.8f);

                // Each child repeats forever, so the set keeps running until stopPulse is called
                // on a later bind.
                alphaAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                scaleXAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                scaleYAnimator.setRepeatCount(ObjectAnimator.INFINITE);

                AnimatorSet animSet = new AnimatorSet();
                animSet.playTogether(scaleXAnimator, scaleYAnimator, alphaAnimator);
                // The set's duration applies to every child, so one cycle of all three properties
                // lasts 4000 ms.
                animSet.setDuration(4000);
                animSet.setInterpolator(new BounceTimeInterpolator());

                animSet.start();
                // Handing the running set to the view lets the stopPulse call at the start of the
                // next bind reach and stop it.
                waveView.setPulse(animSet);
            } else if (item.getActiveType().equals("2")) {
                tv_item_nearby_online.setVisibility(View.GONE);
                waveView.setVisibility(View.VISIBLE);
            } else {
                waveView.setVisibility(View.GONE);
                tv_item_nearby_online.setVisibility(View.GONE);
            }
        } else {
            waveView.setVisibility(View.GONE);
            tv_item_nearby_online.setVisibility(View.GONE);
        }


        // The badge is visible only when isReal is true, and GONE otherwise.
        holder.setGone(R.id.iv_item_moving_verify, isReal);

        Glide.with(mContext).load(item.getAvatarGif()).into(ivAvatar);
        // Indexes 0 and 1 are read without a size check, so a null list or one with fewer than two
        // URLs throws here.
        Glide.with(mContext).load(item.getImgList().get(0)).into(ivOne);
        Glide.with(mContext).load(item.getImgList().get(1)).into(ivTwo);

        ivOne.setOnClickListener(v -> onImageOneClick(item, v));
        ivTwo.setOnClickListener(v -> onImageTwoClick(item, v));


        tvNickName.setText(item.getNickName());
        // All paths in this block leave the VIP icon GONE.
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

        // Null or empty content hides the text view. Otherwise it is shown and filled by
        // bindContent.
        if (TextUtils.isEmpty(item.getContent())) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            bindContent(tvContent, item);
        }

        // Produces, for example, "<formatted time> · Park". The place part is added only when it
        // is non-empty.
        StringBuilder builder = new StringBuilder();
        long millis = item.getCreateTimeMillis();
        builder.append(TimeUtil.getTimeFormatText(new Date(millis), millis));
        if (!TextUtils.isEmpty(item.getPosition())) {
            builder.append(" ").append("·").append(" ").append(item.getPosition());
        }

        tvTime.setText(builder.toString());

        // getTags must be non-null. An empty list hides the tag strip.
        if (item.getTags().isEmpty()) {
            tagsLayout.setVisibility(View.GONE);
        } else {
            tagsLayout.setVisibility(View.VISIBLE);
            // The adapter is created empty with mode 1 and filled by setData before being attached
            // to the layout.
            TagFlowAdapter tagAdapter = new TagFlowAdapter(mContext, null, 1);
            tagAdapter.setData(item.getTags());
            tagsLayout.setAdapter(tagAdapter);
            tagsLayout.setOnTagClickListener(new CustomTagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // Reads the tag back from the adapter's data by the tapped position. The data
                    // is cast to strings, and the value is sent to the medal screen under the
                    // "tag" extra.
                    List<String> tags = (List<String>) tagAdapter.getData();
                    Intent intent = new Intent(mContext, MedalAcitvity.class);
                    intent.putExtra("tag", tags.get(position));
                    mContext.startActivity(intent);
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

        // The conditional mixes a String and a long, so String.valueOf receives an Object. Either
        // way the text is the number, for example 0 gives "0".
        tvLikeNum.setText(String.valueOf(item.getLikeNum() == 0 ? "0" : item.getLikeNum()));
    }

    @Override
    public void onClick(BaseViewHolder holder, LormevioDynamicModel item, int position) {

    }

    @Override
    public boolean onLongClick(BaseViewHolder holder, LormevioDynamicModel item, int position) {
        // Returning true consumes every long press on this row.
        return true;
    }
}
