/*
 * Binds each feed post of another user into the item_moving row: avatar, name, verify and VIP
 * badges, text, like state and count, tag chips and a media area. convert fills the simple views
 * and then hands the media to bindMedia, which picks the video player when the first media URL
 * contains "mp4" and otherwise builds an image ViewPager through createPageViews and
 * MyViewPagerAdapter, with updateIndicator keeping a page counter. Taps on the more, like, head,
 * chat and rl_item_moving views are registered as child clicks for the host, while tag taps open
 * MedalAcitvity and image taps open the photo preview here.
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
import com.zhy.view.flowlayout.FlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.feed.TagFlowAdapter;

import app.util.DisplayUtils;

import com.blankj.utilcode.util.ScreenUtils;

import app.account2.PermissionUtils;

import permission.PermissionConstants;

import app.util2.SpanTextBuilder;

public class OtherMovingAdapter extends BaseQuickAdapter<LormevioDynamicModel, BaseViewHolder> {
    public OtherMovingAdapter(@Nullable List<LormevioDynamicModel> data) {
        super(R.layout.item_moving, data);
    }


    /**
     * Every view is set on both branches of each check, because rows are recycled and a branch
     * left unset would show the previous post's state.
     */
    @Override

    public void convert(BaseViewHolder helper, LormevioDynamicModel item) {
        CircleImageView civ_item_moving_head = helper.getView(R.id.iv_item_moving_head);
        TextView tv_item_moving_name = helper.getView(R.id.tv_item_moving_name);
        ImageView iv_item_moving_verify = helper.getView(R.id.iv_item_moving_verify);
        ImageView iv_item_moving_vip = helper.getView(R.id.iv_item_moving_vip);
        ImageView iv_item_moving_more = helper.getView(R.id.iv_item_moving_more);
        TextView tv_item_moving_content = helper.getView(R.id.tv_item_moving_content);
        CustomTagFlowLayout cf_item_moving = helper.getView(R.id.cf_item_moving);
        TextView tv_item_moving_chat = helper.getView(R.id.tv_item_moving_chat);
        ViewPager vpBanner = helper.getView(R.id.vp_item_moving);
        TextView tv_item_moving_time = helper.getView(R.id.tv_item_moving_time);
        ImageView iv_item_moving_zan = helper.getView(R.id.iv_item_moving_zan);
        TextView tv_item_moving_num = helper.getView(R.id.tv_item_moving_num);
        GSYExoSubTitleVideoView videoView = helper.getView(R.id.detail_player);
        ConstraintLayout cl_item_moving = helper.getView(R.id.cl_item_moving);

        RelativeLayout rl_item_indicator_container = helper.getView(R.id.rl_item_indicator_container); // 指示器布局
        TextView tv_item_indicator = helper.getView(R.id.tv_item_indicator); // 指示器

        // The chat entry is always hidden in this list, yet its child click is still registered
        // below; it stays inert while GONE.
        tv_item_moving_chat.setVisibility(View.GONE);

        helper.addOnClickListener(R.id.iv_item_moving_more);
        helper.addOnClickListener(R.id.iv_item_moving_zan);
        helper.addOnClickListener(R.id.rl_item_moving);

        helper.addOnClickListener(R.id.iv_item_moving_head);
        helper.addOnClickListener(R.id.tv_item_moving_chat);

        // In this adapter library setGone(id, true) shows the view, so the verify badge is shown
        // only when the status is exactly "PASS"; null, empty or any other value hides it.
        helper.setGone(R.id.iv_item_moving_verify, !TextUtils.isEmpty(item.getRealPersonAuthStatus()) ? TextUtils.equals(item.getRealPersonAuthStatus(), "PASS") : false);

        Glide.with(mContext)
                .load(item.getAvatarGif())
                .into(civ_item_moving_head);

        tv_item_moving_name.setText(item.getNickName());
        if (!item.isVipStatus()) {
            iv_item_moving_vip.setVisibility(View.GONE);
        } else {
            iv_item_moving_vip.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(item.getContent())) {
            tv_item_moving_content.setVisibility(View.GONE);
        } else {
            tv_item_moving_content.setVisibility(View.VISIBLE);
            bindContent(tv_item_moving_content, item);
        }

        // The liked and unliked icons go through Glide as well, so each bind replaces whatever
        // icon a recycled row last showed.
        if (item.isUserLiked()) {
            Glide.with(mContext).load(R.mipmap.icon_zan).into(iv_item_moving_zan);
        } else {
            Glide.with(mContext).load(R.mipmap.icon_unzan).into(iv_item_moving_zan);
        }
        tv_item_moving_num.setText(item.getLikeNum() == 0 ? "0" : item.getLikeNum() + "");

        // getTags must not be null, since isEmpty is called on it directly.
        if (item.getTags().isEmpty()) {
            cf_item_moving.setVisibility(View.GONE);
        } else {
            cf_item_moving.setVisibility(View.VISIBLE);
            // A fresh tag adapter per bind keeps chips from the previous post out of a recycled
            // row.
            TagFlowAdapter tagAdapter = new TagFlowAdapter(mContext, null, 1);
            tagAdapter.setTags(item.getTags());
            cf_item_moving.setAdapter(tagAdapter);
            // Setting the listener on each bind replaces the earlier one, so a tap always reads
            // this bind's tagAdapter.
            cf_item_moving.setOnTagClickListener(new CustomTagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // The tapped position indexes the tags just set, for example position 2 of
                    // ["a","b","c"] sends "c" as the "tag" extra.
                    List data = tagAdapter.getTags();
                    Intent intent = new Intent(mContext, MedalAcitvity.class);
                    intent.putExtra("tag", (String) data.get(position));
                    mContext.startActivity(intent);
                    // Returning true marks the tap as consumed by the flow layout.
                    return true;
                }

                @Override
                public void onTagLongClick(View view, int position, FlowLayout parent) {

                }
            });

        }


        // Called last so the media area follows the text and tags of the same post.
        bindMedia(vpBanner, rl_item_indicator_container, item, helper, videoView, tv_item_indicator); // 绑定媒体内容
    }

    /**
     * 绑定媒体内容（图片或视频）
     */
    private void bindMedia(ViewPager vpBanner,
                           RelativeLayout rlIndicatorContainer,
                           LormevioDynamicModel item,
                           BaseViewHolder holder,
                           GSYExoSubTitleVideoView videoView,
                           TextView tvIndicator) {
        // A null list hides the media views and returns. A non-null list must hold at least
        // one entry, because get(0) throws on an empty one.
        if (item.getImgList() == null) {
            // All three media views are hidden so a recycled row that last showed a video or
            // images shows neither.
            vpBanner.setVisibility(View.GONE);
            videoView.setVisibility(View.GONE);
            rlIndicatorContainer.setVisibility(View.GONE);
            return;
        }

        // Only the first URL decides the type: if it contains "mp4" the whole post plays as a
        // video and the other entries are not used.
        if (item.getImgList().get(0).contains("mp4")) {
            //  视频
            String coverUrl = Uri.parse(item.getImgList().get(0))
                    .getQueryParameter("p");
            // The cover comes from the "p" query parameter of the video URL itself; a URL without
            // it gives a null cover and the thumbnail stays empty.
            GSYVideoOptionBuilder builder = new GSYVideoOptionBuilder();
            // This sets a global show type in the player library, so it affects every player, not
            // only this row.
            GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
            String url = item.getImgList().get(0);
            vpBanner.setVisibility(View.GONE);
            videoView.setVisibility(View.VISIBLE);

            ImageView img = new ImageView(mContext);
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(mContext).load(coverUrl).into(img);
            // The item is handed to the player before build so the player view has the post data
            // when it is set up.
            videoView.setItem(item);
            // The play position is the row's layout position, which lets the player library tie
            // playback to this row while the list scrolls.
            builder.setUrl(url)
                    .setPlayTag("video")
                    .setThumbImageView(img)
                    .setPlayPosition(holder.getLayoutPosition())
                    .build(videoView);
            // Back and fullscreen controls are hidden after build, since build can set up the
            // player's buttons again.
            videoView.getBackButton().setVisibility(View.GONE);
            videoView.getFullscreenButton().setVisibility(View.GONE);
            rlIndicatorContainer.setVisibility(View.GONE);
        } else {
            //图片
            vpBanner.setVisibility(View.VISIBLE);
            // The page views are rebuilt on every bind, one per URL, so a post with three images
            // gives three pages.
            videoView.setVisibility(View.GONE);
            ArrayList<LinearLayout> views = createPageViews(item.getImgList(), item, holder);
            vpBanner.setAdapter(new MyViewPagerAdapter(views));
            // A limit of 1 keeps one page on each side attached, so a swipe shows the next image
            // without re-adding it.
            vpBanner.setOffscreenPageLimit(1);
            // A recycled ViewPager keeps its listeners, so the old ones are cleared first;
            // otherwise each bind would add another and update the counter for stale posts too.
            vpBanner.clearOnPageChangeListeners();
            vpBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    updateIndicator(position, rlIndicatorContainer, tvIndicator,
                            item.getImgList().size());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // The indicator is raised above the pager so the counter draws over the images.
            rlIndicatorContainer.bringToFront();
            // Sets the counter for the first page right away, because onPageSelected only fires
            // after a swipe.
            updateIndicator(0, rlIndicatorContainer, tvIndicator,
                    item.getImgList().size());
        }
    }

    /**
     * Shows "n/total" only when there is more than one page; for position 1 of 3 it writes "2/3",
     * and a single image hides the counter.
     */
    private void updateIndicator(int position, RelativeLayout container,
                                 TextView tvIndicator, int total) {
        if (total > 1) {
            container.setVisibility(View.VISIBLE);
            // The modulo keeps the number within 1..total; total is already above 1 here, so the
            // guard against zero never takes its fallback.
            tvIndicator.setText((position % (total > 0 ? total : 1) + 1) + "/" + total);
        } else {
            container.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the post text as a span coloured with the blackText resource; convert only calls this
     * when the content is non-empty.
     */
    private void bindContent(TextView tvContent, LormevioDynamicModel item) {
        final String content = item.getContent();
        int blackText = ContextCompat.getColor(mContext, R.color.blackText);
        SpanTextBuilder builder = new SpanTextBuilder();
        if (!TextUtils.isEmpty(content)) {
            builder.appendColored(content, blackText);
        }
        tvContent.setText(builder.build());
    }


    /**
     * Pages over views built beforehand; each page object is the LinearLayout itself, which is why
     * identity works in isViewFromObject.
     */
    public class MyViewPagerAdapter extends PagerAdapter {
        private List<LinearLayout> views;

        public MyViewPagerAdapter(List<LinearLayout> vList) {
            views = vList;
        }

        /**
         * The page count follows the list given at construction; the list is not copied, so later
         * changes to it must be followed by notifyDataSetChanged.
         */
        @Override
        public int getCount() {

            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {

            return view == object;
        }

        /**
         * Removes the same LinearLayout that instantiateItem added, so the view can be attached
         * again when its page returns.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            container.removeView((LinearLayout) object);
        }

        @NonNull
        @Override
        public LinearLayout instantiateItem(ViewGroup container, int position) {

            // The prebuilt view is reused rather than inflated; it must not still have a parent,
            // or addView throws.
            LinearLayout v = views.get(position);
            container.addView(v);
            return v;
        }

    }

    /**
     * 创建ViewPager的布局
     */
    private ArrayList<LinearLayout> createPageViews(List<String> imgs, LormevioDynamicModel item, BaseViewHolder holder) {
        ArrayList<LinearLayout> views = new ArrayList<>();
        LinearLayout ll = null;
        // One wrapper and one image per URL, in list order, so page i shows imgs.get(i).
        for (int i = 0; i < imgs.size(); i++) {
            ll = new LinearLayout(mContext);
            LinearLayout.LayoutParams ll_content_lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            ll.setLayoutParams(ll_content_lp);
            ll.setGravity(Gravity.CENTER);

            ImageView view = new ImageView(mContext);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The image spans the screen width minus 24dp of margin, e.g. 1080px minus 72px at 3x
            // density gives 1008px.
            int width = ScreenUtils.getScreenWidth() - DisplayUtils.dp2px(mContext, 24.0F);
            // A ratio of 1 makes each image square: height equals width, 1008px by 1008px in that
            // example.
            float height = 1 * 1f;
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(width, (int) (width / height)); // 预算一下实际width和height
            // The wrapper's params object is already on ll, so this gravity still applies when ll
            // is laid out.
            ll_content_lp.gravity = Gravity.CENTER_VERTICAL;
            Log.e("width--height", "width = " + ll_content_lp.width + "---height = " + ll_content_lp.height);
            view.setLayoutParams(params);
            // The grey colour covers both loading and failure, so a broken URL leaves a grey
            // square rather than an empty gap.
            Glide.with(mContext)
                    .load(imgs.get(i))
                    .centerCrop()
                    .dontAnimate()
                    .placeholder(R.color.grey_d8)
                    .error(R.color.grey_d8)
                    .into(view);
            // The URL is kept under a Glide-specific tag id, leaving the view's plain tag free.
            view.setTag(R.id.glide_tag_id, imgs.get(i));
            ll.addView(view);

            // Every page opens the preview with the full list, not only the tapped image.
            view.setOnClickListener((v) -> openPhotoPreview(imgs, item, holder, v));
            views.add(ll);
        }

        return views;
    }

    /**
     * 打开图片预览
     */
    private void openPhotoPreview(List<String> imgs, LormevioDynamicModel item, BaseViewHolder holder, View v) {
        //打开图片预览
        ArrayList<String> photos = (ArrayList<String>) imgs;
        // The list passed to setPhotos comes from the cast above, so getImgList must return an
        // ArrayList or the cast throws.
        BGAPhotoPreviewActivity.IntentBuilder photoPickerPreviewBuilder = new BGAPhotoPreviewActivity.IntentBuilder(mContext);
        // The post and its row position go with the photos, so the preview can refer back to this
        // item.
        photoPickerPreviewBuilder.setPhotos(photos)
                .setDynamic(item, holder.getLayoutPosition());
        // The save folder is set only when storage permission is already held; without it the
        // preview gets no save directory.
        if (PermissionUtils.hasPermissions(mContext, PermissionConstants.getStoragePermissions())) {
            photoPickerPreviewBuilder.setSavePhotoDir(new File(Environment.getExternalStorageDirectory(), "CatcheyeDownload"));
        }
        mContext.startActivity(photoPickerPreviewBuilder.build());
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
    }
}
