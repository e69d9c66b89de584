/*
 * Presenter for the mask-message list. It pages its rows from the repository's mask applies and
 * keeps nothing on the device. It answers a request by sending the chosen state for that row to
 * the server. Page results go through requestList, and each decision goes through request with a
 * toast string and a callback.
 */
package com.evratix.thinksnsplus.modules.home.message.messagemask;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.data.beans.MessageMaskNotifyBean;

import java.util.List;

import javax.inject.Inject;

/**
 * The mask messages: the requests to take off the user's mask, which the user accepts or refuses,
 * and the masks taken off at the user's request.
 */
public class MessageMaskPresenter extends AppBasePresenter<MessageMaskContract.View> implements MessageMaskContract.Presenter {

    /**
     * A request's state once accepted (4) or refused (3); the list shows it on the request's row.
     */
    private static final int STATE_ACCEPTED = 4;
    private static final int STATE_REFUSED = 3;

    @Inject
    public MessageMaskPresenter(MessageMaskContract.View rootView) {
        super(rootView);
    }

    /**
     * The first page, or the page after those shown.
     */
    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // The page number comes from the view's own counter, not from maxId. Each page asks for
        // TSListFragment.DEFAULT_PAGE_SIZE rows, and isLoadMore is passed straight through to
        // requestList.
        requestList(mRepository.getMaskApplies(mRootView.getPage(), TSListFragment.DEFAULT_PAGE_SIZE), isLoadMore);
    }

    /**
     * Nothing is kept on this device.
     */
    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        // Reports a null cache result straight back to the view, with the same isLoadMore flag.
        mRootView.onCacheResponseSuccess(null, isLoadMore);
    }

    @Override
    public boolean insertOrUpdateData(List<MessageMaskNotifyBean> data, boolean isLoadMore) {
        // Returns false because no rows are stored, so nothing is ever inserted or updated.
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }

    @Override
    public void dealApply(boolean isAgree, MessageMaskNotifyBean bean, int pos) {
        // For example, accepting gives state 4 with the accepted string, and refusing gives state
        // 3 with the refused string.
        int state = isAgree ? STATE_ACCEPTED : STATE_REFUSED;
        // The server call is keyed by the bean's index. The lambda handed to request writes the
        // same state into the bean, so the row can show the decision without reloading the page.
        request(mRepository.dealMaskApply(bean.getIndex(), state),
                isAgree ? R.string.message_mask_accepted : R.string.message_mask_refused, () -> bean.setState(state));
    }
}
