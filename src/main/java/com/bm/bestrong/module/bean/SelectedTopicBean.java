/*
 * Holds one topic entry: a cover image, topic text, optional content and participant count. It
 * also holds server-side fields that are reached only through accessors. Both constructors fill
 * only the display fields, and the getters and setters read and write the same fields that are
 * also public.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

public class SelectedTopicBean implements Serializable {
    /**
     * No constructor sets createTm, isCulling or topicId, so they stay null or 0 until their
     * setters run.
     */
    private String createTm;
    private String isCulling;
    private long topicId;
    public String coverImg;
    public String topic;
    /**
     * title has no getter or setter, and no constructor sets it.
     */
    public String title;
    public String content;
    // 参与人数
    public int joinCount;

    /**
     * Leaves content and title null and joinCount at 0.
     */
    public SelectedTopicBean(String coverImg, String topic) {
        this.coverImg = coverImg;
        this.topic = topic;
    }

    public SelectedTopicBean(String coverImg, String topic, String content, int joinCount) {
        this.coverImg = coverImg;
        this.topic = topic;
        this.content = content;
        this.joinCount = joinCount;
    }

    public String getCreateTm() {
        return createTm;
    }

    public void setCreateTm(String createTm) {
        this.createTm = createTm;
    }

    public String getIsCulling() {
        return isCulling;
    }

    public void setIsCulling(String isCulling) {
        this.isCulling = isCulling;
    }

    public long getTopicId() {
        return topicId;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getJoinCount() {
        return joinCount;
    }

    public void setJoinCount(int joinCount) {
        this.joinCount = joinCount;
    }
}
