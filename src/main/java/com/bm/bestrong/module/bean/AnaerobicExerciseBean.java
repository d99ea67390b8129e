/*
 * One anaerobic exercise entry for display: action name, image URL, sets, reps, weight in kg and
 * elapsed time.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

public class AnaerobicExerciseBean implements Serializable {
    public String actionName;//动作名称
    public String ImageUrl;//图片的url
    public int group;//组数
    public int times;//次数
    public int weight;//kg重量
    /**
     * Time is kept as preformatted text, so no arithmetic is done on it here.
     */
    public String time;//时间，例：00:00:03

    /**
     * Every field is set from the arguments, with no defaults or checks; group, times and weight
     * are ints and can't hold fractions.
     */
    public AnaerobicExerciseBean(String actionName, String ImageUrl, int group,
                                 int times, int weight, String time) {
        this.actionName = actionName;
        this.ImageUrl = ImageUrl;
        this.group = group;
        this.times = times;
        this.weight = weight;
        this.time = time;
    }
}
