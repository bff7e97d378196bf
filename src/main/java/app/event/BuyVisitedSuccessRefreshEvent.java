/*
 * Event-bus signal with no payload whose only content is the type key
 * BuyVisitedSuccessRefreshEvent.
 */
package app.event;

import bus.Event;

public class BuyVisitedSuccessRefreshEvent implements Event {

    public static final String TYPE = "BuyVisitedSuccessRefreshEvent";

    public BuyVisitedSuccessRefreshEvent(){
    }

    @Override
    public String getType() {
        return TYPE;
    }
}
