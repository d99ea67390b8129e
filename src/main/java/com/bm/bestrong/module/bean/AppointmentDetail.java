/*
 * Wraps an appointment with its viewer's candidate record, creator, matching condition, praise,
 * participant count and any pending cancel candidate.
 */
package com.bm.bestrong.module.bean;

import com.bm.bestrong.utils.UserHelper;

import java.io.Serializable;

public class AppointmentDetail implements Serializable {
    public Appointment detail;

    public Candidate candidate;

    public Long createBy;//不是创建人就没有数据

    public User creater;

    public AppointCondition condition;

    public Praise praise;

    public int participateCount;

    public Candidate applyCancelCandidate;

    //只有是创建者才有用
    public boolean isOwner(){
        // Null createBy, the case when the viewer is not the creator, gives false, not an
        // exception.
        return createBy != null && createBy.equals(UserHelper.getUserId());
    }
}
