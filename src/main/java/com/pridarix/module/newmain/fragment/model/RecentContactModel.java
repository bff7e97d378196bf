package com.pridarix.module.newmain.fragment.model;

/**
 * One row of the recent contacts list: its view type and the data it shows (a RecentContact).
 */
public class RecentContactModel<T> {

    public enum Type {
        RECENT_CONTRACT_ITEM(1);

        private final int value;

        Type(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private final Type type;
    private T data;

    public RecentContactModel(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
