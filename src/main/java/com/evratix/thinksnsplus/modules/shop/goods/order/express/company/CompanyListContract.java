/*
 * Splits choosing a company into a list view, which also takes the popular companies, and a list
 * presenter with no methods beyond the base list.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.express.company;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.shop.ExpressCompany;

import java.util.List;

/**
 * MVP contract of choosing an express company: the popular ones, or those a keyword finds.
 */
public interface CompanyListContract {

    interface View extends ITSListView<ExpressCompany, Presenter> {

        /**
         * The keyword searched for; empty for the popular companies.
         */
        String getSearchKeyWords();

        /**
         * Receives the popular companies separately from the list rows held by the base list view.
         */
        void setHotCompanyList(List<ExpressCompany> expressCompanys);
    }

    interface Presenter extends ITSListPresenter<ExpressCompany> {
    }
}
