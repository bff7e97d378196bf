/*
 * Binds one liked-user row (view type 3) from a bean: a status label, the name and avatar, the
 * hi-button icon, an online indicator with the active time, and a looping strong-like animation.
 * Because holders are recycled, each optional view is first hidden or cleared and then shown only
 * when the bean calls for it, so no state from an earlier bean carries over. Clicks on the card
 * and on the hi button are registered on the holder and reach the adapter's child-click listener.
 */
package com.pridarix.lormevio.reconfiguration.frag.likes.ada.provider;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.hm.hol666.lib.hmmodel.HMSeeMeChatsModel;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.databinding.HmItemsLikesViewBinding;

import jp.wasabeef.glide.transformations.BlurTransformation;
import com.chad.library.adapter.base.provider.BaseItemProvider;

import app.util.StringUtils;

import org.libpag.PAGFile;

import app.util2.SpanTextBuilder;

import app.download2.ImageLoader;

public class ItemLikesUsers extends BaseItemProvider<HMSeeMeChatsModel.DetailsBean, ItemLikesUsers.ViewHolder> {
    private Context context;

    public ItemLikesUsers(Context context) {
        this.context = context;
    }

    @Override
    public int layout() {
        return R.layout.hm_items_likes_view;
    }

    @Override
    public int viewType() {
        return 3;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void convert(ViewHolder helper, HMSeeMeChatsModel.DetailsBean data, int position) {
        HmItemsLikesViewBinding hmItemsLikesViewBinding = HmItemsLikesViewBinding.bind(helper.itemView);

        helper.addOnClickListener(R.id.cvCardView);

        helper.addOnClickListener(R.id.ivHiBtn);

        hmItemsLikesViewBinding.i.setVisibility(View.GONE);

        // Verification takes priority: a bean with status PASS shows Verified even if it also has
        // visited text.
        if (!TextUtils.isEmpty(data.getAuthStatusEnum()) && "PASS".equals(data.getAuthStatusEnum())) {
            Drawable drawableLeft = context.getResources().getDrawable(R.mipmap.hm_verified_icon);
            // setCompoundDrawables draws a drawable only within its bounds, so the bounds are set
            // to its minimum size first; without this step the icon would not appear.
            drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
            hmItemsLikesViewBinding.i.setCompoundDrawables(drawableLeft, null, null, null);
            hmItemsLikesViewBinding.i.setText("Verified");
            hmItemsLikesViewBinding.i.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(data.getVisitedText()) || (data.getShowTextType() != null && data.getShowTextType().intValue() == 2)) {
            Drawable drawableLeft = context.getResources().getDrawable(R.mipmap.hm_see_like_icon);
            drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
            hmItemsLikesViewBinding.i.setCompoundDrawables(drawableLeft, null, null, null);
            hmItemsLikesViewBinding.i.setText(data.getVisitedText());
            hmItemsLikesViewBinding.i.setVisibility(View.VISIBLE);

        }

        // Visited rows show the real name and a sharp avatar. Otherwise a name of two or more
        // characters goes through maskString with 1, a null, empty or one-character name is shown
        // unchanged, and the avatar is blurred with radius 25 and sampling 3.
        if (data.isCheckVisited()) {
            hmItemsLikesViewBinding.g.setText(data.getNickName());
            ImageLoader.loadUrl(hmItemsLikesViewBinding.d, data.getHeadImg());
        } else {
            if (!TextUtils.isEmpty(data.getNickName()) && data.getNickName().length() > 1) {
                hmItemsLikesViewBinding.g.setText(StringUtils.maskString(data.getNickName(), 1));
            } else {
                hmItemsLikesViewBinding.g.setText(data.getNickName());
            }
            ImageLoader.loadUrl(hmItemsLikesViewBinding.d, data.getHeadImg(), new BlurTransformation(25, 3));
        }

        //强爱时使用强爱图标
        if (data.isCheckStrong()) {
            hmItemsLikesViewBinding.c.setImageResource(R.mipmap.hm_like_frag_hi_btn_strong_icon);
        } else {
            hmItemsLikesViewBinding.c.setImageResource(R.mipmap.hm_like_frag_hi_btn_icon);
        }

        //设置上下线状态
        hmItemsLikesViewBinding.j.setVisibility(View.GONE);
        hmItemsLikesViewBinding.f.setVisibility(View.GONE);
        hmItemsLikesViewBinding.h.setText("");
        // Without an active time neither indicator appears and the text stays empty; an active
        // type other than 1, 2 or 3 leaves both indicators hidden but still shows the time.
        if (!TextUtils.isEmpty(data.getActiveTime())) {

            if (data.getActiveType() == 1) {
                hmItemsLikesViewBinding.f.setBackgroundColor(Color.parseColor("#E3E3E3"));
                hmItemsLikesViewBinding.f.setVisibility(View.VISIBLE);
            } else if (data.getActiveType() == 2) {
                hmItemsLikesViewBinding.f.setBackgroundColor(Color.parseColor("#08D44C"));
                hmItemsLikesViewBinding.f.setVisibility(View.VISIBLE);
            } else if (data.getActiveType() == 3) {
                hmItemsLikesViewBinding.f.setVisibility(View.GONE);
                // Type 3 replaces the coloured dot with a PAG animation that is loaded from assets
                // on every bind.
                hmItemsLikesViewBinding.j.setComposition(PAGFile.Load(context.getAssets(), "pag/hm_online_tips.pag"));
                hmItemsLikesViewBinding.j.setScaleMode(0);
                hmItemsLikesViewBinding.j.setRepeatCount(-1);
                hmItemsLikesViewBinding.j.play();
                hmItemsLikesViewBinding.j.setVisibility(View.VISIBLE);
            }

            //显示活跃时间
            SpanTextBuilder spannerCenter = new SpanTextBuilder();

            // This check sees only this bind's state because j was reset to GONE above. For types
            // 1 and 2 a leading space separates the text from the dot: type 2 with "5m" gives "
            // 5m", while type 3 gets no space.
            if (hmItemsLikesViewBinding.j.getVisibility() == View.GONE && hmItemsLikesViewBinding.f.getVisibility() == View.VISIBLE) {
                spannerCenter.append(" ");
            }

            spannerCenter.append(data.getActiveTime());
            hmItemsLikesViewBinding.h.setText(spannerCenter.build());
        }

        //强爱提示动画
        hmItemsLikesViewBinding.e.setVisibility(View.GONE);
        if (data.isCheckStrong()) {
            // As with the online animation, the file is loaded from assets again on each bind of a
            // strong bean.
            hmItemsLikesViewBinding.e.setComposition(PAGFile.Load(context.getAssets(), "pag/hm_like_love_view_tips.pag"));
            hmItemsLikesViewBinding.e.setScaleMode(0);
            hmItemsLikesViewBinding.e.setRepeatCount(-1);
            hmItemsLikesViewBinding.e.play();
            hmItemsLikesViewBinding.e.setVisibility(View.VISIBLE);
        }


    }

    public static class ViewHolder extends BaseViewHolder {
        public ViewHolder(@NonNull View view) {
            super(view);
        }
    }
}
