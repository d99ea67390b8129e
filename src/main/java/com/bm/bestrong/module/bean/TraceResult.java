/*
 * Result of one tracked activity: distance, pace text, calories, time, an image, an id and whether
 * it was a run.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

public class TraceResult implements Serializable {

    public double distance;
    public String pace;
    public int kCal;
    public long time;
    public String image;
    public long id;
    public boolean isRun;
}
