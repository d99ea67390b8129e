/*
 * Holds the photo path string of one image in a feedback's imgList.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

public class FeedbackImage implements Serializable {

    /**
     * photo : 2016/10/19/2D9A3E0F-D27A-1120-E46C-9383D4EBB3AF.jpg
     */

    public String photo;

}
