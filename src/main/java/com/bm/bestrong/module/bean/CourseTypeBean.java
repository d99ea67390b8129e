/*
 * Holds one course type as a string id and a name; both have setters, so an entry can be made on
 * the client and not only read from the server.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

/**
 * Course type; an empty id means all types
 */
public class CourseTypeBean implements Serializable {
    private String courseTypeId;
    private String courseTypeName;

    public String getCourseTypeId() { return courseTypeId; }
    public void setCourseTypeId(String courseTypeId) { this.courseTypeId = courseTypeId; }
    public String getCourseTypeName() { return courseTypeName; }
    public void setCourseTypeName(String courseTypeName) { this.courseTypeName = courseTypeName; }
}
