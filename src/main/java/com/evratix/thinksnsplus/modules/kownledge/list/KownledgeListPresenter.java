/*
 * Fetches one page of knowledge items for the view's current category from the repository and
 * passes it back to the view. When the view has a search key, the page is filtered by that key,
 * and a successful search also stores the key in the search history. Nothing is cached or stored
 * locally, so every load goes to the network.
 */
package com.evratix.thinksnsplus.modules.kownledge.list;

import android.text.TextUtils;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.data.beans.SearchModel;
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean;
import com.evratix.thinksnsplus.data.source.local.DynamicListDataSource;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;
import com.evratix.thinksnsplus.data.source.repository.i.IKownledgeRepository;

import java.util.List;

/**
 * Loads, page by page, the knowledge items of the view's category that hold its search key; a
 * search that answers is kept in the search history.
 */
public class KownledgeListPresenter extends AppBasePresenter<KownledgeListContract.View>
        implements KownledgeListContract.Presenter {

    /**
     * Must be set before requestNetData runs, which calls it with no null check; the same holds
     * for listDataSource on a successful search.
     */
    KownledgeRepository kownledgeRepository;
    DynamicListDataSource listDataSource;

    public KownledgeListPresenter(KownledgeListContract.View rootView) {
        super(rootView);
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        String key = mRootView.getSearchKey();
        // An empty or null key means no search: the key is sent as null, and the sort puts topped
        // items first, then the newest updates.
        boolean search = !TextUtils.isEmpty(key);
        // On load more, the offset is the count already listed, so 20 shown items ask for the next
        // DEFAULT_PAGE_SIZE after the twentieth; a refresh sends null. maxId is not used.
        subscribeOrElse(kownledgeRepository.getKownledgeList(null, mRootView.getCurrenCategoryId(), null, search ? key : null,
                IKownledgeRepository.GOODS_LIKE_TYPE_CHECK, isLoadMore ? mRootView.getListDatas().size() : null,
                TSListFragment.DEFAULT_PAGE_SIZE, search ? "updated_at desc" : "topped_at desc, updated_at desc"), data -> {
            mRootView.onNetResponseSuccess(data, isLoadMore);
            // History is saved only after a successful response, under the goods mode value.
            if (search) {
                listDataSource.saveSearchHistory(key, SearchModel.HISTORY_MODE_GOODS.getValue());
            }
        }, () -> mRootView.onResponseError(null, isLoadMore));
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        mRootView.onCacheResponseSuccess(null, isLoadMore);
    }

    @Override
    public boolean insertOrUpdateData(List<KownledgeBean> data, boolean isLoadMore) {
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }
}
