/*
 * Makes the activity's MembersInjector as a lambda; each injection hands the activity and the
 * presenter provider to BaseActivityInjector.injectPresenter.
 */
package com.evratix.thinksnsplus.modules.third_platform.complete;

import com.evratix.common.base.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Gives the activity its presenter.
 */
final class CompleteAccountActivityInjector {

    private CompleteAccountActivityInjector() {
    }

    static MembersInjector<CompleteAccountActivity> create(Provider<CompleteAccountPresenter> presenter) {
        return activity -> BaseActivityInjector.injectPresenter(activity, presenter);
    }
}
