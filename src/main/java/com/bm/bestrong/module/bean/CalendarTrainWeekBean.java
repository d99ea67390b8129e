/*
 * Models a week's calendar summary: calorie totals, intensity, average sleep, exercises grouped by
 * date, activity dates, and per-day food groups built from the day bean's FoodRecond.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 获取Calendar日期的事件（视频、饮食、睡眠）
 *
 */
public class CalendarTrainWeekBean implements Serializable {

    public double totalTrainCal;//本周每日总消耗卡路里
    public double totalEatCal;//本周每日总摄入卡路里
    public String summarize;//总结
    public int averagePowerLevel;//平均强度
    public double sleepTimePerDay;//平均睡眠
    public List<TrainRecondSearchDate> trainRecondSearchDateList;//运动
    public List<CalendarTrainDayBean.TimeList> timeList;//活动时间表
    public List<FoodRecondGroupByDay> foodRecondGroupByDayList;//食物

    /**
     * A lighter exercise entry than the day bean's, holding only the body part, motion name and
     * icon.
     */
    public class TrainRecond implements Serializable {

        public String bodypart;
        public String motionName;//运动名称
        public String icon;//运动的图标
    }

    /**
     * All exercise entries for one date.
     */
    public class TrainRecondSearchDate implements Serializable {

        public String searchDate;//运动的日期
        public List<TrainRecond> list;//对应的各种运动详情列表
    }

    public class FoodRecondGroupByDay implements Serializable {

        public String dateStr;//哪天的饮食记录
        public List<CalendarTrainDayBean.FoodRecond> foodRecondList;//饮食的种类列表
    }

}
