package com.bm.bestrong.module.bean;

/**
 * Not Serializable, unlike most beans here, so it cannot be passed where a Serializable is
 * required.
 */
public class CoachExamineStatus {

    /**
     * status : 审核状态
     * statusStr : "审核失败 ,审核中 ,审核成功 "
     */

    public String status;
    public String statusStr;

}
