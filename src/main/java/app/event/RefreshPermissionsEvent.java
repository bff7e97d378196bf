/*
 * Event-bus message that carries an int permission level under the type key
 * RefreshPermissionsEvent. The level is stored without any range check.
 */
package app.event;

import bus.Event;

public class RefreshPermissionsEvent implements Event{

    public static final String TYPE = "RefreshPermissionsEvent";

    /**
     * Level value of 1 that callers can pass to the constructor.
     */
    public static final int DEFAULT_LEVEL = 1;

    private int permissionLevel;

    public RefreshPermissionsEvent(int permissionLevel){
        this.permissionLevel = permissionLevel;
    }

    public int getPermissionLevel() {
        return permissionLevel;
    }

    public void setPermissionLevel(int permissionLevel) {
        this.permissionLevel = permissionLevel;
    }

    @Override
    public String getType() {
        return TYPE;
    }
}
