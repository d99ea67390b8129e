/*
 * Represents one sign-up for an appointment, with contact details, payment and selection flags,
 * and a status string that the two status checks group.
 */
package com.bm.bestrong.module.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Candidate implements Serializable {

    public Long candidateId;
    public Long userId;
    public Long dateId;
    public String status;
    public String reason;

    /**
     * 该候选人是否缴费 0: 未缴纳 1: 已缴纳
     */
    public int isPaid;

    /**
     * 是否被选中 1: 没被选中 2：选中
     */
    public int isCheck = 1;

    public String cellphone;
    // 微信id
    @SerializedName("weixin")
    public String wx;
    // qq id
    public String qq;

    // 用户头像
    public String avatar;
    // 用户真实名字
    public String realName;
    public String checkTime;
    // 报名时间
    public String candidateTm;

    public String applyCancelTm;

    /**
     * Only 1 counts as paid.
     */
    public boolean isPaid() {
        return isPaid == 1;
    }

    public boolean isCheck() {
        // The field starts at 1, so a new candidate reads as unselected until it is set to 2; any
        // other value also reads as unselected.
        return 2 == isCheck;
    }

    /**
     * 已报名或取消确认中
     */
    public boolean isLocked() {
        // Calling equals on the literals means a null status returns false.
        return "success".equals(status) || "applyCancel".equals(status);
    }

    /**
     * 已报名、取消确认中或约定已有结果
     */
    public boolean isMember() {
        // Wider than isLocked, because it also accepts the two finished outcomes.
        return "success".equals(status) || "applyCancel".equals(status)
                || "dateSuccess".equals(status) || "dateFail".equals(status);
    }
}
