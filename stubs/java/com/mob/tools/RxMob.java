package com.mob.tools;

import android.os.Handler;
import android.os.Looper;

/**
 * Replacement for MobTools' RxMob (no registry serves the SDK; the first commit's files call its
 * parts by short names): runs a source (b) on the thread chosen with c.a(Thread) and hands what
 * it emits, or what it throws, to the subscriber (d) on the thread chosen with c.b(Thread).
 */
public class RxMob {

    public enum Thread {
        IMMEDIATE, UI_THREAD, NEW_THREAD
    }

    public static <T> c<T> a(b<T> source) {
        return new c<>(source);
    }

    /** A source: emits its values to the given subscriber. */
    public abstract static class b<T> {
        protected abstract void a(d<T> emitter) throws Throwable;
    }

    /** A subscriber: told each value, or the failure. */
    public static class d<T> {
        public void a(T value) {
        }

        public void a(Throwable t) {
        }
    }

    /** A source with the threads it runs and delivers on. */
    public static class c<T> {
        private final b<T> source;
        private Thread subscribeOn = Thread.IMMEDIATE;
        private Thread observeOn = Thread.IMMEDIATE;

        c(b<T> source) {
            this.source = source;
        }

        public void a(Thread thread) {
            subscribeOn = thread;
        }

        public void b(Thread thread) {
            observeOn = thread;
        }

        public void a(final d<T> subscriber) {
            final d<T> emitter = new d<T>() {
                @Override
                public void a(final T value) {
                    run(observeOn, new Runnable() {
                        @Override
                        public void run() {
                            subscriber.a(value);
                        }
                    });
                }

                @Override
                public void a(final Throwable t) {
                    run(observeOn, new Runnable() {
                        @Override
                        public void run() {
                            subscriber.a(t);
                        }
                    });
                }
            };
            run(subscribeOn, new Runnable() {
                @Override
                public void run() {
                    try {
                        source.a(emitter);
                    } catch (Throwable t) {
                        emitter.a(t);
                    }
                }
            });
        }

        private static void run(Thread thread, Runnable task) {
            if (thread == Thread.UI_THREAD) {
                new Handler(Looper.getMainLooper()).post(task);
            } else if (thread == Thread.NEW_THREAD) {
                new java.lang.Thread(task).start();
            } else {
                task.run();
            }
        }
    }
}
