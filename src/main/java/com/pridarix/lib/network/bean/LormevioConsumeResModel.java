package com.pridarix.lib.network.bean;

import java.io.Serializable;

public class LormevioConsumeResModel implements Serializable {

    /**
     * Null until set. Serializing this object needs LormevioVMsgResModel to be serializable as well.
     */
    private LormevioVMsgResModel vmessageRes;

    public LormevioVMsgResModel getVmessageRes() {
        return vmessageRes;
    }

    public void setVmessageRes(LormevioVMsgResModel vmessageRes) {
        this.vmessageRes = vmessageRes;
    }

}
