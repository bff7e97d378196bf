/*
 * Holds a contact kind and a number as two Strings with plain accessors and no checks, so either
 * may be null or empty.
 */
package com.hm.hol666.lib.hmmodel;

import java.io.Serializable;

public class HMSingleContactDtoModel implements Serializable {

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
