/*
 * Pages the view's orders from the repository, filtered to paid ones that are not trashed and
 * dated by creation, and hands each page to requestList. Deleting sets the trash flag of the
 * viewer's side only and then removes the row. The review check fetches the order again before
 * deciding. Nothing is cached locally.
 */
package com.evratix.thinksnsplus.modules.kownledge.order.msg;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeOrderBean;
import com.evratix.thinksnsplus.data.source.local.MessageDataSource;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;
import com.evratix.thinksnsplus.data.source.repository.i.IKownledgeRepository;

import java.util.List;

/**
 * Loads the paid knowledge orders of the view's side, page by page, deletes one from that
 * side's list, and tells whether a bought order may be reviewed.
 */
public class KownOrderMsgListPresenter extends AppBasePresenter<KownOrderMsgListContract.View>
        implements KownOrderMsgListContract.Presenter {

    /**
     * Must be set before any request, since each method calls it without a null check.
     */
    KownledgeRepository kownledgeRepository;
    MessageDataSource messageDataSource;

    public KownOrderMsgListPresenter(KownOrderMsgListContract.View rootView) {
        super(rootView);
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // On load more, the offset is the number of rows already listed, as a long; 30 rows ask
        // from offset 30 for DEFAULT_PAGE_SIZE more. A refresh sends null, and maxId is ignored.
        requestList(kownledgeRepository.getMyKownOrderList(mRootView.getUserType(), null, null,
                IKownledgeRepository.USER_TRASHED_WITHOUT, IKownledgeRepository.USER_TRASHED_WITHOUT, null,
                IKownledgeRepository.PAY_STATUS_SUCCESS, null, null, null, IKownledgeRepository.DATE_KEY_CREATED_AT,
                isLoadMore ? (long) mRootView.getListDatas().size() : null, TSListFragment.DEFAULT_PAGE_SIZE, mRootView.getWithExtras()), isLoadMore);
    }

    @Override
    public void deleteOrder(int position) {
        // The author side sets the fifth argument to 1 and the buyer side sets the fourth, so a
        // buyer's delete sends (id, null, null, 1, null, null).
        boolean author = IKownledgeRepository.ROLE_AUTHOR.equals(mRootView.getUserType());
        // position must index the current list, or get throws before any request is made.
        KownledgeOrderBean order = mRootView.getListDatas().get(position);
        // Only a successful update removes the row, at the position read before the call.
        subscribeShowingError(kownledgeRepository.updateKownOrderById(order.getId(), null, null,
                author ? null : 1, author ? 1 : null, null), data -> removeItem(position));
    }

    /**
     * No review is sent in the background from this device: none is being sent or failed.
     */
    @Override
    public boolean checkSendingOrSendFailedComment(KownledgeOrderBean kownledgeOrderBean) {
        return false;
    }

    /**
     * A comment_id above zero marks an order reviewed already; else the listed order (which
     * carries its knowledge item) is reviewed.
     */
    @Override
    public void checkCanSendingComment(KownledgeOrderBean kownledgeOrderBean) {
        // The order is fetched again by id, so the check uses the server's current comment_id
        // rather than the listed copy.
        subscribeShowingError(kownledgeRepository.getKownOrderById(kownledgeOrderBean.getId()), order -> {
            if (order.getComment_id() > 0) {
                mRootView.showSnackWarningMessage(mContext.getString(R.string.shopb_order_commented));
            } else {
                mRootView.goSendKownComment(kownledgeOrderBean);
            }
        });
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        mRootView.onCacheResponseSuccess(null, isLoadMore);
    }

    @Override
    public boolean insertOrUpdateData(List<KownledgeOrderBean> data, boolean isLoadMore) {
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }
}
