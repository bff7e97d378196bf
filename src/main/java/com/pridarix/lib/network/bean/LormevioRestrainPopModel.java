package com.pridarix.lib.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply bean (Gson field names = JSON keys), with the fields its callers read.
 */
public class LormevioRestrainPopModel implements Serializable {

    private List<LormevioGiftVoModel> gifts;

    public List<LormevioGiftVoModel> getGifts() {
        return gifts;
    }
}
