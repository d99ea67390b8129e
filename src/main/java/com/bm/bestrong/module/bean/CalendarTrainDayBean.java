/*
 * Models one day's calendar summary: calories burned and eaten, average intensity, a summary text,
 * the sleep record, grouped exercise and food records, and the month's activity dates. Exercise
 * groups hold per-motion entries and food groups hold per-food entries, so display code walks two
 * levels for each. The nested types are inner, not static, classes, so each instance is tied to an
 * enclosing day object.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 获取Calendar日期的事件（视频、饮食、睡眠）
 *
 */
public class CalendarTrainDayBean implements Serializable {

    public double totalTrainCal;//总消耗卡路里
    public double totalEatCal;//总摄入
    public String summarize;//总结
    public int averagePowerLevel;//平均强度
    public SleepRecond sleepRecond;//睡眠
    public List<TrainRecond> trainRecondList;//运动
    public List<FoodRecond> foodRecondList;//食物
    /**
     * The week and month beans reuse this same date-and-body-part type for their own date lists.
     */
    public List<TimeList> timeList;//单个月的活动时间表


    /**
     * One date with the main body part trained on it.
     */
    public class TimeList implements Serializable {
        public String mainBodypart;
        public String dateStr;
    }

    /**
     * 睡眠
     */
    public class SleepRecond implements Serializable {

        /**
         * The day's sleep entry. Its duration and date are kept as text, so any arithmetic on
         * sleep time needs parsing first.
         */
        public long sleepRecondId;
        public String sleepRecondTime;//时长
        public String sleepRecondDate;//日期
        public int userId;
        public int createBy;
        public String createTm;
        public int modifyBy;
        public String modifyTm;

    }

    /**
     * 运动
     */
    public class TrainRecond implements Serializable {

        /**
         * An exercise group for one time slot of the day. It carries totals for distance, calories
         * and time, plus its per-motion entries in trainRecondList.
         */
        public String trainRecondTime;//时间[早中晚]
        public String icon;//运动的图标

        public long bodypartId;
        public String bodypartStr;
        public int sort;
        public double totalDistance;//总距离
        public double totalExpendK;//总体表[卡路里]
        public int totalTime;//总时长
        public String haveOxygen;//[有氧,无氧]
        public String bodypart;//主体表[胸背，工具，下肢...]
        public List<TrainRecondBean> trainRecondList;//对应的各种运动详情列表
    }

    /**
     * One logged motion with its distance, intensity, calories, duration, sets and timing; this is
     * the element type of TrainRecond.trainRecondList.
     */
    public class TrainRecondBean implements Serializable {

        public long trainRecondId;
        public long motionId;
        public long userId;
        public long bodypartId;
        public String bodypart;
        public String motionName;//运动名称
        public double distance;//距离
        /**
         * Intensity level, shown as a rating of up to three points.
         */
        public int powerLevel;//3 点表示
        public int calories;//kcl
        public int duration;//运动时长
        public String trainRecondTime;
        public String trainRecondDateStr;
        public String trainRecondDate;
        public int createBy;
        public String createTmStr;
        public String createTm;
        public String modifyTm;
        public int modifyBy;
        public int groupNum;
        public int timeNum;
        public String slotTime;
        public String coverImg;

    }


    /**
     * 饮食
     */
    public class FoodRecond implements Serializable {

        /**
         * A meal-type group for the day, with its suggested calorie range and the foods eaten. The
         * week bean reuses this type for each day.
         */
        public long foodRecondId;//饮食记录id
        /**
         * Meal type id in the range 1 to 5; foodRecondTypeName holds its label.
         */
        public long foodRecondTypeId;//1-5
        public String foodRecondTypeName;//饮食类型
        public String foodRecondTypeImg;//饮食类型图标
        public String foodRecondDate;//记录日期
        public String foodRecondTime;//记录时间
        public double minSuggestCal;//最小摄入卡路里
        public double maxSuggestCal;//最大摄入卡路里
        public double foodTotal;//总共摄入了多少种不同食物
        public long userId;
        public int createBy;
        public String createTm;
        public int modifyBy;
        public String modifyTm;
        public String foodRecondDetailStr;//摄入食物名称
        public List<FoodRecondDetailListBean> foodRecondDetailList;//这种种类的食物明细列表

    }

    /**
     * food_list_item的详情
     */
    public class FoodRecondDetailListBean implements Serializable {
        /**
         * One food and its quantity inside a FoodRecond's detail list.
         */
        public long foodId;
        public String foodName;
        public int foodNum;

        public int foodRecondDetailId;
        public int foodRecondId;
        public int createBy;
        public String createTm;
        public String modifyTm;
        public int modifyBy;
        public String createTmStr;


    }
}
