/*
 * Holds five Strings and a list of LormevioCoinPGModel as one mutable Serializable bean. Each
 * getter returns its field exactly as stored and each setter overwrites it, with no checks or
 * conversion. Every field is therefore null until its setter runs.
 */
package com.pridarix.lib.network.bean;

import java.io.Serializable;
import java.util.List;

public class LormevioCoinPopModel implements Serializable {

    private String consumeType;
    private String type;
    private String close;
    private String banner;
    private String from;
    /**
     * Serializing this object succeeds only if the list and each LormevioCoinPGModel in it are
     * serializable.
     */
    private List<LormevioCoinPGModel> consumeCoinDtos;

    public String getBanner() {
        return banner;
    }

    public String getClose() {
        return close;
    }

    public List<LormevioCoinPGModel> getConsumeCoinDtos() {
        return consumeCoinDtos;
    }

    public String getConsumeType() {
        return consumeType;
    }

    public String getFrom() {
        return from;
    }

    public String getType() {
        return type;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setClose(String close) {
        this.close = close;
    }

    /**
     * Keeps the caller's List reference rather than a copy. getConsumeCoinDtos hands back that
     * same object, so adding or removing entries through either reference changes what this bean
     * holds.
     */
    public void setConsumeCoinDtos(List<LormevioCoinPGModel> consumeCoinDtos) {
        this.consumeCoinDtos = consumeCoinDtos;
    }

    public void setConsumeType(String consumeType) {
        this.consumeType = consumeType;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setType(String type) {
        this.type = type;
    }
}
