/*
 * Renders a centered tip message. Its text, icon and click action come from either the "to" or the
 * "from" fields of its attachment, chosen by whether the message was received or sent.
 * bindContentView sets the background and text color first, then may remove the background when
 * the chosen text is empty. For received messages the click goes on the text and calls
 * onToAlertClick; for sent messages it goes on the whole container and calls onFromAlertClick.
 * Each handler prefers a JSON custom-alert payload, shown as a popup, and otherwise opens a URL.
 */
package app.chat.holder;

import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.nimkit.extension.WxAlertAttachment;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.pridarix.lib.network.bean.LormevioCustomAlertModel;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import app.popup.SystemNotifyPopup;

import app.util.ActivityStack;

import app.util2.JsonUtils;

public class WxAlertViewHolder extends MsgViewHolderBase {
    private TextView contentText;
    private ImageView iconView;
    private ConstraintLayout container;

    public WxAlertViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_msg_wx_alert_layout;
    }

    @Override
    public void inflateContentView() {
        contentText = findViewById(R.id.tv_nim_wx_alert_btn);
        iconView = findViewById(R.id.iv_nim_tips);
        container = findViewById(R.id.ct_nim_container);
    }

    @Override
    public boolean isMiddleItem() {
        return true;
    }

    @Override
    public boolean onItemLongClick() {
        return true;
    }

    /**
     * Received-side click. A non-empty custom-alert string wins and is parsed into a
     * LormevioCustomAlertModel for the popup. Only when it is empty is the goto URL opened, and
     * when both are empty nothing happens.
     */
    private void onToAlertClick(WxAlertAttachment alertAttachment, View view) {
        if (TextUtils.isEmpty(alertAttachment.getToCustomAlert())) {
            if (!TextUtils.isEmpty(alertAttachment.getToGotoUrl())) {
                UrlSchemeRouter.openSkipUrl(context, alertAttachment.getToGotoUrl(), false);
            }
        } else {
            LormevioCustomAlertModel customAlertModel = JsonUtils.getInstance().fromJson(alertAttachment.getToCustomAlert(), LormevioCustomAlertModel.class);
            // The popup is attached to whatever activity ActivityStack reports as current, not to
            // this holder's context.
            SystemNotifyPopup systemNotifyPopup = new SystemNotifyPopup(ActivityStack.getInstance().currentActivity(), customAlertModel);
            systemNotifyPopup.showPopupWindow();
        }
    }

    /**
     * Mirrors onToAlertClick for sent messages, reading the from-side custom alert and URL fields
     * in the same order.
     */
    private void onFromAlertClick(WxAlertAttachment alertAttachment, View view) {
        if (TextUtils.isEmpty(alertAttachment.getFromCustomAlert())) {
            if (!TextUtils.isEmpty(alertAttachment.getFromGotoUrl())) {
                UrlSchemeRouter.openSkipUrl(context, alertAttachment.getFromGotoUrl(), false);
            }
        } else {
            LormevioCustomAlertModel customAlertModel = JsonUtils.getInstance().fromJson(alertAttachment.getFromCustomAlert(), LormevioCustomAlertModel.class);
            SystemNotifyPopup systemNotifyPopup = new SystemNotifyPopup(ActivityStack.getInstance().currentActivity(), customAlertModel);
            systemNotifyPopup.showPopupWindow();
        }
    }

    @Override
    public void bindContentView() {
        MsgAttachment msgAttachment = message.getAttachment();
        if (msgAttachment instanceof WxAlertAttachment) {
            WxAlertAttachment alertAttachment = (WxAlertAttachment) msgAttachment;
            String fromText = alertAttachment.getFromText();
            String toText = alertAttachment.getToText();
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#197DFF"));
            // The background flag sets the starting look: a rounded tip background with white
            // text, or no background with text in the color_aaaa color.
            if (alertAttachment.isShowBackGround()) {
                container.setBackground(context.getDrawable(R.drawable.bg_tips_shape_corner200));
                contentText.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                container.setBackground(null);
                contentText.setTextColor(context.getResources().getColor(R.color.color_aaaa));
            }

            if (isReceivedMessage()) {
                // Empty text clears both the text and the background set above, so an empty tip
                // leaves no visible shape behind.
                if (TextUtils.isEmpty(toText)) {
                    container.setBackground(null);
                    contentText.setText(null);
                } else {
                    // The text goes through MyApplication.applyMarkupSpans together with the fixed
                    // color span created above.
                    contentText.setText(MyApplication.applyMarkupSpans(toText, colorSpan));
                }

                // The icon is loaded with Glide only when a URL is present. Otherwise it is
                // hidden, so a recycled row does not show an old image.
                if (!TextUtils.isEmpty(alertAttachment.getToIcon())) {
                    iconView.setVisibility(View.VISIBLE);
                    Glide.with(context).load(alertAttachment.getToIcon()).into(iconView);
                } else {
                    iconView.setVisibility(View.GONE);
                }

                // Received rows respond only to taps on the text. The container listener is
                // cleared because a recycled row may still hold the sent-side listener.
                contentText.setOnClickListener(view -> onToAlertClick(alertAttachment, view));
                container.setOnClickListener(null);
            } else {
                if (TextUtils.isEmpty(fromText)) {
                    container.setBackground(null);
                    contentText.setText(null);
                } else {
                    contentText.setText(MyApplication.applyMarkupSpans(fromText, colorSpan));
                }

                if (!TextUtils.isEmpty(alertAttachment.getFromIcon())) {
                    iconView.setVisibility(View.VISIBLE);
                    Glide.with(context).load(alertAttachment.getFromIcon()).into(iconView);
                } else {
                    iconView.setVisibility(View.GONE);
                }

                // Sent rows do the reverse: the text is made non-clickable so taps reach the
                // container's listener.
                contentText.setOnClickListener(null);
                contentText.setClickable(false);
                container.setOnClickListener(view -> onFromAlertClick(alertAttachment, view));
            }
        } else {
            // Any other attachment type only hides the text view; the background, icon and
            // listeners are left as they were.
            contentText.setVisibility(View.GONE);
        }
    }
}
