/*
 * Records the material a coach has submitted, one string per item.
 */
package com.bm.bestrong.module.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class CoachStatus implements Serializable {

    // 身份证照片
    public String idcard;
    // 工作证签章照片
    public String workcard;
    public String offer;

    // 认证
    public String cert;
    // 教练推荐图片
    public String recommendImg;
    // 体能健身项目
    public String sportItems;
    // 体质测试项目
    public String healthItems;

    // 健身房
    public String gym;

    /**
     * An item counts as submitted when its string is neither null nor empty; pass one of this
     * object's fields.
     */
    public boolean isSubmitted(String item) {
        return !TextUtils.isEmpty(item);
    }
}
