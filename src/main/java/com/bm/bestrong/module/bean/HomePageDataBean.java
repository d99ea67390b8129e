/*
 * Holds the whole home page reply as six lists: banners, recommended users, courses, news, topics
 * and circle posts, each with its own nested bean type. Most nested types are read-only; those
 * with setters (the user's follow state, the news fields and counts, typed topics) can be changed
 * on the client after loading. Some mirror beans used elsewhere, such as CourseBannerBean and
 * CircleBean, but are separate classes.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Data of the home page
 */
public class HomePageDataBean implements Serializable {
    private List<BannerBean> banner;
    private List<RecommendUsersBean> recommendUsers;
    private List<CoursesBean> courses;
    private List<NewsBean> news;
    private List<TopicsBeanX> topics;
    private List<CirclesBean> circles;

    /**
     * Has the same fields as CourseBannerBean but is a separate class, so one cannot be passed
     * where the other is expected.
     */
    public static class BannerBean implements Serializable {
        private String title;
        private String img;
        private String content;
        private String linkType;
        /**
         * linkId and linkId2 are boxed Longs and may be null, so unbox them only after a check.
         */
        public Long linkId;
        public Long linkId2;
        public String linkName;
        public int hasAuth;

        public String getTitle() { return title; }
        public String getImg() { return img; }
        public String getContent() { return content; }
        public String getLinkType() { return linkType; }
    }

    public static class RecommendUsersBean implements Serializable {
        private long userId;
        private String nickName;
        private String avatar;
        private String profile;
        private boolean isFriend;

        public long getUserId() { return userId; }
        public String getNickName() { return nickName; }
        public String getAvatar() { return avatar; }
        public String getProfile() { return profile; }
        /**
         * isFriend has a setter, so a follow made from the home page can be shown without
         * reloading.
         */
        public boolean isIsFriend() { return isFriend; }
        public void setIsFriend(boolean isFriend) { this.isFriend = isFriend; }
    }

    public static class CoursesBean implements Serializable {
        private long courseId;
        private String title;
        private String coverImg;
        private int joinCount;
        /**
         * courseLevel, bodyPart and courseTime are plain strings, not ids or numbers.
         */
        private String courseLevel;
        private String bodyPart;
        private String courseTime;
        public int hasAuth;

        public long getCourseId() { return courseId; }
        public String getTitle() { return title; }
        public String getCoverImg() { return coverImg; }
        public int getJoinCount() { return joinCount; }
        public String getCourseLevel() { return courseLevel; }
        public String getBodyPart() { return bodyPart; }
        public String getCourseTime() { return courseTime; }
    }

    /**
     * Most fields have setters, so a NewsBean can be built or edited on the client; collectCount
     * is also public.
     */
    public static class NewsBean implements Serializable {
        private long newsId;
        private String newsTitle;
        private String keywords;
        private String coverImg;
        private String smallImg;
        private String content;
        private String createTm;
        private int readCount;
        private int commentCount;
        /**
         * collected and collectCount are separate fields, so a collect toggle has to update both
         * to keep them consistent.
         */
        public int collectCount;
        private boolean collected;

        public long getNewsId() { return newsId; }
        public void setNewsId(long newsId) { this.newsId = newsId; }
        public String getNewsTitle() { return newsTitle; }
        public void setNewsTitle(String newsTitle) { this.newsTitle = newsTitle; }
        public String getKeywords() { return keywords; }
        public void setKeywords(String keywords) { this.keywords = keywords; }
        public String getCoverImg() { return coverImg; }
        public void setCoverImg(String coverImg) { this.coverImg = coverImg; }
        public String getSmallImg() { return smallImg; }
        public void setSmallImg(String smallImg) { this.smallImg = smallImg; }
        public String getContent() { return content; }
        public String getCreateTm() { return createTm; }
        public void setCreateTm(String createTm) { this.createTm = createTm; }
        public int getReadCount() { return readCount; }
        public int getCommentCount() { return commentCount; }
        public int getCollectCount() { return collectCount; }
        public void setCollectCount(int collectCount) { this.collectCount = collectCount; }
        public boolean isCollected() { return collected; }
        public void setCollected(boolean collected) { this.collected = collected; }
    }

    /**
     * A typed topic is built with setTopic and setNew(true); since topicId and coverImg have no
     * setters, such a topic keeps topicId 0 and coverImg null.
     */
    public static class TopicsBeanX implements Serializable {
        private long topicId;
        private String topic;
        private String coverImg;
        /** Marks a topic the user typed, not yet on the server. */
        private boolean isNew;
        public boolean isNew() { return isNew; }
        public void setNew(boolean isNew) { this.isNew = isNew; }

        public long getTopicId() { return topicId; }
        public String getTopic() { return topic; }
        public void setTopic(String topic) { this.topic = topic; }
        public String getCoverImg() { return coverImg; }
    }

    /**
     * A short form of a circle post for the home feed: topic is one string rather than a list, and
     * there are no like, comment or follow flags and no setters.
     */
    public static class CirclesBean implements Serializable {
        private String circleId;
        private long userId;
        private String nickName;
        private String avatar;
        private String topic;
        private String content;
        private List<String> photos;
        public String videoUrl;
        private int thumbsupCount;
        private int collectCount;
        /**
         * Reuses CircleBean's coach info type, so both feeds read coach details the same way.
         */
        private CircleBean.CoachInfoBean coachInfo;

        public String getCircleId() { return circleId; }
        public long getUserId() { return userId; }
        public String getNickName() { return nickName; }
        public String getAvatar() { return avatar; }
        public String getTopic() { return topic; }
        public String getContent() { return content; }
        public List<String> getPhotos() { return photos; }
        public int getThumbsupCount() { return thumbsupCount; }
        public int getCollectCount() { return collectCount; }
        public CircleBean.CoachInfoBean getCoachInfo() { return coachInfo; }
    }

    /**
     * Each getter returns the stored list itself, not a copy, so changing it changes this bean.
     */
    public List<BannerBean> getBanner() { return banner; }
    public List<RecommendUsersBean> getRecommendUsers() { return recommendUsers; }
    public List<CoursesBean> getCourses() { return courses; }
    public List<NewsBean> getNews() { return news; }
    public List<TopicsBeanX> getTopics() { return topics; }
    public List<CirclesBean> getCircles() { return circles; }
}
