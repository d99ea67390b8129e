/*
 * Holds a course name, a join count and a course image, all as strings set by the one constructor.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

public class TrainingCourseIntroduceBean implements Serializable{

    /**
     * joinNum is taken as text, not as a number.
     */
    public TrainingCourseIntroduceBean(String courseName, String joinNum, String courseImage) {
        this.courseName = courseName;
        this.joinNum = joinNum;
        this.courseImage = courseImage;
    }
    public String courseName;
    public String joinNum;
    public String courseImage;
}
