/*
 * Renders a DialogGuideAttachment in the chat list as a middle item. inflateContentView looks up
 * the text view from nim_msg_dialog_guide_layout, and bindContentView fills it for the current
 * message, so inflation has to happen before binding. Tapping the text opens the attachment's URL
 * through UrlSchemeRouter and adds the session id to gift links.
 */
package com.pridarix.lormevio.nimkit.extension;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import util.UrlParamUtil;

public class MsgViewHolderDialogGuide extends MsgViewHolderBase {

    private TextView dialogText;

    @Override
    public boolean isMiddleItem() {
        return true;
    }

    public MsgViewHolderDialogGuide(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindContentView() {
        IMMessage imMessage = message;
        MsgAttachment attachment = imMessage.getAttachment();
        // Any other attachment type hides the view instead of leaving the text it showed before.
        if (attachment instanceof DialogGuideAttachment) {
            dialogText.setVisibility(View.VISIBLE);
            DialogGuideAttachment mAttachment = (DialogGuideAttachment) attachment;
            String text = mAttachment.getText();
            String url = mAttachment.getGotoUrl();
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#ff148CE6")) {
                // This override only underlines the text and drops any shadow layer on the paint.
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setUnderlineText(true);
                    ds.clearShadowLayer();
                }
            };
            dialogText.setText(MyApplication.applyMarkupSpans(text, foregroundColorSpan));
            // LinkMovementMethod lets clickable spans in the marked-up text receive taps, while
            // the listener on the whole view opens gotoUrl.
            dialogText.setMovementMethod(LinkMovementMethod.getInstance());
            // The url is captured at bind time, so a tap opens the link of the message bound then.
            dialogText.setOnClickListener(v -> openLink(url, v));
        } else {
            dialogText.setVisibility(View.GONE);
        }
    }

    private void openLink(String link, View view) {
        // A null or empty link does nothing.
        if (!TextUtils.isEmpty(link)) {
            StringBuilder builder = new StringBuilder(link);
            // Only links that contain "message.gift" and have no "?" yet get the session id; a
            // link that already has a query is opened unchanged.
            if (link.contains("message.gift") && !link.contains("?")) {
                UrlParamUtil.appendParam(builder, "?", "sessionId", "=");
                builder.append(message.getSessionId());
            }
            UrlSchemeRouter.openSkipUrl(context, builder.toString(), false);
        }
    }

    /**
     * 自定义ContentView的布局文件
     */
    @Override
    public int getContentResId() {
        return R.layout.nim_msg_dialog_guide_layout;
    }

    @Override
    public void inflateContentView() {
        dialogText = findViewById(R.id.tv_nim_msg_dialog_guide_text);
    }
}
