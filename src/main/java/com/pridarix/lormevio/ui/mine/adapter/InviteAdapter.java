/*
 * Fills a ranking list of invite entries. Each row shows the entry's position, nickname and
 * avatar, an invite text passed through MyApplication.applyMarkupSpans with an orange span, and
 * the share code when there is one.
 */
package com.pridarix.lormevio.ui.mine.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.library.base.adapter.MyBaseQuickAdapter;
import com.pridarix.lib.network.bean.LormevioRankDateModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class InviteAdapter extends MyBaseQuickAdapter<LormevioRankDateModel.RanksBean, BaseViewHolder> {



    public InviteAdapter(@Nullable List<LormevioRankDateModel.RanksBean> datas) {
        super(R.layout.item_invite_layout,datas);
    }

    @Override
    public void convert(BaseViewHolder helper, LormevioRankDateModel.RanksBean item) {


        TextView tv_rank = helper.getView(R.id.tv_item_rank_position);
        CircleImageView iv_head = helper.getView(R.id.iv_item_invite_head);
        TextView tv_name = helper.getView(R.id.tv_item_invite_name);
        TextView tv_grade = helper.getView(R.id.tv_item_invite_grade);
        TextView tv_code = helper.getView(R.id.tv_item_invite_code);

        tv_rank.setText(item.getPosition());
        tv_name.setText(item.getNickName());
        // Loaded through Glide with the base adapter's mContext, using the avatar URL as given.
        Glide.with(mContext).load(item.getAvatarGif()).into(iv_head);

        ForegroundColorSpan foregroundColorSpan =
                new ForegroundColorSpan(Color.parseColor("#FE6C2E"));
        tv_grade.setText(MyApplication.applyMarkupSpans(
                item.getInviteText(),foregroundColorSpan));

        // An empty or null share code hides the code view; both branches set visibility, so a
        // reused row does not keep another entry's code.
        if(TextUtils.isEmpty(item.getShareCode())){
            tv_code.setVisibility(View.GONE);
        }else{
            tv_code.setVisibility(View.VISIBLE);
            tv_code.setText(item.getShareCode());
        }

    }
}
