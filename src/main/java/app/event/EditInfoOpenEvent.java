/*
 * Event-bus message that carries an open-type string. Its type key is EditInfoOpenType, not the
 * class name, so subscribers must match that exact value.
 */
package app.event;

import bus.Event;

public class EditInfoOpenEvent implements Event{
    public static final String TYPE = "EditInfoOpenType";

    private String openType;
    
    public EditInfoOpenEvent(String openType){
        this.openType = openType;
    }
    
    public String getOpenType() {
        return openType;
    }
    
    public void setOpenType(String openType) {
        this.openType = openType;
    }
    
    @Override
    public String getType() {
        return TYPE;
    }
}
