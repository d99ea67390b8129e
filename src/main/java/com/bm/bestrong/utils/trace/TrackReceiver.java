/*
 * Holds the given wake lock from screen off until the screen comes on or the user unlocks; the
 * lock comes from whoever builds the receiver.
 */
package com.bm.bestrong.utils.trace;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

/**
 * Keeps the CPU awake while the screen is off, so the trace goes on gathering.
 */
public class TrackReceiver extends BroadcastReceiver {

    private PowerManager.WakeLock wakeLock;

    public TrackReceiver(PowerManager.WakeLock wakeLock) {
        this.wakeLock = wakeLock;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            // The isHeld checks keep acquire and release paired: a second acquire would need a
            // second release, and releasing a lock not held throws.
            if (!wakeLock.isHeld()) {
                wakeLock.acquire();
            }
        } else if (Intent.ACTION_SCREEN_ON.equals(action) || Intent.ACTION_USER_PRESENT.equals(action)) {
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
        }
    }
}
