/*
 * Loads and acts on a user's need posts for the list screen. requestNetData chooses a server call
 * by the view's dynamic type, processes each item, and reports success, failure or error back to
 * the view; no cached data is read. applySettle and evaluateUser take an item by its list position
 * and call the server; on success they change that same item in place and refresh the view. Each
 * subscription is handed to addSubscrebe.
 */
package com.evratix.thinksnsplus.modules.need.user;

import com.evratix.baseproject.share.Share;
import com.evratix.common.base.BaseJsonV2;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.source.local.AdvertRepository;
import com.evratix.thinksnsplus.data.source.local.DynamicDataSource;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.ReportRepositoryProvider;
import com.evratix.thinksnsplus.modules.dynamic.list.BaseDynamicPresenter;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class UserNeedDynamicListPresenter extends BaseDynamicPresenter<UserNeedDynamicListContract.View, UserNeedDynamicListContract.Presenter> implements UserNeedDynamicListContract.Presenter {

    /**
     * The four data sources and the view go straight to BaseDynamicPresenter. The presenter
     * members injector later supplies a BaseDynamicRepository through BaseInjector.
     */
    @Inject
    protected UserNeedDynamicListPresenter(UserNeedDynamicListContract.View rootView, AdvertRepository advertLocalRepository, DynamicDataSource dynamicRepository, BaseCircleRepository circleRepository, ReportRepositoryProvider reportRepository) {
        super(rootView, advertLocalRepository, dynamicRepository, circleRepository, reportRepository);
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        // No local cache is read: the view gets a null list together with the caller's isLoadMore
        // flag.
        mRootView.onCacheResponseSuccess(null,isLoadMore);
    }

    @Override
    public void getPlaneDynamic() {

    }

    @Override
    public void onCustomCallBack(Share content) {

    }

    @Override
    public void requestNetData(Long maxId, final boolean isLoadMore) {
        Observable<List<DynamicDetailBean>> observable = null;
        // "publish" calls getUserDynamicListV2 with the "users" and "need" arguments, and "apply"
        // calls getUserApplyNeed; both page by maxId.
        switch (mRootView.getDynamicType()){
            case "publish":
                observable = mDynamicClient.getUserDynamicListV2("users", null, maxId, "need");
                break;
            case "apply":
                observable = mDynamicClient.getUserApplyNeed(maxId);
                break;
            default:
                break;
        }
        // observeOn comes before map, so handleData runs on the main thread for every item before
        // the subscriber sees the list. A null list passes through map unchanged.
        mSubscription = observable.observeOn(AndroidSchedulers.mainThread())
                .map(datas -> {
                    if (datas != null) {
                        for (DynamicDetailBean dynamicDetailBean : datas) {
                            dynamicDetailBean.handleData();
                        }
                    }
                    return datas;
                })
                .subscribe(new BaseSubscriber<List<DynamicDetailBean>>() {
                    @Override
                    protected void onSuccess(List<DynamicDetailBean> data) {
                        // isLoadMore is final so these callbacks can pass the caller's value back
                        // to the view.
                        mRootView.onNetResponseSuccess(data, isLoadMore);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        mRootView.showMessage(message);
                        // On failure the server message is shown and the refresh state for the
                        // same load kind is cleared, with false as the second flag.
                        mRootView.hideRefreshState(isLoadMore, false);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        mRootView.onResponseError(throwable, isLoadMore);
                    }
                });
        addSubscrebe(mSubscription);
    }

    @Override
    public void applySettle(final int position, final int state){
        // The item is read by position before the request, and onSuccess writes it back at the
        // same index. position must therefore still point at this item when the reply arrives.
        final DynamicDetailBean dynamicDetailBean = mRootView.getListDatas().get(position);
        // Sends the item's row table, its id, the id of its attached application converted to a
        // Long, and the requested state.
        addSubscrebe(mDynamicClient.applyNeedSettle(dynamicDetailBean
                .getRow_table(),dynamicDetailBean.getId(), Long.valueOf(dynamicDetailBean.getApplies().getId()), state).subscribe(new BaseSubscriber<BaseJsonV2>(){
            @Override
            protected void onSuccess(BaseJsonV2 data) {
                // The new state is stored locally only after the server accepts it. The whole list
                // is then redrawn and the first entry of the reply's message list is shown, so
                // that list must not be empty.
                dynamicDetailBean.getApplies().setApply_state(state);
                mRootView.getListDatas().set(position,dynamicDetailBean);
                mRootView.refreshData();
                mRootView.showSnackSuccessMessage(String.valueOf(data.getMessage().get(0)));
            }

            @Override
            protected void onFailure(String message, int code) {
                mRootView.showSnackErrorMessage(message);
            }

            // Overriding onError replaces the base subscriber's error handling here, so any thrown
            // error is shown as a snack message.
            @Override
            public void onError(Throwable throwable) {
                mRootView.showSnackErrorMessage(throwable.getMessage());
            }
        }));
    }

    @Override
    public void evaluateUser(final int position, int score) {
        // As in applySettle, the item is taken by position up front and written back at the same
        // index on success.
        final DynamicDetailBean dynamicDetailBean = mRootView.getListDatas().get(position);
        addSubscrebe(mDynamicClient.needEvaluate(dynamicDetailBean.getId(),dynamicDetailBean.getUser_id(),score)
                .subscribe(new BaseSubscriber<BaseJsonV2>(){
            @Override
            protected void onSuccess(BaseJsonV2 data) {
                // On success the item's order state is set to 5 and its application state to 203
                // locally. Only that position is redrawn, whereas applySettle redraws the whole
                // list.
                dynamicDetailBean.setNeed_order_state(5);
                dynamicDetailBean.getApplies().setApply_state(203);
                mRootView.getListDatas().set(position,dynamicDetailBean);
                mRootView.refreshData(position);
            }

            @Override
            protected void onFailure(String message, int code) {
                mRootView.showSnackErrorMessage(message);
            }

            @Override
            public void onError(Throwable throwable) {
                mRootView.showSnackErrorMessage(throwable.getMessage());
            }
        }));
    }

}
