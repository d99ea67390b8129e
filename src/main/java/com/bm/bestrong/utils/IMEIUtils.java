/*
 * Returns the device identifier that the telephony system service reports for the given context.
 */
package com.bm.bestrong.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

public class IMEIUtils {

    public static String getIMEI(Context app) {
        TelephonyManager telephonyManager = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getDeviceId();
    }

}
