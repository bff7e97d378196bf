/*
 * Item provider for the top row of the profile card. In order it shows an animated boost badge
 * when the recommendation reason has type 2, an online-status line with a colored dot and optional
 * wave, a distance label, and a banner of avatar images. The banner binds each page through
 * bindBannerItem, which blurs and overlays locked avatars, and its page listener starts downloads
 * of the next two avatars, marking each on its model so it is requested once.
 */
package com.pridarix.lormevio.reconfiguration.dialog.ada.card.provider;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.chad.library.adapter.base.BaseViewHolder;
import com.hm.hol666.lib.hmmodel.HMAvatarsModel;
import com.hm.hol666.lib.hmmodel.HMCardInfoModel;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.databinding.HmUserInfoHeadViewBinding;
import com.pridarix.lormevio.reconfiguration.dialog.ada.card.CardInfoAda;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import http.params.ListCallback;

import click.ViewClickListener;

import app.download2.Downloader;
import app.download2.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.libpag.PAGFile;

import app.util2.SpanTextBuilder;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * 头像
 */
public class UserHeads extends BaseItemProvider<HMCardInfoModel, UserHeads.ViewHolder> {

    @Override
    public int layout() {
        return R.layout.hm_user_info_head_view;
    }

    @Override
    public int viewType() {
        return CardInfoAda.TYPE_HEADS;
    }

    @Override
    public void convert(ViewHolder holder, HMCardInfoModel item, int position) {
        HmUserInfoHeadViewBinding binding = HmUserInfoHeadViewBinding.bind(holder.itemView);

        //Boost
        holder.addOnClickListener(R.id.boostPAGView);
        // Hidden first so a reused holder does not show the badge for a card without the boost
        // reason.
        binding.boostPAGView.setVisibility(View.GONE);
        if (item.getRecReason() != null && item.getRecReason().getType() == 2) {
            // The animation file is loaded from the app assets each time a boost card is bound.
            binding.boostPAGView.setComposition(PAGFile.Load(mContext.getAssets(), "pag/card_user_boost_running.pag"));
            binding.boostPAGView.setScaleMode(0);
            binding.boostPAGView.setRepeatCount(-1);
            binding.boostPAGView.play();
            binding.boostPAGView.setVisibility(View.VISIBLE);
        }

        //活跃状态
        binding.llOnlineView.setVisibility(View.GONE);
        // The whole status line and the wave start hidden; both are shown again only when there is
        // an active time.
        binding.wvOnlineWaveView.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(item.getActiveTime())) {
            // Type 1 gives a grey dot, type 2 a green dot, and type 3 a green dot plus the wave
            // view.
            if (item.getActiveType() == 1) {
                binding.sivOnlineDots.setBackgroundColor(Color.parseColor("#E3E3E3"));
                binding.sivOnlineDots.setVisibility(View.VISIBLE);
            } else if (item.getActiveType() == 2) {
                binding.sivOnlineDots.setBackgroundColor(Color.parseColor("#08D44C"));
                binding.sivOnlineDots.setVisibility(View.VISIBLE);
            } else if (item.getActiveType() == 3) {
                binding.sivOnlineDots.setBackgroundColor(Color.parseColor("#08D44C"));
                binding.sivOnlineDots.setVisibility(View.VISIBLE);
                binding.wvOnlineWaveView.setVisibility(View.VISIBLE);
            }

            SpanTextBuilder onlineText = new SpanTextBuilder();
            // Reads the visibility set above. Types 1 and 2 give " " plus
            // the time, and type 3 gives the time alone.
            if (binding.wvOnlineWaveView.getVisibility() == View.GONE && binding.sivOnlineDots.getVisibility() == View.VISIBLE) {
                onlineText.append(" ");
            }
            onlineText.append(item.getActiveTime());
            binding.tvOnlineTxt.setText(onlineText.build());
            // Shown for any non-empty active time, even when the type matched none of the three
            // cases.
            binding.llOnlineView.setVisibility(View.VISIBLE);
        }

        //距离
        binding.tvDistanceMile.setVisibility(View.GONE);
        // Visible only for a non-empty distance string.
        if (!TextUtils.isEmpty(item.getDistanceMile())) {
            binding.tvDistanceMile.setText(item.getDistanceMile());
            binding.tvDistanceMile.setVisibility(View.VISIBLE);
        }

        //数据
        if (item.getAvatars() != null && !item.getAvatars().isEmpty()) {
            //初始化  Banner
            binding.bgaBGABanner.setData(R.layout.item_user_head_img_view, item.getAvatars(), null);
            // The lambda carries the card model into bindBannerItem so the lock data can be read
            // from it per page.
            binding.bgaBGABanner.setAdapter((banner, itemView, model, bannerPosition) -> bindBannerItem(item, banner, itemView, model, bannerPosition));

            // Only onPageSelected does work; the other two callbacks are empty.
            binding.bgaBGABanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    //下载下一张图片
                    int nextIndex = position + 1;
                    // Example: with 4 avatars and page 2 selected, index 3 is requested, then
                    // index 4 is out of range and skipped.
                    if (nextIndex < item.getAvatars().size()) {
                        if (!item.getAvatars().get(nextIndex).isPreloading()) {
                            // The flag is set before the download starts and lives on the avatar
                            // model, so selecting the same page again, or rebinding the same card,
                            // does not request that image again.
                            item.getAvatars().get(nextIndex).setPreloading(true);

                            // The callback ignores the loaded list; only the download itself is
                            // triggered.
                            Downloader.downloadUrl(item.getAvatars().get(nextIndex).getImageUrl(), new ListCallback<String>() {
                                @Override
                                public void onLoaded(List<String> list) {
                                }
                            });
                        }
                    }

                    //下载下下一张图片
                    nextIndex = nextIndex + 1;
                    if (nextIndex < item.getAvatars().size()) {
                        if (!item.getAvatars().get(nextIndex).isPreloading()) {
                            item.getAvatars().get(nextIndex).setPreloading(true);
                            // Same check and flag as the next image, for the one after it.
                            Downloader.downloadUrl(item.getAvatars().get(nextIndex).getImageUrl(), new ListCallback<String>() {
                                @Override
                                public void onLoaded(List<String> list) {
                                }
                            });
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            // With no avatars the banner still gets an empty list, so it drops pages from a
            // previous card in a reused holder.
            binding.bgaBGABanner.setData(R.layout.item_user_head_img_view, new ArrayList<HMAvatarsModel>(), null);
        }
    }

    /**
     * Binds one banner page: it loads the avatar image, blurred when the avatar has a lock, and
     * for a locked avatar fills and shows the lock overlay whose button opens the lock's target
     * URL. Models that are not HMAvatarsModel leave the page with the overlay hidden and no image
     * loaded.
     */
    private void bindBannerItem(HMCardInfoModel item, BGABanner banner, View itemView, Object model, int position) {
        ImageView ivImg = itemView.findViewById(R.id.ivImg);
        LinearLayout llLockView = itemView.findViewById(R.id.llLockView);
        TextView tvTitleTxt = itemView.findViewById(R.id.tvTitleTxt);
        TextView tvBtnTxt = itemView.findViewById(R.id.tvBtnTxt);

        // Hidden first because banner page views can be reused for an unlocked avatar.
        llLockView.setVisibility(View.GONE);
        if (model instanceof HMAvatarsModel) {
            HMAvatarsModel avatarModel = ((HMAvatarsModel) model);

            if (avatarModel.getLock() != null) {
                // Uses the glide-transformations blur with radius 25 and sampling 3.
                ImageLoader.loadUrl(ivImg, avatarModel.getImageUrl(), new BlurTransformation(25, 3));
            } else {
                ImageLoader.loadUrl(ivImg, avatarModel.getImageUrl());
            }

            //显示锁定
            if (avatarModel.getLock() != null) {
                // The lock is read by position from item's avatar list, not from avatarModel. The
                // banner position must index the same list given to setData.
                HMAvatarsModel.LockBean lock = item.getAvatars().get(position).getLock();

                tvTitleTxt.setText(lock.getText());
                tvBtnTxt.setText(lock.getBtnName());
                tvBtnTxt.setOnClickListener(new ViewClickListener() {
                    @Override
                    public void onViewClick(View view) {
                        // The URL comes from the lock captured when the page was bound.
                        UrlSchemeRouter.openSkipUrl(mContext, lock.getGotoUrl(), false);
                    }
                });

                llLockView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Holder with no state of its own, created by CardInfoAda.onCreateDefViewHolder for the heads
     * view type and also for any unknown view type.
     */
    public static class ViewHolder extends BaseViewHolder {

        public ViewHolder(@NonNull View view) {
            super(view);
        }
    }
}
