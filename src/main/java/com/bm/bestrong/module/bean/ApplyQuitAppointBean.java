/*
 * Groups the candidate, praise and user records of a participant who applied to quit.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

/**
 * 申请退出后的约参赛者
 */
public class ApplyQuitAppointBean implements Serializable {
    public Candidate candidate; //退出候选人信息
    public Praise praise;   //参赛者的点赞信息
    public User user;   //参赛者信息
}
