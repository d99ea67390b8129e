/*
 * One training history row with time, action and total times, all held as strings.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

public class TrainHistoryBean implements Serializable {

    public String action;
    public String totalTimes;
    public String time;

    /**
     * Takes time first, although the fields list it last.
     */
    public TrainHistoryBean(String time, String action, String totalTimes) {
        this.action = action;
        this.totalTimes = totalTimes;
        this.time = time;
    }
}
