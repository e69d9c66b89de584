/*
 * Pairs the view and presenter of the find page's circle rank. The presenter's requestCircleRank
 * loads the weekly rank and passes it to the view's showCircleRank. The presenter sends an empty
 * list rather than null when the server returns no topics.
 */
package com.evratix.thinksnsplus.modules.home.find.circle.list;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.circle_rank.CircleRankListBean;

import java.util.List;

/**
 * The circles' weekly rank shown on the find page.
 */
public interface CircleRankListContract {

    interface View extends IBaseView<Presenter> {
        /**
         * Shows the ranked circles, one after another; an empty list shows nothing.
         */
        void showCircleRank(List<CircleRankListBean> rankList);
    }

    interface Presenter extends IBasePresenter {
        /**
         * Loads the circles' weekly rank from the server.
         */
        void requestCircleRank();
    }
}
