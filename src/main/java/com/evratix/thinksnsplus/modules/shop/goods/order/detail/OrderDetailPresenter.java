/*
 * Fetches the express list for the order the view shows. Before a review is opened, it re-reads
 * that order from the server to see whether it is already reviewed. There is no cache: cached data
 * is answered with null and nothing is stored. goodsRepository must hold a ShopRepository, since
 * every call casts it and a different type throws ClassCastException.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.detail;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.data.beans.shop.ExpressInfoBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.repository.GoodsRepository;
import com.evratix.thinksnsplus.data.source.repository.ShopRepository;

import java.util.List;

/**
 * A goods order's expresses from the server, and whether the buyer may review it.
 */
public class OrderDetailPresenter extends AppBasePresenter<OrderDetailContract.View> implements OrderDetailContract.Presenter {

    GoodsRepository goodsRepository;
    LocalDataSource localDataSource;

    public OrderDetailPresenter(OrderDetailContract.View rootView) {
        super(rootView);
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // maxId is ignored, so a refresh and a load-more both ask for the whole express list of
        // the order returned by mRootView.getGoodOrder().
        requestList(((ShopRepository) goodsRepository).getExpressList(mRootView.getGoodOrder().getId()), isLoadMore);
    }

    /**
     * No review is sent in the background from this device: none is being sent or failed.
     */
    @Override
    public boolean checkSendingOrSendFailedComment(GoodsOrderBean goodsOrderBean) {
        return false;
    }

    @Override
    public void checkCanSendingComment(GoodsOrderBean goodsOrderBean) {
        // The order is fetched again by id instead of trusting the passed copy, so a review sent
        // since the list was loaded is seen. A comment_id above 0 means reviewed: for example, 0
        // opens the review with the server's copy, and 12 shows the warning.
        subscribeShowingError(((ShopRepository) goodsRepository).getGoddsOrderById(goodsOrderBean.getId()), order -> {
            if (order.getComment_id() > 0) {
                mRootView.showSnackWarningMessage(mContext.getString(R.string.shopb_order_commented));
            } else {
                mRootView.goSendGoodsComment(order);
            }
        });
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        // Answers with null at once, so the list goes straight on to the network request.
        mRootView.onCacheResponseSuccess(null, isLoadMore);
    }

    @Override
    public boolean insertOrUpdateData(List<ExpressInfoBean> data, boolean isLoadMore) {
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }
}
