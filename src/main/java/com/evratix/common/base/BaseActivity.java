/*
 * Gives activities an injected presenter and ends that presenter when the activity is destroyed.
 * The null check covers an activity that is destroyed before injection has set mPresenter.
 */
package com.evratix.common.base;

import android.support.v7.app.AppCompatActivity;

import com.evratix.common.mvp.i.IBasePresenter;

import javax.inject.Inject;

/**
 * An activity whose presenter is set by injection and ended with the activity.
 */
public abstract class BaseActivity<P extends IBasePresenter> extends AppCompatActivity {

    @Inject
    protected P mPresenter;

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        super.onDestroy();
    }
}
