/*
 * Event-bus message that names one user by an id string, routed by the fixed type key
 * BlockUserEvent. The id is stored as given, including null.
 */
package app.event;

import bus.Event;

public class BlockUserEvent implements Event {
    
    public static final String TYPE = "BlockUserEvent";
    
    private String userId;
    
    public BlockUserEvent(String userId){
        this.userId = userId;
    }
    
    public String getUserId() {
        return userId;
    }
    
    public void setUserId(String userId) {
        this.userId = userId;
    }
    
    @Override
    public String getType() {
        return TYPE;
    }
}
