/*
 * Run or ride summary of the user: rank, totals and this week's time as ints, cal as a double, and
 * speed and takeTime as strings; read-only through getters.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

/**
 * Run or ride totals and rank of the user
 */
public class UserRunRankBean implements Serializable {
    private String avatar;
    private int rank;
    private int totalTrainTime;
    private int totalDay;
    private int timeThisWeek;
    /**
     * speed and takeTime are kept as text, so they are shown as received and not computed here.
     */
    private String speed;
    private String takeTime;
    private double cal;

    public String getAvatar() { return avatar; }
    public int getRank() { return rank; }
    public int getTotalTrainTime() { return totalTrainTime; }
    public int getTotalDay() { return totalDay; }
    public int getTimeThisWeek() { return timeThisWeek; }
    public String getSpeed() { return speed; }
    public String getTakeTime() { return takeTime; }
    public double getCal() { return cal; }
}
