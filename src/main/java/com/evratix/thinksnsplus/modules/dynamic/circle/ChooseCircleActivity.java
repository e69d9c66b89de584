/*
 * Hosts the circle-choosing page that a subclass supplies through newFragment(); the activity
 * itself does no work of its own.
 */
package com.evratix.thinksnsplus.modules.dynamic.circle;

import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.common.mvp.i.IBasePresenter;

/**
 * Choosing one of the user's circles, on the page newFragment() gives; the page loads its circles
 * itself.
 */
public abstract class ChooseCircleActivity extends TSActivity<IBasePresenter, ChooseCircleFragment> {

    protected abstract ChooseCircleFragment newFragment();

    @Override
    protected Fragment getFragment() {
        // A new page is made on each call, from the subclass's newFragment().
        return newFragment();
    }

    /**
     * Nothing is injected here, so the activity has no presenter of its own.
     */
    @Override
    protected void componentInject() {
    }
}
