/*
 * Loads topics page by page from the repository and from the local topic cache, and rewrites the
 * cache only from a first page. It supplies no head adverts and ignores visibility changes, so the
 * parent fragment shows the plain list.
 */
package com.evratix.thinksnsplus.modules.home.qatopic.list.v2;

import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.data.beans.RealAdvertListBean;
import com.evratix.thinksnsplus.data.beans.qatopic.QATopicListBean;
import com.evratix.thinksnsplus.data.source.local.QATopicListCache;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The second topic list's presenter: the topics and their cache, with no head adverts.
 */
public class QaTopicListPresenterV2 extends AppBasePresenter<QaTopicListContractV2.View>
        implements QaTopicListContractV2.Presenter {

    @Inject
    QATopicListCache cache;

    @Inject
    public QaTopicListPresenterV2(QaTopicListContractV2.View rootView) {
        super(rootView);
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // Only maxId varies between calls; the other two arguments are always null. requestList
        // then treats the result as a refresh or a next page according to isLoadMore.
        requestList(qaTopicRepository.getQATopicList(maxId, null, null), isLoadMore);
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        // The cache is read on an io thread and delivered on the main thread. maxId is not
        // applied, so the whole cached list arrives, and an error is only printed.
        addSubscription(Observable.fromCallable(() -> cache.getCachedList())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> mView.onCacheResponseSuccess(data, isLoadMore), Throwable::printStackTrace));
    }

    @Override
    public boolean insertOrUpdateData(List<QATopicListBean> data, boolean isLoadMore) {
        // A refresh replaces the cache wholesale, clearing it and then saving. Later pages are not
        // saved, so the cache holds only the latest first page.
        if (!isLoadMore) {
            cache.clearTable();
            cache.saveList(data);
        }
        return true;
    }

    @Override
    public List<RealAdvertListBean> getQATopicHeadAdvert() {
        // Returns a new empty list every time, so the fragment builds no advert header.
        return new ArrayList<>();
    }

    /**
     * Left empty, so resuming this list does not trigger the redraw the first list's presenter may
     * do.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }
}
