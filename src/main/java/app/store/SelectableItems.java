/*
 * List of selectable names that can reserve a blank first entry as a placeholder, which size
 * leaves out; the second constructor instead builds a key/value pair with no items.
 */
package app.store;

import java.util.ArrayList;

public class SelectableItems {
    public String key;
    public String value;
    private boolean placeholder;

    private ArrayList<String> items = new ArrayList<>();

    public SelectableItems(boolean placeholder) {
        this.placeholder = placeholder;
        if (placeholder) items.add("");
    }

    public void add(String name) {
        items.add(name);
    }

    // 占位项不计入数量
    public int size() {
        // Example: with a placeholder and two added names, items holds three entries and this
        // returns 2.
        return placeholder ? items.size() -1: items.size();
    }
    /**
     * Returns the backing list itself, including the placeholder.
     */
    public ArrayList<String> getItems() {
        return items;
    }
    public boolean hasPlaceholder() {
        return placeholder;
    }
    public SelectableItems(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
