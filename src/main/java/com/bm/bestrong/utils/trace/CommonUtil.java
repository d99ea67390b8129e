package com.bm.bestrong.utils.trace;

import android.content.Context;

import com.bm.bestrong.utils.IMEIUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class CommonUtil {

    /** A point at (0, 0) means the tracker has no fix. */
    public static boolean isZeroPoint(double latitude, double longitude) {
        return Math.abs(latitude) < 1e-6 && Math.abs(longitude) < 1e-6;
    }

    /** The device id, used as the entity name of the trace service. */
    public static String getImei(Context context) {
        return IMEIUtils.getIMEI(context);
    }

    /** "yyyy-MM-dd HH:mm:ss" to seconds since 1970; 0 when it does not parse. */
    public static long toTimeStamp(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime() / 1000;
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }
}
