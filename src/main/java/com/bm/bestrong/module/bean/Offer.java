/*
 * Extends CoachMaterial with one extra image string.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

public class Offer extends CoachMaterial implements Serializable {

    public String image;
}
