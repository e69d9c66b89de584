/*
 * BaseActivity and BaseFragment call onDestroy when they are destroyed.
 */
package com.evratix.common.mvp.i;

/**
 * What every presenter offers its screen: a start hook and the end of its subscriptions.
 */
public interface IBasePresenter {

    void onStart();

    void onDestroy();
}
