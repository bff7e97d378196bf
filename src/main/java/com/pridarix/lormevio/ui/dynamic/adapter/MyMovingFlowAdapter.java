/*
 * Multi-type adapter for a post list that picks the layout only from the image list. Two to six
 * URLs map to types 2 to 6, and a single URL containing "mp4" maps to 7. Everything else gives 1,
 * including a null post, a null or empty list, a single non-video URL or more than six URLs. The
 * constructor calls finishInitialize after super, so registerItemProvider attaches the seven
 * providers before any row is bound.
 */
package com.pridarix.lormevio.ui.dynamic.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.pridarix.lib.network.bean.LormevioDynamicModel;

import java.util.List;

import app.feed.MovingFiveProvider;
import app.feed.MovingThreeProvider;
import app.feed.MovingTwoProvider;
import app.feed.MovingVideoProvider;
import app.feed.OneImageMomentAdapter;
import app.feed.MovingFourImageAdapter;
import app.feed.SixImageMovingDelegate;

public class MyMovingFlowAdapter extends MultipleItemRvAdapter<LormevioDynamicModel, BaseViewHolder> {
    /**
     * These constants match the literal values that getViewType returns.
     */
    public static final int TYPE_ONE_IMAGE =1;
    public static final int TYPE_TWO_IMAGES =2;
    public static final int TYPE_THREE_IMAGES =3;
    public static final int TYPE_FOUR_IMAGES =4;
    public static final int TYPE_FIVE_IMAGES =5;
    public static final int TYPE_SIX_IMAGES =6;
    public static final int TYPE_VIDEO =7;

    public MyMovingFlowAdapter(@Nullable List<LormevioDynamicModel> data) {
        super(data);
        finishInitialize();
    }


    @Override
    public void registerItemProvider() {

        // Each row is rendered by the provider that reports its view type; getViewType only
        // returns 1 to 7.
        mProviderDelegate.registerProvider(new OneImageMomentAdapter());
        mProviderDelegate.registerProvider(new MovingTwoProvider());
        mProviderDelegate.registerProvider(new MovingThreeProvider());
        mProviderDelegate.registerProvider(new MovingFourImageAdapter());
        mProviderDelegate.registerProvider(new MovingFiveProvider());
        mProviderDelegate.registerProvider(new SixImageMovingDelegate());
        mProviderDelegate.registerProvider(new MovingVideoProvider());




    }

    @Override
    public int getViewType(LormevioDynamicModel entity) {
        // Checking null, then empty, before reading get(0) means a post with no images goes
        // straight to 1. E.g. seven URLs match no case and also give 1.
        if(entity!=null && entity.getImgList() != null  && !entity.getImgList().isEmpty()){
            switch (entity.getImgList().size()) {
                case 2:
                    return 2;
                case 3:
                    return 3;
                case 4:
                    return 4;
                case 5:
                    return 5;
                case 6:
                    return 6;
                case 1:
                    String url = entity.getImgList().get(0);
                    if(url.contains("mp4")){
                        return 7;
                    }
            }
        }

        return 1;
    }

}
