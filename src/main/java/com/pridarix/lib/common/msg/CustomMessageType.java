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
     * Overloads the built-in valueOf(String). Only 100 maps to a named constant. Every other int,
     * including 101 and 102, returns UNINITIALIZED instead of throwing.
     */
    public static CustomMessageType valueOf(int value) {
        switch (value) {
            case 100:
                return CLUB;

            default:
                return UNINITIALIZED;
        }
    }

    public int getValue() {
        return value;
    }
}
