/*
 * Asks the user for fine location permission through RxPermissions and shows a toast if it is
 * denied.
 */
package com.bm.bestrong.utils;

import android.Manifest;
import android.app.Activity;

import com.calmeto.utils.ToastMgr;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.functions.Action1;

public class PermissionsHelper {

    private RxPermissions rxPermissions;

    public void requestLocation(Activity activity) {
        rxPermissions = new RxPermissions(activity);
        // The result arrives asynchronously after the user answers, so this method returns before
        // the permission is known.
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(
                new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (!aBoolean)
                            ToastMgr.show("需要定位权限");
                    }
                });
    }

}
