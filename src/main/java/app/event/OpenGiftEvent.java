/*
 * Event-bus signal without fields, identified by the type key OpenGiftEvent.
 */
package app.event;

import bus.Event;

public class OpenGiftEvent implements Event {

    public static final String TYPE = "OpenGiftEvent";

    public OpenGiftEvent() {
    }

    @Override
    public String getType() {
        return TYPE;
    }
}
