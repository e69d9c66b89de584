package com.mob.tools.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Replacement for MobTools' activity tracker (no registry serves the SDK; the first commit's
 * files call it by this short name): passes the application's activity lifecycle on to the
 * trackers added to it.
 */
public class a_2 {

    /**
     * A tracker: a(Activity, Bundle) created, a started, b resumed, c paused, d stopped,
     * b(Activity, Bundle) saving state, e destroyed.
     */
    public interface b {
        void a(Activity activity, Bundle savedInstanceState);

        void a(Activity activity);

        void b(Activity activity);

        void c(Activity activity);

        void d(Activity activity);

        void b(Activity activity, Bundle outState);

        void e(Activity activity);
    }

    private static a_2 instance;
    private final List<b> trackers = new CopyOnWriteArrayList<>();

    private a_2(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                for (b tracker : trackers) {
                    tracker.a(activity, savedInstanceState);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                for (b tracker : trackers) {
                    tracker.a(activity);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                for (b tracker : trackers) {
                    tracker.b(activity);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                for (b tracker : trackers) {
                    tracker.c(activity);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                for (b tracker : trackers) {
                    tracker.d(activity);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                for (b tracker : trackers) {
                    tracker.b(activity, outState);
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                for (b tracker : trackers) {
                    tracker.e(activity);
                }
            }
        });
    }

    public static synchronized a_2 a(Context context) {
        if (instance == null) {
            instance = new a_2((Application) context.getApplicationContext());
        }
        return instance;
    }

    public void a(b tracker) {
        trackers.add(tracker);
    }
}
