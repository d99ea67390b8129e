/*
 * Pairs a date string with the main body part trained that day; both are set at construction.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

public class CalendarActionBean implements Serializable {
    public String dateStr;
    public String mainBodypart;

    public CalendarActionBean(String dateStr, String mainBodypart) {
        this.dateStr = dateStr;
        this.mainBodypart = mainBodypart;
    }
}
