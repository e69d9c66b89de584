/*
 * Tracks every activity that has been created and not yet destroyed, in creation order, through
 * the lifecycle callbacks of one shared instance. Code without an activity reference can then get
 * the newest one, look one up by class, or finish groups of them. Only onActivityCreated and
 * onActivityDestroyed change the list. The finishing methods loop over a copy, because each
 * finished activity later reaches onActivityDestroyed, which removes it.
 */
package com.evratix.common.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's open activities, oldest first, from the application's lifecycle callbacks
 * (registered by the application at start).
 */
public final class ActivityHandler implements Application.ActivityLifecycleCallbacks {

    /**
     * The only instance; the private constructor ensures that the registered callbacks and the
     * lookups share one list.
     */
    private static final ActivityHandler INSTANCE = new ActivityHandler();

    /**
     * Ordered by creation, so the last entry is the newest that is still alive; an activity that
     * is finishing but not yet destroyed is still in it.
     */
    private final List<Activity> mActivities = new ArrayList<>();

    private ActivityHandler() {
    }

    public static ActivityHandler getInstance() {
        return INSTANCE;
    }

    /**
     * The activity opened last that is still open, or null.
     */
    public Activity currentActivity() {
        // The list is empty before the first onActivityCreated and after the last
        // onActivityDestroyed, hence null.
        return mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);
    }

    /**
     * The open activity of that class opened last, or null.
     */
    public Activity getActivity(Class<? extends Activity> activityClass) {
        for (int i = mActivities.size() - 1; i >= 0; i--) {
            // Exact class match, so an instance of a subclass of activityClass is not found.
            if (mActivities.get(i).getClass() == activityClass) {
                return mActivities.get(i);
            }
        }
        return null;
    }

    /**
     * Finishes every open activity of that class.
     */
    public void removeActivity(Class<? extends Activity> activityClass) {
        // Loops over a copy so that changes to the list while activities finish cannot disturb the
        // iteration.
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (activity.getClass() == activityClass) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes every open activity but the current one.
     */
    public void finishAllActivityEcepteCurrent() {
        Activity current = currentActivity();
        for (Activity activity : new ArrayList<>(mActivities)) {
            // Compares by identity, so only the newest entry is spared; an empty list finishes
            // nothing.
            if (activity != current) {
                activity.finish();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mActivities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
