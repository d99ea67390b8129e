/*
 * One expense row with a date, image URL, time, name and amount. All are strings set at
 * construction, so the amount must be parsed before any arithmetic.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

public class CostBean implements Serializable{

    public String time;
    public String imageUrl;
    public String costTime;
    public String costName;
    public String money;

    public CostBean(String time, String imageUrl, String costTime, String costName, String money){
        this.time = time;
        this.imageUrl = imageUrl;
        this.costTime = costTime;
        this.costName = costName;
        this.money = money;
    }
}
