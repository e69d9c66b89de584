/*
 * Pairs a paged list view of circles with a presenter that loads them and toggles following; the
 * view supplies the category id the presenter queries and receives the outcome of each follow
 * request.
 */
package com.evratix.thinksnsplus.modules.register.selectcircle.circles;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.CircleListBean;

/**
 * The circles of one category (or the recommended ones), to follow.
 */
public interface CircleListContract {

    /**
     * Adds to the base list view the category to load and the callbacks for a circle's follow
     * result.
     */
    interface View extends ITSListView<CircleListBean, Presenter> {

        /**
         * The category listed; -1 for the recommended circles.
         */
        Long getCid();

        /**
         * The follow request for the circle has ended, successfully when isSus; the circle then
         * holds its new follow state.
         */
        void setFollowCirclesState(boolean isSus, CircleListBean circleListBean);

        /**
         * Shows the circle's row anew, with what the circle holds now.
         */
        void updateCircleListBean(CircleListBean circleListBean);
    }

    /**
     * Adds to the base list presenter a follow toggle whose outcome is reported through
     * setFollowCirclesState.
     */
    interface Presenter extends ITSListPresenter<CircleListBean> {

        /**
         * Unfollows the circle when isFollow, follows it otherwise.
         */
        void dealFollowCircle(boolean isFollow, CircleListBean circle);
    }
}
