/*
 * Defines the view and presenter pair of the paged wallet bill list. The view names the bill type
 * it wants, and the presenter loads pages of RechargeSuccessBean into it through the list base
 * interfaces.
 */
package com.evratix.thinksnsplus.modules.wallet.bill;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.RechargeSuccessBean;

/**
 * The wallet's bills, page by page.
 */
public interface BillContract {

    interface View extends ITSListView<RechargeSuccessBean, Presenter> {
        /**
         * @return the type of bills shown, or null for all
         */
        Integer getBillType();
    }

    interface Presenter extends ITSListPresenter<RechargeSuccessBean> {
    }
}
