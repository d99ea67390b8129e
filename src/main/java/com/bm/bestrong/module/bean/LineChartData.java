/*
 * Holds one week-chart point: a text label and an integer value, both settable, so the client can
 * build the chart series itself.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

/**
 * One point of the week chart
 */
public class LineChartData implements Serializable {
    private String item;
    private int point;

    public String getItem() { return item; }
    public void setItem(String item) { this.item = item; }
    public int getPoint() { return point; }
    public void setPoint(int point) { this.point = point; }
}
