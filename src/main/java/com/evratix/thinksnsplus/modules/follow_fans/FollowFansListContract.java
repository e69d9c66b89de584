/*
 * Names the follow and fans presenter type; it adds nothing to IBasePresenter.
 */
package com.evratix.thinksnsplus.modules.follow_fans;

import com.evratix.common.mvp.i.IBasePresenter;

/**
 * The follow and fans lists; the old friends' tab page is typed by its presenter.
 */
public interface FollowFansListContract {

    interface Presenter extends IBasePresenter {
    }
}
