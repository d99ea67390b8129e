/*
 * Holds an account's balance and pay-password flag; hasPayPwd() is true only when hasPassword is
 * exactly 1, and null counts as false.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

public class AccountBalance implements Serializable {

    public Integer hasPassword;
    public String modifyTm;
    public Double money;

    public boolean hasPayPwd() {
        return hasPassword != null && hasPassword == 1;
    }
}
