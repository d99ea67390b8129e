/*
 * Wraps a single time string that is set through the constructor.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

public class IntroduceSleepBean implements Serializable {

    public String time;

    public IntroduceSleepBean(String time) {
        this.time = time;
    }
}
