package com.pridarix.lormevio.reconfiguration.dialog.ada.card;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.hm.hol666.lib.hmmodel.HMCardInfoModel;
import com.pridarix.lormevio.reconfiguration.dialog.ada.card.provider.UserAboutMe;
import com.pridarix.lormevio.reconfiguration.dialog.ada.card.provider.UserBlockReport;
import com.pridarix.lormevio.reconfiguration.dialog.ada.card.provider.UserContactInfo;
import com.pridarix.lormevio.reconfiguration.dialog.ada.card.provider.UserHeads;
import com.pridarix.lormevio.reconfiguration.dialog.ada.card.provider.UserMoreAboutMe;
import com.pridarix.lormevio.reconfiguration.dialog.ada.card.provider.UserTags;

import java.util.List;

/**
 * Rows of several kinds in one list. Each row's view type is its model's item type, and it must
 * match one of the TYPE_ constants below.
 */
public class CardInfoAda extends MultipleItemRvAdapter<HMCardInfoModel, BaseViewHolder> {

    /**
     * Each provider's viewType returns one of these values, and onCreateDefViewHolder checks for them. The two
     * sides must stay equal, and these fields are not final.
     */
    public static int TYPE_HEADS = 1;           //头像
    public static int TYPE_ABOUT_ME = 2;        //介绍
    public static int TYPE_TAGS = 3;            //标签
    public static int TYPE_MORE_ABOUT_ME = 4;   //更多信息
    public static int TYPE_CONTACT_INFO = 5;    //联系方式
    public static int TYPE_BLOCK_REPORT = 6;    //屏蔽举报

    public CardInfoAda(@Nullable List<HMCardInfoModel> data) {
        super(data);
        finishInitialize();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new UserHeads());
        mProviderDelegate.registerProvider(new UserAboutMe());
        mProviderDelegate.registerProvider(new UserTags());
        mProviderDelegate.registerProvider(new UserContactInfo());
        mProviderDelegate.registerProvider(new UserMoreAboutMe());
        mProviderDelegate.registerProvider(new UserBlockReport());
    }

    @Override
    public int getViewType(HMCardInfoModel model) {
        // The model picks its own type. A value outside 1 to 6 gets the UserHeads holder in onCreateDefViewHolder.
        return model.getItemType();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Starts from mLayoutResId and uses the multi-type delegate's layout instead only when it is non-null. The
        // result is the layout resource to inflate.
        int layoutId = this.mLayoutResId;
        if (getMultiTypeDelegate() != null) {
            layoutId = getMultiTypeDelegate().getLayoutId(viewType);
        }
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);

        if (viewType == TYPE_HEADS) {
            return new UserHeads.ViewHolder(itemView);
        } else if (viewType == TYPE_ABOUT_ME) {
            return new UserAboutMe.ViewHolder(itemView);
        } else if (viewType == TYPE_TAGS) {
            return new UserTags.ViewHolder(itemView);
        } else if (viewType == TYPE_MORE_ABOUT_ME) {
            return new UserMoreAboutMe.ViewHolder(itemView);
        } else if (viewType == TYPE_CONTACT_INFO) {
            return new UserContactInfo.ViewHolder(itemView);
        } else if (viewType == TYPE_BLOCK_REPORT) {
            return new UserBlockReport.ViewHolder(itemView);
        }

        // An unknown view type gets a UserHeads holder over the inflated layout instead of an
        // exception.
        return new UserHeads.ViewHolder(itemView);
    }
}
