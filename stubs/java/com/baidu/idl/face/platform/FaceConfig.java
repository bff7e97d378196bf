// Stand-in for the Baidu face SDK's FaceConfig (not served by any registry): the liveness settings the app sets.
package com.baidu.idl.face.platform;

import java.util.ArrayList;
import java.util.List;

/**
 * These settings are only stored and never read, so none of them affects detection here, unlike
 * the SDK, whose checks use them.
 */
public class FaceConfig {
    private List<LivenessTypeEnum> livenessTypeList = new ArrayList<>();
    private boolean livenessRandom;
    private float blurnessValue;
    private float brightnessValue;
    private int minFaceSize;
    private boolean sound;
    private int headPitchValue;
    private int headYawValue;
    private int headRollValue;
    private float occlusionValue;
    private float notFaceValue;

    public void setLivenessTypeList(List<LivenessTypeEnum> list) {
        livenessTypeList = list;
    }

    public void setLivenessRandom(boolean random) {
        livenessRandom = random;
    }

    public void setBlurnessValue(float value) {
        blurnessValue = value;
    }

    public void setBrightnessValue(float value) {
        brightnessValue = value;
    }

    public void setMinFaceSize(int size) {
        minFaceSize = size;
    }

    public void setSound(boolean sound) {
        this.sound = sound;
    }

    public void setHeadPitchValue(int value) {
        headPitchValue = value;
    }

    public void setHeadYawValue(int value) {
        headYawValue = value;
    }

    public void setHeadRollValue(int value) {
        headRollValue = value;
    }

    public void setOcclusionValue(float value) {
        occlusionValue = value;
    }

    public void setNotFaceValue(float value) {
        notFaceValue = value;
    }
}
