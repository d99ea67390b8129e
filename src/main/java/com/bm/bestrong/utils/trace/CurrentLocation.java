/*
 * Static fields sharing one latitude, longitude and location time app-wide.
 */
package com.bm.bestrong.utils.trace;

public class CurrentLocation {

    public static double latitude;
    public static double longitude;
    public static long locTime;

}
