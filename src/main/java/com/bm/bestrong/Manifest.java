/*
 * Holds the app's custom push-message permission name as a compile-time string constant.
 */
package com.bm.bestrong;

public final class Manifest {
    public static final class permission {
        //jpush权限
        public static final String JPUSH_MESSAGE = "com.bm.bestrong.permission.JPUSH_MESSAGE";
    }
}
