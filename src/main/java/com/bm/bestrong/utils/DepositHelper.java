/*
 * Stores the deposit as text under KEY_DEPOSIT through PreferencesHelper and reads it back as a
 * float. The read returns 0 whenever reading or parsing throws.
 */
package com.bm.bestrong.utils;

import com.calmeto.utils.PreferencesHelper;

public class DepositHelper {

    public final static String KEY_DEPOSIT = "KEY_DEPOSIT";

    public static void save(float deposit) {
        PreferencesHelper.saveData(KEY_DEPOSIT, String.valueOf(deposit));
    }

    public static float get() {
        float deposit = 0;
        try {
            deposit = Float.valueOf(PreferencesHelper.getData(KEY_DEPOSIT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deposit;
    }
}
