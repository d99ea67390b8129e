/*
 * Wraps a list of MotionCoach entries, each a set of public fields describing one package.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;
import java.util.List;

public class MotionCoachBean implements Serializable {
    /**
     * Null until assigned; no empty default is provided.
     */
    public List<MotionCoach> list;

    /**
     * A non-static inner class, so constructing one needs a MotionCoachBean instance; isBuy and
     * hasAuth are ints while isPackage is a String, so these flags must be read differently.
     */
    public class MotionCoach implements Serializable{
        public long createBy;
        /** 教程包编号 */
        public String coachNum;
        /** 教程包id */
        public long coachId;
        /** 金额 */
        public float amount;
        /** 是否购买 */
        public int isBuy;
        /** 购买人数 */
        public String buyNum;
        /** 封面图 */
        public String coverImg;
        public String pid;
        /** 是否套餐 */
        public String isPackage;
        public String pname;
        public String ptype;
        public String modifyTm;
        public String modifyBy;
        public String createTm;
        /** 标签 */
        public String coachTag;
        /** 是否授权 */
        public int hasAuth;
        /** 教程包部位 */
        public String coachBodypart;
    }
}
