/*
 * Binds each feed post into the item_moving row layout, filling in the avatar, name, badges, text,
 * like state, tag chips and media. convert fills the header and text views and registers child
 * click ids, then hands the media to bindMedia. bindMedia either builds one page per image for a
 * ViewPager with a "k/n" indicator, or sets up the video player from the first URL. Tapping an
 * image opens a preview of the whole URL list at that index, and tapping a tag opens MedalAcitvity
 * with the tag text. adjustVideoSize is public and separate from binding: it resizes a given
 * player from that player's current video size and the display size.
 */
package com.pridarix.lormevio.ui.dynamic.adapter;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.account2.PermissionUtils;
import app.feed.TagFlowAdapter;
import com.blankj.utilcode.util.ScreenUtils;
import app.util2.SpanTextBuilder;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import com.pridarix.lormevio.ui.medal.MedalAcitvity;
import com.pridarix.lormevio.widget.CustomTagFlowLayout;
import com.pridarix.lormevio.widget.GSYExoSubTitleVideoView;
import com.pridarix.lib.network.bean.LormevioDynamicModel;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.zhy.view.flowlayout.FlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import permission.PermissionConstants;

import app.util.DisplayUtils;

public class MovingAdapter extends BaseQuickAdapter<LormevioDynamicModel, BaseViewHolder> {

    /**
     * Every row inflates R.layout.item_moving, and the data list may be null.
     */
    public MovingAdapter(@Nullable List<LormevioDynamicModel> data) {
        super(R.layout.item_moving, data);
    }
    /**
     * Runs on each bind of a reused holder, so most views get their visibility set on both
     * branches; otherwise a recycled row would keep the previous post's content, tags or media.
     */
    @Override
    public void convert(final BaseViewHolder holder, final LormevioDynamicModel bean) {
        final CircleImageView ivMovingHead = holder.getView(R.id.iv_item_moving_head);
        TextView tvMovingName = holder.getView(R.id.tv_item_moving_name);
        ImageView ivMovingVip = holder.getView(R.id.iv_item_moving_vip);
        TextView tvMovingContent = holder.getView(R.id.tv_item_moving_content);
        CustomTagFlowLayout cfItemMoving = holder.getView(R.id.cf_item_moving);
        ViewPager viewPager = holder.getView(R.id.vp_item_moving);
        TextView tvItemMovingTime = holder.getView(R.id.tv_item_moving_time);
        ImageView ivItemMovingZan = holder.getView(R.id.iv_item_moving_zan);
        TextView tvItemMovingNum = holder.getView(R.id.tv_item_moving_num);
        GSYExoSubTitleVideoView detailPlayer = holder.getView(R.id.detail_player);
        RelativeLayout rlItemIndicatorContainer = holder.getView(R.id.rl_item_indicator_container);
        TextView tvItemMovingIndicator = holder.getView(R.id.tv_item_indicator);

        // These ids go to the adapter's child click listener, so the more, like, row, avatar and
        // chat taps are handled by whoever sets that listener, not in this class.
        holder.addOnClickListener(R.id.iv_item_moving_more);
        holder.addOnClickListener(R.id.iv_item_moving_zan);
        holder.addOnClickListener(R.id.rl_item_moving);
        holder.addOnClickListener(R.id.iv_item_moving_head);
        holder.addOnClickListener(R.id.tv_item_moving_chat);
        // The verified badge is visible only when the status equals "PASS" exactly; a null or
        // empty status gives false without comparing.
        holder.setVisible(R.id.iv_item_moving_verify,TextUtils.isEmpty(bean.getRealPersonAuthStatus()) ? false :  (TextUtils.equals( bean.getRealPersonAuthStatus(),"PASS")));
        holder.setVisible(R.id.iv_item_moving_godness,bean.isGoddessFlag());
        Glide.with(mContext).load(bean.getAvatarGif()).into(ivMovingHead);
        tvMovingName.setText(bean.getNickName());
        if (bean.isVipStatus()) {
            ivMovingVip.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(bean.getVipLevel())) {
                // no level shows a badge; the VIP icon stays hidden
                switch (bean.getVipLevel()) {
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
                ivMovingVip.setVisibility(View.GONE);
            }
        } else {
            ivMovingVip.setVisibility(View.GONE);
        }
        // Null or empty content hides the text view, so bindContent only ever receives non-empty
        // text.
        if (TextUtils.isEmpty(bean.getContent())) {
            tvMovingContent.setVisibility(View.GONE);
        }else{
            tvMovingContent.setVisibility(View.VISIBLE);
            bindContent(tvMovingContent, bean);
        }
        // Both like states load a mipmap through Glide into the same view, replacing whatever icon
        // the recycled row showed before.
        if (bean.isUserLiked()) {
            Glide.with(mContext).load(R.mipmap.icon_zan).into(ivItemMovingZan);
        } else {
            Glide.with(mContext).load(R.mipmap.icon_unzan).into(ivItemMovingZan);
        }
        // Shows the like count as plain decimal text, e.g. 0 becomes "0" and 12 becomes "12".
        tvItemMovingNum.setText(bean.getLikeNum() == 0 ? "0" : "" + bean.getLikeNum());
        // getTags() is called without a null check, so it must return a list; an empty list hides
        // the tag flow. A new TagFlowAdapter is built on every bind.
        if(bean.getTags().isEmpty()){
            cfItemMoving.setVisibility(View.GONE);
        }else{
            cfItemMoving.setVisibility(View.VISIBLE);
            TagFlowAdapter tagAdapter = new TagFlowAdapter(mContext, null, 1);
            tagAdapter.setData(bean.getTags());
            cfItemMoving.setAdapter(tagAdapter);
            // The listener reads the tag text back from the adapter's data at the tapped position
            // and starts MedalAcitvity with it under the "tag" extra; returning true marks the tap
            // as consumed.
            cfItemMoving.setOnTagClickListener(new CustomTagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    List<String> mVals = tagAdapter.getData();
                    Intent intent = new Intent(mContext,MedalAcitvity.class);
                    intent.putExtra("tag",mVals.get(position));
                    mContext.startActivity(intent);

                    return true;
                }

                @Override
                public void onTagLongClick(View view, int position, FlowLayout parent) {

                }
            });
        }


        // The holder is passed on so that the video player can record this row's layout position.
        bindMedia(viewPager, rlItemIndicatorContainer, bean, holder, detailPlayer,tvItemMovingIndicator);

    }

    /**
     * Chooses between the image pager and the video player. When the image list is null, the
     * pager, player and indicator are all hidden.
     */
    private void bindMedia(ViewPager viewPager, RelativeLayout rlItemIndicatorContainer,  final LormevioDynamicModel bean, BaseViewHolder viewHolder, StandardGSYVideoPlayer detailPlayer, TextView tvItemMovingIndicator) {


        // Only the first URL picks the mode: if it contains "mp4", the post is a single video,
        // otherwise every URL becomes an image page. A non-null list must hold at least one entry,
        // because get(0) is read directly.
        if (bean.getImgList() != null) {
            if (!bean.getImgList().get(0).contains("mp4")) {
                viewPager.setVisibility(View.VISIBLE);
                detailPlayer.setVisibility(View.GONE);
                // Page views and the pager adapter are rebuilt on every bind, so no page from a
                // previous post survives.
                ArrayList<LinearLayout> imageViews = buildImageViews(bean.getImgList(), bean, viewHolder);
                viewPager.setAdapter(new MyViewPagerAdapter(imageViews));
                // Keeps one page on each side of the current one attached to the pager.
                viewPager.setOffscreenPageLimit(1);
                // Clearing first removes listeners left by earlier binds of this recycled pager,
                // which would otherwise update the indicator with another post's image count.
                viewPager.clearOnPageChangeListeners();
                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }
                    @Override
                    public void onPageSelected(int position) {
                        updateIndicator(position, rlItemIndicatorContainer, tvItemMovingIndicator, bean.getImgList().size());
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }

                });

                // The indicator is drawn above the pager and starts at page 0, e.g. 3 images show
                // "1/3" and 1 image hides it.
                rlItemIndicatorContainer.bringToFront();
                updateIndicator(0, rlItemIndicatorContainer, tvItemMovingIndicator, bean.getImgList().size());
            } else {


                // The cover image comes from the video URL's "p" query parameter, e.g.
                // ".../v.mp4?p=c.jpg" gives "c.jpg"; when there is no such parameter, null is
                // passed to Glide.
                Uri uri = Uri.parse(bean.getImgList().get(0));
                String coverUrl = uri.getQueryParameter("p");

                GSYVideoOptionBuilder videoPlayerBuilder = new GSYVideoOptionBuilder();

                // GSYVideoType.setShowType is a static call, so it sets the show type for every
                // player in the process, not only this row's player.
                GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
                String path = bean.getImgList().get(0);


                viewPager.setVisibility(View.GONE);
                detailPlayer.setVisibility(View.VISIBLE);
                ImageView imageView = new ImageView(mContext);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(mContext)
                        .load(coverUrl)
                        .into(imageView);

                // The play tag and the row's layout position tell GSY which list item owns this
                // player; looping restarts the video when it ends.
                videoPlayerBuilder.setUrl(path)
                        .setPlayTag("video")
                        .setThumbImageView(imageView)
                        .setPlayPosition(viewHolder.getLayoutPosition())
                        .setLooping(true)
                        .build(detailPlayer);

                // Video rows hide the player's back and fullscreen buttons, and also hide the
                // image indicator.
                detailPlayer.getBackButton().setVisibility(View.GONE);
                detailPlayer.getFullscreenButton().setVisibility(View.GONE);
                rlItemIndicatorContainer.setVisibility(View.GONE);


            }
        } else {
            viewPager.setVisibility(View.GONE);
            detailPlayer.setVisibility(View.GONE);
            rlItemIndicatorContainer.setVisibility(View.GONE);
        }
    }



    /**
     * Opens the preview at index i over the full URL list. urls is cast, not copied, so at runtime
     * it must be an ArrayList.
     */
    private void openPhotoPreview(List<String> urls, int i, View view) {
        ArrayList<String> imgs = (ArrayList<String>) urls;
        BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(mContext);
        photoPreviewIntentBuilder
                .setPhotos(imgs)
                .setCurrentPosition(i);
        // A save directory, CatcheyeDownload under the external storage root, is set only when
        // storage permissions are held; without them the preview gets no save directory.
        if (PermissionUtils.hasPermissions(mContext, PermissionConstants.getStoragePermissions())) {
            photoPreviewIntentBuilder.setSavePhotoDir(new File(Environment.getExternalStorageDirectory(), "CatcheyeDownload"));
        }
        mContext.startActivity(photoPreviewIntentBuilder.build());
    }

    /**
     * Builds one centered LinearLayout wrapper per URL, each holding a square ImageView whose tap
     * opens the preview at that URL's index.
     */
    private ArrayList<LinearLayout> buildImageViews(List<String> list, final LormevioDynamicModel bean, BaseViewHolder viewHolder) {

        ArrayList<LinearLayout> imageViewsList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            LinearLayout viewgroup = new LinearLayout(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            viewgroup.setLayoutParams(params);
            viewgroup.setGravity(Gravity.CENTER);

            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // Width is the screen width minus 12dp on each side, and height is width / r with r =
            // 1, so the image is square; e.g. if dp2px gives 72 for 24dp on a 1080px screen, w = h
            // = 1008.
            int w = ScreenUtils.getScreenWidth() - DisplayUtils.dp2px(mContext,12 *2);
            float r = 1;
            int h = (int) (w / r);
            LinearLayout.LayoutParams mImageVerParams = new LinearLayout.LayoutParams(w, h);
            // params is the same object already set on the wrapper, so this gravity still reaches
            // it.
            params.gravity = Gravity.CENTER_VERTICAL;
            Log.e("width--height","width = "+params.width+"---height = "+params.height);
            imageView.setLayoutParams(mImageVerParams);
            Glide.with(mContext).load(list.get(i)).placeholder(R.color.grey_d8).error(R.color.grey_d8).into(imageView);

            // The URL is kept on the view under glide_tag_id.
            imageView.setTag(R.id.glide_tag_id,list.get(i));
            viewgroup.addView(imageView);

            // finalI fixes the loop index for the lambda, so tapping the third image opens the
            // preview at index 2.
            int finalI = i;
            imageView.setOnClickListener(v -> openPhotoPreview(list, finalI, v));

            imageViewsList.add(viewgroup);

        }
        return imageViewsList;
    }

    /**
     * Serves prebuilt page views and never recreates them. Each page's object is its own view,
     * which is why isViewFromObject compares identity. Views are added to the container in
     * instantiateItem and removed in destroyItem; a view must have no other parent when it is
     * added.
     */
    public class MyViewPagerAdapter extends PagerAdapter {
        private List<LinearLayout> list;

        public MyViewPagerAdapter(List<LinearLayout> list) {
            this.list = list;
        }

        @NonNull
        @Override
        public LinearLayout instantiateItem(@NonNull ViewGroup container, final int position) {
            LinearLayout view = list.get(position);
            container.addView(view);

            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((LinearLayout) object);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

    }

    /**
     * Shows "k/n" only when there are two or more images, and hides the container otherwise.
     * dotArrSize keeps the modulus at least 1, so a size of 0 never divides by zero; e.g. position
     * 4 with size 5 gives index 4 and the text "5/5".
     */
    private void updateIndicator(int position, RelativeLayout rlItemIndicatorContainer, TextView tvItemMovingIndicator, int size) {
        int count = size;
        int dotArrSize = (Integer) (count > 0 ? count : 1);
        int mIndicatorDotIndex = position % dotArrSize;
        if (count > 1) {
            rlItemIndicatorContainer.setVisibility(View.VISIBLE);
            if (count == 2) {
                tvItemMovingIndicator.setText(mIndicatorDotIndex + 1 + "/" + 2);
            }else{
                tvItemMovingIndicator.setText(mIndicatorDotIndex + 1 + "/" + count);
            }
        } else {
            rlItemIndicatorContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);

    }

    /**
     * Colors the whole post text with R.color.blackText through SpanTextBuilder, despite the
     * local's name, and sets the built result on the view.
     */
    private void bindContent(TextView tvMovingContent, LormevioDynamicModel bean) {
        String content = bean.getContent();
        int red = ContextCompat.getColor(mContext, R.color.blackText);
        SpanTextBuilder topicBuilder = new SpanTextBuilder();

        if (!TextUtils.isEmpty(content)) {
            topicBuilder.appendColored(content, red);
        }


        tvMovingContent.setText(topicBuilder.build());
    }

    // Fits the player's layout size to the screen orientation and the video's shape
    public void adjustVideoSize(StandardGSYVideoPlayer videoController) {

        int videoWidth = videoController.getCurrentVideoWidth();
        int videoHeight = videoController.getCurrentVideoHeight();

        int deviceWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        int deviceHeight = mContext.getResources().getDisplayMetrics().heightPixels;

        Log.e("video", "videoWidth=" + videoWidth + "videoHeight" + videoHeight);
        Log.e("video", "changeVideoSize: deviceHeight=" + deviceHeight + "deviceWidth=" + deviceWidth);


        float windowWidth;
        float windowHeight;
        // In portrait, windowPercent is the display width over the display height; in landscape
        // the two are swapped before dividing.
        if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            windowWidth = deviceWidth;
            windowHeight = deviceHeight;

        } else {
            windowWidth = deviceHeight;
            windowHeight = deviceWidth;
        }
        float windowPercent = windowWidth / windowHeight;
        int newVideoWidth = deviceWidth;
        int newVideoHeight = deviceHeight;
        // Landscape-shaped video keeps the display width and sets the height to width ×
        // windowPercent, e.g. portrait 1080×2160 gives a ratio of 0.5 and a height of 540.
        if (videoWidth > videoHeight) {
            newVideoHeight = (int) (newVideoWidth * windowPercent);
        } else {

            // Portrait or square video in portrait compares video width / display height with the
            // window ratio. Within 0.3, the full display size is kept; otherwise the width becomes
            // videoWidth / windowPercent. E.g. a 720-wide video on 1080×2160 gives 0.33 against
            // 0.5, a difference of 0.17, so 1080×2160 stays.
            if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                float videoPercent = videoWidth / (float) deviceHeight;
                float differenceValue = Math.abs(videoPercent - windowPercent);
                Log.e("video", "devicePercent=" + windowPercent);
                Log.e("video", "videoPercent=" + videoPercent);
                Log.e("video", "differenceValue=" + differenceValue);
                if (!(differenceValue < 0.3)) {
                    newVideoWidth = (int) (videoWidth / windowPercent);
                }

            } else {
                // In landscape the height stays at the display height and the width becomes height
                // × the swapped ratio, e.g. 2160×1080 gives a ratio of 0.5 and a width of 540.
                newVideoWidth = (int) (newVideoHeight * windowPercent);
            }

        }

        // The player's layout params must be FrameLayout.LayoutParams, so its parent must be a
        // FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) videoController.getLayoutParams();
        layoutParams.width = newVideoWidth;
        layoutParams.height = newVideoHeight;
        videoController.setLayoutParams(layoutParams);
    }


}
