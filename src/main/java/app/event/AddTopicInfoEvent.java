/*
 * Event-bus message that carries one HMTopicModel. getType() returns the fixed key
 * AddTopicInfoEvent for routing, and the setter can replace the model after construction.
 */
package app.event;

import com.hm.hol666.lib.hmmodel.HMTopicModel;

import bus.Event;

public class AddTopicInfoEvent implements Event{
    
    public static final String TYPE = "AddTopicInfoEvent";
    
    private HMTopicModel topicModel;
    
    public AddTopicInfoEvent(HMTopicModel topicModel){
        this.topicModel = topicModel;
    }
    
    public HMTopicModel getTopicModel() {
        return topicModel;
    }
    
    public void setTopicModel(HMTopicModel topicModel) {
        this.topicModel = topicModel;
    }
    
    @Override
    public String getType() {
        return TYPE;
    }
}
