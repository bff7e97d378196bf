package com.pridarix.module.newmain.model;

/**
 * One section of the home card: its view type and the data it shows (a LormevioHomeModel; the
 * bottom section has none).
 */
public class HomeContactModel<T> {

    public enum Type {
        BANNER(1),
        BASIC_PROFILE(2),
        INTERESTING(3),
        BOTTOM(4);

        private final int value;

        Type(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private Type type;
    private T data;

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
