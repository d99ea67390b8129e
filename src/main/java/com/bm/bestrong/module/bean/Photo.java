/*
 * Pairs a nullable Long photo id with a photo string; no logic.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

public class Photo implements Serializable {

    public Long photoId;
    public String photo;

}
