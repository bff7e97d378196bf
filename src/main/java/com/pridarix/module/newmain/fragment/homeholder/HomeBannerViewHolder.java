/*
 * Binds a banner row: the avatar list is read from the item's LormevioHomeModel and shown in a
 * Banner image carousel with a rectangle indicator, which is then started. HiChatPageAdapter
 * builds it with the one-argument constructor, which looks up the banner view. accept stores the
 * presenter and position, and binds only when the model is non-null.
 */
package com.pridarix.module.newmain.fragment.homeholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.contract3.HomeContract;

import com.bumptech.glide.Glide;
import com.pridarix.lib.network.bean.LormevioHomeModel;
import com.pridarix.module.newmain.R;
import com.pridarix.module.newmain.model.HomeContactModel;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RectangleIndicator;

public class HomeBannerViewHolder extends HomeBaseViewHolder implements View.OnClickListener {
    private Banner banner;
    private HomeContract.Presenter listener;
    private Integer position;

    public HomeBannerViewHolder(@NonNull View itemView) {
        super(itemView);
        banner = itemView.findViewById(R.id.banner_active);
    }

    /**
     * Keeps the fragment but looks up no banner view; only the one-argument constructor finds
     * R.id.banner_active.
     */
    public HomeBannerViewHolder(Fragment fragment, View itemView) {
        super(fragment, itemView);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
    }

    @Override
    public void accept(HomeContract.Presenter listener, HomeContactModel model,
                       Integer position) {
        this.listener = listener;
        this.position = position;
        if (model != null) {
            bindBanner(listener, model);
        }
    }

    public void bindBanner(HomeContract.Presenter listener, HomeContactModel model) {
        // The model's data must be a LormevioHomeModel, or the cast throws ClassCastException.
        LormevioHomeModel bean = (LormevioHomeModel) model.getData();


        //图片轮播库的使用
        banner
                .setAdapter(new BannerImageAdapter<LormevioHomeModel.LormevioAvatarsModel>(bean.getAvatars()) {
                    @Override
                    public void onBindView(BannerImageHolder holder, LormevioHomeModel.LormevioAvatarsModel data, int position, int size) {
                        // Glide's request is tied to the page's item view, and it loads each
                        // avatar's image URL into that page's image view.
                        Glide.with(holder.itemView)
                                .load(data.getImageUrl())
                                .into(holder.imageView);
                    }
                })
                //设置指示器
                .setIndicator(new RectangleIndicator(itemView.getContext()))
                .start();
    }
}
