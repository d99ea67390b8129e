/*
 * Handles push notifications from the Rong push service: an arriving notification is only logged,
 * while a click opens the message center activity.
 */
package com.bm.bestrong.receiver;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.bm.bestrong.view.mine.MessageCenterActivity;

import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

/**
 * 融云推送BroadcastReceiver
 *
 */
public class RongNotificationReceiver extends PushMessageReceiver {

    @Override
    public boolean onNotificationMessageArrived(Context context, PushNotificationMessage pushNotificationMessage) {
        Log.e("RongNotificationReceiver", "onNotificationMessageArrived");
        // Returns false, reporting the arrival as not handled here.
        return false;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushNotificationMessage pushNotificationMessage) {
        Intent mIntent = MessageCenterActivity.getLaunchIntent(context);
        // A broadcast receiver's context is not an activity, so the new-task flag is needed to
        // start an activity from it.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);
        return true;
    }

}
