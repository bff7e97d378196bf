/*
 * Binds one feed post that carries three images into a row of a multi-type list. From the
 * LormevioDynamicModel it fills in the avatar, name, verify badge, activity pulse, text, time and
 * place, tags, like icon and count, and three thumbnails. convert runs on each bind and sets every
 * view from the item. Thumbnail taps route through per-index handlers into openPhotoPreview, which
 * starts the preview screen at that photo. Tag taps open the medal screen, and taps on more, like,
 * body, avatar and comment are registered with the holder so the parent adapter receives them.
 */
package app.feed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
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

public class ThreeImageMovingAdapter extends BaseItemProvider<LormevioDynamicModel, BaseViewHolder> {
    @Override
    public int layout() {
        return R.layout.item_moving_three;
    }

    /**
     * Type key used by the multi-type adapter to send three-image posts to this provider.
     */
    @Override
    public int viewType() {
        return 3;
    }

    /**
     * Rows are recycled, so each bind writes visibility and content for nearly every view instead
     * of relying on what the layout last showed.
     */
    @Override
    public void convert(BaseViewHolder helper, final LormevioDynamicModel item, int position) {
        CircleImageView imageView = helper.getView(R.id.iv_item_moving_head);
        TextView nickName = helper.getView(R.id.tv_item_moving_name);
        ImageView iv_item_moving_vip = helper.getView(R.id.iv_item_moving_vip);
        TextView content = helper.getView(R.id.tv_item_moving_content);
        CustomTagFlowLayout tagLayout = helper.getView(R.id.cf_item_moving);
        TextView time = helper.getView(R.id.tv_item_moving_time);
        ImageView imageZan = helper.getView(R.id.iv_item_moving_zan);
        TextView tv_item_moving_num = helper.getView(R.id.tv_item_moving_num);
        RoundAngleImageFourView iv_item_moving_three_one = helper.getView(R.id.iv_item_moving_three_1);
        RoundAngleImageFourView iv_item_moving_three_two = helper.getView(R.id.iv_item_moving_three_2);
        RoundAngleImageFourView iv_item_moving_three_three = helper.getView(R.id.iv_item_moving_three_3);
        helper.addOnClickListener(R.id.iv_item_moving_more);
        helper.addOnClickListener(R.id.iv_item_moving_zan);
        helper.addOnClickListener(R.id.rl_item_moving);
        helper.addOnClickListener(R.id.iv_item_moving_head);

        //评论
        helper.addOnClickListener(R.id.tv_item_moving_chat);


        // The badge flag becomes true only for an exact PASS status; a null or empty status leaves
        // it false.
        boolean isVerify = false;
        if (!TextUtils.isEmpty(item.getRealPersonAuthStatus())) {
            isVerify = (TextUtils.equals(item.getRealPersonAuthStatus(), "PASS"));
        }
        helper.setGone(R.id.iv_item_moving_verify, isVerify);


        final SpreadView spreadView = helper.getView(R.id.wave_item_nearby_head);

        TextView tv_item_nearby_online = helper.getView(R.id.tv_item_nearby_online);
        // Stopping first means a new AnimatorSet is only attached to a view that starts still,
        // even when the row last showed a pulsing user.
        spreadView.stopPulse();

        // Value 3 shows a looping pulse, 2 shows the ring without animation, and anything else,
        // including empty, hides the ring; the online text stays hidden on every path.
        if (!TextUtils.isEmpty(item.getActiveType())) {
            if (item.getActiveType().equals("3")) {
                tv_item_nearby_online.setVisibility(View.GONE);
                spreadView.setVisibility(View.VISIBLE);

                // The keyframes 0.8, 1.0, 1.0, 0.8 start and end on the same value, so each
                // infinite repeat resumes smoothly from where the last cycle stopped.
                ObjectAnimator aa = ObjectAnimator.ofFloat(spreadView, "scaleX",  0.8f, 1.0f
                        , 1.0f, 0.8f);
                ObjectAnimator bb = ObjectAnimator.ofFloat(spreadView, "scaleY",  0.8f, 1.0f
                        , 1.0f, 0.8f);
                ObjectAnimator cc = ObjectAnimator.ofFloat(spreadView, "alpha",  0.8f, 1.0f
                        , 1.0f, 0.8f);
                //设置动画无线循环
                cc.setRepeatCount(ValueAnimator.INFINITE);
                aa.setRepeatCount(ValueAnimator.INFINITE);
                bb.setRepeatCount(ValueAnimator.INFINITE);

                //把需要播放的动画添加到动画集合中
                AnimatorSet set = new AnimatorSet();
                set.playTogether(aa, bb,cc);
                //动画效果时间4秒
                set.setDuration(4000);
                // With a 4000 ms duration spread across four keyframes, each segment spans about
                // 1333 ms before BounceTimeInterpolator reshapes the timing; the infinite child
                // repeats keep the set running.
                set.setInterpolator(new BounceTimeInterpolator());
                set.start();
                // Passing the set to the view keeps it reachable after convert returns.
                spreadView.setPulse(set);
            } else if (item.getActiveType().equals("2")) {
                tv_item_nearby_online.setVisibility(View.GONE);
                spreadView.setVisibility(View.VISIBLE);
            } else {
                spreadView.setVisibility(View.GONE);
                tv_item_nearby_online.setVisibility(View.GONE);
            }
        } else {
            spreadView.setVisibility(View.GONE);
            tv_item_nearby_online.setVisibility(View.GONE);
        }
        Glide.with(mContext).load(item.getAvatarGif()).into(imageView);

        // The three direct reads need at least three entries in the image list, or get throws
        // IndexOutOfBoundsException.
        Glide.with(mContext).load(item.getImgList().get(0)).into(iv_item_moving_three_one);
        Glide.with(mContext).load(item.getImgList().get(1)).into(iv_item_moving_three_two);
        Glide.with(mContext).load(item.getImgList().get(2)).into(iv_item_moving_three_three);
        // Each lambda holds this bind's item, and setting a new listener replaces the old one, so
        // taps after recycling open the right post at index 0, 1 or 2.
        iv_item_moving_three_one.setOnClickListener(view -> onFirstImageClick(item, view));
        iv_item_moving_three_two.setOnClickListener(view -> onSecondImageClick(item, view));
        iv_item_moving_three_three.setOnClickListener(view -> onThirdImageClick(item, view));

        nickName.setText(item.getNickName());


        if (item.isVipStatus()) {
            iv_item_moving_vip.setVisibility(View.GONE);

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
                    default:
                        break;

                }
            } else {
                iv_item_moving_vip.setVisibility(View.GONE);
            }

        } else {
            iv_item_moving_vip.setVisibility(View.GONE);

        }
        // A null or empty text hides the view, so setContentText is reached only with real
        // content.
        if (TextUtils.isEmpty(item.getContent())) {
            content.setVisibility(View.GONE);
        } else {
            content.setVisibility(View.VISIBLE);
            setContentText(content, item);
        }


        // Produces the formatted create time, followed by " · " and the position when one is
        // present; for example, position Park yields "<time> · Park", and a missing position
        // leaves just the time.
        StringBuilder sb = new StringBuilder();
        long milliSecond = item.getCreateTimeMillis();
        String format = TimeUtil.getTimeFormatText(new Date(milliSecond), milliSecond);
        sb.append(format);



        if (!TextUtils.isEmpty(item.getPosition())) {
            sb.append(" ");
            sb.append("·");
            sb.append(" ");
            sb.append(item.getPosition());

        }
        time.setText(sb.toString());

        // The tag list must be non-null here, since isEmpty is called on it without a check.
        if (item.getTags().isEmpty()) {
            tagLayout.setVisibility(View.GONE);
        } else {
            tagLayout.setVisibility(View.VISIBLE);
            // A fresh default-mode adapter per bind keeps tags from an earlier post off this row
            // and uses the icon style with no selection restyling.
            final TagFlowAdapter tagAdapter = new TagFlowAdapter(mContext, null, TagFlowAdapter.TYPE_DEFAULT);
            tagAdapter.setData(item.getTags());
            tagLayout.setAdapter(tagAdapter);
            tagLayout.setOnTagClickListener(new CustomTagFlowLayout.OnTagClickListener() {
                // Looks up the clicked tag text by position in the adapter's data and passes it to
                // the medal screen as the tag extra; the true return consumes the click.
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    List<String> tags = tagAdapter.getData();
                    //点击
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

        //是否点赞  iv_item_moving_zan
        if (item.isUserLiked()) {
            // Both branches load an icon, so the like state of a recycled row always matches the
            // current post.
            Glide.with(mContext).load(R.mipmap.icon_zan).into(imageZan);
        } else {
            Glide.with(mContext).load(R.mipmap.icon_unzan).into(imageZan);
        }
        //点赞
        tv_item_moving_num.setText((item.getLikeNum() == 0) ? "0" : item.getLikeNum() + "");


    }

    @Override
    public void convertPayloads(BaseViewHolder helper, LormevioDynamicModel item, int position) {

    }

    /**
     * The long press is consumed here, and no other action follows.
     */
    @Override
    public boolean onLongClick(BaseViewHolder holder, LormevioDynamicModel item, int position) {
        return true;
    }


    /**
     * The image list is cast to ArrayList, so any other runtime type throws ClassCastException.
     * The preview receives every photo and starts at the tapped index. A save folder under
     * external storage is added only when storage permissions have been granted.
     */
    private void openPhotoPreview(LormevioDynamicModel item, int position) {
        ArrayList<String> data = (ArrayList<String>) item.getImgList();
        BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(mContext);

        photoPreviewIntentBuilder.setPhotos(data).setDynamic(item, position).setCurrentPosition(position);
        if (PermissionUtils.hasPermissions(mContext, PermissionConstants.getStoragePermissions())) {
            photoPreviewIntentBuilder.setSavePhotoDir(new File(Environment.getExternalStorageDirectory(), "CatcheyeDownload"));
        }
        mContext.startActivity(photoPreviewIntentBuilder.build());
    }

    /**
     * The three handlers pass fixed indices 0, 1 and 2, and the view argument is not read.
     */
    private void onFirstImageClick(LormevioDynamicModel item, View view) {
        openPhotoPreview(item, 0);
    }

    private void onSecondImageClick(LormevioDynamicModel item, View view) {
        openPhotoPreview(item, 1);
    }

    private void onThirdImageClick(LormevioDynamicModel item, View view) {
        openPhotoPreview(item, 2);
    }


    /**
     * Colors the whole post text with blackText through a single span; empty text gives an empty
     * result, although convert never calls this with empty content.
     */
    private void setContentText(TextView contentText, LormevioDynamicModel dynamicModel) {

        String dynamicContent = dynamicModel.getContent();

        int blackTextColor;

        blackTextColor= ContextCompat.getColor(mContext, R.color.blackText);


        SpanTextBuilder spanTextBuilder = new SpanTextBuilder();

        if (!TextUtils.isEmpty(dynamicContent)) {

            spanTextBuilder.appendColored(dynamicContent, blackTextColor);
        }


        contentText.setText(spanTextBuilder.build());

    }



}
