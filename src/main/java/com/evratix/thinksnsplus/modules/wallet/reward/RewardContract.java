/*
 * Pairs the reward view, which toggles its confirm button and shows a pay outcome, with the
 * presenter that pays a reward for a type and id or cancels the pay.
 */
package com.evratix.thinksnsplus.modules.wallet.reward;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

/**
 * Rewarding (tipping) a dynamic or a user with coins.
 */
public interface RewardContract {

    interface View extends IBaseView<Presenter> {
        void setSureBtEnable(boolean enable);

        void paySuccess();

        void payFailed(String message);
    }

    interface Presenter extends IBasePresenter {
        void reward(double amount, RewardType type, long id, String channel);

        void canclePay();
    }
}
