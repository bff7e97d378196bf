/*
 * Fills a horizontal strip of profile detail rows, each showing an image resource, a title and the
 * tag name as a description. A divider view is shown on every row but the last.
 */
package com.pridarix.lormevio.reconfiguration.dialog.ada.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hm.hol666.lib.hmmodel.HMTagsModel;
import com.pridarix.lormevio.R;

import java.util.List;

public class UserMoreAboutMeAda extends BaseQuickAdapter<HMTagsModel, BaseViewHolder> {
    public UserMoreAboutMeAda(List<HMTagsModel> dataList) {
        super(R.layout.item_user_more_about_me, dataList);
    }

    @Override
    public void convert(BaseViewHolder holder, HMTagsModel item) {
        ImageView ivImg = holder.getView(R.id.ivImg);
        TextView tvTitle = holder.getView(R.id.tvTitle);
        TextView tvDesc = holder.getView(R.id.tvDesc);
        View vBorderView = holder.getView(R.id.vBorderView);
        // Set to visible first because holders are reused; a holder that was once the last row
        // would otherwise keep its divider hidden.
        vBorderView.setVisibility(View.VISIBLE);

        if (!getData().isEmpty()) {
            // Example: with 3 items, only the row at layout position 2 hides its divider.
            if (getData().size() - 1 == holder.getLayoutPosition()) {
                vBorderView.setVisibility(View.GONE);
            }
        }

        // getImg is used directly as a drawable resource id.
        ivImg.setImageResource(item.getImg());
        tvTitle.setText(item.getTitle());
        tvDesc.setText(item.getTagName());
    }
}
