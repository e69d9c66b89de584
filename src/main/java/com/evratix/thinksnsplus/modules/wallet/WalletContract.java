/*
 * The presenter fetches the user and passes the wallet balance, already converted to yuan, to
 * updateBalance, the view's only callback here.
 */
package com.evratix.thinksnsplus.modules.wallet;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

/**
 * The wallet overview: the user's balance and the ways to recharge, withdraw and see the bills.
 */
public interface WalletContract {

    interface View extends IBaseView<Presenter> {
        /**
         * @param balance the balance in yuan
         */
        void updateBalance(double balance);
    }

    interface Presenter extends IBasePresenter {
        /**
         * Asks the server for the logged-in user and shows the balance of the wallet it carries.
         */
        void updateUserInfo();
    }
}
