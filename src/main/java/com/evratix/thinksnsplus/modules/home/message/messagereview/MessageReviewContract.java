/*
 * Contract between the received-comments list and its presenter. Both sides are the shared
 * paged-list types over CommentedBean, and each adds one call for replying.
 */
package com.evratix.thinksnsplus.modules.home.message.messagereview;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.CommentedBean;

/**
 * The comments the logged-in user's dynamics received, and the user's replies to them.
 */
public interface MessageReviewContract {

    interface View extends ITSListView<CommentedBean, Presenter> {
        /**
         * The reply went out: the reply box empties and closes.
         */
        void onReplied();
    }

    /**
     * The presenter sends the reply and reports back through the view's onReplied.
     */
    interface Presenter extends ITSListPresenter<CommentedBean> {
        /**
         * Answers the comment with a comment of body on the same dynamic.
         */
        void replyComment(CommentedBean comment, String body);
    }
}
