/*
 * Holds one cookbook goal as a numeric id and a name, both read-only.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

/**
 * A cookbook goal
 */
public class GoalBean implements Serializable {
    private long id;
    private String goalName;

    public long getId() { return id; }
    public String getGoalName() { return goalName; }
}
