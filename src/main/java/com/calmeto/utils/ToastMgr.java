/*
 * Keeps one Toast and shows messages on the main thread. A call from another thread re-posts
 * itself to the main looper. The first call creates the toast from the application context stored
 * by init, and later calls replace its text.
 */
package com.calmeto.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

// One reused Toast, so a repeated message replaces the one showing. App calls init() once.
public class ToastMgr {

    private static Context context;
    private static Toast toast;
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void init(Context ctx) {
        // Keeps the application context rather than the caller's, so the static field does not
        // hold an activity.
        context = ctx.getApplicationContext();
    }

    public static void show(final CharSequence message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    show(message);
                }
            });
            return;
        }
        if (toast == null) {
            toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        } else {
            toast.setText(message);
        }
        toast.show();
    }
}
