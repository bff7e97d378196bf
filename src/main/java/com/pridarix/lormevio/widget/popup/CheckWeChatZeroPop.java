/*
 * Shows an offer popup over a dark backdrop that outside taps neither pass through nor dismiss.
 * bindData fills a banner image, a content text and a two-line button label from a
 * LormevioVxProductPopInfoModel, and wires the button and the close icon. The button handler
 * gathers payment fields for the product and the optional target account. While shown, the popup
 * is registered with Analytics as a CoinEventListener, and an onResult it receives dismisses it.
 * dismiss(boolean) removes that registration, so showing and dismissing stay paired.
 */
package com.pridarix.lormevio.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pridarix.lormevio.R;
import com.pridarix.lib.network.bean.LormevioVxProductPopInfoModel;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

import java.util.HashMap;

import app.util.DisplayUtils;
import listener.Analytics;
import event.CoinEventListener;
import razerdp.basepopup.BasePopupWindow;
import app.util2.SpanTextBuilder;

public class CheckWeChatZeroPop extends BasePopupWindow implements CoinEventListener {
    @BindView(R.id.iv_pop_check_zero_wechat)
    public ImageView ivWechat;
    @BindView(R.id.tv_pop_check_zero_wechat_title)
    public TextView tvWechatTitle;
    @BindView(R.id.btn_pop_check_zero_wechat)
    public Button btnWechat;
    private Context context;
    private String targetAccountId;
    @BindView(R.id.iv_pop_check_zero_close)
    public ImageView ivWechatClose;

    public interface DoneCallback {
        public void onDone();
    }

    public DoneCallback callback;

    @BindView(R.id.ct_pop_check_zero_wechat)
    public QMUIConstraintLayout ctContainer;


    public CheckWeChatZeroPop(Context context) {
        super(context);
        this.context = context;
        // Parses as #AARRGGBB: alpha 0xb3 is 179 of 255, so the backdrop is black at about 70
        // percent opacity.
        setBackgroundColor(Color.parseColor("#b3000000"));
        setOutSideTouchable(false);
        setOutSideDismiss(false);
        // ctContainer is read here, so the binding in onCreateContentView must already have run by
        // this point; 8 dp is converted to pixels for this screen.
        ctContainer.setRadius(DisplayUtils.dp2px(this.context, 8.0f));
    }

    public void bindData(final LormevioVxProductPopInfoModel model, String targetAccountId) {
        this.targetAccountId = targetAccountId;
        if(null != model){
            Glide.with(context).load(model.getBannerUrl()).into(ivWechat);
            String content = model.getContent();
            if (!TextUtils.isEmpty(content)){
                // Turns a literal backslash followed by n in the received text into a real line
                // break, so Hi\nthere shows as two lines.
                content = model.getContent().replace("\\n", "\n");
            }
            tvWechatTitle.setText(content);
            // The button name is drawn at full size, with the sub-label on a second line at 0.7 of
            // that size.
            SpanTextBuilder builder = new SpanTextBuilder();
            builder
                    .appendScaled(model.getUseButtonName(), 1.0f)
                    .append("\n")
                    .appendScaled(model.getUseButtonSub(), 0.7f);
            btnWechat.setText(builder.build());
        }

        // Listeners are attached whether or not model is null, and the pay handler captures this
        // same model.
        btnWechat.setOnClickListener(view -> onPayClick(model, view));
        ivWechatClose.setOnClickListener(view -> onCloseClick(view));
    }

    private void onPayClick(LormevioVxProductPopInfoModel model, View view) {
        HashMap payParams = new HashMap<>();
        // productType and payProductType are both fixed to VMESSAGE; targetAccountId is added only
        // when bindData received a non-empty value.
        payParams.put("productId", model.getProductId());
        payParams.put("payAmount", model.getAmount());
        payParams.put("productType", "VMESSAGE");
        payParams.put("payProductType", "VMESSAGE");
        if(!TextUtils.isEmpty(targetAccountId)){
            payParams.put("targetAccountId", targetAccountId);
        }
    }

    private void onCloseClick(View view) {
        this.dismiss();
    }

    @Override
    public void onResult(String str) {
        this.dismiss();
    }

    public void setCallback(DoneCallback callback) {
        this.callback = callback;
    }


    /**
     * Reports the back press as handled without dismissing, so back does not close this popup; the
     * close icon or onResult does.
     */
    @Override
    public boolean onBackPressed() {
        return true;
    }

    @Override
    public View onCreateContentView() {
        View inflate = createPopupById(R.layout.popup_check_wechat_zero_layout);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void showPopupWindow() {
        super.showPopupWindow();
        Analytics.register(this);
    }

    @Override
    public void dismiss(boolean doAnim) {
        super.dismiss(doAnim);
        Analytics.unregister(this);

    }

}
