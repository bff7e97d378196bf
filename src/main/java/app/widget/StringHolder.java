/*
 * Mutable holder for a single String, which stays null until set.
 */
package app.widget;

public class StringHolder {

    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
