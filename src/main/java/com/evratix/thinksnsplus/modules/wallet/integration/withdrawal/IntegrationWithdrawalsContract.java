/*
 * Links the first withdrawal fragment, which sends a coin amount, to the presenter, which calls
 * withdrawSuccess once the server accepts it.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.withdrawal;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

/**
 * Withdrawing coins by the site's ratio.
 */
public interface IntegrationWithdrawalsContract {

    interface View extends IBaseView<Presenter> {
        void withdrawSuccess();
    }

    interface Presenter extends IBasePresenter {
        void withdraw(long amount);
    }
}
