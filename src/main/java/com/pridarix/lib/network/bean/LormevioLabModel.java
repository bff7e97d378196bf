/*
 * Holds a group name and its list of label strings. The list is stored and returned by reference
 * and is null until set.
 */
package com.pridarix.lib.network.bean;

import java.io.Serializable;
import java.util.List;

public class LormevioLabModel implements Serializable {
    private String groupName;
    private List<String> labels;

    public String getGroupName() {
        return groupName;
    }

    public List<String> getLabels() {
        return labels;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }
}
