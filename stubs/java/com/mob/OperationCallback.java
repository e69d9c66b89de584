package com.mob;

/**
 * Replacement for MobTech's OperationCallback (no registry serves the SDK): told the result of an
 * SDK operation, or why it failed.
 */
public abstract class OperationCallback<T> {

    public abstract void onComplete(T data);

    public abstract void onFailure(Throwable t);
}
