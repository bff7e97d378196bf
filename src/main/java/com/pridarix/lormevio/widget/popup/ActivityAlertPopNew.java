/*
 * Shows an activity alert popup whose text may carry line breaks and markup, and which adds a
 * caption view over the image. The constructor stores the context and model, rounds the container
 * and calls setupAlert, which branches on the custom alert's type: 2 shows the image with an
 * optional caption, 1 shows the image, optional content text and optional button. Taps on the
 * image or button follow buttonGotoUrl, and taps on the caption or content follow
 * subButtonGotoUrl. Each tap handler dismisses afterwards, and outside taps dismiss too.
 */
package com.pridarix.lormevio.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.pridarix.lib.network.bean.LormevioActivityAlertNewModel;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

import razerdp.basepopup.BasePopupWindow;

import app.util.DisplayUtils;

public class ActivityAlertPopNew extends BasePopupWindow {

    @BindView(R.id.iv_pop_activity_alert)
    public ImageView ivAlert;
    @BindView(R.id.tv_pop_activity_alert_content)
    public TextView tvContent;
    @BindView(R.id.tv_pop_activity_alert_btn)
    public TextView tvBtn;
    @BindView(R.id.tv_pop_activity_alert_img)
    public TextView tvImg;
    @BindView(R.id.ct_activity_alert)
    public QMUIConstraintLayout ctContainer;

    private Context context;
    private LormevioActivityAlertNewModel alertModel;

    public ActivityAlertPopNew(Context context, LormevioActivityAlertNewModel model) {
        super(context);
        this.context = context;
        this.alertModel = model;
        // This relies on the views being bound during super(context), before the fields below are
        // assigned.
        ctContainer.setRadius(DisplayUtils.dpToPx(context, 15f));

        setupAlert();

        setOutSideDismiss(true);
    }

    private void setupAlert() {
        if (alertModel != null) {
            LormevioActivityAlertNewModel.LormevioCustomAlertModel customAlertModel = alertModel.getCustomAlert();
            if (customAlertModel != null) {
                if (customAlertModel.getType() == 2) {
                    ivAlert.setOnClickListener(v -> onAlertClick(customAlertModel, v));
                    Glide.with(context)
                            .load(customAlertModel.getImageUrl())
                            .into(ivAlert);
                    tvContent.setVisibility(View.GONE);
                    tvBtn.setVisibility(View.GONE);
                    // In the image-only type, any content goes to the caption view tvImg rather
                    // than tvContent, which stays hidden along with the button.
                    if (!TextUtils.isEmpty(customAlertModel.getContent())) {
                        tvImg.setVisibility(View.VISIBLE);
                        // The text arrives with line breaks written as the two characters
                        // backslash and n; replacing them turns, for example, first\nsecond into
                        // two lines.
                        String msg = customAlertModel.getContent().replace("\\n", "\n");
                        // A new yellow span is made for each call and passed with the message to
                        // MyApplication.applyMarkupSpans, whose result becomes the view's text.
                        ForegroundColorSpan foregroundYellow
                                = new ForegroundColorSpan(Color.parseColor("#FFDC01"));
                        tvImg.setText(MyApplication.applyMarkupSpans(msg,foregroundYellow));
                        // Caption taps use subButtonGotoUrl, not the buttonGotoUrl that the image
                        // tap uses.
                        tvImg.setOnClickListener(v -> onImageTextClick(customAlertModel, v));
                    } else {
                        tvImg.setVisibility(View.GONE);
                    }
                } else if (customAlertModel.getType() == 1) {
                    if (TextUtils.isEmpty(customAlertModel.getContent())) {
                        tvContent.setVisibility(View.GONE);
                    }else{
                        tvContent.setVisibility(View.VISIBLE);
                        String msg = customAlertModel.getContent().replace("\\n", "\n");
                        ForegroundColorSpan foregroundYellow
                                = new ForegroundColorSpan(Color.parseColor("#FFDC01"));
                        tvContent.setText(MyApplication.applyMarkupSpans(msg,foregroundYellow));
                        // Content taps use subButtonGotoUrl like the caption, while the button
                        // below uses buttonGotoUrl.
                        tvContent.setOnClickListener(v -> onContentClick(customAlertModel, v));
                    }

                    if (TextUtils.isEmpty(customAlertModel.getButtonName())) {
                        tvBtn.setVisibility(View.GONE);
                    }else{
                        tvBtn.setVisibility(View.VISIBLE);
                        tvBtn.setText(customAlertModel.getButtonName());
                    }

                    Glide.with(context)
                            .load(customAlertModel.getImageUrl())
                            .into(ivAlert);
                    tvBtn.setOnClickListener(v -> onButtonClick(customAlertModel, v));
                    // The caption belongs only to the image-only type, so it is hidden here; in
                    // this type the image gets no click listener.
                    tvImg.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Opens buttonGotoUrl when it is non-empty and dismisses in every case; onButtonClick does the
     * same, so image and button taps lead to one target.
     */
    private void onAlertClick(LormevioActivityAlertNewModel.LormevioCustomAlertModel customAlertModel, View view) {
        if (!TextUtils.isEmpty(customAlertModel.getButtonGotoUrl())) {
            UrlSchemeRouter.openSkipUrl(context, customAlertModel.getButtonGotoUrl(), false);
        }
        dismiss();
    }

    /**
     * Caption taps and content taps both land on subButtonGotoUrl, and the popup is dismissed even
     * when that URL is empty.
     */
    private void onImageTextClick(LormevioActivityAlertNewModel.LormevioCustomAlertModel customAlertModel, View view) {
        if (!TextUtils.isEmpty(customAlertModel.getSubButtonGotoUrl())) {
            UrlSchemeRouter.openSkipUrl(context, customAlertModel.getSubButtonGotoUrl(), false);
        }
        dismiss();
    }
    private void onContentClick(LormevioActivityAlertNewModel.LormevioCustomAlertModel customAlertModel, View view) {
        if (!TextUtils.isEmpty(customAlertModel.getSubButtonGotoUrl())) {
            UrlSchemeRouter.openSkipUrl(context, customAlertModel.getSubButtonGotoUrl(), false);
        }
        dismiss();
    }

    private void onButtonClick(LormevioActivityAlertNewModel.LormevioCustomAlertModel customAlertModel, View view) {
        if (!TextUtils.isEmpty(customAlertModel.getButtonGotoUrl())) {
            UrlSchemeRouter.openSkipUrl(context, customAlertModel.getButtonGotoUrl(), false);
        }
        dismiss();
    }

    @Override
    public View onCreateContentView() {
        View contentView = createPopupById(R.layout.popup_activity_alert_new_layout);
        ButterKnife.bind(this, contentView);
        // When this is called during super(context), alertModel is not yet assigned, so this call
        // changes nothing and the constructor's own setupAlert call fills the views.
        setupAlert();
        return contentView;
    }
}
