/*
 * Lets any implementing type expose one image string through getImage.
 */
package com.bm.bestrong.module.bean;

public interface ImageBaseBean {
    String getImage();
}
