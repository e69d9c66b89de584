/*
 * Pairs the withdrawal view, which supplies the typed amount and shows limits, instructions and
 * results, with the presenter that withdraws to an account and exposes the system config.
 */
package com.evratix.thinksnsplus.modules.wallet.withdrawals;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.baseproject.base.SystemConfigBean;
import com.evratix.thinksnsplus.data.beans.WithdrawResultBean;

/**
 * Withdrawing cash from the wallet to an account.
 */
public interface WithDrawalsConstract {

    interface View extends IBaseView<Presenter> {
        /**
         * @return the amount typed, in yuan (0 when none)
         */
        double getMoney();

        void initWithdrawalsInstructionsPop(int instructionsRes);

        /**
         * The amount is below the site's least withdrawal.
         */
        void minMoneyLimit();

        void configSureBtn(boolean enable);

        void withdrawResult(WithdrawResultBean result);
    }

    interface Presenter extends IBasePresenter {
        void withdraw(double money, String account, String captcha);

        /**
         * The view reads the least withdrawal from this config when it shows minMoneyLimit.
         */
        SystemConfigBean getSystemConfigBean();
    }
}
