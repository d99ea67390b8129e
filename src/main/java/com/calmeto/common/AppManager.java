/*
 * Process-wide singleton holding the open activities in registration order, newest on top.
 * BaseActivity adds itself in onCreate and removes itself in onDestroy. The finish methods pop or
 * remove an entry before finishing it, so the later removeActivity finds nothing left to remove.
 */
package com.calmeto.common;

import android.app.Activity;

import java.util.Iterator;
import java.util.Stack;

// Stack of the open activities, so screens can be closed by class or all at once.
public class AppManager {

    private static AppManager instance;

    private final Stack<Activity> activities = new Stack<>();

    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    // Finishes the top activity.
    public void finishActivity() {
        if (!activities.isEmpty()) {
            activities.pop().finish();
        }
    }

    public void finishActivity(Class<?> cls) {
        Iterator<Activity> it = activities.iterator();
        while (it.hasNext()) {
            Activity activity = it.next();
            // Matches the exact class only, so subclasses of cls stay open; removing through the
            // iterator keeps the loop valid.
            if (activity.getClass().equals(cls)) {
                it.remove();
                activity.finish();
            }
        }
    }

    public void finishAllActivity() {
        while (!activities.isEmpty()) {
            activities.pop().finish();
        }
    }

    public void appExit() {
        finishAllActivity();
        // Ends the process right after asking each activity to finish.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
