/*
 * Event-bus signal with no payload. getType() returns the constant key RefreshNoticeEvent.
 */
package app.event;

import bus.Event;

public class RefreshNoticeEvent implements Event{
    
    public static final String TYPE = "RefreshNoticeEvent";
    
    /**
     * 构造函数
     */
    public RefreshNoticeEvent(){
    
    }
    
    @Override
    public String getType() {
        return TYPE;
    }
}
