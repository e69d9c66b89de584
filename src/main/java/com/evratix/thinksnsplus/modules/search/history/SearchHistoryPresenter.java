/*
 * Reads and clears saved searches through DynamicListDataSource, always keyed by the value the
 * view returns from getHistoryType.
 */
package com.evratix.thinksnsplus.modules.search.history;

import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.data.source.local.DynamicListDataSource;

import javax.inject.Inject;

/**
 * Reads and clears the past searches of the view's kind.
 */
public class SearchHistoryPresenter extends AppBasePresenter<SearchHistoryContract.View> implements SearchHistoryContract.Presenter {

    private final DynamicListDataSource mHistoryModel;

    @Inject
    public SearchHistoryPresenter(SearchHistoryContract.View rootView, DynamicListDataSource historyModel) {
        super(rootView);
        mHistoryModel = historyModel;
    }

    @Override
    public void getSearchHistory() {
        // The data source returns the list directly, and it goes to showHistory within the same
        // call.
        mRootView.showHistory(mHistoryModel.getSearchHistory(mRootView.getHistoryType()));
    }

    @Override
    public void cleanSearchHistory() {
        mHistoryModel.clearSearchHistory(mRootView.getHistoryType());
        // Reloading after the clear redraws the view from the stored state, instead of telling the
        // view to empty itself.
        getSearchHistory();
    }
}
