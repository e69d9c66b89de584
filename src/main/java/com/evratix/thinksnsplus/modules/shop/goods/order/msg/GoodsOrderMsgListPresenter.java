/*
 * goodsRepository must hold a ShopRepository, since shop() casts it. The side comes from the
 * view's getUserType on every call, so loading and deleting always follow the page's current side.
 * There is no cache: requestCacheData answers null and insertOrUpdateData keeps nothing.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.msg;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean;
import com.evratix.thinksnsplus.data.source.local.GoodsOrderMsgLocalSource;
import com.evratix.thinksnsplus.data.source.repository.GoodsRepository;
import com.evratix.thinksnsplus.data.source.repository.ShopRepository;
import com.evratix.thinksnsplus.data.source.repository.i.IShopRepository;

import java.util.List;

/**
 * Loads the paid goods orders of the view's side, page by page (each page after the last order's
 * id), deletes one from that side's list, and tells whether a bought order may be reviewed.
 */
public class GoodsOrderMsgListPresenter extends AppBasePresenter<GoodsOrderMsgListContract.View>
        implements GoodsOrderMsgListContract.Presenter {

    GoodsRepository goodsRepository;
    GoodsOrderMsgLocalSource localSource;

    public GoodsOrderMsgListPresenter(GoodsOrderMsgListContract.View rootView) {
        super(rootView);
    }

    /**
     * Throws ClassCastException when goodsRepository holds something other than a ShopRepository.
     */
    private ShopRepository shop() {
        return (ShopRepository) goodsRepository;
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // A refresh passes null and gets the first page. A load-more passes maxId, the last
        // order's id: for example, 120 asks for DEFAULT_PAGE_SIZE orders after 120. Both trashed
        // filters are USER_TRASHED_WITHOUT, the pay status is PAY_STATUS_SUCCESS, and
        // DATE_KEY_CREATED_AT is the date key.
        requestList(shop().getMyOrderList(mRootView.getUserType(), null, null, IShopRepository.USER_TRASHED_WITHOUT,
                IShopRepository.USER_TRASHED_WITHOUT, IShopRepository.PAY_STATUS_SUCCESS, null, null, null,
                IShopRepository.DATE_KEY_CREATED_AT, isLoadMore ? maxId : null, TSListFragment.DEFAULT_PAGE_SIZE), isLoadMore);
    }

    @Override
    public void deleteOrder(int position) {
        // Exactly one of the last two delete arguments is 1: the fifth for a shopkeeper and the
        // fourth for a buyer. The other is null, so the order leaves only this side's list.
        boolean shopkeeper = IShopRepository.ROLE_SHOPKEEPER.equals(mRootView.getUserType());
        // The order object is taken before the request and later removed by equality, not by
        // index. This way the right row goes even if positions shift while the request runs.
        GoodsOrderBean order = mRootView.getListDatas().get(position);
        request(shop().deleteGoddsOrderById(order.getId(), null, null, shopkeeper ? null : 1, shopkeeper ? 1 : null),
                R.string.delete_success, () -> mRootView.getListDatas().remove(order));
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
        // Re-reads the order by id, so a review sent since the list loaded is seen. A comment_id
        // above 0 shows the warning; otherwise the server's copy goes to goSendGoodsComment.
        subscribeShowingError(shop().getGoddsOrderById(goodsOrderBean.getId()), order -> {
            if (order.getComment_id() > 0) {
                mRootView.showSnackWarningMessage(mContext.getString(R.string.shopb_order_commented));
            } else {
                mRootView.goSendGoodsComment(order);
            }
        });
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        // With no cache, this answers null at once so the list moves straight on to the network
        // request.
        mRootView.onCacheResponseSuccess(null, isLoadMore);
    }

    @Override
    public boolean insertOrUpdateData(List<GoodsOrderBean> data, boolean isLoadMore) {
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }
}
