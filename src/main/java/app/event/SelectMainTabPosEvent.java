/*
 * Event-bus message that carries a main-tab position as an int under the key
 * SelectMainTabPosEvent. No bounds check is made, so receivers must compare it with their own tab
 * count.
 */
package app.event;

import bus.Event;

public class SelectMainTabPosEvent implements Event {

    public static final String TYPE = "SelectMainTabPosEvent";

    private int position;

    /**
     * 构造函数
     */
    public SelectMainTabPosEvent(int position){
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public String getType() {
        return TYPE;
    }

}
