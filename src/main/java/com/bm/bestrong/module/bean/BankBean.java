/*
 * Carries a bank name, account, image reference and selection flag, all set at construction, for
 * one selectable bank entry.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

public class BankBean implements Serializable {
    /**银行名称*/
    public String bankName;
    /**账号*/
    public String account;
    /**图片*/
    public String image;
    /**是否被选*/
    public boolean isSelect;

    public BankBean(String image, String bankName, String account,boolean isSelect){
        this.account = account;
        this.bankName = bankName;
        this.image =image;
        this.isSelect = isSelect;
    }
}
