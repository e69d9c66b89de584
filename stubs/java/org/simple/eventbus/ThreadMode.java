/*
 * EventBus.post picks the thread from this.
 */
package org.simple.eventbus;

/**
 * Replacement for AndroidEventBus: where a subscriber runs. MAIN on the main thread, POST on the
 * posting thread, ASYNC on a worker thread.
 */
public enum ThreadMode {
    MAIN,
    POST,
    ASYNC
}
