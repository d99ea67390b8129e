/*
 * Models a month's calendar summary. It reuses the week bean's per-date exercise groups and
 * per-day food groups, and the day bean's date list. It adds data for two line chart series, each
 * with an average intensity, plus the first and last chart points with their intensity.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 获取Calendar日期的事件（视频、饮食、睡眠）
 *
 */
public class CalendarTrainMonthBean implements Serializable {

    public double totalTrainCal;//总消耗卡路里
    public double totalEatCal;//总摄入
    public String lineChart_20;
    public int lineChart_20AveragePower;
    public String lineChart_10;
    public int lineChart_10AveragePower;
    public String lineChart_firstDate;//第一个数据的时间
    public int lineChart_firstAveragePower;//第一个数据的强度
    public String lineChart_endDate;//最后一个数据的时间
    public int lineChart_endAveragePower;//最后一个数据的强度
    public String summarize;//总结
    public int averagePowerLevel;//平均强度
    public double sleepTimePerDay;//平均睡眠
    public List<CalendarTrainWeekBean.TrainRecondSearchDate> trainRecondSearchDateList;//运动
    public List<CalendarTrainDayBean.TimeList> timeList;//单个月的活动时间表
    public List<CalendarTrainWeekBean.FoodRecondGroupByDay> foodRecondGroupByDayList;//食物
}
