/*
 * Links the fragment and the presenter: the fragment calls thridRegister with the typed name, and
 * the presenter answers with registerSuccess only after the login is stored.
 */
package com.evratix.thinksnsplus.modules.third_platform.complete;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.ThridInfoBean;

/**
 * A new third-party user names the account that its sign-in creates.
 */
public interface CompleteAccountContract {
    /**
     * registerSuccess is the only success callback; the presenter reports failures through the
     * base view's snack messages.
     */
    interface View extends IBaseView<Presenter> {
        /**
         * The account is made and its login kept.
         */
        void registerSuccess(AuthBean authBean);
    }

    interface Presenter extends IBasePresenter {
        /**
         * Checks that the name is free, then registers the third-party account under it.
         */
        void thridRegister(ThridInfoBean thridInfo, String name);
    }
}
