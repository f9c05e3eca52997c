package com.dalvoto.manage.ui.widget;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Every open screen of the app: the base screens add themselves when created and leave when
 * destroyed, so a logout or an expired session can close them all at once.
 */
public class ActivityCollector {

    private static final List<Activity> activities = new ArrayList<>();

    public static void OnCreateActivity(Activity activity) {
        synchronized (activities) {
            activities.add(activity);
        }
    }

    public static void OnDestroyActivity(Activity activity) {
        synchronized (activities) {
            activities.remove(activity);
        }
    }

    /** A copy of the open screens, so callers may finish them while going through it. */
    public static List<Activity> GetActivityList() {
        synchronized (activities) {
            return new ArrayList<>(activities);
        }
    }

    /** Finishes every open screen that is not finishing already. */
    public static void onDestroyAll() {
        for (Activity activity : GetActivityList()) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
