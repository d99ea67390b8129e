/*
 * Holds a level, a liked flag, an attached CircleBean and a video URL.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

public class TrainCompleteBean implements Serializable{

    public int level;
    public boolean liked;
    public CircleBean circle;
    public String videoUrl;
}
