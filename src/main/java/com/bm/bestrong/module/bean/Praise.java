/*
 * Holds a Long user id, an int count and three float values, with no logic.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

public class Praise implements Serializable {

    public Long userId;
    public int sumCount;
    public float zhenshidu;
    public float shoushidu;
    public float zhuanyedu;
}
