/*
 * Pairs the records list's View and Presenter over WithdrawalsListBean. Both take the base list
 * screen's contract for paged lists and add no methods of their own.
 */
package com.evratix.thinksnsplus.modules.wallet.withdrawals.list_detail;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.WithdrawalsListBean;

/**
 * The user's withdrawal records, page by page.
 */
public interface WithdrawalsDetailConstract {

    interface View extends ITSListView<WithdrawalsListBean, Presenter> {
    }

    interface Presenter extends ITSListPresenter<WithdrawalsListBean> {
    }
}
