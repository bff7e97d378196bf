// Stand-in for the Baidu face SDK's detection statuses (not served by any registry): the ones the app handles.
package com.baidu.idl.face.platform;

public enum FaceStatusNewEnum {
    OK,
    DetectRemindCodeTimeout,
    FaceLivenessActionCodeTimeout
}
