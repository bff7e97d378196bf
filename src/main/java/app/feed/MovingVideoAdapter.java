/*
 * Binds a video post into the item_moving_video row of the multi-type feed, under view type 7.
 * convert sets up the row's GSY player from the post's first list entry: that entry is the video
 * source, and its p query parameter gives a cover image shown as the thumbnail. Playback loops and
 * starts muted in the list; the shared GSYVideoManager is unmuted on entering fullscreen and muted
 * again on leaving. The rest of convert fills the same header, pulse, badge, text, time, tag and
 * like views as the four-image row, and tag taps open MedalAcitvity.
 */
package app.feed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.ui.medal.MedalAcitvity;
import com.pridarix.lormevio.widget.CustomTagFlowLayout;
import com.pridarix.lormevio.widget.GSYExoSubTitleVideoView;
import com.pridarix.lormevio.widget.SpreadView;
import com.pridarix.lib.network.bean.LormevioDynamicModel;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.zhy.view.flowlayout.FlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import app.util2.BounceTimeInterpolator;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import java.util.Date;
import java.util.List;

import app.util2.SpanTextBuilder;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;

public class MovingVideoAdapter extends BaseItemProvider<LormevioDynamicModel, BaseViewHolder> {

    @Override
    public int layout() {
        return R.layout.item_moving_video;
    }

    @Override
    public int viewType() {
        // Must equal the item type the owning adapter gives video posts, or those rows are not
        // routed here.
        return 7;
    }

    @Override
    public void convert(BaseViewHolder holder, LormevioDynamicModel model, int position) {
        // Every id fetched in convert must exist in item_moving_video; each view is set on every
        // bind because rows are reused.
        GSYExoSubTitleVideoView player = holder.getView(R.id.detail_player);

        CircleImageView headView = holder.getView(R.id.iv_item_moving_head);
        TextView nameText = holder.getView(R.id.tv_item_moving_name);
        ImageView vipImg = holder.getView(R.id.iv_item_moving_vip);
        TextView contentText = holder.getView(R.id.tv_item_moving_content);
        CustomTagFlowLayout tagLayout = holder.getView(R.id.cf_item_moving);
        TextView timeText = holder.getView(R.id.tv_item_moving_time);
        ImageView zanImg = holder.getView(R.id.iv_item_moving_zan);
        TextView zanNumText = holder.getView(R.id.tv_item_moving_num);

        player.setItem(model);

        // These child ids report taps to the parent adapter's child click listener instead of
        // being handled in this class.
        holder.addOnClickListener(R.id.iv_item_moving_more);
        holder.addOnClickListener(R.id.iv_item_moving_zan);
        holder.addOnClickListener(R.id.rl_item_moving);
        holder.addOnClickListener(R.id.iv_item_moving_head);
        holder.addOnClickListener(R.id.tv_item_moving_chat);

        // getImgList must be non-empty. The first entry is parsed for its p query parameter, so an
        // entry v.mp4?p=c.jpg gives c.jpg as the cover; with no p parameter imgUrl is null, and
        // Uri.getQueryParameter throws UnsupportedOperationException for an opaque URI.
        String imgUrl1 = model.getImgList().get(0);
        Uri imgUri = Uri.parse(imgUrl1);
        String imgUrl = imgUri.getQueryParameter("p");
        //增加封面
        GSYVideoOptionBuilder builder = new GSYVideoOptionBuilder();
        // The show type is set through a static GSYVideoType call, not on this player instance.
        GSYVideoType.setShowType(4);
        String source = model.getImgList().get(0);
        player.setVisibility(View.VISIBLE);
        // A new centre-cropped ImageView is made on each bind to carry the cover as the player's
        // thumbnail.
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(mContext).load(imgUrl).into(imageView);
        // The play tag video together with the row's layout position, read at bind time,
        // identifies which list row owns playback; looping restarts the video when it ends.
        builder.setUrl(source)
                .setPlayTag("video")
                .setThumbImageView(imageView)
                .setPlayPosition(holder.getLayoutPosition())
                .setLooping(true)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        if (!player.isIfCurrentIsFullscreen()) {
                            GSYVideoManager.instance().setNeedMute(true);
                        }
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        // The same GSYVideoManager instance serves every row, so leaving
                        // fullscreen mutes it again for in-list playback.
                        super.onQuitFullscreen(url, objects);
                        GSYVideoManager.instance().setNeedMute(true);

                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        // Fullscreen playback is the only state in which sound is turned on.
                        GSYVideoManager.instance().setNeedMute(false);
                    }
                })
                .build(player);
        //特殊处理返回键
        player.getBackButton().setVisibility(View.GONE);
        // The back and fullscreen buttons are both hidden after build(player) has applied the
        // options, so the in-list player offers neither.
        player.getFullscreenButton().setVisibility(View.GONE);

        //认证的状态
        boolean isAuth = false;
        if (!TextUtils.isEmpty(model.getRealPersonAuthStatus())) {
            // isAuth is true only for the exact string PASS; a null, empty or other status leaves
            // it false.
            isAuth = TextUtils.equals(model.getRealPersonAuthStatus(), "PASS");
        }

        SpreadView spreadView = holder.getView(R.id.wave_item_nearby_head);
        TextView onlineTv = holder.getView(R.id.tv_item_nearby_online);
        // A pulse left running by a recycled row's previous post is stopped first; type 3 then
        // starts an endless pulse, 2 shows the ring still, anything else hides it, and the online
        // label stays hidden.
        spreadView.stopPulse();
        if (!TextUtils.isEmpty(model.getActiveType())) {
            if (model.getActiveType().equals("3")) {
                onlineTv.setVisibility(View.GONE);
                spreadView.setVisibility(View.VISIBLE);
                // Keyframes 0.8, 1, 1, 0.8 run over 4000 ms with repeat count -1
                // (ValueAnimator.INFINITE); spreadView keeps the set so a later stopPulse can end
                // it.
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

        // The avatar is loaded from the post's GIF URL field.
        Glide.with(mContext).load(model.getAvatarGif()).into(headView);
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

        // The text view is made visible again explicitly because a recycled row may have hidden
        // it.
        if (TextUtils.isEmpty(model.getContent())) {
            contentText.setVisibility(View.GONE);
        } else {
            contentText.setVisibility(View.VISIBLE);
            setContentText(contentText, model);
        }

        // The line is the formatted creation time, then a spaced dot and the place when one is
        // set, so position Park gives the time followed by " · Park".
        StringBuilder timeBuilder = new StringBuilder();
        long createTimeMillis = model.getCreateTimeMillis();
        timeBuilder.append(TimeUtil.getTimeFormatText(new Date(createTimeMillis), createTimeMillis));
        if (!TextUtils.isEmpty(model.getPosition())) {
            timeBuilder.append(" ");
            timeBuilder.append("·");
            timeBuilder.append(" ");
            timeBuilder.append(model.getPosition());
        }
        timeText.setText(timeBuilder.toString());
        // getTags must not be null; a new TagFlowAdapter and listener replace a recycled row's old
        // ones.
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

    @Override
    public void onClick(BaseViewHolder viewHolder, LormevioDynamicModel model, int position) {

    }

    @Override
    public boolean onLongClick(BaseViewHolder viewHolder, LormevioDynamicModel model, int position) {
        // Returning true consumes the long press for the row.
        return true;
    }

    /**
     * Colors the whole post text with the blackText color; convert calls it only for non-empty
     * content.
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
