/*
 * Binds a guide row in the multi-type feed list: it loads the guide's image with Glide and sends a
 * tap on that image to the guide's goto URL through UrlSchemeRouter.
 */
package app.feed;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.pridarix.lib.network.bean.LormevioDynamicModel;

import com.chad.library.adapter.base.provider.BaseItemProvider;

public class MovingGuideProvider extends BaseItemProvider<LormevioDynamicModel, BaseViewHolder> {

    @Override
    public int layout() {
        return R.layout.item_moving_guide;
    }

    @Override
    public int viewType() {
        // The multi-type adapter hands items whose type is 9 to this provider, so the value must
        // stay distinct from the types the other providers return (3, 2 and 7 here).
        return 9;
    }

    @Override
    public void convert(final BaseViewHolder helper, final LormevioDynamicModel item, final int position) {
        //引导页面
        ImageView img = helper.getView(R.id.item_moving_guide);
        // With no item or no guide data, the row's image and click listener are cleared and binding
        // returns.
        if(item==null|| item.getGuideMarketing()==null){
            // Rows are recycled, so clearing here keeps a reused view from showing the previous
            // item's image or running its click.
            Glide.with(mContext).clear(img);
            img.setOnClickListener(null);
            return;
        }

        Glide.with(mContext).load(item.getGuideMarketing().getImgUrl()).into(img);
        img.setOnClickListener(v -> {
            onGuideClick(item, v);
        });
    }

    @Override
    public void onClick(BaseViewHolder helper, LormevioDynamicModel item, int position) {
    }

    @Override
    public boolean onLongClick(BaseViewHolder helper, LormevioDynamicModel item, int position) {
        // Returning true reports the long press as handled; nothing else is done with it.
        return true;
    }

    /***
     * 点击跳转
     */
    private void onGuideClick(LormevioDynamicModel item, View view) {
        UrlSchemeRouter.openSkipUrl(mContext,item.getGuideMarketing().getGotoUrl(),true);
    }
}
