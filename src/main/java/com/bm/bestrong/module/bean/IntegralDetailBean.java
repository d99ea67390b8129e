package com.bm.bestrong.module.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 积分记录
 * type 0获得，其他为消费
 * changeAmount 获得或者消费积分值
 * changeType  获得或者消费类型
 * createTm 获得或消费时间
 */
public class IntegralDetailBean implements Serializable {

    public int type;
    public String changeType;
    public String createTm;
    /**
     * JSON key changeAmount is read into amount.
     */
    @SerializedName("changeAmount")
    public double amount;

    /**
     * @return 是否是收入
     */
    public boolean isIncome(){
        // Only 0 is income; every other type counts as spending.
        return type == 0;
    }
}
