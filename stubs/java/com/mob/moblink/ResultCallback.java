package com.mob.moblink;

/**
 * Replacement for MobLink's ResultCallback (no registry serves the SDK): told a request's result,
 * or why it failed.
 */
public interface ResultCallback<T> {

    void onResult(T result);

    void onError(Throwable t);
}
