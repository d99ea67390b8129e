/*
 * Public value holder for an image address, a course name and a count; it has no no-arg
 * constructor, so all three are given at creation.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

public class CourseIntroduceBean implements Serializable {
    public String image;// 图片地址
    public String courseName;// 课程名称
    public int num;// 课程数量

    public CourseIntroduceBean(String image, String courseName, int num) {
        this.image = image;
        this.courseName = courseName;
        this.num = num;
    }
}
