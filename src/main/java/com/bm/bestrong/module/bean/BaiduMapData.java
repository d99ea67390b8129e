/*
 * Holds a response status code, message and speed limit, plus the latest tracked point with its
 * time, coordinate type, direction, height, position, radius and speed.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

public class BaiduMapData implements Serializable {
    public int status;
    public String message;
    public double limit_speed;

    public TraceInfo latest_point;

    private class TraceInfo {
        public String loc_time;
        public String coord_type;
        public int direction;
        public double height;
        public double latitude;
        public double longitude;
        public double radius;
        public String follor;
        public String object_name;
        public double speed;
    }


}
