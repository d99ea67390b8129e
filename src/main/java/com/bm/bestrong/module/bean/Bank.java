/*
 * Describes one payout account, a bank card or a payment service, and maps its type text to an
 * icon resource for display.
 */
package com.bm.bestrong.module.bean;

import com.bm.bestrong.R;

import java.io.Serializable;

public class Bank implements Serializable {

    // 银行类型 - 用来确定银行图标
    public String accountType;
    // 开户银行
    public String name;
    public Long accountId;
    public String createTm;
    public Long userId;
    // 银行卡号带空格
    public String accountNoStr;
    public Integer isDefault;
    // 支行名称
    public String openAccountBranch;
    // 开户地区
    public String openAccountDistrict;
    // 银行卡号
    public String accountNo;

    /**
     * Only the type is set here, which is enough for getIcon; every other field stays null until
     * assigned.
     */
    public Bank(String accountType) {
        this.accountType = accountType;
    }

    public boolean isDefault() {
        // Only the value 1 means default; any other number reads as not default.
        return isDefault == 1;
    }

    public int getIcon() {
        int icon;
        // Matches the exact type text against five bank names and one payment service; any other
        // text, even a near spelling, gets the generic bank icon.
        switch (accountType) {
            case "支付宝":
                icon = R.mipmap.icon_pay_ali;
                break;
            case "中国银行":
                icon = R.mipmap.zhongguo;
                break;
            case "中国建设银行":
                icon = R.mipmap.jianshe;
                break;
            case "中国工商银行":
                icon = R.mipmap.gongshang;
                break;
            case "中国农业银行":
                icon = R.mipmap.nongye;
                break;
            case "招商银行":
                icon = R.mipmap.zhaoshang;
                break;
            default:
                icon = R.mipmap.other_bank;
        }
        return icon;
    }
}
