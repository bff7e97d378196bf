package com.pridarix.lib.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply bean (Gson field names = JSON keys), with the fields its callers read.
 */
public class LormevioPrivatePhotoListModel implements Serializable {

    private List<String> images;

    public List<String> getImages() {
        return images;
    }
}
