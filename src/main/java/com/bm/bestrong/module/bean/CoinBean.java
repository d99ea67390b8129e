/*
 * A user's coin account: balance, total earnings, latest and today's earnings, and a password
 * flag.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

public class CoinBean implements Serializable{

    public long coinId;
    public float money;// 金币数
    public float moneyEarn;// 累计金额
    public float runCycleEarn;//本次最新收入
    public float dateEarn;//今日收入
    public long userId;
    public String modifyTm;
    public int hasPassword;

}
