/*
 * Binds the results list for one kind to its presenter. The view gives the keyword and the kind,
 * and the rows are plain BaseListBean.
 */
package com.evratix.thinksnsplus.modules.search.contact.item;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.baseproject.base.BaseListBean;

/**
 * All results of one kind of the search ("user", "group", "org"; other kinds search all users).
 */
public interface SearchContractItemContract {
    interface View extends ITSListView<BaseListBean, Presenter> {
        String getKeyWord();

        /**
         * The kind string exactly as passed to start(), read back from the arguments.
         */
        String getSearchType();
    }

    interface Presenter extends ITSListPresenter<BaseListBean> {
    }
}
