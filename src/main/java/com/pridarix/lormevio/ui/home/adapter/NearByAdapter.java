/*
 * Fills one row of the nearby list from a NearbyListBean. The viewer's sex, as reported by
 * MyApplication, decides which fields show: male viewers see height, the goddess flag and up to
 * four topic images, and female viewers see income, the VIP badge and device type. Each field is
 * shown or hidden on every bind, because rows are recycled and would otherwise keep the previous
 * entry's state. Alongside binding, convert records the last bound layout position and a list of
 * account IDs without repeats, which callers read through the two getters.
 */
package com.pridarix.lormevio.ui.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.library.base.adapter.MyBaseQuickAdapter;
import com.pridarix.lormevio.widget.RoundAngleImageViewCorner;
import com.pridarix.lib.network.bean.LormevioNearByDateModel;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class NearByAdapter extends MyBaseQuickAdapter<LormevioNearByDateModel.NearbyListBean, BaseViewHolder> {
    /**
     * Layout position of the row bound most recently; scrolling upward makes it smaller, so it is
     * not the largest position seen. It is 0 until the first bind.
     */
    private int lastPosition;
    /**
     * Account IDs in the order their rows were first bound, without repeats; nothing in this class
     * removes entries, so the list grows as new rows appear.
     */
    private List<String> accountIds = new ArrayList<>();

    public NearByAdapter(@Nullable List<LormevioNearByDateModel.NearbyListBean> data) {
        super(R.layout.item_near_by, data);
    }

    @Override
    public void convert(BaseViewHolder helper, LormevioNearByDateModel.NearbyListBean item) {

        RoundAngleImageViewCorner iv_head = helper.getView(R.id.iv_item_nearby_head);
        ImageView iv_icon = helper.getView(R.id.iv_item_nearby_real);
        TextView tv_name = helper.getView(R.id.tv_item_nearby_name);
        ImageView iv_god = helper.getView(R.id.iv_item_nearby_godness);
        ImageView iv_vip = helper.getView(R.id.iv_item_nearby_vipstate);
        TextView tv_age = helper.getView(R.id.tv_item_nearby_age);
        TextView tv_home = helper.getView(R.id.tv_item_nearby_home);
        TextView tv_height = helper.getView(R.id.tv_item_nearby_height);
        TextView tv_profession = helper.getView(R.id.tv_item_nearby_profession);
        TextView tv_income = helper.getView(R.id.tv_item_nearby_income);
        TextView tv_juli = helper.getView(R.id.tv_item_nearby_distance);
        TextView tv_online_ago = helper.getView(R.id.tv_item_nearby_online_ago);
        TextView tv_online = helper.getView(R.id.tv_item_nearby_online);
        TextView tv_phone = helper.getView(R.id.tv_item_nearby_phone);

        LinearLayout ll_ambul = helper.getView(R.id.ll_item_nearby_ambul);
        ImageView iv_img1 = helper.getView(R.id.iv_item_nearby_img1);
        ImageView iv_img2 = helper.getView(R.id.iv_item_nearby_img2);
        ImageView iv_img3 = helper.getView(R.id.iv_item_nearby_img3);
        ImageView iv_img4 = helper.getView(R.id.iv_item_nearby_img4);

        helper.setVisible(R.id.tv_item_nearby_hasvx, item.isHasVx());
        /**
         *记录最后一次绑定数据时的位置
         */
        lastPosition = helper.getLayoutPosition();

        /**
         * 把新绑定的accountId记录下来
         */
        if (!accountIds.contains(item.getAccountId())) {
            // contains is a linear scan, so each bind costs time proportional to the IDs already
            // stored; a null ID is stored once like any other value.
            accountIds.add(item.getAccountId());
        }

        //在线状态
        if (!TextUtils.isEmpty(item.getActiveTime())) {
            // The check is a substring test against the localised online string: text containing
            // it shows the online badge, and anything else is printed as-is in tv_online_ago, e.g.
            // a value such as 3 hours ago that lacks the string.
            String onlineText = mContext.getString(R.string.online);
            if (!item.getActiveTime().contains(onlineText)) {
                tv_online.setVisibility(View.GONE);
                tv_online_ago.setVisibility(View.VISIBLE);
                tv_online_ago.setText(item.getActiveTime());
            } else {
                tv_online.setVisibility(View.VISIBLE);
                tv_online_ago.setVisibility(View.GONE);
            }
        } else {
            tv_online.setVisibility(View.GONE);
            tv_online_ago.setVisibility(View.GONE);
        }


        // The age is followed directly by the yearold string with no separator.
        tv_age.setText(item.getAge() + mContext.getString(R.string.yearold));
        tv_name.setText(item.getNickName());
        String homeArea = item.getAreaName();
        tv_home.setText(homeArea);
        // TextUtils.isEmpty treats null as empty, so a missing area name hides the view.
        if (TextUtils.isEmpty(homeArea)) {
            tv_home.setVisibility(View.GONE);
        } else {
            tv_home.setVisibility(View.VISIBLE);
        }

        if (MyApplication.isMaleUser()) {
            tv_height.setVisibility(View.VISIBLE);
            tv_height.setText(item.getHeight());
        } else {
            tv_height.setVisibility(View.GONE);
        }
        // This line sets the final visibility, so for a male viewer an empty height ends hidden
        // even though the branch above showed it.
        tv_height.setVisibility((MyApplication.isMaleUser() && !TextUtils.isEmpty(item.getHeight()) ? View.VISIBLE : View.GONE));

        String profession = item.getProfession();
        if (TextUtils.isEmpty(profession)) {
            tv_profession.setVisibility(View.GONE);
        } else {
            tv_profession.setVisibility(View.VISIBLE);
            tv_profession.setText(profession);
        }

        //距离
        if (TextUtils.isEmpty(item.getDistance())) {
            tv_juli.setVisibility(View.GONE);
        } else {
            tv_juli.setVisibility(View.VISIBLE);
            tv_juli.setText(item.getDistance() + "km");
        }
        if (MyApplication.isFemaleUser() && !TextUtils.isEmpty(item.getIncome())) {
            tv_income.setVisibility(View.VISIBLE);
            tv_income.setText(item.getIncome());
        } else {
            tv_income.setVisibility(View.GONE);
        }
        // DiskCacheStrategy.ALL keeps both the fetched data and the decoded result on disk, and
        // dontAnimate drops Glide's transition so a recycled row's avatar swaps without a fade.
        Glide.with(mContext).load(item.getAvatarGif()).diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(iv_head);
        // TextUtils.equals tolerates null, so a missing auth value hides the verified icon.
        if (TextUtils.equals(item.getRealPersonAuth(), "PASS")) {
            iv_icon.setVisibility(View.VISIBLE);
        } else {
            iv_icon.setVisibility(View.GONE);
        }

        // The VIP badge shows for a female viewer when the entry is VIP and has a non-empty level;
        // a VIP entry with no level hides it.
        if (MyApplication.isFemaleUser() && item.isVipStatus()) {
            iv_vip.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(item.getVipLevel())) {

                switch (item.getVipLevel()) {
                    case "lv1":
                        break;
                    case "lv2":
                        break;
                    case "lv3":
                        break;
                    case "lv4":
                        break;
                    case "lv5":
                        break;
                    case "lv6":
                        break;
                    default:
                        break;
                }
            } else {
                iv_vip.setVisibility(View.GONE);
            }
        } else {
            iv_vip.setVisibility(View.GONE);
        }
        // Shown only when the viewer is male and the entry's goddess flag is set.
        if (MyApplication.isMaleUser() && item.isGoddessFlag()) {
            iv_god.setVisibility(View.VISIBLE);
        } else {
            iv_god.setVisibility(View.GONE);
        }
        if (MyApplication.isFemaleUser() && !TextUtils.isEmpty(item.getDeviceType())) {
            tv_phone.setVisibility(View.VISIBLE);
            tv_phone.setText(item.getDeviceType());
        } else {
            tv_phone.setVisibility(View.GONE);
        }
        List<LormevioNearByDateModel.NearbyListBean.TopicsBean> topics = item.getTopics();
        // At most four topic images are shown. A size above four shows the first four topics.
        if (MyApplication.isMaleUser() && topics != null && topics.size() != 0) {
            ll_ambul.setVisibility(View.VISIBLE);
            int size = topics.size();
            // Every branch sets all four visibilities, since a recycled row that showed four
            // images and is rebound with two topics must hide img3 and img4 again.
            if (size == 1) {
                iv_img1.setVisibility(View.VISIBLE);
                iv_img2.setVisibility(View.GONE);
                iv_img3.setVisibility(View.GONE);
                iv_img4.setVisibility(View.GONE);
                Glide.with(mContext).load(topics.get(0).getImageUrl()).into(iv_img1);
            } else if (size == 2) {
                iv_img1.setVisibility(View.VISIBLE);
                iv_img2.setVisibility(View.VISIBLE);
                iv_img3.setVisibility(View.GONE);
                iv_img4.setVisibility(View.GONE);
                Glide.with(mContext).load(topics.get(0).getImageUrl()).into(iv_img1);
                Glide.with(mContext).load(topics.get(1).getImageUrl()).into(iv_img2);
            } else if (size == 3) {
                iv_img1.setVisibility(View.VISIBLE);
                iv_img2.setVisibility(View.VISIBLE);
                iv_img3.setVisibility(View.VISIBLE);
                iv_img4.setVisibility(View.GONE);
                Glide.with(mContext).load(topics.get(0).getImageUrl()).into(iv_img1);
                Glide.with(mContext).load(topics.get(1).getImageUrl()).into(iv_img2);
                Glide.with(mContext).load(topics.get(2).getImageUrl()).into(iv_img3);
            } else if (size >= 4) {
                iv_img1.setVisibility(View.VISIBLE);
                iv_img2.setVisibility(View.VISIBLE);
                iv_img3.setVisibility(View.VISIBLE);
                iv_img4.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(topics.get(0).getImageUrl()).into(iv_img1);
                Glide.with(mContext).load(topics.get(1).getImageUrl()).into(iv_img2);
                Glide.with(mContext).load(topics.get(2).getImageUrl()).into(iv_img3);
                Glide.with(mContext).load(topics.get(3).getImageUrl()).into(iv_img4);
            }

        } else {
            ll_ambul.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the live list, not a copy, so callers see IDs added later, and any change they make
     * affects later duplicate checks.
     */
    public List<String> getAccountIds() {
        return accountIds;
    }

    public int getLastPosition() {
        return lastPosition;
    }
}
