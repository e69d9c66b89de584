/*
 * One inject method per component, typed by the target it fills in.
 */
package com.evratix.thinksnsplus.base;

/**
 * A screen's component: injects its one target.
 */
public interface InjectComponent<T> {
    void inject(T t);
}
