/*
 * Pairs a vmessage string with a targetAvatarGif string in a serializable bean; each accessor
 * touches only its own field, and both read null until set.
 */
package com.pridarix.lib.network.bean;

import java.io.Serializable;

public class LormevioVMsgResModel implements Serializable {

    private String targetAvatarGif;
    private String vmessage;

    public String getTargetAvatarGif() {
        return this.targetAvatarGif;
    }

    public String getVmessage() {
        return this.vmessage;
    }

    public void setTargetAvatarGif(String targetAvatarGif) {
        this.targetAvatarGif = targetAvatarGif;
    }

    public void setVmessage(String vmessage) {
        this.vmessage = vmessage;
    }

}
