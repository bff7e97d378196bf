/*
 * Event-bus signal with no payload, identified only by its fixed type key
 * BuyCoinSuccessRefreshEvent.
 */
package app.event;

import bus.Event;

public class BuyCoinSuccessRefreshEvent implements Event {

    public static final String TYPE = "BuyCoinSuccessRefreshEvent";

    public BuyCoinSuccessRefreshEvent(){
    }

    @Override
    public String getType() {
        return TYPE;
    }
}
