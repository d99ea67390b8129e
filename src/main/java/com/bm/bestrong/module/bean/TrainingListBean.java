/*
 * One user who joined a training: id and coach flag through getters, avatar and nick name as
 * public fields.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

/**
 * A user who joined a training
 */
public class TrainingListBean implements Serializable {
    private long userId;
    private String isCoach;
    public String avatar;
    public String nickName;

    public long getUserId() { return userId; }
    public String getIsCoach() { return isCoach; }
}
