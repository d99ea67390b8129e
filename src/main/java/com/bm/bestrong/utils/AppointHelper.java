/*
 * Keeps appointment settings in preferences: the list of appointment types, a saved applicant name
 * and phone, and fixed option lists for sex and payment filters. Types are stored and read back as
 * a typed list, and findType looks a name up in that stored list.
 */
package com.bm.bestrong.utils;

import com.bm.bestrong.module.bean.AppointType;
import com.calmeto.utils.PreferencesHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AppointHelper {

    public static void saveTypes(List<AppointType> types) {
        PreferencesHelper.saveData(types);
    }

    public static List<AppointType> getTypes() {
        // Reads back the list written by saveTypes, asking for a List whose elements are
        // AppointType.
        return PreferencesHelper.getData(List.class, AppointType.class);
    }

    public static AppointType findType(String typeName) {
        List<AppointType> types = getTypes();
        for (AppointType type : types) {
            if (type.name.equals(typeName)) {
                return type;
            }
        }
        // A name that matches nothing falls back to the first stored type, so an empty stored list
        // throws here.
        return types.get(0);
    }

    public static List<String> getSexs() {
        List<String> sexs = new ArrayList<>();
        sexs.add("不限");
        sexs.add("男");
        sexs.add("女");
        return sexs;
    }

    public static List<String> getPayTypes() {
        List<String> payTypes = new ArrayList<>();
        payTypes.add("不限");
        payTypes.add("免费");
        payTypes.add("付费");
        payTypes.add("赚钱");
        return payTypes;
    }

    /**
     * Preference key for the single applicant record; each save replaces the previous one.
     */
    public static final String KEY_APPOINT_APPLY_INFO = "KEY_APPOINT_APPLY_INFO";

    public static void saveAppointApplyInfo(AppointApplyInfo applyInfo) {
        PreferencesHelper.saveData(KEY_APPOINT_APPLY_INFO, applyInfo);
    }

    public static AppointApplyInfo getAppointApplyInfo() {
        return PreferencesHelper.getData(KEY_APPOINT_APPLY_INFO, AppointApplyInfo.class);
    }

    public static class AppointApplyInfo implements Serializable {

        public String userName;
        public String cellphone;

        public AppointApplyInfo(String userName, String cellphone) {
            this.userName = userName;
            this.cellphone = cellphone;
        }
    }
}
