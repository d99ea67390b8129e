/*
 * Pairs a content string with a num string; not Serializable.
 */
package com.bm.bestrong.module.bean;

public class MenuMateiralBean {
    public String content;
    public String num;
}
