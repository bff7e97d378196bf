/*
 * Event-bus signal without fields. Receivers match it by the constant type key
 * RefreshBoostStateEvent.
 */
package app.event;

import bus.Event;

public class RefreshBoostStateEvent implements Event{
    
    public static final String TYPE = "RefreshBoostStateEvent";
    
    public RefreshBoostStateEvent(){
    }
    
    @Override
    public String getType() {
        return TYPE;
    }
}
