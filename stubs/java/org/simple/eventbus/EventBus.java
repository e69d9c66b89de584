/*
 * Subscribers sit in a list guarded by the bus's lock, and post works on a copy of it. For each
 * subscriber, post walks the class chain up to Object, looking for @Subscriber methods that have
 * the same tag and one parameter that takes the event. POST runs the method inline, and MAIN also
 * runs inline when already on the main thread, otherwise it goes through a main-looper Handler.
 * ASYNC runs on one shared worker thread. An exception thrown by a subscriber is rethrown,
 * wrapped.
 */
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Replacement for AndroidEventBus (no registry serves it): delivers each posted event to the
 * registered objects' {@link Subscriber} methods whose tag matches and whose parameter type
 * accepts the event, on the thread that the subscriber's mode names.
 */
public class EventBus {

    public static final String DEFAULT_TAG = "default_tag";

    private static final EventBus DEFAULT = new EventBus();

    private final List<Object> mSubscribers = new ArrayList<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService mAsync = Executors.newSingleThreadExecutor();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public synchronized void register(Object subscriber) {
        if (!mSubscribers.contains(subscriber)) {
            mSubscribers.add(subscriber);
        }
    }

    public synchronized void unregister(Object subscriber) {
        mSubscribers.remove(subscriber);
    }

    public void post(Object event) {
        post(event, DEFAULT_TAG);
    }

    public void post(final Object event, String tag) {
        List<Object> subscribers;
        synchronized (this) {
            subscribers = new ArrayList<>(mSubscribers);
        }
        for (final Object subscriber : subscribers) {
            for (Class<?> type = subscriber.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
                for (final Method method : type.getDeclaredMethods()) {
                    Subscriber annotation = method.getAnnotation(Subscriber.class);
                    if (annotation == null || !annotation.tag().equals(tag) || method.getParameterTypes().length != 1
                            || !accepts(method.getParameterTypes()[0], event)) {
                        continue;
                    }
                    Runnable delivery = new Runnable() {
                        @Override
                        public void run() {
                            invoke(subscriber, method, event);
                        }
                    };
                    if (annotation.mode() == ThreadMode.POST
                            || annotation.mode() == ThreadMode.MAIN && Looper.myLooper() == Looper.getMainLooper()) {
                        delivery.run();
                    } else if (annotation.mode() == ThreadMode.MAIN) {
                        mMainHandler.post(delivery);
                    } else {
                        mAsync.execute(delivery);
                    }
                }
            }
        }
    }

    private static boolean accepts(Class<?> parameter, Object event) {
        if (event == null) {
            return !parameter.isPrimitive();
        }
        if (parameter.isPrimitive()) {
            return parameter == boolean.class && event instanceof Boolean
                    || parameter == int.class && event instanceof Integer
                    || parameter == long.class && event instanceof Long
                    || parameter == double.class && event instanceof Double
                    || parameter == float.class && event instanceof Float;
        }
        return parameter.isInstance(event);
    }

    private void invoke(Object subscriber, Method method, Object event) {
        try {
            method.setAccessible(true);
            method.invoke(subscriber, event);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        }
    }
}
