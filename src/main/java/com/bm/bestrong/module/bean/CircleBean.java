/*
 * Holds one movement-circle post as read from the API: author, text, time, place, media, counters,
 * and the viewer's like, collect and follow flags, with three nested lists for coach details,
 * mentioned users and topics. Counters and flags that have setters can be changed on the object in
 * place after it was loaded; everything else is read-only.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A post of the movement circle
 */
public class CircleBean implements Serializable {
    private String circleId;
    private long userId;
    private String nickName;
    private String avatar;
    /**
     * isCoach is a string, not a boolean, so callers compare its text value.
     */
    private String isCoach;
    private String content;
    private String createTm;
    private String address;
    /**
     * Latitude and longitude arrive as strings and must be parsed before any numeric or map use.
     */
    private String latitude;
    private String longitude;
    private List<String> photos;
    /**
     * videoUrl, thumbsupCount and collectCount are public, so they can be changed without a
     * setter; collectCount has a getter only.
     */
    public String videoUrl;
    public int thumbsupCount;
    private int commentCount;
    public int collectCount;
    private boolean collected;
    private boolean liked;
    private boolean isFollow;
    /**
     * coachInfo, ats and topics have getters only and are returned as held, not copied, so editing
     * a returned list edits this post.
     */
    private CoachInfoBean coachInfo;
    private List<AtsBean> ats;
    private List<TopicsBean> topics;

    /**
     * Also used as the coach info of HomePageDataBean.CirclesBean.
     */
    public static class CoachInfoBean implements Serializable {
        private String gymName;
        private String healthItems;
        private String sportItems;
        private List<String> albums;

        public String getGymName() { return gymName; }
        public String getHealthItems() { return healthItems; }
        public String getSportItems() { return sportItems; }
        public List<String> getAlbums() { return albums; }
    }

    public static class AtsBean implements Serializable {
        private long userId;
        private String nickName;

        public long getUserId() { return userId; }
        public String getNickName() { return nickName; }
    }

    public static class TopicsBean implements Serializable {
        private long topicId;
        private String topic;

        public long getTopicId() { return topicId; }
        public String getTopic() { return topic; }
    }

    public String getCircleId() { return circleId; }
    public long getUserId() { return userId; }
    public String getNickName() { return nickName; }
    public String getAvatar() { return avatar; }
    public String getIsCoach() { return isCoach; }
    public String getContent() { return content; }
    public String getCreateTm() { return createTm; }
    public String getAddress() { return address; }
    public String getLatitude() { return latitude; }
    public String getLongitude() { return longitude; }
    public List<String> getPhotos() { return photos; }
    public int getThumbsupCount() { return thumbsupCount; }
    public void setThumbsupCount(int thumbsupCount) { this.thumbsupCount = thumbsupCount; }
    public int getCommentCount() { return commentCount; }
    public void setCommentCount(int commentCount) { this.commentCount = commentCount; }
    public int getCollectCount() { return collectCount; }
    /**
     * The collected flag's getter is named getCollected, not isCollected, unlike the getters of
     * liked and isFollow.
     */
    public boolean getCollected() { return collected; }
    public void setCollected(boolean collected) { this.collected = collected; }
    public boolean isLiked() { return liked; }
    public void setLiked(boolean liked) { this.liked = liked; }
    public boolean isIsFollow() { return isFollow; }
    public void setIsFollow(boolean isFollow) { this.isFollow = isFollow; }
    public CoachInfoBean getCoachInfo() { return coachInfo; }
    public List<AtsBean> getAts() { return ats; }
    public List<TopicsBean> getTopics() { return topics; }
}
