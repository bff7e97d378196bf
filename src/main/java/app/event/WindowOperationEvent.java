/*
 * Event-bus message that carries one opened flag under the type key WindowOperationEvent. It is
 * read through getOpened() and can be replaced through setOpened().
 */
package app.event;

import bus.Event;

public class WindowOperationEvent implements Event{

    public static final String TYPE = "WindowOperationEvent";

    private boolean opened;

    /**
     * 构造函数
     */
    public WindowOperationEvent(boolean opened){
        this.opened = opened;
    }

    public boolean getOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
    }

    @Override
    public String getType() {
        return TYPE;
    }
}
