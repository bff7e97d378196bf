/*
 * Binds a feed of posts, each with an author header, text, like state, tag chips and a media area.
 * convert fills the simple views and registers child click ids, then bindMedia picks either a
 * video player or a swipeable image pager based on the first media URL. createImageViews builds
 * the pager's pages, which MyViewPagerAdapter serves. Tapping an image opens a photo preview of
 * the whole set, and tapping a tag chip opens MedalAcitvity for that tag. A counter overlay tracks
 * the current image for posts with more than one.
 */
package com.pridarix.lormevio.ui.mine.adapter;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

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

import app.account2.PermissionUtils;
import app.feed.TagFlowAdapter;
import com.blankj.utilcode.util.ScreenUtils;
import app.util2.SpanTextBuilder;

import permission.PermissionConstants;

import app.util.DisplayUtils;

public class MyMovingAdapter extends BaseQuickAdapter<LormevioDynamicModel, BaseViewHolder> {

    public MyMovingAdapter(@Nullable List<LormevioDynamicModel> data) {
        super(R.layout.item_moving, data);
    }

    /**
     * Wraps each URL in a centered LinearLayout holding a square ImageView sized to the screen
     * width minus 24dp. E.g. a 1080px-wide screen at 3px per dp gives 1080 - 72 = 1008, so each
     * image is 1008 by 1008. Images load center-cropped, with a grey color shown while loading and
     * on error.
     */
    private ArrayList<LinearLayout> createImageViews(List<String> list, LormevioDynamicModel dataModel, BaseViewHolder holder) {
        ArrayList<LinearLayout> adapter = new ArrayList<>();
        LinearLayout layout;
        ImageView itemView;
        for (int i = 0; i < list.size(); i++) {
            layout = new LinearLayout(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layout.setLayoutParams(params);
            layout.setGravity(Gravity.CENTER);
            itemView = new ImageView(mContext);
            itemView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            int width = ScreenUtils.getScreenWidth() - DisplayUtils.dp2px(mContext, 24.0F);
            int height = (int) (width / 1f);
            LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(width, height);
            params.gravity = Gravity.CENTER_VERTICAL;
            Log.e("width--height", "width = " + params.width + "---height = " + params.height);
            itemView.setLayoutParams(imageParams);
            Glide.with(mContext).load(list.get(i)).centerCrop().dontAnimate().placeholder(R.color.grey_d8).error(R.color.grey_d8).into(itemView);
            itemView.setTag(R.id.glide_tag_id, list.get(i));
            layout.addView(itemView);
            // Each image opens the preview with the full URL list, not just its own URL.
            itemView.setOnClickListener(view -> {
                openPreview(list, view);
            });
            adapter.add(layout);
        }
        return adapter;
    }

    private void openPreview(List list, View view) {
        // The cast requires the list to be an ArrayList at runtime.
        ArrayList<String> urls = (ArrayList<String>) list;
        BGAPhotoPreviewActivity.IntentBuilder intentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(mContext);
        intentBuilder.setPhotos(urls);
        // A save directory in external storage is set only when storage permissions are already
        // granted; otherwise the preview gets no save directory.
        if (PermissionUtils.hasPermissions(mContext, PermissionConstants.getStoragePermissions())) {
            intentBuilder.setSavePhotoDir(new File(Environment.getExternalStorageDirectory(), "CatcheyeDownload"));
        }
        mContext.startActivity(intentBuilder.build());
    }

    /**
     * Leaves the view with empty text when content is empty, though convert only calls this for
     * non-empty content.
     */
    private void bindContent(TextView textView, LormevioDynamicModel item) {
        String content = item.getContent();
        final int contentColor = ContextCompat.getColor(mContext, R.color.blackText);
        SpanTextBuilder builder = new SpanTextBuilder();
        if (!TextUtils.isEmpty(content)) {
            builder.appendColored(content, contentColor);
        }
        textView.setText(builder.build());
    }

    private void bindMedia(ViewPager viewPager, RelativeLayout rlContainer, LormevioDynamicModel item, BaseViewHolder helper,
                           StandardGSYVideoPlayer player, TextView tvIndicator) {
        //展示图片
        if (item.getImgList() != null && !item.getImgList().isEmpty()) {
            //判断是否是视频url
            if (item.getImgList().get(0).contains("mp4")) {
                // Only the first URL is examined: a first URL containing 'mp4' makes the whole
                // post a video and the other URLs are not shown.
                Uri uri = Uri.parse(item.getImgList().get(0));
                // the cover image url is passed in the "p" query parameter
                String mCoverUrl = uri.getQueryParameter("p");
                GSYVideoOptionBuilder vb = new GSYVideoOptionBuilder();
                // setShowType is a static call, so this sets the display type for GSY players in
                // general, not only for this row's player.
                GSYVideoType.setShowType(0);
                String mUrl = item.getImgList().get(0);
                viewPager.setVisibility(View.GONE);
                player.setVisibility(View.VISIBLE);
                ImageView coverImg = new ImageView(mContext);
                coverImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(mContext).load(mCoverUrl).into(coverImg);
                // The play tag and this row's layout position identify which row the player
                // belongs to. The back and fullscreen buttons are then hidden, and the image
                // counter is hidden because it does not apply to videos.
                vb.setUrl(mUrl).setPlayTag("video")
                        .setThumbImageView(coverImg)
                        .setPlayPosition(helper.getLayoutPosition())
                        .build(player);
                player.getBackButton().setVisibility(View.GONE);
                player.getFullscreenButton().setVisibility(View.GONE);
                rlContainer.setVisibility(View.GONE);
            } else {
                viewPager.setVisibility(View.VISIBLE);
                player.setVisibility(View.GONE);
                // A fresh page set and adapter are built on every bind, so a recycled pager never
                // shows a previous post's images.
                ArrayList<LinearLayout> adapterList = createImageViews(item.getImgList(), item, helper);
                MyViewPagerAdapter adapter = new MyViewPagerAdapter(adapterList);
                viewPager.setAdapter(adapter);
                viewPager.setOffscreenPageLimit(1);
                // Clearing first stops listeners from earlier binds, which capture earlier posts,
                // from also updating this recycled row's counter.
                viewPager.clearOnPageChangeListeners();
                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        updateIndicator(position, rlContainer, tvIndicator, item.getImgList().size());
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                // Raises the counter above the pager. The first update shows '1/n' before any
                // swipe.
                rlContainer.bringToFront();
                updateIndicator(0, rlContainer, tvIndicator, item.getImgList().size());
            }
        } else {
            // With no media, the pager, player and counter are all hidden, so nothing from a
            // recycled row remains visible.
            viewPager.setVisibility(View.GONE);
            player.setVisibility(View.GONE);
            rlContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Shows 'position+1/size' for posts with more than one image; e.g. position 2 of 3 reads
     * '3/3'.
     */
    private void updateIndicator(int position, RelativeLayout rlContainer, TextView tvIndicator, int size) {
        if (size > 1) {
            rlContainer.setVisibility(View.VISIBLE);
            tvIndicator.setText(position % (size > 0 ? size : 1) + 1 + "/" + size);
        } else {
            // Single-image posts hide the container. Multi-image posts show it again above.
            rlContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void convert(BaseViewHolder helper, LormevioDynamicModel item) {
        CircleImageView itemHead = helper.getView(R.id.iv_item_moving_head);
        TextView itemName = helper.getView(R.id.tv_item_moving_name);
        ImageView itemVerify = helper.getView(R.id.iv_item_moving_verify);
        ImageView itemVip = helper.getView(R.id.iv_item_moving_vip);
        ImageView itemMore = helper.getView(R.id.iv_item_moving_more);
        TextView itemContent = helper.getView(R.id.tv_item_moving_content);
        CustomTagFlowLayout flowLayout = helper.getView(R.id.cf_item_moving);
        TextView chatTextView = helper.getView(R.id.tv_item_moving_chat);
        ViewPager itemVP = helper.getView(R.id.vp_item_moving);
        TextView itemTime = helper.getView(R.id.tv_item_moving_time);
        ImageView itemZan = helper.getView(R.id.iv_item_moving_zan);
        TextView itemNum = helper.getView(R.id.tv_item_moving_num);
        GSYExoSubTitleVideoView videoPlayer = helper.getView(R.id.detail_player);
        ConstraintLayout constraintLayout = helper.getView(R.id.cl_item_moving);
        RelativeLayout rlContainer = helper.getView(R.id.rl_item_indicator_container);
        TextView tvIndicator = helper.getView(R.id.tv_item_indicator);

        // The chat view is always hidden, though its click id is still registered below.
        chatTextView.setVisibility(View.GONE);

        // These ids report taps to the adapter's child click listener along with the row's
        // position.
        helper.addOnClickListener(R.id.iv_item_moving_more);
        helper.addOnClickListener(R.id.iv_item_moving_zan);
        helper.addOnClickListener(R.id.rl_item_moving);
        helper.addOnClickListener(R.id.iv_item_moving_head);
        helper.addOnClickListener(R.id.tv_item_moving_chat);
        // setGone shows the badge only when the status equals PASS; an empty or any other status
        // hides it.
        helper.setGone(R.id.iv_item_moving_verify, TextUtils.isEmpty(item.getRealPersonAuthStatus()) ? false : TextUtils.equals(item.getRealPersonAuthStatus(), "PASS"));

        Glide.with(mContext).load(item.getAvatarGif()).into(itemHead);
        itemName.setText(item.getNickName());
        if (!item.isVipStatus()) {
            itemVip.setVisibility(View.GONE);
        } else {
            itemVip.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(item.getContent())) {
            itemContent.setVisibility(View.GONE);
        } else {
            itemContent.setVisibility(View.VISIBLE);
            bindContent(itemContent, item);
        }
        if (item.isUserLiked()) {
            Glide.with(mContext).load(R.mipmap.icon_zan).into(itemZan);
        } else {
            Glide.with(mContext).load(R.mipmap.icon_unzan).into(itemZan);
        }
        // Both branches yield the count as text, e.g. 0 gives '0' and 12 gives '12'.
        itemNum.setText(item.getLikeNum() == 0 ? "0" : item.getLikeNum() + "");
        if (item.getTags().isEmpty()) {
            flowLayout.setVisibility(View.GONE);
        } else {
            flowLayout.setVisibility(View.VISIBLE);
            // A new tag adapter is set on each bind. Clicking a chip starts MedalAcitvity with
            // that chip's text as the 'tag' extra, and returning true marks the click as handled.
            final TagFlowAdapter tagAdapter = new TagFlowAdapter(mContext, null, 1);
            tagAdapter.setTags(item.getTags());
            flowLayout.setAdapter(tagAdapter);
            flowLayout.setOnTagClickListener(new CustomTagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    List<String> mVals = tagAdapter.getTags();
                    Intent intent = new Intent(mContext, MedalAcitvity.class);
                    intent.putExtra("tag", mVals.get(position));
                    mContext.startActivity(intent);
                    return true;
                }

                @Override
                public void onTagLongClick(View view, int position, FlowLayout parent) {

                }
            });
        }

        bindMedia(itemVP, rlContainer, item, helper, videoPlayer, tvIndicator);
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
    }

    /**
     * Serves pre-built page views instead of inflating them; the list holds one LinearLayout per
     * image.
     */
    public class MyViewPagerAdapter extends PagerAdapter {
        private List<LinearLayout> views;

        public MyViewPagerAdapter(List<LinearLayout> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself, so identity is the match test.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages are reused from the list, so each one must be detached here before
            // instantiateItem can add it to the container again.
            container.removeView((LinearLayout) object);
        }


        @NonNull
        @Override
        public LinearLayout instantiateItem(ViewGroup container, int position) {
            LinearLayout layout = views.get(position);
            container.addView(layout);
            return layout;
        }
    }
}
