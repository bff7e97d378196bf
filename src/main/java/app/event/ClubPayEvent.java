/*
 * Event-bus signal without fields, identified by the type key ClubPayEvent.
 */
package app.event;

import bus.Event;

public class ClubPayEvent implements Event{

    public static final String TYPE = "ClubPayEvent";

    public ClubPayEvent(){
    }

    @Override
    public String getType() {
        return TYPE;
    }

}
