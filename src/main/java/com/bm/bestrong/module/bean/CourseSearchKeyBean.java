/*
 * Holds the two filter lists of the course search, levels and body parts, each entry pairing an id
 * with a display name; both kinds of id are strings, not numbers.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Filter keys of the course search
 */
public class CourseSearchKeyBean implements Serializable {
    private List<CourseLevelListBean> courseLevelList;
    private List<BodypartListBean> bodypartList;

    public static class CourseLevelListBean implements Serializable {
        private String levelId;
        private String levelName;

        public String getLevelId() { return levelId; }
        public String getLevelName() { return levelName; }
    }

    /**
     * Body part entries name their label field bodypart rather than bodypartName, so its getter is
     * getBodypart.
     */
    public static class BodypartListBean implements Serializable {
        private String bodypartId;
        private String bodypart;

        public String getBodypartId() { return bodypartId; }
        public String getBodypart() { return bodypart; }
    }

    public List<CourseLevelListBean> getCourseLevelList() { return courseLevelList; }
    public List<BodypartListBean> getBodypartList() { return bodypartList; }
}
