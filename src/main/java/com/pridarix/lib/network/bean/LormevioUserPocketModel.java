/*
 * Carries a user's pocket summary as a serializable bean. Balances and withdrawal account details
 * are strings, there is one int status, and a list holds log entries, each a PocketLogListBean.
 * The outer model stores the list reference given to setPocketLogList and hands that same
 * reference back, with no copy or validation. Money values stay strings, so any arithmetic or
 * formatting is done by callers after parsing.
 */
package com.pridarix.lib.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing this object also writes pocketLogList, so the list implementation must be
 * serializable. PocketLogListBean implements Serializable, so the entries themselves qualify.
 */
public class LormevioUserPocketModel implements Serializable {

    private String accountId;
    private String desc;
    /**
     * pocketBalance and withdrawableBalance are set independently, and no code here relates one to
     * the other.
     */
    private String pocketBalance;
    /**
     * Null until set, so a missing list and an empty list are different states that callers check
     * for separately.
     */
    private List<PocketLogListBean> pocketLogList;
    private int vmessageStatus;
    private String withDrawAccount;
    private String withDrawAccountName;
    private String withdrawableBalance;

    public String getAccountId() {
        return this.accountId;
    }

    public String getDesc() {
        return this.desc;
    }

    public String getPocketBalance() {
        return this.pocketBalance;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through it changes this model.
     */
    public List<PocketLogListBean> getPocketLogList() {
        return this.pocketLogList;
    }

    public int getVmessageStatus() {
        return this.vmessageStatus;
    }

    public String getWithDrawAccount() {
        return this.withDrawAccount;
    }

    public String getWithDrawAccountName() {
        return this.withDrawAccountName;
    }

    public String getWithdrawableBalance() {
        return this.withdrawableBalance;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setPocketBalance(String pocketBalance) {
        this.pocketBalance = pocketBalance;
    }

    public void setPocketLogList(List<PocketLogListBean> pocketLogList) {
        this.pocketLogList = pocketLogList;
    }

    public void setVmessageStatus(int vmessageStatus) {
        this.vmessageStatus = vmessageStatus;
    }

    public void setWithDrawAccount(String withDrawAccount) {
        this.withDrawAccount = withDrawAccount;
    }

    public void setWithDrawAccountName(String withDrawAccountName) {
        this.withDrawAccountName = withDrawAccountName;
    }

    public void setWithdrawableBalance(String withdrawableBalance) {
        this.withdrawableBalance = withdrawableBalance;
    }

    /**
     * Static nested class, so entries need no enclosing LormevioUserPocketModel. Its int fields read
     * 0 when never set, which is the same as any code whose value is 0.
     */
    public static class PocketLogListBean implements Serializable {

        private String accountId;
        /**
         * amount is a String, so summing entries needs parsing, and a null or non-numeric value
         * has to be handled by the caller.
         */
        private String amount;
        /**
         * createTime is kept as text, so sorting by it with string comparison orders entries
         * correctly only if every value shares one fixed format.
         */
        private String createTime;
        private int id;
        private int operation;
        private int operationType;
        /**
         * These per-entry account strings are separate from withDrawAccount and
         * withDrawAccountName on the outer model, whose names use a capital D.
         */
        private String withdrawAccount;
        private String withdrawAccountName;
        /**
         * withdrawFailureReason is free text with no link to the int withdrawStatus, so a reason
         * can be present whatever the status reads.
         */
        private String withdrawFailureReason;
        private int withdrawSource;
        private int withdrawStatus;

        public String getAccountId() {
            return this.accountId;
        }

        public String getAmount() {
            return this.amount;
        }

        public String getCreateTime() {
            return this.createTime;
        }

        public int getId() {
            return this.id;
        }

        public int getOperation() {
            return this.operation;
        }

        public int getOperationType() {
            return this.operationType;
        }

        public String getWithdrawAccount() {
            return this.withdrawAccount;
        }

        public String getWithdrawAccountName() {
            return this.withdrawAccountName;
        }

        public String getWithdrawFailureReason() {
            return this.withdrawFailureReason;
        }

        public int getWithdrawSource() {
            return this.withdrawSource;
        }

        public int getWithdrawStatus() {
            return this.withdrawStatus;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setOperation(int operation) {
            this.operation = operation;
        }

        public void setOperationType(int operationType) {
            this.operationType = operationType;
        }

        public void setWithdrawAccount(String withdrawAccount) {
            this.withdrawAccount = withdrawAccount;
        }

        public void setWithdrawAccountName(String withdrawAccountName) {
            this.withdrawAccountName = withdrawAccountName;
        }

        public void setWithdrawFailureReason(String withdrawFailureReason) {
            this.withdrawFailureReason = withdrawFailureReason;
        }

        public void setWithdrawSource(int withdrawSource) {
            this.withdrawSource = withdrawSource;
        }

        public void setWithdrawStatus(int withdrawStatus) {
            this.withdrawStatus = withdrawStatus;
        }
    }
}
