package com.pridarix.lib.common.msg;

public enum CustomMessageType {
    CLUB(100),
    REQUEST_LOGIN(101),
    REQUEST_ISLOGIN(102),
    UNINITIALIZED(-1);

    private int value;

    CustomMessageType(int value) {
        this.value = value;
    }

    /**
     * Overloads the built-in valueOf(String). 100, 101 and 102 map to their named constants. Every
     * other int returns UNINITIALIZED instead of throwing.
     */
    public static CustomMessageType valueOf(int value) {
        switch (value) {
            case 100:
                return CLUB;
            case 101:
                return REQUEST_LOGIN;
            case 102:
                return REQUEST_ISLOGIN;

            default:
                return UNINITIALIZED;
        }
    }

    public int getValue() {
        return value;
    }
}
