/*
 * A titled group of courses for new users, each entry a ListBean. Entries carry id, title, cover,
 * join count, level and time behind getters.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Courses pushed to new users
 */
public class NewToLearnBean implements Serializable {
    private long pushId;
    private String pushTitle;
    private List<ListBean> list;

    public static class ListBean implements Serializable {
        private long courseId;
        private String title;
        private String coverImg;
        private int joinCount;
        private String courseLevel;
        private String courseTime;
        /**
         * The only public field of an entry, an int with no getter, read and written directly; its
         * values are not given a meaning here.
         */
        public int hasAuth;

        public long getCourseId() { return courseId; }
        public String getTitle() { return title; }
        public String getCoverImg() { return coverImg; }
        public int getJoinCount() { return joinCount; }
        public String getCourseLevel() { return courseLevel; }
        public String getCourseTime() { return courseTime; }
    }

    public long getPushId() { return pushId; }
    public String getPushTitle() { return pushTitle; }
    public List<ListBean> getList() { return list; }
}
