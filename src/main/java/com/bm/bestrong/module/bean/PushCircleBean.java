/*
 * A new post being put together before it is sent: callers fill it through setters only, since
 * there are no getters. Text, the auth and circle type values, place and coordinates, an optional
 * video URL or photo list, a gym, and the lists of mentioned users and topics travel together in
 * this one object.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A new post, sent as the request body
 */
public class PushCircleBean implements Serializable {
    private String content;
    private String auth;
    private String circleType;
    private String address;
    /**
     * Latitude, longitude and gymId stay 0 unless set.
     */
    private double latitude;
    private double longitude;
    private String videoUrl;
    private List<String> photos;
    private long gymId;
    private String gymName;
    private List<AtsBean> ats;
    private List<TopicsBean> topics;

    /**
     * A mentioned user, fixed once through the constructor; it has no setters or getters.
     */
    public static class AtsBean implements Serializable {
        private String nickName;
        private String userId;
        public AtsBean(String nickName, String userId) {
            this.nickName = nickName;
            this.userId = userId;
        }
    }

    /**
     * A topic tag with its id, likewise fixed at construction.
     */
    public static class TopicsBean implements Serializable {
        private String topic;
        private String topicId;
        public TopicsBean(String topic, String topicId) {
            this.topic = topic;
            this.topicId = topicId;
        }
    }

    public void setContent(String content) { this.content = content; }
    public void setAuth(String auth) { this.auth = auth; }
    public void setCircleType(String circleType) { this.circleType = circleType; }
    public void setAddress(String address) { this.address = address; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    public void setVideoUrl(String videoUrl) { this.videoUrl = videoUrl; }
    public void setPhotos(List<String> photos) { this.photos = photos; }
    public void setGymId(long gymId) { this.gymId = gymId; }
    public void setGymName(String gymName) { this.gymName = gymName; }
    public void setAts(List<AtsBean> ats) { this.ats = ats; }
    public void setTopics(List<TopicsBean> topics) { this.topics = topics; }
}
