/*
 * Event-bus message that carries an int topic type under the key RefreshTopicsEvent. The value is
 * stored unchecked and can be changed through the setter.
 */
package app.event;

import bus.Event;

public class RefreshTopicsEvent implements Event {

    public static final String TYPE = "RefreshTopicsEvent";

    private int topicType;

    public RefreshTopicsEvent(int topicType){
        this.topicType = topicType;
    }

    public int getTopicType() {
        return topicType;
    }

    public void setTopicType(int topicType) {
        this.topicType = topicType;
    }

    @Override
    public String getType() {
        return TYPE;
    }

}
