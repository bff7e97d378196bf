/*
 * Serializable holder of a flag and two strings. The strings from and type are public fields that
 * also have getters and setters, while the flag is reached only through isTrue and setTrue.
 */
package com.pridarix.lib.network.http;

import java.io.Serializable;

public class Notify implements Serializable {



    private boolean isTrue;
    public String from;
    public String type;
    public boolean isTrue() {
        return isTrue;
    }

    public String getFrom() {
        return from;
    }

    public String getType() {
        return type;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setTrue(boolean aTrue) {
        isTrue = aTrue;
    }

    public void setType(String type) {
        this.type = type;
    }
}
