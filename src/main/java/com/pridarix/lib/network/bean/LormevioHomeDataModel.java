/*
 * Wraps a single list of LormevioHomeModel entries. The list is stored and returned by reference
 * and is null until setHomeDtoList is called.
 */
package com.pridarix.lib.network.bean;

import java.io.Serializable;
import java.util.List;

public class LormevioHomeDataModel implements Serializable {
    private List<LormevioHomeModel> homeDtoList;

    public List<LormevioHomeModel> getHomeDtoList() {
        return homeDtoList;
    }

    public void setHomeDtoList(List<LormevioHomeModel> homeDtoList) {
        this.homeDtoList = homeDtoList;
    }
}
