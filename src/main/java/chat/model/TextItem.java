package chat.model;

import expandable.item.MultiItem;

public class TextItem implements MultiItem {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public int getItemType() {
        // Fixed view type 2, the same value as ItemTypes.VIEW_TYPE_2.
        return 2;
    }
}
