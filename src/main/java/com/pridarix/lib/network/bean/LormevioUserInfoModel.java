package com.pridarix.lib.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply bean (Gson field names = JSON keys), with the fields its callers read.
 */
public class LormevioUserInfoModel implements Serializable {

    private List<String> personalLabel;

    public List<String> getPersonalLabel() {
        return personalLabel;
    }

    public void setPersonalLabel(List<String> personalLabel) {
        this.personalLabel = personalLabel;
    }
}
