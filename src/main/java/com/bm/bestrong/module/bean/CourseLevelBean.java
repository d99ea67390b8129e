/*
 * Wraps a list of levels, each pairing a level name with detail text.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;
import java.util.List;

public class CourseLevelBean implements Serializable {

    public List<CourseLevel> list;

    /**
     * CourseLevel is a non-static inner class, so each instance needs an enclosing
     * CourseLevelBean, and serializing it serializes that outer object too.
     */
    public class CourseLevel implements Serializable {
        public String levelName;
        public String detail;
    }
}
