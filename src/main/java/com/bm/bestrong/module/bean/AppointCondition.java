/*
 * Holds an appointment's matching limits, which are distance, gender, and height and age ranges.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

public class AppointCondition implements Serializable {
    public Long conditionId;

    public int distance;

    public String gender;

    public Long dateId;

    /**
     * Min and max are separate fields, and nothing checks that min is at most max.
     */
    public int minHeight;

    public int maxHeight;

    public int minAge;

    public int maxAge;
}
