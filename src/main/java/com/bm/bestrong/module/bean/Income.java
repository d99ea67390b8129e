package com.bm.bestrong.module.bean;

import java.io.Serializable;

/**
 * 收入 数据实体
 */
public class Income implements Serializable {
    /**
     * 累计支出
     */
    public double totalExpend;
    /**
     * 累计收入
     */
    public double total;
    /**
     * 今日收入
     */
    public double today;
}
