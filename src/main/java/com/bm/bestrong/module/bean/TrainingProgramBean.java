/*
 * Describes one training motion: body part, calorie value, cover image, level and method names and
 * ids, library name, description, video URL, audit fields and sort key. Every private field has a
 * plain getter and setter that store and return values unchanged. The public isSelect flag has no
 * accessors.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

public class TrainingProgramBean implements Serializable {

    private String bodypart;
    /**
     * bodypartId is an int here but a long in TrainingCategoryBean, so comparing it with that
     * class's id widens this one to long.
     */
    private int bodypartId;
    /**
     * cal is an int, so fractional calorie values cannot be held.
     */
    private int cal;
    private String coverImg;
    private int createBy;
    private String createTm;
    /**
     * createTm and createTmStr are stored independently; no method derives one from the other.
     */
    private String createTmStr;
    /**
     * isCollection is a string flag, and no method here turns it into a boolean.
     */
    private String isCollection;
    private String levelName;
    private String methodName;
    private int modifyBy;
    private String modifyTm;
    private String motionDesc;
    /**
     * motionId is the only id held as a long; bodypartId, motionLevelId and motionMethodId are
     * ints.
     */
    private long motionId;
    private int motionLevelId;
    /**
     * motionLibraryName holds a library name as text, with no library id stored alongside it.
     */
    private String motionLibraryName;
    private int motionMethodId;
    private String motionName;
    /**
     * sort is only stored; the class never orders instances by it.
     */
    private int sort;
    /**
     * videoUrl is returned exactly as set, and is null when never set.
     */
    private String videoUrl;
    /**
     * isSelect starts false on each new instance and is read and written directly, with no setter.
     */
    public boolean isSelect;

    public String getBodypart() {
        return bodypart;
    }

    public void setBodypart(String bodypart) {
        this.bodypart = bodypart;
    }

    public int getBodypartId() {
        return bodypartId;
    }

    public void setBodypartId(int bodypartId) {
        this.bodypartId = bodypartId;
    }

    public int getCal() {
        return cal;
    }

    public void setCal(int cal) {
        this.cal = cal;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public int getCreateBy() {
        return createBy;
    }

    public void setCreateBy(int createBy) {
        this.createBy = createBy;
    }

    public String getCreateTm() {
        return createTm;
    }

    public void setCreateTm(String createTm) {
        this.createTm = createTm;
    }

    public String getCreateTmStr() {
        return createTmStr;
    }

    public void setCreateTmStr(String createTmStr) {
        this.createTmStr = createTmStr;
    }

    public String getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(String isCollection) {
        this.isCollection = isCollection;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getMethodName() {
        return methodName;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public int getModifyBy() {
        return modifyBy;
    }

    public void setModifyBy(int modifyBy) {
        this.modifyBy = modifyBy;
    }

    public String getModifyTm() {
        return modifyTm;
    }

    public void setModifyTm(String modifyTm) {
        this.modifyTm = modifyTm;
    }

    public String getMotionDesc() {
        return motionDesc;
    }

    public void setMotionDesc(String motionDesc) {
        this.motionDesc = motionDesc;
    }

    public long getMotionId() {
        return motionId;
    }

    public void setMotionId(long motionId) {
        this.motionId = motionId;
    }

    public int getMotionLevelId() {
        return motionLevelId;
    }

    public void setMotionLevelId(int motionLevelId) {
        this.motionLevelId = motionLevelId;
    }

    public String getMotionLibraryName() {
        return motionLibraryName;
    }

    public void setMotionLibraryName(String motionLibraryName) {
        this.motionLibraryName = motionLibraryName;
    }

    public int getMotionMethodId() {
        return motionMethodId;
    }

    public void setMotionMethodId(int motionMethodId) {
        this.motionMethodId = motionMethodId;
    }

    public String getMotionName() {
        return motionName;
    }

    public void setMotionName(String motionName) {
        this.motionName = motionName;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
