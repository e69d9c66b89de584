/*
 * One call delivers a result of type T together with a code of type C.
 */
package com.fenrerix.shortvideo.callback;

/**
 * Told of the result of a piece of work, with a code of its own.
 */
public interface ResultCallback<T, C> {

    void onResult(T result, C code);
}
