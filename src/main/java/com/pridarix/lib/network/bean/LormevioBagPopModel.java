/*
 * Serializable wrapper around a list of LormevioGiftVoModel entries. getGifts returns the stored
 * reference itself, and it is null until setGifts is called.
 */
package com.pridarix.lib.network.bean;

import java.io.Serializable;
import java.util.List;

public class LormevioBagPopModel implements Serializable {

    private List<LormevioGiftVoModel> gifts;

    public List<LormevioGiftVoModel> getGifts() {
        return gifts;
    }

    public void setGifts(List<LormevioGiftVoModel> gifts) {
        this.gifts = gifts;
    }



}
