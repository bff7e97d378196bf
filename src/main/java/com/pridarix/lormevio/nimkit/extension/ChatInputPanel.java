package com.pridarix.lormevio.nimkit.extension;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.netease.nim.uikit.session.module.Container;
import com.netease.nimlib.sdk.msg.MessageBuilder;

/**
 * The chat's text input (the project's counterpart of the UI kit's InputPanel): the send button is
 * shown while there is text, and a tap sends it as a text message through the container's proxy.
 */
public class ChatInputPanel {
    private final Container container;
    private final EditText editText;
    private final View sendButton;

    public ChatInputPanel(Container container, EditText editText, View sendButton) {
        this.container = container;
        this.editText = editText;
        this.sendButton = sendButton;
        if (sendButton != null) {
            sendButton.setOnClickListener(v -> onTextMessageSendButtonPressed());
            sendButton.setVisibility(View.GONE);
        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (ChatInputPanel.this.sendButton != null) {
                    ChatInputPanel.this.sendButton.setVisibility(TextUtils.isEmpty(s.toString().trim()) ? View.GONE : View.VISIBLE);
                }
            }
        });
    }

    public EditText getEditText() {
        return editText;
    }

    /**
     * Hands the typed text to the container's proxy as a text message. The input is left as it is:
     * whoever finally delivers the message clears it.
     */
    public void onTextMessageSendButtonPressed() {
        String text = editText.getText().toString();
        if (TextUtils.isEmpty(text.trim())) return;
        container.proxy.sendMessage(MessageBuilder.createTextMessage(container.account, container.sessionType, text));
    }
}
