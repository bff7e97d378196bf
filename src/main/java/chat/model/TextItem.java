/*
 * List entry holding one editable text string; getItemType always reports type 2, the same value
 * as ItemTypes.VIEW_TYPE_2.
 */
package chat.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TextItem implements MultiItemEntity {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
