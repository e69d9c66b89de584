/*
 * Couples a search-history view with its presenter. The presenter asks the view for its kind
 * through getHistoryType, reads that kind's saved entries and hands them to showHistory. Clearing
 * ends with the same read, so the view is redrawn.
 */
package com.evratix.thinksnsplus.modules.search.history;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.SearchHistoryBean;

import java.util.List;

/**
 * The past searches of one kind, kept on the device.
 */
public interface SearchHistoryContract {
    interface View extends IBaseView<Presenter> {
        /**
         * The kind of search whose history is shown (a SearchModel value).
         */
        int getHistoryType();

        void showHistory(List<SearchHistoryBean> history);
    }

    interface Presenter extends IBasePresenter {
        void getSearchHistory();

        void cleanSearchHistory();
    }
}
