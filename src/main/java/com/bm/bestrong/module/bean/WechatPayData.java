/*
 * Order parameters for a WeChat payment, passed on as received; all are strings, timestamp
 * included.
 */
package com.bm.bestrong.module.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Order parameters of a WeChat payment
 */
public class WechatPayData implements Serializable {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    /**
     * The JSON key is "package", a Java keyword, so the field is named packageStr and Gson maps it
     * through this annotation.
     */
    @SerializedName("package")
    private String packageStr;
    private String sign;

    public String getAppid() { return appid; }
    public String getPartnerid() { return partnerid; }
    public String getPrepayid() { return prepayid; }
    public String getNoncestr() { return noncestr; }
    public String getTimestamp() { return timestamp; }
    public String getPackageStr() { return packageStr; }
    public String getSign() { return sign; }
}
