/*
 * Names six dynamic-item kinds, each tied to an int from 0 to 5 that getType returns.
 */
package com.pridarix.module.newmain.fragment.contract;

public enum DynamicType {
    // 动态类型
    CIRCLE_IMAGE(0),
    CIRCLE_VIDEO(1),
    CIRCLE_IMAGE_SIX(2),
    CIRCLE_IMAGE_TWO(3),
    CIRCLE_USER(4),
    CIRCLE_GUIDE(5);

    private int type;

    DynamicType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
