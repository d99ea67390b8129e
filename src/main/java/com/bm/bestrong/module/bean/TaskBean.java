/*
 * Counters for tasks done today and in total, plus an integer status.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

public class TaskBean implements Serializable {
    public int todayNum;    // 今天完成
    public int totalNum;    // 共完成
    public int status;
}
