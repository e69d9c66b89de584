/*
 * Gives the whole process one BackgroundTaskHandler, created on first use. Screens hand it tasks
 * through either add method, and the handler then does the work on its own, so it does not depend
 * on the screen staying open.
 */
package com.evratix.thinksnsplus.service.backgroundtask;

import android.content.Context;

import com.evratix.thinksnsplus.data.beans.BackgroundRequestTaskBean;

/**
 * Where screens hand the requests that must go out even when the screen closes; the one
 * BackgroundTaskHandler runs them in order.
 */
public class BackgroundTaskManager {

    private static BackgroundTaskManager sInstance;

    private final BackgroundTaskHandler mHandler;

    private BackgroundTaskManager(Context context) {
        mHandler = new BackgroundTaskHandler();
    }

    /**
     * The method is synchronized, so two threads calling it at the same time cannot create two
     * handlers. Only the first call's context reaches the constructor, and later calls ignore
     * theirs.
     */
    public static synchronized BackgroundTaskManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new BackgroundTaskManager(context.getApplicationContext());
        }
        return sInstance;
    }

    public void addBackgroundRequestTask(BackgroundRequestTaskBean task) {
        mHandler.addBackgroundRequestTask(task);
    }

    /**
     * Same as addBackgroundRequestTask, and goes through it.
     */
    public void addTask(BackgroundRequestTaskBean task) {
        addBackgroundRequestTask(task);
    }
}
