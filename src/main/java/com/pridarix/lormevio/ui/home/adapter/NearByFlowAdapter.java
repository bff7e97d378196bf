/*
 * Routes each nearby-list entry to one of three registered item providers by mapping its type
 * string to a view-type constant; the chosen provider then builds and binds the row.
 */
package com.pridarix.lormevio.ui.home.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.pridarix.lib.network.bean.LormevioNearByDateModel;

import app.nearby.GuideMarketingProvider;
import app.nearby.NearbyPersonProvider;
import app.nearby.UserMarketingProvider;

import java.util.List;

public class NearByFlowAdapter extends MultipleItemRvAdapter<LormevioNearByDateModel.NearbyListBean, BaseViewHolder> {

    public static final int TYPE_DEFAULT = 1;//默认类型
    public static final int TYPE_USER = 2;//用户类型
    public static final int TYPE_GUIDE = 3;//引导类型

    public NearByFlowAdapter(@Nullable List<LormevioNearByDateModel.NearbyListBean> data) {
        super(data);
        // finishInitialize runs after super(data) and triggers registerItemProvider, so the
        // providers are registered before any view type is looked up.
        finishInitialize();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new NearbyPersonProvider());
        mProviderDelegate.registerProvider(new UserMarketingProvider());
        mProviderDelegate.registerProvider(new GuideMarketingProvider());
    }

    @Override
    public int getViewType(LormevioNearByDateModel.NearbyListBean bean) {

        // Matching is exact and case-sensitive: empty or null gives TYPE_DEFAULT, USER gives 2,
        // GUIDE gives 3, and anything else, such as user, falls back to TYPE_DEFAULT.
        if (TextUtils.isEmpty(bean.getType())) {
            return TYPE_DEFAULT;
        } else if ("USER".equals(bean.getType())) {
            return TYPE_USER;
        } else if ("GUIDE".equals(bean.getType())) {
            return TYPE_GUIDE;
        }
        return TYPE_DEFAULT;
    }


}
