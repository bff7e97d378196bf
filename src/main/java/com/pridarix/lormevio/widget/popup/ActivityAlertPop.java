/*
 * Shows an activity alert as a popup, filling an image, a text and a button from the model's
 * custom alert and routing taps to its goto URL. The constructor stores the context and model,
 * rounds the container and calls setupAlert, which branches on the custom alert's type: 2 shows
 * the image only, 1 shows the image plus optional text and button. Both tap handlers open the URL
 * when one is set and then dismiss. A tap outside the popup also dismisses it.
 */
package com.pridarix.lormevio.widget.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.pridarix.lib.network.bean.LormevioActivityAlertModel;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

import razerdp.basepopup.BasePopupWindow;

import app.util.DisplayUtils;

public class ActivityAlertPop extends BasePopupWindow {

    @BindView(R.id.iv_pop_activity_alert)
    public ImageView ivAlert;
    @BindView(R.id.tv_pop_activity_alert_content)
    public TextView tvContent;
    @BindView(R.id.tv_pop_activity_alert_btn)
    public TextView tvBtn;
    @BindView(R.id.ct_activity_alert)
    public QMUIConstraintLayout ctContainer;

    private Context context;
    private LormevioActivityAlertModel alertModel;

    public ActivityAlertPop(Context context, LormevioActivityAlertModel model) {
        super(context);
        this.context = context;
        this.alertModel = model;
        // ctContainer is used right after super(context) returns, so this line depends on
        // onCreateContentView having bound the views inside the superclass constructor; the radius
        // is 15dp converted to pixels.
        ctContainer.setRadius(DisplayUtils.dpToPx(context, 15f));

        setupAlert();

        setOutSideDismiss(true);
    }

    private void setupAlert() {
        if (alertModel != null) {
            LormevioActivityAlertModel.LormevioCustomAlertModel customAlertModel = alertModel.getCustomAlert();
            if (customAlertModel != null) {
                // A type other than 1 or 2 leaves every view as the layout defines it and sets no
                // click listener.
                if (customAlertModel.getType() == 2) {
                    ivAlert.setOnClickListener(v -> onAlertClick(customAlertModel, v));
                    Glide.with(context)
                            .load(customAlertModel.getImageUrl())
                            .into(ivAlert);
                    tvContent.setVisibility(View.GONE);
                    tvBtn.setVisibility(View.GONE);
                } else if (customAlertModel.getType() == 1) {
                    // Null or empty content hides the text view instead of leaving a blank line;
                    // the button below follows the same rule.
                    if (TextUtils.isEmpty(customAlertModel.getContent())) {
                        tvContent.setVisibility(View.GONE);
                    }else{
                        tvContent.setVisibility(View.VISIBLE);
                        tvContent.setText(customAlertModel.getContent());
                    }

                    if (TextUtils.isEmpty(customAlertModel.getBtnName())) {
                        tvBtn.setVisibility(View.GONE);
                    }else{
                        tvBtn.setVisibility(View.VISIBLE);
                        tvBtn.setText(customAlertModel.getBtnName());
                    }

                    Glide.with(context)
                            .load(customAlertModel.getImageUrl())
                            .into(ivAlert);
                    tvBtn.setOnClickListener(v -> onButtonClick(customAlertModel, v));
                }
            }
        }
    }

    private void onAlertClick(LormevioActivityAlertModel.LormevioCustomAlertModel customAlertModel, View view) {
        if (!TextUtils.isEmpty(customAlertModel.getGotoUrl())) {
            UrlSchemeRouter.openSkipUrl(context, customAlertModel.getGotoUrl(), false);
        }
        // Dismissal runs even when no URL is set, so a tap on the image closes the popup.
        dismiss();
    }

    private void onButtonClick(LormevioActivityAlertModel.LormevioCustomAlertModel customAlertModel, View view) {
        if (!TextUtils.isEmpty(customAlertModel.getGotoUrl())) {
            UrlSchemeRouter.openSkipUrl(context, customAlertModel.getGotoUrl(), false);
        }
        dismiss();
    }

    @Override
    public View onCreateContentView() {
        View contentView = createPopupById(R.layout.popup_activity_alert_layout);
        ButterKnife.bind(this, contentView);
        // If this runs inside super(context), alertModel is still null at that point and
        // setupAlert changes nothing; the constructor's later call fills the views.
        setupAlert();
        return contentView;
    }
}
