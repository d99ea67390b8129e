/*
 * Models a day's summary as a tree. The top bean holds counts and totals, one SleepRecondBean, a
 * list of TrainBodyPartBean whose entries each hold TrainRecondListBean records, and a list of
 * FoodRecondBean whose entries each hold FoodRecondDetailListBean items. Every level is a
 * getter/setter bean with no computation, so totals such as totalEatK are not derived from the
 * lists and can disagree with them. Setters keep the list references they are given and getters
 * return those same references, so the tree is shared, not copied, between the code that builds it
 * and the code that reads it.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One day's training, sleep and food summary. All of the nested types implement Serializable,
 * so Java serialization of this bean also writes sleepRecond and the foodRecondList elements.
 */
public class OneDayTrainInfoBean implements Serializable {

    /**
     * A double, so a fractional average is kept; it is not computed here from the duration values
     * of the training records.
     */
    private double averageDuration;
    /**
     * SleepRecondBean is Serializable; a non-null value here is written when this bean is
     * serialized.
     */
    private SleepRecondBean sleepRecond;
    /**
     * A stored total only; nothing here sums foodTotal across foodRecondList to fill it.
     */
    private double totalEatK;
    /**
     * cycleNum and trainNum are plain ints set by callers; trainNum is not kept equal to the size
     * of trainBodyPartList or of any inner list.
     */
    private int cycleNum;
    private int trainNum;
    /**
     * Null until setTrainBodyPartList is called, so a caller that walks it must handle null as
     * well as an empty list.
     */
    private List<TrainBodyPartBean> trainBodyPartList;
    /**
     * Elements are FoodRecondBean, which is Serializable, like the element type of
     * trainBodyPartList.
     */
    private List<FoodRecondBean> foodRecondList;

    public double getAverageDuration() {
        return averageDuration;
    }

    public void setAverageDuration(double averageDuration) {
        this.averageDuration = averageDuration;
    }

    public int getCycleNum() {
        return cycleNum;
    }

    public void setCycleNum(int cycleNum) {
        this.cycleNum = cycleNum;
    }

    public SleepRecondBean getSleepRecond() {
        return sleepRecond;
    }

    /**
     * Accepts null, which leaves the day without a sleep record; getSleepRecond then returns null.
     */
    public void setSleepRecond(SleepRecondBean sleepRecond) {
        this.sleepRecond = sleepRecond;
    }

    public double getTotalEatK() {
        return totalEatK;
    }

    public void setTotalEatK(double totalEatK) {
        this.totalEatK = totalEatK;
    }

    public int getTrainNum() {
        return trainNum;
    }

    public void setTrainNum(int trainNum) {
        this.trainNum = trainNum;
    }

    public List<FoodRecondBean> getFoodRecondList() {
        return foodRecondList;
    }

    /**
     * Keeps the passed list itself, so adding to that list later also changes what
     * getFoodRecondList returns.
     */
    public void setFoodRecondList(List<FoodRecondBean> foodRecondList) {
        this.foodRecondList = foodRecondList;
    }

    public List<TrainBodyPartBean> getTrainBodyPartList() {
        return trainBodyPartList;
    }

    public void setTrainBodyPartList(List<TrainBodyPartBean> trainBodyPartList) {
        this.trainBodyPartList = trainBodyPartList;
    }

    /**
     * One body-part group of a day's training: totals for time, energy and distance sit beside the
     * per-exercise records in trainRecondList. The totals are independent fields, so a group can
     * hold totalTime 0 with a non-empty list.
     */
    public static class TrainBodyPartBean implements Serializable{

        /**
         * An int, while totalExpendK and totalDistance are doubles.
         */
        private int totalTime;
        private double totalExpendK;
        private double totalDistance;
        /**
         * bodypartStr and bodypart are separate strings with separate setters; nothing here
         * derives one from the other.
         */
        private String bodypartStr;
        private long bodypartId;
        private String bodypart;
        /**
         * Kept as a String rather than a boolean; this class gives its values no meaning.
         */
        private String haveOxygen;
        private String trainRecondTime;
        private String icon;


        /**
         * Null until setTrainRecondList is called. Each element carries its own bodyPart,
         * bodypartId and bodyParIcon, which are not checked against this group's bodypart,
         * bodypartId and icon.
         */
        private List<TrainRecondListBean> trainRecondList;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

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

        public String getBodypartStr() {
            return bodypartStr;
        }

        public void setBodypartStr(String bodypartStr) {
            this.bodypartStr = bodypartStr;
        }

        public String getHaveOxygen() {
            return haveOxygen;
        }

        public void setHaveOxygen(String haveOxygen) {
            this.haveOxygen = haveOxygen;
        }

        public double getTotalDistance() {
            return totalDistance;
        }

        public void setTotalDistance(double totalDistance) {
            this.totalDistance = totalDistance;
        }

        public double getTotalExpendK() {
            return totalExpendK;
        }

        public void setTotalExpendK(double totalExpendK) {
            this.totalExpendK = totalExpendK;
        }

        public int getTotalTime() {
            return totalTime;
        }

        public void setTotalTime(int totalTime) {
            this.totalTime = totalTime;
        }

        public String getTrainRecondTime() {
            return trainRecondTime;
        }

        public void setTrainRecondTime(String trainRecondTime) {
            this.trainRecondTime = trainRecondTime;
        }

        public List<TrainRecondListBean> getTrainRecondList() {
            return trainRecondList;
        }

        public void setTrainRecondList(List<TrainRecondListBean> trainRecondList) {
            this.trainRecondList = trainRecondList;
        }

        /**
         * One exercise record. It is static nested, so it can be created without an enclosing
         * instance, e.g. new OneDayTrainInfoBean.TrainBodyPartBean.TrainRecondListBean().
         */
        public static class TrainRecondListBean implements Serializable{

            private long trainRecondId;
            private long userId;
            /**
             * slotTime, trainRecondDate, trainRecondTime, createTm and modifyTm are all Strings,
             * and this class neither parses nor checks their format.
             */
            private String slotTime;
            private long motionId;
            private String motionName;
            private String coverImg;
            /**
             * distance and calories are doubles, while groupNum, duration, timeNum and powerLevel
             * are ints.
             */
            private double distance;
            private int groupNum;
            private int duration;
            private int timeNum;
            private int powerLevel;
            private double calories;
            private String trainRecondDate;
            private String trainRecondTime;
            private int createBy;
            private String createTm;
            private int modifyBy;
            private String modifyTm;
            private String bodyPart;
            private long bodypartId;
            /**
             * Independent of the enclosing group's icon field; each is set through its own setter
             * and they can differ.
             */
            private String bodyParIcon;

            public String getBodyPart() {
                return bodyPart;
            }

            public void setBodyPart(String bodyPart) {
                this.bodyPart = bodyPart;
            }

            public long getBodypartId() {
                return bodypartId;
            }

            public void setBodypartId(long bodypartId) {
                this.bodypartId = bodypartId;
            }

            public double getCalories() {
                return calories;
            }

            /**
             * The int argument widens into the double field, so after setCalories(350),
             * getCalories returns 350.0.
             */
            public void setCalories(int calories) {
                this.calories = calories;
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

            public double getDistance() {
                return distance;
            }

            public void setDistance(double distance) {
                this.distance = distance;
            }

            public int getDuration() {
                return duration;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public int getGroupNum() {
                return groupNum;
            }

            public void setGroupNum(int groupNum) {
                this.groupNum = groupNum;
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

            public long getMotionId() {
                return motionId;
            }

            public void setMotionId(long motionId) {
                this.motionId = motionId;
            }

            public String getMotionName() {
                return motionName;
            }

            public void setMotionName(String motionName) {
                this.motionName = motionName;
            }

            public int getPowerLevel() {
                return powerLevel;
            }

            public void setPowerLevel(int powerLevel) {
                this.powerLevel = powerLevel;
            }

            public String getSlotTime() {
                return slotTime;
            }

            public void setSlotTime(String slotTime) {
                this.slotTime = slotTime;
            }

            public int getTimeNum() {
                return timeNum;
            }

            public void setTimeNum(int timeNum) {
                this.timeNum = timeNum;
            }

            public String getTrainRecondDate() {
                return trainRecondDate;
            }

            public void setTrainRecondDate(String trainRecondDate) {
                this.trainRecondDate = trainRecondDate;
            }

            public long getTrainRecondId() {
                return trainRecondId;
            }

            public void setTrainRecondId(long trainRecondId) {
                this.trainRecondId = trainRecondId;
            }

            public String getTrainRecondTime() {
                return trainRecondTime;
            }

            public void setTrainRecondTime(String trainRecondTime) {
                this.trainRecondTime = trainRecondTime;
            }

            public long getUserId() {
                return userId;
            }

            public void setUserId(long userId) {
                this.userId = userId;
            }

            public void setBodyParIcon(String bodyParIcon) {
                this.bodyParIcon = bodyParIcon;
            }

            public String getBodyParIcon() {
                return bodyParIcon;
            }
        }
    }

    /**
     * Static nested and Serializable, like TrainBodyPartBean; see the note on sleepRecond
     * before serializing the enclosing bean.
     */
    public static class SleepRecondBean implements Serializable {

        /**
         * The ids are longs that read 0 until set; the sleep date and time are separate Strings
         * that this class does not parse.
         */
        private long sleepRecondId;
        private long userId;
        private String sleepRecondTime;
        private String sleepRecondDate;
        private int createBy;
        private String createTm;
        private int modifyBy;
        private String modifyTm;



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

        public String getSleepRecondDate() {
            return sleepRecondDate;
        }

        public void setSleepRecondDate(String sleepRecondDate) {
            this.sleepRecondDate = sleepRecondDate;
        }

        public long getSleepRecondId() {
            return sleepRecondId;
        }

        public void setSleepRecondId(long sleepRecondId) {
            this.sleepRecondId = sleepRecondId;
        }

        public String getSleepRecondTime() {
            return sleepRecondTime;
        }

        public void setSleepRecondTime(String sleepRecondTime) {
            this.sleepRecondTime = sleepRecondTime;
        }

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }
    }

    /**
     * Static nested and Serializable. Its detail entries use FoodRecondDetailListBean, not the
     * DietRecordBean list used by OneDayFoodRecondBean.
     */
    public static class FoodRecondBean implements Serializable {

        private long foodRecondTypeId;
        private long userId;
        private long foodRecondId;
        private String foodRecondDetailStr;
        private String foodRecondTypeName;
        /**
         * A stored double; nothing here adds up the foodNum values of foodRecondDetailList to fill
         * it.
         */
        private double foodTotal;
        private String foodRecondDate;
        private String foodRecondTime;
        private int createBy;
        private String createTm;
        private int modifyBy;
        private String modifyTm;
        /**
         * Null until setFoodRecondDetailList is called; the setter keeps the given list reference
         * rather than a copy.
         */
        private List<FoodRecondDetailListBean> foodRecondDetailList;


        public long getFoodRecondTypeId() {
            return foodRecondTypeId;
        }

        public void setFoodRecondTypeId(long foodRecondTypeId) {
            this.foodRecondTypeId = foodRecondTypeId;
        }

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }


        public long getFoodRecondId() {
            return foodRecondId;
        }

        public void setFoodRecondId(long foodRecondId) {
            this.foodRecondId = foodRecondId;
        }

        public String getFoodRecondDetailStr() {
            return foodRecondDetailStr;
        }

        public void setFoodRecondDetailStr(String foodRecondDetailStr) {
            this.foodRecondDetailStr = foodRecondDetailStr;
        }

        public String getFoodRecondTypeName() {
            return foodRecondTypeName;
        }

        public void setFoodRecondTypeName(String foodRecondTypeName) {
            this.foodRecondTypeName = foodRecondTypeName;
        }

        public double getFoodTotal() {
            return foodTotal;
        }

        public void setFoodTotal(double foodTotal) {
            this.foodTotal = foodTotal;
        }

        public String getFoodRecondDate() {
            return foodRecondDate;
        }

        public void setFoodRecondDate(String foodRecondDate) {
            this.foodRecondDate = foodRecondDate;
        }

        public String getFoodRecondTime() {
            return foodRecondTime;
        }

        public void setFoodRecondTime(String foodRecondTime) {
            this.foodRecondTime = foodRecondTime;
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

        public List<FoodRecondDetailListBean> getFoodRecondDetailList() {
            return foodRecondDetailList;
        }

        public void setFoodRecondDetailList(List<FoodRecondDetailListBean> foodRecondDetailList) {
            this.foodRecondDetailList = foodRecondDetailList;
        }

        /**
         * Serializable. Its own ids are ints, while foodId is a long.
         */
        public static class FoodRecondDetailListBean implements Serializable {

            private int foodRecondDetailId;
            private int foodRecondId;
            private String foodName;
            /**
             * An int stored as given, with no range check, so 0 or negative values are kept.
             */
            private int foodNum;
            private int createBy;
            private String createTm;
            /**
             * A second String beside createTm; neither is derived from the other in this class.
             */
            private String createTmStr;
            private long foodId;
            private int modifyBy;
            private String modifyTm;

            public String getCreateTmStr() {
                return createTmStr;
            }

            public void setCreateTmStr(String createTmStr) {
                this.createTmStr = createTmStr;
            }

            public int getFoodRecondDetailId() {
                return foodRecondDetailId;
            }

            public void setFoodRecondDetailId(int foodRecondDetailId) {
                this.foodRecondDetailId = foodRecondDetailId;
            }

            public int getFoodRecondId() {
                return foodRecondId;
            }

            public void setFoodRecondId(int foodRecondId) {
                this.foodRecondId = foodRecondId;
            }

            public String getFoodName() {
                return foodName;
            }

            public void setFoodName(String foodName) {
                this.foodName = foodName;
            }

            public int getFoodNum() {
                return foodNum;
            }

            public void setFoodNum(int foodNum) {
                this.foodNum = foodNum;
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

            public long getFoodId() {
                return foodId;
            }

            public void setFoodId(long foodId) {
                this.foodId = foodId;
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
        }
    }
}
