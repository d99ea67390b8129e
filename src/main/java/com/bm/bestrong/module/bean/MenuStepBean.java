/*
 * Pairs an image string with a content string; not Serializable.
 */
package com.bm.bestrong.module.bean;

public class MenuStepBean {
    public String img;
    public String content;
}
