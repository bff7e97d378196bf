/*
 * Binds a chat message into a centered row, built from the same layout as the alert message,
 * showing one text and one icon. bindContentView picks the to- or from- fields of the
 * TipsAttachment by message direction and hides either view whose value is empty. A message with
 * another attachment type gets both views hidden.
 */
package app.chat.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.nimkit.extension.TipsAttachment;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;

/**
 * Centered tip row for a TipsAttachment: received messages show the "to" text and icon, sent
 * messages the "from" ones (the same split as WxAlertViewHolder).
 */
public class TipsMsgViewHolder extends MsgViewHolderBase {
    private TextView contentText;
    private ImageView iconView;

    public TipsMsgViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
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
    }

    @Override
    public boolean isMiddleItem() {
        return true;
    }

    @Override
    public void bindContentView() {
        // Visibility is reset on every bind because list rows are reused and would otherwise keep
        // the last message's state.
        if (!(message.getAttachment() instanceof TipsAttachment)) {
            contentText.setVisibility(View.GONE);
            iconView.setVisibility(View.GONE);
            return;
        }
        TipsAttachment attachment = (TipsAttachment) message.getAttachment();
        String text = isReceivedMessage() ? attachment.getToText() : attachment.getFromText();
        String icon = isReceivedMessage() ? attachment.getToIcon() : attachment.getFromIcon();
        contentText.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        contentText.setText(text);
        // An empty icon hides the view instead of loading, so a reused row's old picture is not
        // shown.
        if (TextUtils.isEmpty(icon)) {
            iconView.setVisibility(View.GONE);
        } else {
            iconView.setVisibility(View.VISIBLE);
            Glide.with(context).load(icon).into(iconView);
        }
    }
}
