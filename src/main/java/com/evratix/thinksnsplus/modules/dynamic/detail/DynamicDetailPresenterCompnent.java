/*
 * Declares the single injection point through which the dynamic detail activity receives its
 * dependencies from the component that implements it.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail;

/**
 * The dynamic detail screen's graph, as DynamicDetailComponent builds it: gives the screen its
 * presenter.
 */
public interface DynamicDetailPresenterCompnent {

    void inject(DynamicDetailActivity activity);
}
