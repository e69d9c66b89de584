/*
 * The presenter pulls the circle's id and current bean from the view and pushes results back
 * through the view's show and update calls. Joining and leaving change the view's own bean rather
 * than a copy, so updateFollowState only has to redraw from that bean. The fragment asks
 * handleTouristControl before it requests a join or leave.
 */
package com.evratix.thinksnsplus.modules.circle.detail.v2;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.CircleDetailModuleBean;
import com.evratix.thinksnsplus.data.beans.CircleListBean;

import java.util.List;

/**
 * MVP contract of the circle detail: the fragment shows the circle and its modules, the presenter
 * loads them, joins or leaves the circle and adds or renames a module.
 */
public interface CircleDetailContractV2 {

    interface View extends IBaseView<Presenter> {

        /**
         * Known from the start, even before the full circle has been fetched.
         */
        long getCircleId();

        /**
         * The circle as shown now; the presenter changes its join state in place.
         */
        CircleListBean getCurrentCircleDetailBean();

        /**
         * Becomes the view's current circle, the one getCurrentCircleDetailBean later returns.
         */
        void showCircleData(CircleListBean circleListBean);

        /**
         * Replaces the whole list, which also rebuilds the pages shown.
         */
        void setCircleModule(List<CircleDetailModuleBean> modules);

        /**
         * The circle could not be loaded.
         */
        void showEmptyView(String message);

        /**
         * Shows the join state and member count of the current circle again.
         */
        void updateFollowState();

        /**
         * @param category null when a rename kept the same title
         */
        void addCircelModuleSuccess(boolean isUpdate, CircleDetailModuleBean category);
    }

    interface Presenter extends IBasePresenter {

        void getCircleDetail();

        /**
         * @param should whether the user has joined (true leaves, false joins)
         */
        void dealCircleJoinState(boolean should);

        /**
         * Renames module (id > 0) or adds a module (id <= 0) with the title content.
         */
        void editCircleModule(CircleDetailModuleBean module, String content);

        /**
         * True when the user is a tourist and has been told to log in first.
         */
        boolean handleTouristControl();
    }
}
