/*
 * Pairs two Strings, contactType and number, in a Serializable bean. Both are null until set and
 * are stored exactly as given.
 */
package com.pridarix.lib.network.bean;

import java.io.Serializable;

public class LormevioContactInfosModel implements Serializable {

    private String contactType;
    private String number;

    public String getContactType() {
        return contactType;
    }

    public String getNumber() {
        return number;
    }

    public void setContactType(String contactType) {
        this.contactType = contactType;
    }

    public void setNumber(String number) {
        this.number = number;
    }

}
