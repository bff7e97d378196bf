/*
 * Event-bus signal without fields, recognized by the type key RefreshLikesEvent.
 */
package app.event;

import bus.Event;

public class RefreshLikesEvent implements Event {

    public static final String TYPE = "RefreshLikesEvent";

    public RefreshLikesEvent() {
    }

    @Override
    public String getType() {
        return TYPE;
    }
}
