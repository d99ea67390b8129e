/*
 * Receives push notification callbacks from the push library, logs each event, and reports back
 * whether the app handles it.
 */
package com.bm.bestrong;

import android.content.Context;
import android.util.Log;

import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public class NotificationReceiver extends PushMessageReceiver {

    @Override
    public boolean onNotificationMessageArrived(Context context, PushNotificationMessage pushNotificationMessage) {
        Log.e("NotificationReceiver", "onNotificationMessageArrived");
        // Returning false here leaves the arrived notification to the library's own handling,
        // while the click callback below returns true to report the click as handled.
        return false;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushNotificationMessage pushNotificationMessage) {
        Log.e("NotificationReceiver", "onNotificationMessageClicked");
        return true;
    }
}
