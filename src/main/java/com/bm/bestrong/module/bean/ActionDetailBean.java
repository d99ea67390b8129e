/*
 * Serializable bean with one motion's full detail: body part, difficulty level, method, album,
 * description and video. Private fields sit behind plain getters and setters, while the nested
 * motionRel is a public field. Through motionRel the motion knows its position in its album and
 * the ids and names of its neighbours. All values are filled from outside, and no method here
 * derives or checks anything.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

public class ActionDetailBean implements Serializable {
    /**
     * Body part shown by name; bodypartId is the matching id, and the two are set separately, with
     * no check that they agree.
     */
    private String bodypart;//部位
    private long bodypartId;//部位id
    /**
     * Calorie cost, kept as a whole-number int.
     */
    private int cal;//卡路里消耗
    private String coverImg;//动作封面图
    private int createBy;//创建人
    private String createTm;//创建时间
    private String createTmStr;//创建时间String
    /**
     * Collection state held as a raw int; no method here turns it into a boolean, so callers
     * compare the code themselves.
     */
    private int isCollection;//是否收藏该动作
    private String levelName;//难度等级
    private String methodName;//动作方法
    private int modifyBy;//修改人
    private String modifyTm;//修改时间String
    private String motionDesc;//动作要领描述
    /**
     * Primary id of this motion; MotionRel.lastId and nextId refer to other motions by the same
     * kind of id.
     */
    private long motionId;//动作的id
    private long motionLevelId;//动作难度等级Id
    /**
     * Album name only; the album's size and this motion's place in it come from motionRel, not
     * from this field.
     */
    private String motionLibraryName;//动作所属专辑
    private long motionMethodId;//动作方法id
    private String motionName;//动作名称
    /**
     * Ordering value of this motion, separate from MotionRel.sort, which is the index inside the
     * album.
     */
    private int sort;//排序
    /**
     * Video length is an int and video size a double, so size can carry a fraction while length
     * cannot.
     */
    private int videoLength;//视频时长
    private double videoSize;//视频大小
    private String videoUrl;//视频的链接
    /**
     * Public and without accessors, unlike the private fields above; it stays null unless the
     * incoming data fills it.
     */
    public MotionRel motionRel;

    /**
     * Neighbour information inside the album: sort against totalNum gives the position, for
     * example sort 3 of totalNum 10, and lastId/lastName and nextId/nextName point to the motions
     * before and after.
     */
    public class MotionRel implements Serializable {
        public int sort;  // 当前下标
        public int totalNum;   // 专辑动作个数
        /**
         * Previous and next ids are primitive longs, so an absent neighbour reads as 0, not null.
         */
        public long lastId;   // 上一动作ID
        public String lastName;   // 上一动作名
        public long nextId;   // 下一动作ID
        public String nextName;   // 下一动作名
    }
    /**
     * Getters and setters below only read and write their fields, with no conversion or
     * validation.
     */
    public String getBodypart() {
        return bodypart;
    }

    public void setBodypart(String bodypart) {
        this.bodypart = bodypart;
    }

    public long getBodypartId() {
        return bodypartId;
    }

    public void setBodypartId(long bodypartId) {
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

    public int getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(int isCollection) {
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

    public long getMotionLevelId() {
        return motionLevelId;
    }

    public void setMotionLevelId(long motionLevelId) {
        this.motionLevelId = motionLevelId;
    }

    public String getMotionLibraryName() {
        return motionLibraryName;
    }

    public void setMotionLibraryName(String motionLibraryName) {
        this.motionLibraryName = motionLibraryName;
    }

    public long getMotionMethodId() {
        return motionMethodId;
    }

    public void setMotionMethodId(long motionMethodId) {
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

    public int getVideoLength() {
        return videoLength;
    }

    public void setVideoLength(int videoLength) {
        this.videoLength = videoLength;
    }

    public double getVideoSize() {
        return videoSize;
    }

    public void setVideoSize(double videoSize) {
        this.videoSize = videoSize;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
