/*
 * Event-bus signal without fields, matched by the type key RefreshTopicAutoADataEvent.
 */
package app.event;

import bus.Event;

public class RefreshTopicAutoADataEvent implements Event {

    public static final String TYPE = "RefreshTopicAutoADataEvent";

    public RefreshTopicAutoADataEvent(){}
    @Override
    public String getType() {
        return TYPE;
    }

}
