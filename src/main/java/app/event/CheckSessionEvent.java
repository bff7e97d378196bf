/*
 * Event-bus signal with no fields. getType() returns the constant CheckSessionEvent so subscribers
 * can route it.
 */
package app.event;

import bus.Event;

public class CheckSessionEvent implements Event{

    public static final String TYPE = "CheckSessionEvent";

    /**
     * 构造函数
     */
    public CheckSessionEvent(){

    }

    @Override
    public String getType() {
        return TYPE;
    }
}
