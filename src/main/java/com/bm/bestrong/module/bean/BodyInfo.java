/*
 * Holds body measurements together with a fitness experience code and a goal code. It turns each
 * code into a display label.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

/**
 * 对应的接口返回的对象
 */
public class BodyInfo implements Serializable {

    /**
     * Experience codes 1 to 3, from no experience to rich experience, matched by
     * formatHealthBasis.
     */
    private static final int HEALTH_BASIS_NO = 1;
    private static final int HEALTH_BASIS_HAS = 2;
    private static final int HEALTH_BASIS_RICH = 3;

    /**
     * Goal codes 1 to 3, for building muscle, cutting fat or shaping, matched by formatHealthGoal.
     */
    private static final int HEALTH_GOAL_INCREASE_MUSCLES = 1;
    private static final int HEALTH_GOAL_SUBCUTANEOUS_FAT = 2;
    private static final int HEALTH_GOAL_SHAPE = 3;


    /**
     * These are boxed so that an absent value stays null, and both format methods then return an
     * empty string.
     */
    public Integer healthBasis;
    public Integer healthGoal;

    public Double height;
    public Double weight;
    public Double moistureContent;//水分
    public Double bodyIndex;//体脂指数
    public Double basalMeta;//基础代谢
    public Double fatRate;//脂肪率
    public Double whr;// [柳叶体型] 腰臀比
    public Double waistline;//腰围
    public Double hipline;//臀围
    public String sex;
    public String birthday;


    public String formatHealthBasis() {
        String result = "";
        if (healthBasis == null) {
            return result;
        }
        // A code outside 1 to 3, such as 0 or 4, matches no case, so the empty label is returned.
        switch (healthBasis) {
            case HEALTH_BASIS_NO:
                result = "零基础";
                break;
            case HEALTH_BASIS_HAS:
                result = "有经验";
                break;
            case HEALTH_BASIS_RICH:
                result = "经验丰富";
                break;
        }
        return result;
    }

    public String formatHealthGoal() {
        String result = "";
        if (healthGoal == null) {
            return result;
        }
        // Same rule as formatHealthBasis: a code with no matching case yields an empty string.
        switch (healthGoal) {
            case HEALTH_GOAL_INCREASE_MUSCLES:
                result = "增肌";
                break;
            case HEALTH_GOAL_SUBCUTANEOUS_FAT:
                result = "减脂";
                break;
            case HEALTH_GOAL_SHAPE:
                result = "塑形";
                break;
        }
        return result;
    }

}
