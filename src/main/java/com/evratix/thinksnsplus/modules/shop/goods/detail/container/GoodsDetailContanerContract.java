/*
 * The contract between the goods detail screen and its presenter. The presenter loads the goods
 * and runs follow, collect, comment, delete and top actions. It answers through the View's update
 * and state callbacks. The presenter's updateCurrentGoods feeds the View's updateCurrentGoods.
 */
package com.evratix.thinksnsplus.modules.shop.goods.detail.container;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean;
import com.evratix.thinksnsplus.modules.shortvideo.list.comment.CommentFragment;

/**
 * A goods' detail: its pictures, price and seller, buying, collecting, its reviews and, for its
 * seller or a shop manager, editing, deleting and topping.
 */
public interface GoodsDetailContanerContract {
    interface View extends IBaseView<Presenter> {
        /**
         * The goods as the server has it; initTabs makes the detail and review tabs.
         */
        void updateCurrentGoods(GoodsBean data, boolean initTabs);

        /**
         * Replaces the shown goods data without the tab handling of updateCurrentGoods.
         */
        void updateCurrentGoodsData(GoodsBean goodsBean);

        /**
         * Called when the loaded goods carry a deleted_at, or when loading them fails with code
         * 404.
         */
        void goodsHasBeDeleted();

        /**
         * Called once a follow or unfollow of the seller succeeds.
         */
        void updateFollowState();

        /**
         * isLiked is the state after the request, true when the goods were just collected.
         */
        void updateCollection(boolean isLiked);

        /**
         * Opens the choice of review to post.
         */
        void goSendComment();

        /**
         * position and the listener are passed straight to the comment view.
         */
        void showCommentView(DynamicDetailBean bean, int position, CommentFragment.OnCommentCountUpdateListener onCommentCountUpdateListener);

        /**
         * Shown only when the presenter's updateCurrentGoods is asked to show loading;
         * hideLeftTopLoading follows on every outcome.
         */
        void showLeftTopLoading();

        void hideLeftTopLoading();
    }

    interface Presenter extends IBasePresenter {
        String getGoldName();

        long currency2Fen(long currency);

        /**
         * Loads the goods from the server; showLoading shows the loading mark while it comes.
         */
        void updateCurrentGoods(GoodsBean goods, boolean initTabs, boolean showLoading);

        /**
         * Does nothing for a tourist, as handleTouristControl decides.
         */
        void handleUserFollowState(UserInfoBean user);

        /**
         * For a signed-in user this goes straight to goSendComment.
         */
        void checkCanComment(GoodsBean goods);

        /**
         * Toggles the collection against goods.isLiked().
         */
        void doCollect(GoodsBean goods);

        void deleteGoods(GoodsBean goods, boolean isManager);

        /**
         * isTopped is the goods' current state; true cancels the top, false sets it.
         */
        void topAllOrCancel(boolean isTopped, GoodsBean goods);

        /**
         * As topAllOrCancel, but for the top within the goods' category.
         */
        void topClassifyOrCancel(boolean isTopped, GoodsBean goods);
    }
}
