/*
 * Shows a popup built from a LormevioCheckWechatModel, with a confirm button, a close button and a
 * toggleable selection row whose state goes to a ConfirmListener. bindModel fills the banner,
 * title, description and button texts and attaches the click handlers, so it must run before the
 * popup is shown. showSimple is a reduced mode that hides the description and close button and
 * makes the confirm button only close the popup. It must therefore be called after bindModel,
 * whose confirm handler and close-button visibility it replaces.
 */
package com.pridarix.lormevio.widget.popup;

import android.content.Context;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.widget.RoundAngleImageView;
import com.pridarix.lib.network.bean.LormevioCheckWechatModel;

import app.util2.SpanTextBuilder;

import razerdp.basepopup.BasePopupWindow;

public class CheckWeChatPop extends BasePopupWindow {

    @BindView(R.id.iv_pop_check_wechat)
    public RoundAngleImageView ivWechat;
    @BindView(R.id.tv_pop_check_wechat_title)
    public TextView tvWechatTitle;
    @BindView(R.id.tv_pop_check_wechat_des)
    public TextView tvWechatDes;
    @BindView(R.id.btn_pop_check_wechat)
    public Button btnWechat;
    @BindView(R.id.btn_pop_check_wechat_close)
    public TextView btnWechatClose;
    @BindView(R.id.ll_pop_check_wechat_select)
    public LinearLayout llSelected;
    @BindView(R.id.iv_pop_check_wechat_select_img)
    public ImageView ivSelected;

    /**
     * Selection state, starting as selected; each tap on the selection row flips it and swaps the
     * icon.
     */
    public boolean selected = true;
    public ConfirmListener listener;
    private Context context;


    public CheckWeChatPop(Context context) {
        super(context);
        this.context = context;
    }

    private void onConfirmClick(View view) {
        // listener must have been set through setListener before the confirm button is tapped, or
        // this call throws a NullPointerException.
        listener.onResult(selected);
        dismiss();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onSelectClick(View view) {
        selected = !selected;
        updateSelectIcon();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void updateSelectIcon() {
        if (selected) {
            Glide.with(context).load(R.mipmap.icon_vip_selected).into(ivSelected);
        } else {
            Glide.with(context).load(R.mipmap.icon_vip_unselected).into(ivSelected);
        }
    }

    public void bindModel(LormevioCheckWechatModel model) {
        int spanColor = ContextCompat.getColor(context, R.color.color_fe5435);
        ForegroundColorSpan finishSpan = new ForegroundColorSpan(spanColor);
        // With a null model, the banner and texts stay as the layout has them, but the close
        // button is still shown and all three click handlers are still attached.
        if (model != null) {
            Glide.with(context).load(model.getBannerUrl()).into(ivWechat);
            tvWechatTitle.setText(model.getPopTitle());
            tvWechatDes.setText(MyApplication.applyMarkupSpans(model.getNumDesc(), finishSpan));

            SpanTextBuilder spanTextBuilder = new SpanTextBuilder();
            // The confirm button shows two lines: the button name at scale 1.0, with the subtitle
            // at scale 0.7 below it.
            spanTextBuilder.appendScaled(model.getUseButtonName(), 1.0f).
                    append("\n").
                    appendScaled(model.getUseButtonSub(), 0.7f);
            btnWechat.setText(spanTextBuilder.build());
            btnWechatClose.setText(model.getCancelButtonName());
        }

        btnWechatClose.setVisibility(View.VISIBLE);
        btnWechat.setOnClickListener(view -> onConfirmClick(view));
        btnWechatClose.setOnClickListener(view -> onCloseClick(view));
        llSelected.setOnClickListener(view -> onSelectClick(view));

    }

    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.popup_check_wechat_layout);
        ButterKnife.bind(this, view);
        return view;
    }

    public void showSimple() {
        // The confirm button is rebound to dismiss without calling the listener, so this mode
        // reports no result.
        tvWechatDes.setVisibility(View.GONE);
        btnWechatClose.setVisibility(View.GONE);
        btnWechat.setOnClickListener(view -> onCancelClick(view));
        showPopupWindow();
    }


    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public interface ConfirmListener {
        void onResult(boolean checked);
    }

}
