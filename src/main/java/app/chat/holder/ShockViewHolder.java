/*
 * Shows a centered tip line for a message whose attachment is a ShockAttachment. For a received
 * message, getSex() of 1 selects the "he" string and any other value selects the "she" string; a
 * sent message uses the own-vibration string. The text gets a rounded background and white color,
 * and taps go to onItemClick. No bubble background is drawn, because both background methods
 * return 0.
 */
package app.chat.holder;

import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.nimkit.extension.ShockAttachment;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public class ShockViewHolder extends MsgViewHolderBase {

    public TextView shockText;

    public ShockViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public boolean isMiddleItem() {
        return true;
    }

    @Override
    public void inflateContentView() {
        shockText = findViewById(R.id.nim_message_item_text_body_shock);
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_shock;
    }

    @Override
    public void bindContentView() {
        bindShockText();
        shockText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick();
            }
        });
        // LinkMovementMethod lets clickable spans in the text respond to touches alongside the
        // click listener.
        shockText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public int leftBackground() {
        return 0;
    }

    @Override
    public int rightBackground() {
        return 0;
    }

    private void bindShockText() {
        MsgAttachment attachment = message.getAttachment();
        // For any other attachment type, the text view keeps the text and style from its previous
        // binding.
        if (attachment instanceof ShockAttachment) {
            ShockAttachment shockAttachment = (ShockAttachment) attachment;
            int sex = shockAttachment.getSex();
            if (isReceivedMessage()) {
                if (sex == 1) {
                    shockText.setText(context.getString(R.string.he_send_a_shock));
                } else {
                    shockText.setText(context.getString(R.string.she_send_a_shock));
                }

            } else {
                shockText.setText(R.string.you_send_vibration);
            }
            shockText.setBackground(context.getDrawable(R.drawable.bg_tips_shape_corner200));
            shockText.setTextColor(Color.WHITE);
        }
    }

    /**
     * Returns the message's raw content, not the localized shock text shown on screen.
     */
    public String getDisplayText() {
        return message.getContent();
    }
}
