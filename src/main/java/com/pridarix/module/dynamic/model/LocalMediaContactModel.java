/*
 * Generic wrapper for one tile in the contact media grid: a payload of type T plus a count, a tag
 * and a Type that the view holders check before wiring clicks.
 */
package com.pridarix.module.dynamic.model;

public class LocalMediaContactModel<T> {

    private T data;
    private int count = 0;
    private String tag;
    private Type type;

    public LocalMediaContactModel(Type type) {
        this.type = type;
    }

    public T getData() {
        return data;
    }

    public int getCount() {
        return count;
    }

    public String getTag() {
        return tag;
    }

    public Type getType() {
        return type;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setType(Type type) {
        this.type = type;
    }

    /**
     * Each constant carries an int value 0 to 2, matching declaration order.
     */
    public enum Type {
        IMAGE(0),
        VIDEO(1),
        ADD(2);

        private int value = 0;

        Type(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }
}
