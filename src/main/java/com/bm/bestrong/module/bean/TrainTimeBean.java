/*
 * Training time summary: time per day, total time, total training days and a list of
 * CalendarActionBean groups. Each value is reached through a plain getter and setter.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;
import java.util.List;

public class TrainTimeBean implements Serializable {

    private int timePerDay;
    private int totalTime;
    private int totalTrainDay;
    private List<CalendarActionBean> trainBodyPartGroupList;

    public int getTimePerDay() {
        return timePerDay;
    }

    public void setTimePerDay(int timePerDay) {
        this.timePerDay = timePerDay;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public int getTotalTrainDay() {
        return totalTrainDay;
    }

    public void setTotalTrainDay(int totalTrainDay) {
        this.totalTrainDay = totalTrainDay;
    }

    /**
     * Returns the stored list itself, so edits made through it change this bean; it is null until
     * the setter runs.
     */
    public List<CalendarActionBean> getTrainBodyPartGroupList() {
        return trainBodyPartGroupList;
    }

    public void setTrainBodyPartGroupList(List<CalendarActionBean> trainBodyPartGroupList) {
        this.trainBodyPartGroupList = trainBodyPartGroupList;
    }

}
