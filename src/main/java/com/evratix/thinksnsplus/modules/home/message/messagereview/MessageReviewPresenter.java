/*
 * Presenter for the received-comments list. It fetches pages of comments from
 * CommentListRepository through requestList and sends replies through request, calling the view's
 * onReplied in that callback. It keeps nothing on the device, so the cache path answers null at
 * once.
 */
package com.evratix.thinksnsplus.modules.home.message.messagereview;

import android.text.TextUtils;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.data.beans.CommentedBean;
import com.evratix.thinksnsplus.data.source.repository.CommentListRepository;
import com.evratix.thinksnsplus.data.source.repository.MessageRepository;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads the comments on the logged-in user's dynamics, page by page, and sends the user's replies.
 */
public class MessageReviewPresenter extends AppBasePresenter<MessageReviewContract.View> implements MessageReviewContract.Presenter {

    @Inject
    MessageRepository messageRepository;

    @Inject
    CommentListRepository commentListRepository;

    @Inject
    public MessageReviewPresenter(MessageReviewContract.View rootView) {
        super(rootView);
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // The page number comes from the view, not from maxId, and each page asks for
        // DEFAULT_PAGE_SIZE comments.
        requestList(commentListRepository.getReceivedComments(mRootView.getPage(), TSListFragment.DEFAULT_PAGE_SIZE), isLoadMore);
    }

    /**
     * Nothing is kept on this device: the list loads from the server.
     */
    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        mRootView.onCacheResponseSuccess(null, isLoadMore);
    }

    @Override
    public boolean insertOrUpdateData(List<CommentedBean> data, boolean isLoadMore) {
        // Returns false because nothing is stored locally.
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }

    @Override
    public void replyComment(CommentedBean comment, String body) {
        // Blank or all-space text stops here with an error snackbar. For example, three spaces
        // trim to empty and nothing is sent.
        if (TextUtils.isEmpty(body.trim())) {
            mRootView.showSnackErrorMessage(mContext.getString(R.string.dynamic_comment_empty));
            return;
        }
        // A reply needs the dynamic's id, so a comment without a dynamic is dropped with no
        // message.
        if (comment.getFeed() == null) {
            return;
        }
        // The reply is posted as a new comment on the same dynamic, using the untrimmed body. Its
        // callback lets the view empty and hide the reply bar.
        request(commentListRepository.sendComment(comment.getFeed().getId(), body), R.string.message_review_replied,
                () -> mRootView.onReplied());
    }
}
