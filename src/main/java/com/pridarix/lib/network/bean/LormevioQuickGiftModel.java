/*
 * Pairs a list of LormevioGiftVoModel entries with a showBagLabel flag. The list is null until set
 * and returned by reference, and the flag defaults to false.
 */
package com.pridarix.lib.network.bean;

import java.io.Serializable;
import java.util.List;

public class LormevioQuickGiftModel implements Serializable {


    private List<LormevioGiftVoModel> gifts;
    private boolean showBagLabel;

    public List<LormevioGiftVoModel> getGifts() {
        return gifts;
    }

    public void setGifts(List<LormevioGiftVoModel> gifts) {
        this.gifts = gifts;
    }

    public boolean isShowBagLabel() {
        return showBagLabel;
    }

    public void setShowBagLabel(boolean showBagLabel) {
        this.showBagLabel = showBagLabel;
    }
}
