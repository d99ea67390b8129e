/*
 * Holds one change record with a direction flag, an amount, a running total and descriptive
 * strings.
 */
package com.bm.bestrong.module.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 零钱变化记录
 */
public class MoneyChange implements Serializable {
    /**
     * addSub	用于判断加，还是减的标志  0增加，其他为减少
     */
    @SerializedName("addSub")
    public int type;
    public String changeType;
    public String month;
    public String orderNo;
    public String orderType;
    public String remark;
    /**
     * A Long, so it stays null until set, unlike the primitive fields.
     */
    public Long accountId;
    /**
     * changeAmount	变化金额
     */
    @SerializedName("changeAmount")
    public double amount;
    /**
     * createTm	时间
     */
    public String createTm;
    /**
     * total	总额
     */
    public double total;

    /**
     * @return 是否是收入
     */
    public boolean isIncome() {
        // Only an addSub of 0 counts as income; 1, -1 or any other value returns false.
        return type == 0;
    }
}
