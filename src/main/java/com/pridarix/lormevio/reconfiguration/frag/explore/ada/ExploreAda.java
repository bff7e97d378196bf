/*
 * Binds each topic in the explore feed to one row. The row shows the author header (avatar,
 * nickname, online animation, real-person tick, hi button, distance and age), the post text with
 * emoji, the like count and state, and a nested grid of the post's images driven by ExploreImgAda.
 * Clicks on four child views are registered so the owner's child-click listener can act on them.
 * Rows are recycled, so each view whose visibility depends on the item is first reset to a default
 * and then changed only when the item calls for it.
 */
package com.pridarix.lormevio.reconfiguration.frag.explore.ada;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hm.hol666.lib.hmmodel.HMTopicModel;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.databinding.HmItemsExploreViewBinding;
import com.netease.nim.uikit.session.emoji.MoonUtil;

import java.util.List;

import app.util.DisplayUtils;
import app.util.StringUtils;

import org.libpag.PAGFile;

import app.download2.ImageLoader;

public class ExploreAda extends BaseQuickAdapter<HMTopicModel, BaseViewHolder> {

    public ExploreAda(@Nullable List<HMTopicModel> data) {
        super(R.layout.hm_items_explore_view, data);
    }

    @NonNull
    private GridLayoutManager createGridLayoutManager(final int spanType) {
        // Two columns per row; spanType is the image count passed from convert. For example, 1
        // image fills one row, 3 images give two half cells over one full cell, and 4 images give
        // a 2x2 grid.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        // A single image, or the third of three images, takes the full row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (spanType == 1) {
                    return 2;
                }
                if (spanType == 3 && position == 2) {
                    return 2;
                }
                return 1;
            }
        });
        return layoutManager;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, HMTopicModel item) {
        HmItemsExploreViewBinding binding = HmItemsExploreViewBinding.bind(helper.itemView);

        // Registering the ids routes taps on these children to the adapter's child-click listener
        // instead of the row's item click.
        helper.addOnClickListener(R.id.llInfoView);
        helper.addOnClickListener(R.id.ivRealPersonStatus);
        helper.addOnClickListener(R.id.ivHiBtn);
        helper.addOnClickListener(R.id.ivLikeBtn);

        HMTopicModel.TopicUserDtoBean userDto = item.getTopicUserDto();
        binding.pagOnlineTips.setVisibility(View.GONE);
        binding.ivRealPersonStatus.setVisibility(View.GONE);
        binding.ivHiBtn.setVisibility(View.VISIBLE);
        if (userDto != null) {
            // Active type 3 plays the bundled online animation; a repeat count of -1 keeps it
            // looping while shown.
            if (userDto.getActiveType() == 3) {
                binding.pagOnlineTips.setComposition(PAGFile.Load(mContext.getAssets(), "pag/hm_topic_online_tips.pag"));
                binding.pagOnlineTips.setScaleMode(0);
                binding.pagOnlineTips.setRepeatCount(-1);
                binding.pagOnlineTips.play();
                binding.pagOnlineTips.setVisibility(View.VISIBLE);
            }

            ImageLoader.loadUrl(binding.ivAvatar, userDto.getAvatarGif());
            binding.tvNickName.setText(userDto.getNickName());
            // The tick needs status "PASS" and a non-empty account id that differs from
            // MyApplication.getLoggedInAccountId().
            if (!TextUtils.isEmpty(userDto.getRealPersonAuthStatus()) && "PASS".equals(userDto.getRealPersonAuthStatus())) {
                if (!TextUtils.isEmpty(userDto.getAccountId()) && !userDto.getAccountId().equals(MyApplication.getLoggedInAccountId())) {
                    binding.ivRealPersonStatus.setVisibility(View.VISIBLE);
                }
            }
            // On the viewer's own post the hi button is hidden, undoing the VISIBLE default set
            // above.
            if (!TextUtils.isEmpty(userDto.getAccountId()) && userDto.getAccountId().equals(MyApplication.getLoggedInAccountId())) {
                binding.ivHiBtn.setVisibility(View.GONE);
            }
            // The text is the distance, a comma, then the age, so "3 mi" and 25 give "3 mi, 25".
            // With an empty distance it is just "25".
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(userDto.getDistanceMile())) {
                sb.append(userDto.getDistanceMile());
                sb.append(", ");
            }
            sb.append(userDto.getAge());
            binding.tvDistanceAge.setText(sb.toString());
        } else {
            binding.ivAvatar.setImageDrawable(null);
            binding.tvNickName.setText("");
            binding.tvDistanceAge.setText("");
        }

        binding.tvContent.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(item.getContent())) {
            // MoonUtil turns emoji codes in the content into images inside tvContent.
            MoonUtil.identifyFaceExpression(mContext, binding.tvContent, item.getContent(), 0, 0.45f);
            binding.tvContent.setVisibility(View.VISIBLE);
        }
        binding.tvLikeCount.setText(StringUtils.formatCount(item.getTotalLikes()));
        binding.ivLikeBtn.setImageResource((item.isUserLiked() ? R.mipmap.hm_topic_like_ture : R.mipmap.hm_topic_like_false));
        binding.rvImages.setVisibility(View.GONE);
        // The nested adapter and layout manager are rebuilt on every bind. Nested scrolling is off
        // so the inner grid does not scroll on its own inside the feed.
        if (item.getImages() != null && !item.getImages().isEmpty()) {
            // The screen width goes in as the base image height, which ExploreImgAda scales down
            // by image count.
            ExploreImgAda imgAda = new ExploreImgAda(item.getImages(), DisplayUtils.getScreenWidth(mContext));
            binding.rvImages.setAdapter(imgAda);
            binding.rvImages.setNestedScrollingEnabled(false);
            binding.rvImages.setLayoutManager(createGridLayoutManager(item.getImages().size()));
            binding.rvImages.setVisibility(View.VISIBLE);
        }

    }
}
