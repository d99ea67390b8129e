/*
 * Holds a purchase flag, one Millionaire item and two MyRankBean rankings. Millionaire is a static
 * nested class with its own accessors, so it can be created on its own, while MyRankBean is an
 * inner class whose instances need a MillionaireBean to be created. isBuy and millionaire are
 * private behind accessors, whereas the two rankings are public fields that are read and written
 * directly.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

public class MillionaireBean implements Serializable {
    /**
     * An int kept as given; unset, it reads 0.
     */
    private int isBuy;
    private Millionaire millionaire;
    public MyRankBean myRankToday;
    public MyRankBean myRankFromAll;

    public int getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(int isBuy) {
        this.isBuy = isBuy;
    }

    public Millionaire getMillionaire() {
        return millionaire;
    }

    public void setMillionaire(Millionaire millionaire) {
        this.millionaire = millionaire;
    }


    /**
     * Being non-static, each instance holds a reference to its enclosing MillionaireBean, and Java
     * serialization writes that outer object too.
     */
    public class MyRankBean implements Serializable{
        /** 头像 */
        public String avatar;
        /** 排名 */
        public String rank;
        /** 昵称 */
        public String userName;
        /** 金额 */
        public double amount;
        /** 用户id */
        public long userId;
    }



    /**
     * Static, so it can be built without a MillionaireBean; its fields are private and reached
     * only through the accessors below.
     */
    public static class Millionaire implements Serializable {

        private long millionaireId;
        private String vedioUrl;
        private String vedioImg;
        private String title;
        private String titleTag;
        private String sketch;
        private String detail;
        /**
         * createBy and createTm are Strings, unlike modifyBy (int) and modifyTm (long); their
         * getters return Object, so callers must cast to String to use text methods.
         */
        private String createBy;
        private String createTm;
        private int modifyBy;
        /**
         * A long, so this time value is numeric while createTm is text.
         */
        private long modifyTm;

        public long getMillionaireId() {
            return millionaireId;
        }

        public void setMillionaireId(long millionaireId) {
            this.millionaireId = millionaireId;
        }

        public String getVedioUrl() {
            return vedioUrl;
        }

        public void setVedioUrl(String vedioUrl) {
            this.vedioUrl = vedioUrl;
        }

        public String getVedioImg() {
            return vedioImg;
        }

        public void setVedioImg(String vedioImg) {
            this.vedioImg = vedioImg;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitleTag() {
            return titleTag;
        }

        public void setTitleTag(String titleTag) {
            this.titleTag = titleTag;
        }

        public String getSketch() {
            return sketch;
        }

        public void setSketch(String sketch) {
            this.sketch = sketch;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        /**
         * Returns the String field typed as Object; the setter still accepts only a String.
         */
        public Object getCreateBy() {
            return createBy;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public Object getCreateTm() {
            return createTm;
        }

        public void setCreateTm(String createTm) {
            this.createTm = createTm;
        }

        public int getModifyBy() {
            return modifyBy;
        }

        public void setModifyBy(int modifyBy) {
            this.modifyBy = modifyBy;
        }

        public long getModifyTm() {
            return modifyTm;
        }

        public void setModifyTm(long modifyTm) {
            this.modifyTm = modifyTm;
        }
    }

}
