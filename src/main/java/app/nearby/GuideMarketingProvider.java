/*
 * Renders a full-width guide image for nearby-list rows of view type 3. The picture comes from the
 * row's marketing module, and tapping it opens that module's link. The multi-type adapter picks
 * this provider by matching viewType, inflates layout, then calls convert for each bound row.
 */
package app.nearby;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.pridarix.lib.network.bean.LormevioNearByDateModel;

import com.chad.library.adapter.base.provider.BaseItemProvider;

public class GuideMarketingProvider extends BaseItemProvider<LormevioNearByDateModel.NearbyListBean, BaseViewHolder> {

    @Override
    public int layout() {

        return R.layout.item_moving_guide;
    }


    @Override
    public int viewType() {

        // Must differ from the person provider's 1 and the user-marketing provider's 2 so the
        // adapter routes guide rows here and nowhere else.
        return 3;
    }

    @Override
    public boolean onLongClick(BaseViewHolder holder, LormevioNearByDateModel.NearbyListBean data, int position) {
        // Returning true marks the long press as handled for this row.
        return true;
    }

    @Override
    public void convert(BaseViewHolder helper, LormevioNearByDateModel.NearbyListBean item, int position) {
        ImageView imageView = helper.getView(R.id.item_moving_guide);
        Glide.with(mContext)
                .load(item.getMarketingModule().getGuideMarketing().getImgUrl())
                .into(imageView);
        // The listener is replaced on every bind, so a recycled view opens the link of the row it
        // currently shows.
        imageView.setOnClickListener(v -> onGuideClick(item, v));

    }

    @Override
    public void onClick(BaseViewHolder holder, LormevioNearByDateModel.NearbyListBean itemData, int position) {

    }

    private void onGuideClick(LormevioNearByDateModel.NearbyListBean item, View v) {
        UrlSchemeRouter.openSkipUrl(mContext, item.getMarketingModule().getGuideMarketing().getGotoUrl(),false);
    }
}
