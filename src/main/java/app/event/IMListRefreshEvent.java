/*
 * Event-bus message that carries a tag and a list id, both strings stored as given. getType()
 * always returns IMListRefreshEvent, so receivers tell lists apart by the fields. The constructor
 * takes tag first and then listId; swapped arguments still compile because both are strings.
 */
package app.event;

import bus.Event;

public class IMListRefreshEvent implements Event{
    
    public static final String TYPE = "IMListRefreshEvent";
    
    private String tag;
    private String listId;
    /**
     * 构造函数
     */
    public IMListRefreshEvent(String tag, String listId){
        this.listId = listId;
        this.tag = tag;
    }
    
    public String getTag() {
        return tag;
    }
    
    public String getListId() {
        return listId;
    }
    
    public void setTag(String tag) {
        this.tag = tag;
    }
    
    public void setListId(String listId) {
        this.listId = listId;
    }
    
    @Override
    public String getType() {
        return TYPE;
    }
}
