/*
 * Pairs a list view of DigedBean rows with a list presenter of the same rows; neither adds any
 * method to the base list contracts.
 */
package com.evratix.thinksnsplus.modules.home.message.messagelike;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.DigedBean;

/**
 * The likes the logged-in user's dynamics received.
 */
public interface MessageLikeContract {

    interface View extends ITSListView<DigedBean, Presenter> {
    }

    interface Presenter extends ITSListPresenter<DigedBean> {
    }
}
