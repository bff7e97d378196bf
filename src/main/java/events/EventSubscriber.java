package events;

import bus.Event;

/**
 * Receives the bus events whose type equals this subscriber's event type. Subscribers name the type
 * through whichever of getEventName / getEventKey / getTag they override.
 */
public abstract class EventSubscriber<T extends Event> {

    public abstract void onEvent(T event);

    public String getEventName() {
        return null;
    }

    public String getEventKey() {
        return getEventName();
    }

    public String getTag() {
        return getEventKey();
    }

    public String getEventType() {
        return getTag();
    }
}
