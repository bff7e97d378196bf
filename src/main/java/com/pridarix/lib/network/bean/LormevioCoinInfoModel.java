/*
 * Holds a coin balance summary, a list of coin log entries and an optional tip with a button, as
 * plain Serializable get/set beans. The two nested types are built differently: WarnDto is an
 * inner class bound to an outer instance, while CoinLogsBean is static. No balance is computed
 * here, and every amount is taken as stored.
 */
package com.pridarix.lib.network.bean;

import java.io.Serializable;
import java.util.List;

public class LormevioCoinInfoModel implements Serializable {

    private List<CoinLogsBean> coinLogs;
    /**
     * leftCoin, waitCoin and withdrawCoin are separate ints; nothing here sums them or checks how
     * they relate, and each reads 0 when unset.
     */
    private int leftCoin;
    private String sex;
    /**
     * May be null when no tip is sent, so callers should check before reading it.
     */
    private WarnDto tipDto;
    private int waitCoin;
    private int withdrawCoin;
    /**
     * Independent of withdrawCoin, so it can be true while withdrawCoin is 0.
     */
    private boolean showWithdraw;
    private String text;

    public boolean isShowWithdraw() {
        return showWithdraw;
    }

    public void setShowWithdraw(boolean showWithdraw) {
        this.showWithdraw = showWithdraw;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<CoinLogsBean> getCoinLogs() {
        return coinLogs;
    }

    public void setCoinLogs(List<CoinLogsBean> coinLogs) {
        this.coinLogs = coinLogs;
    }

    public int getLeftCoin() {
        return leftCoin;
    }

    public void setLeftCoin(int leftCoin) {
        this.leftCoin = leftCoin;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public WarnDto getTipDto() {
        return tipDto;
    }

    public void setTipDto(WarnDto tipDto) {
        this.tipDto = tipDto;
    }

    public int getWaitCoin() {
        return waitCoin;
    }

    public void setWaitCoin(int waitCoin) {
        this.waitCoin = waitCoin;
    }

    public int getWithdrawCoin() {
        return withdrawCoin;
    }

    public void setWithdrawCoin(int withdrawCoin) {
        this.withdrawCoin = withdrawCoin;
    }
    /**
     * A non-static inner class, so each instance keeps a reference to its enclosing
     * LormevioCoinInfoModel. Code outside must create it as outer.new WarnDto().
     */
    public class WarnDto implements Serializable {
        private String btnName;
        private String msg;
        private String gotoUrl;
        public String getBtnName() {
            return btnName;
        }

        public void setBtnName(String btnName) {
            this.btnName = btnName;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getGotoUrl() {
            return gotoUrl;
        }

        public void setGotoUrl(String gotoUrl) {
            this.gotoUrl = gotoUrl;
        }
    }
    /**
     * One coin log entry. Static, so it can be created without an enclosing LormevioCoinInfoModel.
     */
    public static class CoinLogsBean implements Serializable {

        /**
         * amount is an int with no sign rule here; the direction is given separately by the
         * inOutType string.
         */
        private int amount;
        private String createTime;
        /**
         * An int id, 0 when unset.
         */
        private int id;
        private String inOutType;
        private String operateDesc;

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getInOutType() {
            return inOutType;
        }

        public void setInOutType(String inOutType) {
            this.inOutType = inOutType;
        }

        public String getOperateDesc() {
            return operateDesc;
        }

        public void setOperateDesc(String operateDesc) {
            this.operateDesc = operateDesc;
        }
    }
}
