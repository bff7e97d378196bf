/*
 * Binds a feed post that carries four images into the item_moving_four row of a multi-type list,
 * which routes rows of view type 4 to this provider. Each bind, convert fills the author header,
 * activity pulse, verification badge, four image tiles, text, the time and place line, the tags
 * and the like state. It also registers row children so the parent adapter receives their clicks.
 * A tap on a tile goes through one of four small handlers into showPhotoPreview, which opens the
 * photo preview on that tile's index, and a tag tap opens MedalAcitvity for that tag.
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

import app.util2.SpanTextBuilder;

import app.account2.PermissionUtils;

import permission.PermissionConstants;

public class MovingFourImageAdapter extends BaseItemProvider<LormevioDynamicModel, BaseViewHolder> {

    /**
     * Opens the preview with every image of the post, starting at index (0 to 3 from the tile
     * handlers), which is passed both as the dynamic's index and as the current position. The list
     * is cast to ArrayList, so getImgList must return one at runtime or the cast throws
     * ClassCastException. A CatcheyeDownload folder under external storage is given as the save
     * directory only when storage permissions are granted; without them no save directory is set.
     */
    private void showPhotoPreview(LormevioDynamicModel model, int index) {
        ArrayList<String> imgList = (ArrayList<String>) model.getImgList();
        BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(mContext);
        photoPreviewIntentBuilder.setPhotos(imgList).setDynamic(model, index).setCurrentPosition(index);
        if (PermissionUtils.hasPermissions(mContext, PermissionConstants.getStoragePermissions())) {
            photoPreviewIntentBuilder.setSavePhotoDir(new File(Environment.getExternalStorageDirectory(), "CatcheyeDownload"));
        }
        mContext.startActivity(photoPreviewIntentBuilder.build());
    }

    /**
     * The four tile handlers differ only in the fixed index they pass; the View argument is not
     * read.
     */
    private void onFirstImageClick(LormevioDynamicModel model, View v) {
        showPhotoPreview(model, 0);
    }

    private void onSecondImageClick(LormevioDynamicModel model, View v) {
        showPhotoPreview(model, 1);
    }

    private void onThirdImageClick(LormevioDynamicModel model, View v) {
        showPhotoPreview(model, 2);
    }

    private void onFourthImageClick(LormevioDynamicModel model, View v) {
        showPhotoPreview(model, 3);
    }

    @Override
    public int layout() {
        // Every id fetched in convert must exist in this layout.
        return R.layout.item_moving_four;
    }

    /**
     * Must equal the item type the owning adapter assigns to four-image posts, or those rows are
     * not routed here.
     */
    @Override
    public int viewType() {
        return 4;
    }

    @Override
    public void convert(BaseViewHolder holder, LormevioDynamicModel model, int position) {
        // Row views are reused, so each view below is set on every bind, on both the shown and the
        // hidden path, rather than only when data is present.
        CircleImageView headView = holder.getView(R.id.iv_item_moving_head);
        TextView nameText = holder.getView(R.id.tv_item_moving_name);
        ImageView vipImg = holder.getView(R.id.iv_item_moving_vip);
        TextView contentText = holder.getView(R.id.tv_item_moving_content);
        CustomTagFlowLayout tagLayout = holder.getView(R.id.cf_item_moving);
        TextView timeText = holder.getView(R.id.tv_item_moving_time);
        ImageView zanImg = holder.getView(R.id.iv_item_moving_zan);
        TextView zanNumText = holder.getView(R.id.tv_item_moving_num);
        RoundAngleImageFourView imageView1 = holder.getView(R.id.iv_item_moving_four_1);
        RoundAngleImageFourView imageView2 = holder.getView(R.id.iv_item_moving_four_2);
        RoundAngleImageFourView imageView3 = holder.getView(R.id.iv_item_moving_four_3);
        RoundAngleImageFourView imageView4 = holder.getView(R.id.iv_item_moving_four_4);


        // These child ids report taps to the parent adapter's child click listener instead of
        // being handled in this class.
        holder.addOnClickListener(R.id.iv_item_moving_more);
        holder.addOnClickListener(R.id.iv_item_moving_zan);
        holder.addOnClickListener(R.id.rl_item_moving);
        holder.addOnClickListener(R.id.iv_item_moving_head);
        holder.addOnClickListener(R.id.tv_item_moving_chat);

        //认证的状态
        boolean isAuth = false;
        // isAuth is true only for the exact string PASS; a null, empty or other status leaves it
        // false.
        if (!TextUtils.isEmpty(model.getRealPersonAuthStatus())) {
            isAuth = TextUtils.equals(model.getRealPersonAuthStatus(), "PASS");
        }

        SpreadView spreadView = holder.getView(R.id.wave_item_nearby_head);
        TextView onlineTv = holder.getView(R.id.tv_item_nearby_online);
        // Rows are recycled, so a pulse left running by a previously bound post is stopped before
        // this post's state is decided.
        spreadView.stopPulse();
        // Active type 3 shows the ring with an endless pulse, 2 shows it without animation, and
        // any other, null or empty value hides it; the online label is hidden in every case.
        if (!TextUtils.isEmpty(model.getActiveType())) {
            if (model.getActiveType().equals("3")) {
                onlineTv.setVisibility(View.GONE);
                spreadView.setVisibility(View.VISIBLE);
                // Each property runs the keyframes 0.8, 1, 1, 0.8 over the 4000 ms set on the
                // AnimatorSet, so the ring grows and brightens, holds, then shrinks. A repeat
                // count of -1 is ValueAnimator.INFINITE, and the set is handed to spreadView so a
                // later stopPulse can end it.
                ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(spreadView, "scaleX",
                        new float[]{0.8F, 1F, 1F, 0.8F});
                ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(spreadView, "scaleY",
                        new float[]{0.8F, 1F, 1F, 0.8F});
                ObjectAnimator objectAnimatorA = ObjectAnimator.ofFloat(spreadView, "alpha",
                        new float[]{0.8F, 1F, 1F, 0.8F});
                objectAnimatorA.setRepeatCount(-1);
                objectAnimatorX.setRepeatCount(-1);
                objectAnimatorY.setRepeatCount(-1);
                //播放动画
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(objectAnimatorX, objectAnimatorY, objectAnimatorA);
                animatorSet.setDuration(4000);
                animatorSet.setInterpolator(new BounceTimeInterpolator());
                animatorSet.start();
                spreadView.setPulse(animatorSet);
            } else if (model.getActiveType().equals("2")) {
                onlineTv.setVisibility(View.GONE);
                spreadView.setVisibility(View.VISIBLE);
            } else {
                spreadView.setVisibility(View.GONE);
                onlineTv.setVisibility(View.GONE);
            }
        } else {
            spreadView.setVisibility(View.GONE);
            onlineTv.setVisibility(View.GONE);
        }

        //认证标识
        holder.setGone(R.id.iv_item_moving_verify, isAuth);


        Glide.with(mContext).load(model.getAvatarGif()).into(headView);
        // getImgList must hold at least four entries or get throws IndexOutOfBoundsException.
        // Index 2 goes into imageView4 and index 3 into imageView3, and the click listeners below
        // use the same pairing, so each tile previews the image it shows.
        Glide.with(mContext).load(model.getImgList().get(0)).into(imageView1);
        Glide.with(mContext).load(model.getImgList().get(1)).into(imageView2);
        Glide.with(mContext).load(model.getImgList().get(2)).into(imageView4);
        Glide.with(mContext).load(model.getImgList().get(3)).into(imageView3);

        imageView1.setOnClickListener(v -> {
            onFirstImageClick(model, v);
        });

        imageView2.setOnClickListener(v -> {
            onSecondImageClick(model, v);
        });

        imageView4.setOnClickListener(v -> {
            onThirdImageClick(model, v);
        });

        imageView3.setOnClickListener(v -> {
            onFourthImageClick(model, v);
        });

        nameText.setText(model.getNickName());

        // The VIP icon is set GONE on every path; the level switch only reads the value.
        if (model.isVipStatus()) {
            vipImg.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(model.getVipLevel())) {
                String vipLevel = model.getVipLevel();

                // no level sets an icon
                switch (vipLevel) {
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
                    default:
                        break;
                }
            } else {
                vipImg.setVisibility(View.GONE);
            }

        } else {
            vipImg.setVisibility(View.GONE);
        }

        // The text view is made visible again explicitly because a recycled row may have hidden it
        // for an earlier post.
        if (TextUtils.isEmpty(model.getContent())) {
            contentText.setVisibility(View.GONE);
        } else {
            contentText.setVisibility(View.VISIBLE);
            setContentText(contentText, model);
        }

        // The line is the formatted creation time, then a spaced dot and the place when one is
        // set, so a post with position Park reads as the time followed by " · Park".
        StringBuilder builder = new StringBuilder();
        long createTimeMillis = model.getCreateTimeMillis();
        builder.append(TimeUtil.getTimeFormatText(new Date(createTimeMillis), createTimeMillis));
        if (!TextUtils.isEmpty(model.getPosition())) {
            builder.append(" ");
            builder.append("·");
            builder.append(" ");
            builder.append(model.getPosition());
        }
        timeText.setText(builder.toString());
        // getTags must not be null. A new TagFlowAdapter and click listener replace whatever a
        // recycled row held, so taps always read this post's tags.
        if (model.getTags().isEmpty()) {
            tagLayout.setVisibility(View.GONE);
        } else {
            tagLayout.setVisibility(View.VISIBLE);
            TagFlowAdapter tagAdapter = new TagFlowAdapter(mContext, null, 1);
            tagAdapter.setData(model.getTags());
            tagLayout.setAdapter(tagAdapter);
            tagLayout.setOnTagClickListener(new CustomTagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    List<String> tags = tagAdapter.getData();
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
        //是否点赞
        if (model.isUserLiked()) {
            Glide.with(mContext).load(R.mipmap.icon_zan).into(zanImg);
        } else {
            Glide.with(mContext).load(R.mipmap.icon_unzan).into(zanImg);
        }

        // Both branches give the decimal count, for example 0 gives "0" and 12 gives "12".
        zanNumText.setText(model.getLikeNum() == 0 ? "0" : (model.getLikeNum() + ""));

    }


    /**
     * Taps on the whole row do nothing here; child taps were routed to the parent adapter in
     * convert.
     */
    @Override
    public void onClick(BaseViewHolder viewHolder, LormevioDynamicModel model, int position) {

    }

    /**
     * Returning true consumes the long press, so no further long-click handling runs for the row.
     */
    @Override
    public boolean onLongClick(BaseViewHolder viewHolder, LormevioDynamicModel model, int position) {
        return true;
    }

    /**
     * Colors the whole post text with the blackText color through SpanTextBuilder; convert calls
     * it only when the content is non-empty.
     */
    private void setContentText(TextView textView, LormevioDynamicModel model) {
        String content = model.getContent();
        int selectedTextColor = ContextCompat.getColor(mContext, R.color.blackText);

        SpanTextBuilder builder = new SpanTextBuilder();
        if (!TextUtils.isEmpty(content)) {
            builder.appendColored(content, selectedTextColor);
        }

        textView.setText(builder.build());
    }
}
