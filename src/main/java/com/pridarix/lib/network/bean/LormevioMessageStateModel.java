/*
 * Holds a message state as a mutable, serializable bean of text fields and three string lists.
 * Every accessor is a plain read or write of one field with no validation, so any field may be
 * null until its setter runs.
 */
package com.pridarix.lib.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 消息状态实体类
 */
public class LormevioMessageStateModel implements Serializable {

    private String from;
    private String title;
    private String result;
    private String subButtonName;
    private String buttonName;
    private String type;
    /**
     * Stored as given; nothing here checks that it is a well-formed URL.
     */
    private String buttonGotoUrl;
    /**
     * The three lists are kept by reference, so a list passed to a setter and changed afterwards
     * is seen through the matching getter; choosens and choosensNew are independent fields that
     * nothing keeps in sync.
     */
    private List<String> choosens;
    private List<String> avatars;
    private List<String> choosensNew;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getSubButtonName() {
        return subButtonName;
    }

    public void setSubButtonName(String subButtonName) {
        this.subButtonName = subButtonName;
    }

    public String getButtonName() {
        return buttonName;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getButtonGotoUrl() {
        return buttonGotoUrl;
    }

    public void setButtonGotoUrl(String buttonGotoUrl) {
        this.buttonGotoUrl = buttonGotoUrl;
    }

    public List<String> getChoosens() {
        return choosens;
    }

    public void setChoosens(List<String> choosens) {
        this.choosens = choosens;
    }

    public List<String> getAvatars() {
        return avatars;
    }

    public void setAvatars(List<String> avatars) {
        this.avatars = avatars;
    }

    public List<String> getChoosensNew() {
        return choosensNew;
    }

    public void setChoosensNew(List<String> choosensNew) {
        this.choosensNew = choosensNew;
    }
}
