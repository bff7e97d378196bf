/*
 * Pairs a message type with an untyped payload and text. All three are set only in the constructor
 * and are read through getters.
 */
package app.message;

import com.pridarix.lib.common.msg.CustomMessageType;

public class CustomMessage {
    private CustomMessageType messageType;

    /**
     * Typed as Object, so callers cast it to whatever the message type implies.
     */
    private Object payload;

    private String text;

    public CustomMessage(CustomMessageType messageType,
                         Object payload,
                         String text) {
        this.messageType = messageType;
        this.payload = payload;
        this.text = text;
    }

    public Object getPayload() {
        return payload;
    }

    public String getText() {
        return text;
    }

    public CustomMessageType getMessageType() {
        return messageType;
    }
}
