/*
 * Pairs the view, which is told when the dynamic is on top, with the presenter that pays an amount
 * for a dynamic and a number of days.
 */
package com.evratix.thinksnsplus.modules.wallet.sticktop;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

/**
 * Paying coins to stick a dynamic on top for some days.
 */
public interface StickTopContract {

    interface View extends IBaseView<Presenter> {
        void topSuccess();
    }

    interface Presenter extends IBasePresenter {
        void stickTop(long dynamicId, long amount, int day);
    }
}
