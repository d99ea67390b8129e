/*
 * Reads and writes the logged-in User and the STS credentials in preferences, keyed by their
 * classes. A stored user with a negative id counts as logged out, so getUserId and getUserToken
 * then return null.
 */
package com.bm.bestrong.utils;

import com.bm.bestrong.module.bean.StsTokenBean;
import com.bm.bestrong.module.bean.User;
import com.calmeto.utils.PreferencesHelper;

public class UserHelper {

    public static Long getUserId() {
        User user = getUser();
        return user != null ? user.getUserId() : null;
    }

    public static String getUserToken() {
        User user = getUser();
        return user != null ? user.getToken() : null;
    }

    public static User getUser() {
        User user = PreferencesHelper.getData(User.class);
        if (user == null || user.getUserId() < 0) {
            user = null;
        }
        return user;
    }

    public static StsTokenBean getStsToken() {
        return PreferencesHelper.getData(StsTokenBean.class);
    }

    public static void removeStsToken() {
        PreferencesHelper.remove(StsTokenBean.class);
    }

    public static void saveStsToken(StsTokenBean bean){
        // A null token is ignored, leaving any earlier one in place.
        if (bean != null) {
            PreferencesHelper.saveData(bean);
        }
    }

    public static void removeUser() {
        PreferencesHelper.remove(User.class);
        // Logging out also drops the STS token. After that, the private-media signing in ImageUrl
        // and VideoUrl returns empty strings.
        removeStsToken();
    }

    public static void saveUser(User user) {
        PreferencesHelper.saveData(user);
    }

}
