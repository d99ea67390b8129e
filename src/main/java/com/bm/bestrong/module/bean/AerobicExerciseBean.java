/*
 * Pair of display strings for an aerobic session, distance and energy used, both set once through
 * the constructor.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

public class AerobicExerciseBean implements Serializable {
    public String distance;//行驶距离
    public String kcal;//能量消耗

    public AerobicExerciseBean(String distance,String kcal){
        this.distance = distance;
        this.kcal = kcal;
    }
}
