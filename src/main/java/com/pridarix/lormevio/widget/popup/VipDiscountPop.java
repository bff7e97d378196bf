/*
 * Shows a discount offer popup that cannot be dismissed by tapping outside or pressing back. The
 * constructor stores the context and model, sets up the popup and then calls bindView. bindView
 * reads fields that are only set by ButterKnife.bind in onCreateContentView, so those views must
 * already be bound by the time super(context) returns. bindView turns the model's price strings
 * into a percent-off title, turns its banner strings into checkmarked rows, and uses the remaining
 * seconds to choose the countdown state. A tap on the card builds a purchase map and opens
 * VipPayPopup.
 */
package com.pridarix.lormevio.widget.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.ui.vip.popup.VipPayPopup;
import com.pridarix.lib.network.bean.LormevioVipDiscountModel;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

import maps.MapBuilder;

import app.util.DisplayUtils;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

// 首次Vip优惠
public class VipDiscountPop extends BasePopupWindow {
    /**
     * Each public view field is set by VipDiscountPop_ViewBinding when onCreateContentView binds
     * the layout, and set back to null by unbind.
     */
    @BindView(R.id.cl_vip_discount)
    public QMUIConstraintLayout ClVipDiscount;
    @BindView(R.id.iv_vip_discount_close)
    public ImageView ivClose;
    @BindView(R.id.tv_vip_discount_title)
    public TextView tvTitle;
    @BindView(R.id.tv_vip_discount_current)
    public TextView tvCurrent;
    @BindView(R.id.tv_vip_discount_origin)
    public TextView tvOrigin;
    @BindView(R.id.ll_vip_discount_content)
    public LinearLayout llContent;
    @BindView(R.id.rl_vip_discount_count)
    public RelativeLayout rlCount;
    @BindView(R.id.cv_vip_discount_count)
    public CountdownView countdownView;
    @BindView(R.id.tv_vip_discount_count)
    public TextView tvCount;
    @BindView(R.id.tv_vip_discount_btn)
    public TextView tvBtn;

    /**
     * This must be an Activity, because startPurchase casts it to one.
     */
    private Context context;
    private LormevioVipDiscountModel discountModel;

    public VipDiscountPop(Context context, LormevioVipDiscountModel discountModel) {
        super(context);
        this.context = context;
        this.discountModel = discountModel;
        // With outside taps and back press both disabled, onCloseClick is the only path in this
        // class that dismisses the popup.
        setOutSideDismiss(false);
        setBackPressEnable(false);
        // The dim is black at alpha 0xCC, which is about 80% opacity.
        setBackgroundColor(Color.parseColor("#CC000000"));
        bindView();
    }

    private void bindView() {
        // round the corners, hiding the radius on the bottom side
        ClVipDiscount.setRadius(DisplayUtils.dpToPx(context,15), 3);
        String originPrice = discountModel.getOriginalPrice();
        String salePrice = discountModel.getSalePrice();
        // Both prices must be numeric strings: parseFloat throws on null or malformed text. An
        // original price of 0 makes the ratio below NaN or infinite, and the int cast then yields
        // 0 or an int limit.
        float discount = Float.parseFloat(originPrice) - Float.parseFloat(salePrice);
        // The int cast truncates: 5.0 / 9.99 = 0.5005, so percentOff is 50. A ratio of 0.499 gives
        // 49, not 50.
        int percentOff = (int) ((discount / Float.parseFloat(originPrice))*100);
        String title = "Get " + percentOff + "% Off!";
        tvTitle.setText(title);
        // The prices are shown as the raw model strings, without reformatting.
        String current = "first month $" + salePrice;
        tvCurrent.setText(current);
        String origin = "normally $" + originPrice + "/mo";
        tvOrigin.setText(origin);
        // setFlags replaces every paint flag with strike-through only, so anti-aliasing has to be
        // switched back on right after.
        tvOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvOrigin.getPaint().setAntiAlias(true);
        List<String> banners = discountModel.getBanners();
        // A single Drawable with fixed 20dp bounds is shared by every banner row.
        // setCompoundDrawables uses these preset bounds rather than the drawable's intrinsic size.
        Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_gou_yellow);
        drawable.setBounds(0, 0, DisplayUtils.dpToPx(context, 20f), DisplayUtils.dpToPx(context, 20f));
        if(banners != null && banners.size() != 0) {
            for(int i = 0; i < banners.size(); i++) {
                TextView textView = new TextView(context);
                textView.setCompoundDrawables(drawable, null, null, null);
                textView.setCompoundDrawablePadding(DisplayUtils.dpToPx(context, 6f));
                textView.setTextColor(Color.parseColor("#333333"));
                textView.setText(banners.get(i));
                textView.setTextSize(18f);
                llContent.addView(textView);
                // getLayoutParams is only non-null after addView, so the 10dp top margin is
                // applied after the row is added. The cast holds because llContent is a
                // LinearLayout.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
                layoutParams.setMargins(0, DisplayUtils.dpToPx(context, 10f), 0, 0);
                textView.setLayoutParams(layoutParams);
            }
        }
        // A value of 0 shows the ended text straight away. A negative value matches neither
        // branch, so rlCount and countdownView keep their layout-defined visibility.
        if(discountModel.getLeftSeconds() == 0) {
            rlCount.setVisibility(View.VISIBLE);
            tvCount.setText(context.getString(R.string.offer_is_end));
            countdownView.setVisibility(View.GONE);
        } else if (discountModel.getLeftSeconds() > 0) {
            rlCount.setVisibility(View.VISIBLE);
            countdownView.setVisibility(View.VISIBLE);
            // The countdown is started in milliseconds: for example, 90 seconds left becomes
            // 90000.
            countdownView.start(discountModel.getLeftSeconds()*1000);
            // When the countdown ends, the timer is hidden and the ended text is shown, while
            // rlCount stays visible.
            countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {
                    countdownView.setVisibility(View.GONE);
                    tvCount.setText(context.getString(R.string.offer_is_end));
                }
            });
        }

        // Clicks are wired to the whole card, not to tvBtn, which gets no listener here.
        ClVipDiscount.setOnClickListener(this::startPurchase);
        ivClose.setOnClickListener(this::onCloseClick);
    }

    /**
     * Builds the payment arguments: productId, payAmount (the sale price string), and "VIP" for
     * both product type keys. It then opens VipPayPopup as a "subs" purchase with a one-item SKU
     * list. This popup stays open while the payment popup is shown.
     */
    private void startPurchase(View v) {
        String productId = discountModel.getProductId();
        HashMap map = MapBuilder.of("productId", productId,
                "payAmount", discountModel.getSalePrice());
        map.put("productType", "VIP");
        map.put("payProductType", "VIP");
        ArrayList<String> skuList = new ArrayList<>();
        skuList.add(productId);
        // Throws ClassCastException if the constructor was given a Context that is not an
        // Activity. The new VipPayPopup is not kept in a reference.
        new VipPayPopup((Activity) context, map, "subs", skuList);
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    @Override
    public View onCreateContentView() {
        View createdView = createPopupById(R.layout.pop_vip_discount_layout);
        ButterKnife.bind(this, createdView);
        return createdView;
    }
}
