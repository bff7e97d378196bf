/*
 * Carries message statistics as a serializable bean: a visited count, a goto URL and an int
 * status, each read and written directly with no checks.
 */
package com.pridarix.lib.network.bean;

import java.io.Serializable;

public class LormevioMsgStatisticsModel implements Serializable {
    /**
     * Unset ints read 0, the same as an explicit zero count or status.
     */
    private int allVisitedCount;
    private String bombGotoUrl;
    private int bombStatus;

    public int getAllVisitedCount() {
        return allVisitedCount;
    }

    public void setAllVisitedCount(int allVisitedCount) {
        this.allVisitedCount = allVisitedCount;
    }

    public String getBombGotoUrl() {
        return bombGotoUrl;
    }

    public void setBombGotoUrl(String bombGotoUrl) {
        this.bombGotoUrl = bombGotoUrl;
    }

    public int getBombStatus() {
        return bombStatus;
    }

    public void setBombStatus(int bombStatus) {
        this.bombStatus = bombStatus;
    }

}
