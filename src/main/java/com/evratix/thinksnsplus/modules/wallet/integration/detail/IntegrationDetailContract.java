/*
 * Defines the coins record list's view and presenter. The view names the bill type it wants, and
 * the presenter loads RechargeSuccessBean pages into it through the list base interfaces.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.detail;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.RechargeSuccessBean;

/**
 * The records of the user's integration (coins), of one bill type or all.
 */
public interface IntegrationDetailContract {

    interface View extends ITSListView<RechargeSuccessBean, Presenter> {
        /**
         * @return the bill type shown, or null for all
         */
        Integer getBillType();
    }

    interface Presenter extends ITSListPresenter<RechargeSuccessBean> {
    }
}
