/*
 * Extends CoachMaterial with a public card image string.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

public class WorkCard extends CoachMaterial implements Serializable {

    public String cardImg;
}
