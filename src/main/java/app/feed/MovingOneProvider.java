/*
 * Binds one feed row for a post with a single image, inside a multi-type recycler adapter, from
 * one LormevioDynamicModel. It fills the same author, content, time, tag and like views as the
 * grid provider. It also drives an online indicator from the model's active type, starting a
 * looping scale-and-fade pulse for type "3". A tap on the image opens the photo preview with the
 * model and row position attached, and a tap on a tag opens MedalAcitvity for that tag. The class
 * declares no fields; each convert call resets the row's state from the model.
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
import com.pridarix.lormevio.widget.RoundAngleImageViewCorner;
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

/**
 ***********************************
 * 描    述 ：单图动态
 ***********************************
 */
public class MovingOneProvider extends BaseItemProvider<LormevioDynamicModel, BaseViewHolder> {

    @Override
    public int layout() {
        // The layout inflated for rows of this type; it must contain every view id that convert
        // looks up, including the pulse and online views.
        return R.layout.item_moving_one;
    }

    @Override
    public int viewType() {
        // The value the multi-type adapter matches to route single-image rows here. It must stay
        // distinct from the grid provider's 5.
        return 1;
    }

    @Override
    public void convert(BaseViewHolder helper, LormevioDynamicModel model, int position) {

        CircleImageView head_icon = helper.getView(R.id.iv_item_moving_head);
        TextView nickname = helper.getView(R.id.tv_item_moving_name);
        ImageView vip_level = helper.getView(R.id.iv_item_moving_vip);
        TextView content = helper.getView(R.id.tv_item_moving_content);
        CustomTagFlowLayout tagFlowLayout = helper.getView(R.id.cf_item_moving);
        TextView time_content = helper.getView(R.id.tv_item_moving_time);
        ImageView iv_zan = helper.getView(R.id.iv_item_moving_zan);
        TextView tv_num = helper.getView(R.id.tv_item_moving_num);
        RoundAngleImageViewCorner momentImage = helper.getView(R.id.iv_item_moving_one);

        // These ids are forwarded to the adapter's child-click listener rather than handled here.
        helper.addOnClickListener(R.id.iv_item_moving_more);
        helper.addOnClickListener(R.id.iv_item_moving_zan);
        helper.addOnClickListener(R.id.rl_item_moving);
        helper.addOnClickListener(R.id.iv_item_moving_head);
        helper.addOnClickListener(R.id.tv_item_moving_chat);

        boolean isRealPerson = false;


        // Only an exact "PASS" marks the author as verified. Null or empty status leaves the flag
        // false.
        if (!TextUtils.isEmpty(model.getRealPersonAuthStatus())){
            isRealPerson = TextUtils.equals(model.getRealPersonAuthStatus(), "PASS");
        }

        SpreadView wave_view = helper.getView(R.id.wave_item_nearby_head);
        TextView tv_item_nearby_online = helper.getView(R.id.tv_item_nearby_online);
        // Stopped first, because a recycled row may still run a pulse started for an earlier post.
        wave_view.stopPulse();

        // "3" shows the indicator with a pulse and "2" shows it without a pulse. Any other value,
        // or none, hides it. The online text is hidden in every case.
        if (!TextUtils.isEmpty(model.getActiveType())) {
            if (model.getActiveType().equals("3")) {

                tv_item_nearby_online.setVisibility(View.GONE);
                wave_view.setVisibility(View.VISIBLE);

                // Each property moves 0.8 → 1.0 → 1.0 → 0.8, so one cycle grows to full size and
                // opacity, holds there, then shrinks back.
                ObjectAnimator objectAnimatorScaleX = ObjectAnimator.ofFloat(wave_view, "scaleX", 0.8f, 1.0f, 1.0f, 0.8f);
                ObjectAnimator objectAnimatorScaleY = ObjectAnimator.ofFloat(wave_view, "scaleY", 0.8f, 1.0f, 1.0f, 0.8f);
                ObjectAnimator objectAnimatorAlpha = ObjectAnimator.ofFloat(wave_view, "alpha", 0.8f, 1.0f, 1.0f, 0.8f);
                objectAnimatorAlpha.setRepeatCount(ObjectAnimator.INFINITE);
                objectAnimatorScaleX.setRepeatCount(ObjectAnimator.INFINITE);
                objectAnimatorScaleY.setRepeatCount(ObjectAnimator.INFINITE);
                AnimatorSet animSetXY = new AnimatorSet();
                //多个运动同时进行
                animSetXY.playTogether(objectAnimatorScaleX, objectAnimatorScaleY, objectAnimatorAlpha);
                // The set applies this 4000 ms duration to all three children, which repeat
                // indefinitely together, so each pulse cycle lasts 4 s.
                animSetXY.setDuration(4000);
                animSetXY.setInterpolator(new BounceTimeInterpolator());
                animSetXY.start();
                // The running set is handed to the view, which stopPulse then deals with on the
                // next bind.
                wave_view.setPulse(animSetXY);

            } else if (model.getActiveType().equals("2")) {

                tv_item_nearby_online.setVisibility(View.GONE);
                wave_view.setVisibility(View.VISIBLE);


            } else {

                wave_view.setVisibility(View.GONE);
                tv_item_nearby_online.setVisibility(View.GONE);
            }


        } else {

            wave_view.setVisibility(View.GONE);
            tv_item_nearby_online.setVisibility(View.GONE);
        }


        // true shows the verify badge and false removes it from layout.
        helper.setGone(R.id.iv_item_moving_verify, isRealPerson);

        Glide.with(mContext).load(model.getAvatarGif()).into(head_icon);

        // Only the first image is shown. A null or empty list clears this view.
        if (model.getImgList() != null && model.getImgList().size() != 0) {
            Glide.with(mContext).load(model.getImgList().get(0)).into(momentImage);
        } else {
            // Clearing cancels any pending load and empties the view, so a recycled row does not
            // show an image from another post.
            Glide.with(mContext).clear(momentImage);
        }


        // position is this bind's adapter position, captured together with the model for the
        // preview.
        momentImage.setOnClickListener(v -> {

            openImagePreview(model, position, v);
        });



        nickname.setText(model.getNickName());



        // Every branch below leaves the VIP icon hidden.
        if (model.isVipStatus()){


            vip_level.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(model.getVipLevel())) {

                switch (model.getVipLevel()) {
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


            }else{
                vip_level.setVisibility(View.GONE);
            }


        }else{

            vip_level.setVisibility(View.GONE);

        }





        // Null or empty content removes the text view from layout.
        if (TextUtils.isEmpty(model.getContent())) {

            content.setVisibility(View.GONE);

        } else {
            content.setVisibility(View.VISIBLE);
            setContentText(content, model);

        }


        // Produces "<relative time>" or "<relative time> · <position>" when a position is set.
        StringBuilder timeText = new StringBuilder();
        long timeMillis = model.getCreateTimeMillis();
        timeText.append(TimeUtil.getTimeFormatText(new Date(timeMillis), timeMillis));
        if (!TextUtils.isEmpty(model.getPosition())) {
            timeText.append(" ").append("·").append(" ").append(model.getPosition());
        }
        time_content.setText(timeText.toString());


        // getTags() must not be null. An empty list hides the tag row.
        if (model.getTags().isEmpty()) {
            tagFlowLayout.setVisibility(View.GONE);
        }else{
            tagFlowLayout.setVisibility(View.VISIBLE);
            // A new adapter on each bind keeps the tags, and the list read on tap, tied to this
            // post.
            TagFlowAdapter tagFlowAdapter = new TagFlowAdapter(mContext, null, 1);
            tagFlowAdapter.setTags(model.getTags());
            tagFlowLayout.setAdapter(tagFlowAdapter);

            tagFlowLayout.setOnTagClickListener(new CustomTagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {


                    // The tap's position indexes this adapter's tag list, so the tag read here is
                    // the one the user touched.
                    List<String> taglist = tagFlowAdapter.getTags();

                    Intent intent = new Intent(mContext, MedalAcitvity.class);
                    // The tapped tag's text travels under the "tag" extra.
                    intent.putExtra("tag", taglist.get(position));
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
            // The like icon is reloaded on every bind so recycled rows show the current post's
            // state.
            Glide.with(mContext).load(R.mipmap.icon_zan).into(iv_zan);
        } else {
            Glide.with(mContext).load(R.mipmap.icon_unzan).into(iv_zan);
        }

        // For example, 7 likes shows "7" and 0 likes shows "0".
        tv_num.setText(model.getLikeNum() == 0 ? "0" : model.getLikeNum() + "");


    }

    @Override
    public boolean onLongClick(BaseViewHolder helper, LormevioDynamicModel model, int position) {
        // Returning true consumes the long press on the row.
        return true;
    }

    @Override
    public void onClick(BaseViewHolder helper, LormevioDynamicModel model, int position) {

    }


    private void openImagePreview(LormevioDynamicModel model, int position, View view) {
        // The cast requires getImgList to return an ArrayList instance.
        ArrayList<String> imageList = (ArrayList<String>) model.getImgList();

        BGAPhotoPreviewActivity.IntentBuilder builder = new BGAPhotoPreviewActivity.IntentBuilder(mContext);
        // Unlike the grid provider, this attaches the model and row position to the preview and
        // always opens at the first image.
        builder.setPhotos(imageList).setDynamic(model, position).setCurrentPosition(0);

        // A save directory is set only when storage permission is already granted.
        if (PermissionUtils.hasPermissions(mContext, PermissionConstants.getStoragePermissions())) {
            builder.setSavePhotoDir(new File(Environment.getExternalStorageDirectory(), "DemoAppDownload"));
        }
        mContext.startActivity(builder.build());
    }

    private void setContentText(TextView tv_item_mine_updynamic_content, LormevioDynamicModel model) {
        // The whole text gets one span coloured with blackText. convert calls this only when the
        // content is non-empty.
        String talkcontent = model.getContent();

        int prassColor = ContextCompat.getColor(mContext, R.color.blackText);

        SpanTextBuilder builder = new SpanTextBuilder();
        if (!TextUtils.isEmpty(talkcontent)) {
            builder.appendColored(talkcontent, prassColor);
        }
        tv_item_mine_updynamic_content.setText(builder.build());
    }


}
