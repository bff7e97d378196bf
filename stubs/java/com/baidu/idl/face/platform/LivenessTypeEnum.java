// Stand-in for the Baidu face SDK's liveness actions (not served by any registry): the action the app asks for.
package com.baidu.idl.face.platform;

public enum LivenessTypeEnum {
    Eye
}
