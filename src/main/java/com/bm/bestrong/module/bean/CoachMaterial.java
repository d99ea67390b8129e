/*
 * Base type for coach review records. It holds a status string and turns it into a display label.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

public class CoachMaterial implements Serializable {

    public static final String WAITING = "waiting";
    public static final String FAIL = "fail";
    public static final String SUCCESS = "success";

    /** 认证状态:waiting:等待认证,fail:认证失败,success:认证成功 */
    public String status;

    /** 格式化认证状态 */
    public String formatStatus() {
        String s = "";
        // Matches only the three status constants; any other string leaves the label empty.
        switch (status) {
            case WAITING:
                s = "审核中";
                break;
            case FAIL:
                s = "审核失败";
                break;
            case SUCCESS:
                s = "审核成功";
                break;
        }
        return s;
    }

}
