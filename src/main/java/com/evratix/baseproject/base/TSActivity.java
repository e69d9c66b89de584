/*
 * Hosts a single fragment in R.layout.activity_ts_container and then lets the subclass inject the
 * presenter. onCreate applies the optional full-screen flags, sets the container layout, and
 * reuses the fragment that the FragmentManager restored or else adds the one from getFragment. It
 * then stores that fragment in mContanierFragment and only after that calls componentInject, so
 * the injection can hand the fragment to the presenter as its view.
 */
package com.evratix.baseproject.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.WindowManager;

import com.evratix.common.base.BaseActivity;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.thinksnsplus.R;

/**
 * An activity that shows one fragment, the page's view, and injects the page's presenter once
 * that fragment exists.
 */
public abstract class TSActivity<P extends IBasePresenter, F extends Fragment> extends BaseActivity<P> {

    /**
     * The hosted fragment, typed for subclasses; it is set before componentInject runs.
     */
    protected F mContanierFragment;

    /**
     * The page's fragment; called once, when the activity has no restored fragment.
     */
    protected abstract Fragment getFragment();

    /**
     * Builds the page's graph and injects mPresenter; mContanierFragment is set by then.
     */
    protected abstract void componentInject();

    public F getContanierFragment() {
        return mContanierFragment;
    }

    /**
     * True to hide the status bar.
     */
    public boolean useWindowFullScreen() {
        return false;
    }

    /**
     * True to lay the page out under the status bar.
     */
    public boolean useViewFullScreen() {
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window flag is set before super.onCreate and before any content is attached.
        if (useWindowFullScreen()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        super.onCreate(savedInstanceState);
        if (useViewFullScreen()) {
            // The layout flags let the content draw under the status bar, and STABLE keeps the
            // insets fixed while the bars change.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        setContentView(R.layout.activity_ts_container);
        // After a configuration change the FragmentManager has already re-added the fragment, so
        // adding a new one here would stack a second copy in the container.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fl_ts_container);
        if (fragment == null) {
            fragment = getFragment();
            // commit is asynchronous, so the fragment's view does not exist yet when
            // componentInject runs just below.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_ts_container, fragment).commit();
        }
        // Because of erasure this unchecked cast checks nothing at run time; a getFragment that
        // returns something other than F only fails where the field is used as F.
        mContanierFragment = (F) fragment;
        componentInject();
    }
}
