/*
 * Contract between the bought-knowledge list and its presenter: both page through
 * KownledgeOrderBean orders, and the view adds which relations to load with them.
 */
package com.evratix.thinksnsplus.modules.kownledge.list.buyed;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeOrderBean;

/**
 * The knowledge that the user has bought: the orders, with what each bought.
 */
public interface KownledgeBuyedContract {
    /**
     * KownledgeBuyedFragment answers "knowledge", the relation its rows read through getKnowledge.
     */
    interface View extends ITSListView<KownledgeOrderBean, Presenter> {
        /**
         * The relations requested with each order.
         */
        String getWithExtras();
    }

    interface Presenter extends ITSListPresenter<KownledgeOrderBean> {
    }
}
