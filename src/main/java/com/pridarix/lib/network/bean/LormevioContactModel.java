/*
 * Pairs a list of LormevioContactInfosModel entries with a boolean flag. The flag starts false and
 * the list null. The list is stored and returned by reference, so outside edits to it show up
 * here.
 */
package com.pridarix.lib.network.bean;

import java.io.Serializable;
import java.util.List;

public class LormevioContactModel implements Serializable {

    private List<LormevioContactInfosModel> contactInfos;
    private boolean showContact;

    public List<LormevioContactInfosModel> getContactInfos() {
        return contactInfos;
    }

    public boolean isShowContact() {
        return showContact;
    }

    public void setContactInfos(List<LormevioContactInfosModel> contactInfos) {
        this.contactInfos = contactInfos;
    }

    public void setShowContact(boolean showContact) {
        this.showContact = showContact;
    }

}
