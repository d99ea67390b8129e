/*
 * Pairs a project label with an int image reference for an appointment project list.
 */
package com.bm.bestrong.module.bean;

/**
 * 约项目
 */
public class AppointProjectBean {
    public String project;
    public int imgSrc;
}
