/*
 * Feed item kinds, each carrying a fixed int code from 0 to 5 returned by getType.
 */
package com.pridarix.module.dynamic.model;

public enum DynamicType {

    CIRCLE_IMAGE(0),
    CIRCLE_VIDEO(1),//视频
    CIRCLE_IMAGE_SIX(2),
    CIRCLE_IMAGE_TWO(3),//多张图 两张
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
