/*
 * Renders a wallet chat message. bindContentView builds the amount text from the attachment and
 * picks a status line from the message's delivery status and direction. It writes into the views
 * that inflateContentView looks up, so inflateContentView must run first.
 */
package app.chat.holder;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.nimkit.extension.WalletAttachment;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.util2.SpanTextBuilder;

public class WalletViewHolder extends MsgViewHolderBase {
    private ImageView walletIcon;
    private TextView amountText;
    private TextView statusText;

    public WalletViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_msg_item_wallet;
    }

    @Override
    public void inflateContentView() {
        walletIcon = findViewById(R.id.iv_nim_wallet_img);
        amountText = findViewById(R.id.tv_nim_wallet_amount);
        statusText = findViewById(R.id.tv_nim_wallet_bottom_status);
    }

    /**
     * Left and right return the same drawable, so received and sent wallet bubbles share one
     * background.
     */
    @Override
    public int leftBackground() {
        return R.drawable.nim_msg_wallet_bg;
    }

    @Override
    public int rightBackground() {
        return R.drawable.nim_msg_wallet_bg;
    }

    @Override
    public void bindContentView() {
        SpanTextBuilder stringBuilder = new SpanTextBuilder();

        IMMessage msg = message;
        MsgAttachment msgAttachment = msg.getAttachment();
        // The amount is shown only when the attachment is a WalletAttachment with a non-empty
        // amount. Otherwise the text is set from an empty build, which also clears any amount left
        // over from a recycled row.
        if (msgAttachment instanceof WalletAttachment
                && !TextUtils.isEmpty(((WalletAttachment) msgAttachment).getAmount())) {
            // Example: an amount "20" is drawn at 1.3 times the normal text size, and the dollar
            // string is appended after it at normal size.
            stringBuilder.appendScaled(((WalletAttachment) msgAttachment).getAmount(), 1.3f)
                    .append(context.getString(R.string.dollar));
        } else {
            stringBuilder.append("");
        }
        amountText.setText(stringBuilder.build());

        MsgStatusEnum status = msg.getStatus();
        // The statuses success, read and unread all count as delivered. The wording then depends
        // on whether this device received or sent the message.
        if (status == MsgStatusEnum.success || status == MsgStatusEnum.read || status == MsgStatusEnum.unread) {
            if (isReceivedMessage()) {
                statusText.setText(R.string.wallet_had_got);
            } else {
                statusText.setText(R.string.wallet_had_been_got);
            }
        } else if (status == MsgStatusEnum.sending || status == MsgStatusEnum.fail || status == MsgStatusEnum.draft) {
            statusText.setText(R.string.to_be_get);
        } else {
            statusText.setText("");
        }
    }
}
