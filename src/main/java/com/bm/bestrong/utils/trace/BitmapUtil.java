/*
 * Holds shared map marker icons for trace drawing as static BitmapDescriptors built from app
 * resources. init() fills all four and must run before they are used. clear() recycles each one,
 * so it expects init() to have run, and the icons need another init() before any later use.
 */
package com.bm.bestrong.utils.trace;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.bm.bestrong.R;

public class BitmapUtil {

    public static BitmapDescriptor bmArrowPoint = null;
    public static BitmapDescriptor bmStart = null;
    public static BitmapDescriptor bmEnd = null;
    public static BitmapDescriptor bmRide = null;

    public static void init() {
        bmArrowPoint = BitmapDescriptorFactory.fromResource(R.mipmap.icon_route_start);
        bmStart = BitmapDescriptorFactory.fromResource(R.mipmap.icon_route_start);
        bmEnd = BitmapDescriptorFactory.fromResource(R.mipmap.icon_route_end);
        bmRide = BitmapDescriptorFactory.fromResource(R.mipmap.icon_homepage_bike);
    }

    public static void clear() {
        bmArrowPoint.recycle();
        bmStart.recycle();
        bmEnd.recycle();
        bmRide.recycle();
    }

}
