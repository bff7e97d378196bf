/*
 * Binds a marketing row of view type 2: an optional title over a horizontal list of users, each
 * opening its own link when tapped. Every bind creates a fresh NearbyUserAdapter and horizontal
 * LinearLayoutManager for the nested RecyclerView. It then fills that adapter with the row's user
 * list and wires item clicks to the router. The row background switches between a drawable and a
 * flat color depending on whether the row carries recommendation reasons.
 */
package app.nearby;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.ui.home.adapter.NearbyUserAdapter;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.pridarix.lib.network.bean.LormevioNearByDateModel;

import com.chad.library.adapter.base.provider.BaseItemProvider;

public class UserMarketingProvider extends BaseItemProvider<LormevioNearByDateModel.NearbyListBean, BaseViewHolder> {

    @Override
    public int layout() {

        return R.layout.item_nearby_user;
    }


    @Override
    public int viewType() {

        return 2;
    }

    @Override
    public boolean onLongClick(BaseViewHolder holder, LormevioNearByDateModel.NearbyListBean data, int position) {
        // Returning true marks the long press as handled for this row.
        return true;
    }

    @Override
    public void convert(BaseViewHolder helper, LormevioNearByDateModel.NearbyListBean item, int position) {
        RecyclerView userRv = helper.getView(R.id.rv_item_nearby_user);
        TextView titleTv = helper.getView(R.id.tv_item_nearby_title);
        ConstraintLayout container = helper.getView(R.id.ct_item_nearby_container);

        // An empty or null title hides the header instead of showing a blank line.
        if (TextUtils.isEmpty(item.getMarketingModule().getUserMarketing().getTitle())) {
            titleTv.setVisibility(View.GONE);
        } else {
            titleTv.setText(item.getMarketingModule().getUserMarketing().getTitle());
            titleTv.setVisibility(View.VISIBLE);
        }
        // The reasons list is read directly, so it must be non-null here. A non-empty list selects
        // the drawable background, and an empty one the flat color.
        if (!item.getRecReasons().isEmpty()) {
            container.setBackground(mContext.getResources().getDrawable(R.drawable.bg_shape_blue_purple_corner));
        } else {
            container.setBackgroundColor(Color.parseColor("#F8F8F8"));
        }

        // Passing null starts the adapter with no data. setNewData below supplies the list once
        // the layout manager and adapter are attached.
        NearbyUserAdapter userAdapter = new NearbyUserAdapter(null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        userRv.setLayoutManager(layoutManager);
        userRv.setAdapter(userAdapter);
        userAdapter.setNewData(item.getMarketingModule().getUserMarketing().getList());
        // The click reads the adapter's current data at the tapped position, so it opens the link
        // of whichever user sits in that slot.
        userAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LormevioNearByDateModel.NearbyListBean.MarketingModuleBean.UserMarketingBean.ListBean listBean = userAdapter.getData().get(position);
                UrlSchemeRouter.openSkipUrl(mContext, listBean.getGotoUrl(),false);
            }
        });
    }

    @Override
    public void onClick(BaseViewHolder holder, LormevioNearByDateModel.NearbyListBean itemData, int position) {

    }

}
