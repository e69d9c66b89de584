/*
 * Drives the QA topic list screen: it fetches pages from the network, reads and rewrites a local
 * cache, supplies head adverts, and reacts to topic-update events from the event bus. Network
 * results reach the view through onNetResponseSuccess and cached results through
 * onCacheResponseSuccess. insertOrUpdateData replaces the cache only on a refresh. An update event
 * patches matching rows in the view's list and sets needRefresh, which setUserVisibleHint consumes
 * the next time the screen becomes visible. Each subscription it creates is handed to
 * addSubscription.
 */
package com.evratix.thinksnsplus.modules.home.qatopic.list;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.AllAdverListBean;
import com.evratix.thinksnsplus.data.beans.RealAdvertListBean;
import com.evratix.thinksnsplus.data.beans.qatopic.QATopicListBean;
import com.evratix.thinksnsplus.data.source.local.AdvertRepository;
import com.evratix.thinksnsplus.data.source.local.QATopicListCache;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.simple.eventbus.Subscriber;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@FragmentScoped
public class QATopicListPresenter extends AppBasePresenter<QATopicListContract.View>
        implements QATopicListContract.Presenter {

    @Inject
    AdvertRepository advertRepository;
    @Inject
    QATopicListCache qaTopicCache;

    @Inject
    public QATopicListPresenter(QATopicListContract.View rootView) {
        super(rootView);

    }

    /**
     * Set on the main thread after an update event has replaced at least one row;
     * setUserVisibleHint clears it after triggering one refresh.
     */
    private boolean needRefresh;

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void requestNetData(Long maxId, final boolean isRefresh) {
        List<Long> ids = new ArrayList<>();
        // The id list holds the advert ids first, then, on a refresh only, the ids of up to three
        // leading rows.
        ids.addAll(mView.getAdvertIds());
        if (isRefresh)
            try {
                // With fewer than three rows, get throws, and the catch ends the additions there,
                // keeping the ids added before the throw; for example, two rows give the advert
                // ids plus two topic ids.
                ids.add(mView.getListDatas().get(0).getId());
                ids.add(mView.getListDatas().get(1).getId());
                ids.add(mView.getListDatas().get(2).getId());
            } catch (Exception e) {
                e.printStackTrace();
            }

        // isRefresh is final so that each callback below can tell the view which kind of load
        // finished.
        Subscription subscribe = qaTopicRepository.getQATopicList(maxId, ids, mView.getAdvertNames())
                .subscribe(new BaseSubscriber<List<QATopicListBean>>() {
                    @Override
                    protected void onSuccess(List<QATopicListBean> data) {
                        mView.onNetResponseSuccess(data, isRefresh);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // For a failure with a message and code, the message is shown in a
                        // snackbar and the refresh indicator is hidden, with false as the second
                        // argument.
                        super.onFailure(message, code);
                        mView.showSnackErrorMessage(message);
                        mView.hideRefreshState(isRefresh,false);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        super.onException(throwable);
                        // Unlike failures, exceptions go to onResponseError, which receives the
                        // throwable itself.
                        mView.onResponseError(throwable, isRefresh);
                    }
                });
        addSubscription(subscribe);
    }

    @Override
    public void requestCacheData(Long maxId, final boolean isRefresh) {
        // The cache is read on the io scheduler and the result is delivered on the main thread.
        // maxId and the emitted isRefresh value are not used by the read, and
        // onCacheResponseSuccess always receives false.
        Subscription subscribe = Observable
                .just(isRefresh)
                .observeOn(Schedulers.io())
                .map(refresh -> (qaTopicCache.getCachedList()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> mView.onCacheResponseSuccess(data, false), Throwable::printStackTrace);
        addSubscription(subscribe);
    }

    @Override
    public boolean insertOrUpdateData(@NotNull List<QATopicListBean> data, boolean isLoadMore) {
        // Only a non-load-more call rewrites the cache: the table is cleared first so that it
        // holds just this data, while a load-more leaves it untouched. The method returns true
        // either way.
        if (!isLoadMore) {
            qaTopicCache.clearTable();
            qaTopicCache.saveList(data);
        }
        return true;
    }

    @Override
    public List<RealAdvertListBean> getQATopicHeadAdvert() {
        AllAdverListBean allAdverListBean = advertRepository.getAllAdvert();
        // When no adverts are stored, the caller gets an empty list rather than null.
        if (allAdverListBean == null) {
            return new ArrayList<>();
        }
        return allAdverListBean.getMRealAdvertListBeen();
    }

    /**
     * Runs for events posted with this tag; a null bean is ignored.
     */
    @Subscriber(tag = "event_qa_topic_updated")
    public void qaTopicUpdated(QATopicListBean qaTopicListBean) {
        if(qaTopicListBean!=null){
            Subscription subscribe = Observable.just(qaTopicListBean)
                    .observeOn(Schedulers.computation())
                    .map(qaTopicListBean1 -> {
                        // The scan runs on the computation scheduler; handle becomes true if any
                        // row's id equals the event's id.
                        boolean handle=false;
                        // Every row with a matching id is replaced, not only the first.
                        for (int i =0;i<mView.getListDatas().size();i++) {
                            // equals is called on the row's id, so each row's getId() must be
                            // non-null here.
                            if(mView.getListDatas().get(i).getId().equals(qaTopicListBean1.getId())){
                                mView.getListDatas().set(i, qaTopicListBean1);
                                handle=true;
                            }
                        }
                        return handle;
                    }).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(handled -> {
                        // needRefresh is set on the main thread only after the rows were replaced;
                        // nothing is refreshed immediately.
                        if(handled) {
                            needRefresh = true;
                        }
                    }, Throwable::printStackTrace);
            addSubscription(subscribe);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The refresh fires once per batch of updates: becoming visible with needRefresh set
        // refreshes and clears the flag, and later visibility changes do nothing until another
        // event replaces a row.
        if(isVisibleToUser&&needRefresh){
            mView.refreshData();
            needRefresh = false;
        }
    }
}
