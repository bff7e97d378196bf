/*
 * Event-bus signal with no payload. Subscribers recognize it only by the type key
 * BuyVIPSuccessRefreshEvent.
 */
package app.event;

import bus.Event;

public class BuyVIPSuccessRefreshEvent implements Event {

    public static final String TYPE = "BuyVIPSuccessRefreshEvent";

    public BuyVIPSuccessRefreshEvent(){
    }

    @Override
    public String getType() {
        return TYPE;
    }
}
