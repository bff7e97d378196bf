package charge;

import com.hm.hol666.lib.hmmodel.HMCoinBCModel;

/**
 * One coin product row of the wallet's charge list (GoldFragment1, ChargeAdapter/ChargeHolder):
 * the product and whether it is the selected one.
 */
public class ChargeItem {
    private HMCoinBCModel model;
    private boolean selected;

    public HMCoinBCModel getModel() {
        return model;
    }

    public void setModel(HMCoinBCModel model) {
        this.model = model;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
