/*
 * Stores an unread message count in preferences under one fixed key and reads it back.
 */
package com.bm.bestrong.utils;

import com.calmeto.utils.PreferencesHelper;

public class RongCloudUnreadCountHelper {

    public static final String KEY_RONG_CLOUD_UNREAD_COUNT = "KEY_RONG_CLOUD_UNREAD_COUNT";

    public static void save(int count) {
        PreferencesHelper.saveData(KEY_RONG_CLOUD_UNREAD_COUNT, count);
    }

    public static int get() {
        int count = 0;
        try {
            // If the stored value cannot be read or parsed as an int, the exception is printed and
            // 0 is returned.
            count = Integer.valueOf(PreferencesHelper.getData(KEY_RONG_CLOUD_UNREAD_COUNT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

}
