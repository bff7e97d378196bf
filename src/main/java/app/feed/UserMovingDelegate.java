/*
 * Binds a marketing row for view type 8: an optional title above a horizontal list of users from
 * the model's user marketing block. Each bind builds a fresh user adapter and layout manager,
 * fills them with that block's list, and opens the tapped user's home page by account id.
 * getUserMarketing must be non-null for every item routed here.
 */
package app.feed;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.ui.dynamic.adapter.UserAdapter;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.pridarix.lib.network.bean.LormevioDynamicModel;

import com.chad.library.adapter.base.provider.BaseItemProvider;

public class UserMovingDelegate extends BaseItemProvider<LormevioDynamicModel, BaseViewHolder> {

    @Override
    public int layout() {
        return R.layout.item_moving_user;
    }

    @Override
    public int viewType() {
        return 8;
    }

    @Override
    public void convert(BaseViewHolder helper, LormevioDynamicModel item, int position) {
        RecyclerView recyclerView = helper.getView(R.id.rv_item_moving_user);
        TextView tvTitle = helper.getView(R.id.tv_item_moving_user_title);
        // A new adapter is created for every bind, so no user list carries over from a recycled
        // row.
        UserAdapter userAdapter = new UserAdapter(null);

        // An empty or null title collapses the title view instead of leaving a blank gap.
        if (TextUtils.isEmpty(item.getUserMarketing().getTitle())) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(item.getUserMarketing().getTitle());
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(userAdapter);

        // setNewData replaces the adapter's data with this item's list, and the click handler
        // later reads from that same list.
        userAdapter.setNewData(item.getUserMarketing().getList());
        userAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position comes from the user adapter, so it indexes the list set by
                // setNewData just above.
                String accountId = userAdapter.getData().get(position).getAccountId();
                UrlSchemeRouter.openOtherUserHome(mContext, accountId);
            }
        });
    }


    @Override
    public void onClick(BaseViewHolder holder, LormevioDynamicModel item, int position) {

    }

    @Override
    public boolean onLongClick(BaseViewHolder holder, LormevioDynamicModel item, int position) {
        // Returning true consumes long presses on this row.
        return true;
    }
}
