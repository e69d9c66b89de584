/*
 * Keeps a fragment's presenter, host activity and root view for subclasses. mActivity is filled in
 * onAttach, the presenter arrives through setPresenter, and onDestroy ends the presenter before
 * the fragment's own teardown.
 */
package com.evratix.common.base;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

import com.evratix.common.mvp.i.IBasePresenter;

/**
 * A fragment with its presenter, set by the presenter itself once injected, its activity and its
 * root view. The presenter ends with the fragment.
 */
public abstract class BaseFragment<P extends IBasePresenter> extends Fragment {

    protected P mPresenter;
    protected Activity mActivity;
    protected View mRootView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    public void setPresenter(P presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void onDestroy() {
        // mPresenter is null when nothing ever called setPresenter, and the check prevents a crash
        // in that case.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        super.onDestroy();
    }
}
