/*
 * Binds a video post in the feed: the first image-list entry is used as the video URL, its "p"
 * query parameter as the cover image, and a GSY player in the row is set to loop it. Avatar, name,
 * verification badge, text, time and place, tags and like state then bind the same way as in the
 * image-post rows. Clicks on the more, like, row, avatar and chat views are only registered for
 * the adapter.
 */
package app.feed;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.widget.CustomTagFlowLayout;
import com.pridarix.lormevio.widget.GSYExoSubTitleVideoView;
import com.pridarix.lormevio.widget.TagAdapter;
import com.pridarix.lib.network.bean.LormevioDynamicModel;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.zhy.view.flowlayout.FlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import java.util.Date;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import app.util2.SpanTextBuilder;

public class MovingVideoProvider extends BaseItemProvider<LormevioDynamicModel, BaseViewHolder> {




    @Override
    public int layout() {
        return R.layout.item_moving_video;
    }

    @Override
    public int viewType() {
        // Items with type 7 are given this provider and layout item_moving_video.
        return 7;
    }


    @Override
    public void convert(final BaseViewHolder helper, final LormevioDynamicModel item, int position) {
        CircleImageView headImage = helper.getView(R.id.iv_item_moving_head);
        TextView nameView = helper.getView(R.id.tv_item_moving_name);
        ImageView vipImage = helper.getView(R.id.iv_item_moving_vip);
        TextView contentView = helper.getView(R.id.tv_item_moving_content);
        CustomTagFlowLayout flowLayout = helper.getView(R.id.cf_item_moving);
        TextView timeView = helper.getView(R.id.tv_item_moving_time);
        ImageView zanImage = helper.getView(R.id.iv_item_moving_zan);
        TextView zanNum = helper.getView(R.id.tv_item_moving_num);
        GSYExoSubTitleVideoView videoView = helper.getView(R.id.detail_player);
        // These child-click ids are registered before the early return below, so they are in place
        // even for rows that bind nothing else.
        helper.addOnClickListener(R.id.iv_item_moving_more);
        helper.addOnClickListener(R.id.iv_item_moving_zan);
        helper.addOnClickListener(R.id.rl_item_moving);
        helper.addOnClickListener(R.id.iv_item_moving_head);
        helper.addOnClickListener(R.id.tv_item_moving_chat);
        TextView chatText=helper.getView(R.id.tv_item_moving_chat);
        chatText.setVisibility(View.GONE);

        // With no item or an empty list the method stops here, leaving the author, text, tags,
        // like fields and player unset for this bind.
        if(item==null|| item.getImgList()==null || item.getImgList().isEmpty()){
            return;
        }

        // If the URL has no "p" parameter, imgUrl is null and Glide receives a null model for the
        // cover.
        Uri uri=Uri.parse(item.getImgList().get(0));

        // the video URL carries its cover image in the "p" query parameter
        String imgUrl=uri.getQueryParameter("p");

        GSYVideoOptionBuilder builder = new GSYVideoOptionBuilder();
        // setShowType is a static call, so it sets the display type for every GSY player in the
        // process, not just this row.
        GSYVideoType.setShowType(1);

        // The same first entry is used both as the playback URL and as the source of the cover
        // parameter.
        String url=item.getImgList().get(0);
        videoView.setVisibility(View.VISIBLE);
        // A new ImageView is created on each bind, so the cover always matches the current video
        // URL.
        ImageView thumb = new ImageView(mContext);
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(mContext).load(imgUrl).into(thumb);
        // The play tag and the row's layout position let GSY tell which row's player is current;
        // looping restarts the video when it ends.
        builder.setUrl(url)
                .setPlayTag("video")
                .setThumbImageView(thumb)
                .setPlayPosition(helper.getLayoutPosition())
                .setLooping(true)
                .build(videoView);
        // The back and fullscreen buttons are hidden after build, so the in-row player shows
        // neither control.
        videoView.getBackButton().setVisibility(View.GONE);
        videoView.getFullscreenButton().setVisibility(View.GONE);
        videoView.setMoreVisiable(false);

        boolean isVerify=false;
        if(!TextUtils.isEmpty((item.getRealPersonAuthStatus()))){
            // The verified badge is visible only when the status equals "PASS".
            isVerify=TextUtils.equals(item.getRealPersonAuthStatus(),"PASS")?true:false;
        }
        helper.setGone(R.id.iv_item_moving_verify,isVerify);


        Glide.with(mContext).load(item.getAvatarGif()).into(headImage);

        nameView.setText(item.getNickName());

        // The VIP badge ends hidden on every path; the level cases alter nothing.
        if (item.isVipStatus()) {
            vipImage.setVisibility(View.GONE);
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
                vipImage.setVisibility(View.GONE);
            }
        } else {
            vipImage.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(item.getContent())) {
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setVisibility(View.VISIBLE);
            bindContent(contentView, item);
        }
        // Produces e.g. "<time> · Park Street", or just the time when no position is set.
        StringBuilder mFormatBuilder = new StringBuilder();
        long time = item.getCreateTimeMillis();
        mFormatBuilder.append(TimeUtil.getTimeFormatText(new Date(time), time));
        if (!TextUtils.isEmpty(item.getPosition())) {
            mFormatBuilder.append(" ");
            mFormatBuilder.append("·");
            mFormatBuilder.append(" ");
            mFormatBuilder.append(item.getPosition());
        }
        timeView.setText(mFormatBuilder.toString());

        // getTags() is dereferenced directly and so must not be null.
        if (item.getTags().isEmpty()) {
            //标签
            flowLayout.setVisibility(View.GONE);
        } else {
            //标签
            flowLayout.setVisibility(View.VISIBLE);
            // A new tag adapter is built per bind, replacing whatever the reused row showed.
            TagAdapter<String> adapter = new TagFlowAdapter(mContext,null,1);
            adapter.setData(item.getTags());
            flowLayout.setAdapter(adapter);
            flowLayout.setOnTagClickListener(new CustomTagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    return true;
                }
                @Override public void onTagLongClick(View view, int position, FlowLayout parent) {
                }
            });
        }

        if (item.isUserLiked()) {
            Glide.with(mContext).load(R.mipmap.icon_zan).into(zanImage);
        } else {
            Glide.with(mContext).load(R.mipmap.icon_unzan).into(zanImage);
        }
        // Shows the like count as decimal text, e.g. 0 as "0" and 15 as "15".
        zanNum.setText(item.getLikeNum() == 0 ? "0" : item.getLikeNum() + "");
    }

    @Override
    public void onClick(BaseViewHolder helper, LormevioDynamicModel item, int position) {
    }

    @Override
    public boolean onLongClick(BaseViewHolder helper, LormevioDynamicModel item, int position) {
        return true;
    }


    /**
     * Sets the post text colored with blackText; empty content gives empty text.
     */
    private void bindContent(TextView contentView, LormevioDynamicModel item) {
        String momodel = item.getContent();
        int color = ContextCompat.getColor(mContext, R.color.blackText);
        SpanTextBuilder builderManager = new SpanTextBuilder();
        if (!TextUtils.isEmpty(momodel)) {
            builderManager.appendColored(momodel, color);
        }
        contentView.setText(builderManager.build());

    }



}
