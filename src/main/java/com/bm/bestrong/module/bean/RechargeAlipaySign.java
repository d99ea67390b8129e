/*
 * Pairs a sign string with an order code; no logic.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

public class RechargeAlipaySign implements Serializable {

    public String sign;
    public String orderCode;


}
