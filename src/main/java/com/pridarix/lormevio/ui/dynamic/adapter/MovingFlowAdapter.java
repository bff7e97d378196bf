/*
 * Multi-type RecyclerView adapter for the feed: getViewType maps each post to a view type from 1
 * to 9, and the registered provider for that type renders the row. Posts whose type string is set
 * and not "0" become type 8 for "1" and type 9 for any other value. All other posts are routed by
 * image count, and a single "mp4" URL becomes the video type. The constructor calls
 * finishInitialize after super, which is what calls registerItemProvider.
 */
package com.pridarix.lormevio.ui.dynamic.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.pridarix.lib.network.bean.LormevioDynamicModel;

import java.util.List;

import app.feed.FiveImageMovingAdapter;
import app.feed.MovingFourImageAdapter;
import app.feed.MovingGuideProvider;
import app.feed.MovingOneProvider;
import app.feed.MovingVideoAdapter;
import app.feed.SixImageMomentAdapter;
import app.feed.ThreeImageMovingAdapter;
import app.feed.TwoImageMovingDelegate;
import app.feed.UserMovingDelegate;

public class MovingFlowAdapter extends MultipleItemRvAdapter<LormevioDynamicModel, BaseViewHolder> {
    /**
     * These constants name the numbers that getViewType returns as literals, so the constants and
     * the literals must stay equal.
     */
    public static final int TYPE_ONE_IMAGE =1;
    public static final int TYPE_TWO_IMAGES =2;
    public static final int TYPE_THREE_IMAGES =3;
    public static final int TYPE_FOUR_IMAGES =4;
    public static final int TYPE_FIVE_IMAGES =5;
    public static final int TYPE_SIX_IMAGES =6;
    public static final int TYPE_VIDEO =7;
    public static final int TYPE_USER =8;
    public static final int TYPE_GUIDE =9;
    public MovingFlowAdapter(@Nullable List<LormevioDynamicModel> data) {
        super(data);
        finishInitialize();
    }


    @Override
    public void registerItemProvider() {

        // Providers are matched to rows by the view type they report, so a returned type with no
        // matching provider here has nothing to render it.
        mProviderDelegate.registerProvider(new MovingOneProvider());
        mProviderDelegate.registerProvider(new TwoImageMovingDelegate());
        mProviderDelegate.registerProvider(new ThreeImageMovingAdapter());
        mProviderDelegate.registerProvider(new MovingFourImageAdapter());
        mProviderDelegate.registerProvider(new FiveImageMovingAdapter());
        mProviderDelegate.registerProvider(new SixImageMomentAdapter());
        mProviderDelegate.registerProvider(new MovingVideoAdapter());
        mProviderDelegate.registerProvider(new UserMovingDelegate());
        mProviderDelegate.registerProvider(new MovingGuideProvider());


    }

    @Override
    public int getViewType(LormevioDynamicModel entity) {
        // E.g. a type of "1" gives 8, while "2" or "abc" gives 9; null, empty or "0" moves on to
        // the image rules.
        if (!TextUtils.isEmpty(entity.getType()) && !"0".equals(entity.getType())) {
            if("1".equals(entity.getType())){
                return 8;
            }else{
                return 9;
            }
        }else{
            // A null getImgList() is treated as no images. Counts of 0, above 6, or one non-video
            // URL all end at type 1.
            if (entity.getImgList() == null) {
                return 1;
            }
            // E.g. four URLs give 4, a single ".../a.mp4" URL gives 7, and a single image URL
            // leaves case 1 without returning and ends at 1.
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
