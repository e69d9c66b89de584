/*
 * Splits the detail page into a view and a presenter. The view shows the item, its chapters and
 * its states. The presenter loads the item and runs the collect, follow, delete, publish and top
 * actions, answering through the view's update methods.
 */
package com.evratix.thinksnsplus.modules.kownledge.detail.container;

import com.evratix.baseproject.base.IBaseTouristPresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.knowledge.ChapterBean;
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean;

import java.util.ArrayList;

/**
 * The knowledge detail page with its tabs (chapters, comments): the item with its author, the
 * collect and follow states, and the author's and the admin's actions.
 */
public interface KownledgeDetailContanerContract {

    interface View extends IBaseView<Presenter> {
        /**
         * The relations requested with the item.
         */
        String getWithExtras();

        void setChapterListData(ArrayList<ChapterBean> chapters);

        /**
         * Shows the item; isNeedInitViewPager is false only for its author while it has no chapter.
         */
        void updateCurrentKownledge(KownledgeBean data, boolean isNeedInitViewPager);

        /**
         * Refreshes the shown item's data without the pager decision that updateCurrentKownledge
         * makes.
         */
        void updateCurrentKownledgeData(KownledgeBean kownledgeBean);

        /**
         * Called when the item no longer exists.
         */
        void kownledgeHasBeDeleted();

        void updateFollowState();

        void updateCollection(boolean isCollected);
    }

    interface Presenter extends IBaseTouristPresenter {
        void getCurrentKownledgeDetail(KownledgeBean data);

        void handleUserFollowState(UserInfoBean userInfo);

        void doCollect(KownledgeBean kownledgeBean);

        /**
         * mallAdmin tells whether the delete comes from an admin rather than from the author.
         */
        void deleteKownledge(KownledgeBean kownledgeBean, boolean mallAdmin);

        void publishKown(KownledgeBean kownledgeBean);

        /**
         * The boolean chooses between topping the item in all lists and cancelling that.
         */
        void topAllOrCancel(boolean topToAll, KownledgeBean kownledgeBean);

        void topClassifyOrCancel(boolean topToClassify, KownledgeBean kownledgeBean);

        /**
         * The two overloads take whole and fractional currency amounts and both give fen.
         */
        long currency2Fen(long currency);

        long currency2Fen(double currency);
    }
}
