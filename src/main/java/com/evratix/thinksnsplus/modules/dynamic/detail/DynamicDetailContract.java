/*
 * Binds a dynamic's comment list view to its presenter: the view holds the dynamic and shows the
 * results, and the presenter loads the dynamic and its comments, sends comments and handles likes,
 * then answers through the view's methods.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.DynamicCommentBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;

/**
 * A dynamic and its comments: the detail screen, and the comment sheet that other pages show over
 * a dynamic.
 */
public interface DynamicDetailContract {

    /**
     * The comment sheet and the detail page both implement this view, so anything added here must
     * be added to DynamicCommentFragment and any subclass that overrides its handling.
     */
    interface View extends ITSListView<DynamicCommentBean, Presenter> {

        /**
         * The dynamic whose comments are shown; at least its id is known.
         */
        DynamicDetailBean getCurrentDynamic();

        /**
         * The dynamic as the server sent it, or as an action on it changed it.
         */
        void updateDynamic(DynamicDetailBean dynamic);

        /**
         * The comment was taken by the server: it shows first and the input is emptied.
         */
        void onCommentSent(DynamicCommentBean comment);

        /**
         * The comment was not taken, for the reason given.
         */
        void onCommentFailed(String message);
    }

    /**
     * Pages of comments load through the inherited list presenter methods; the methods below act
     * on the dynamic from View.getCurrentDynamic().
     */
    interface Presenter extends ITSListPresenter<DynamicCommentBean> {

        /**
         * Loads the view's dynamic from the server.
         */
        void requestDynamicDetail();

        /**
         * Comments on the view's dynamic, paying its comment toll if it has one.
         */
        void sendComment(String content);

        /**
         * Likes the view's dynamic, or takes the like back.
         */
        void handleLike();

        /**
         * The name of the site's coins, which a comment toll is paid in.
         */
        String getGoldName();
    }
}
