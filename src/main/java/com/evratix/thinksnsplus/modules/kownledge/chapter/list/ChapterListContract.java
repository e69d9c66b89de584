/*
 * Declares what the chapter list view tells its presenter, namely which knowledge item and which
 * publish state to query, for paged loading.
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.list;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.knowledge.ChapterBean;

/**
 * The chapters of a knowledge item.
 */
public interface ChapterListContract {

    interface View extends ITSListView<ChapterBean, Presenter> {
        /**
         * The id of the item whose chapters are loaded; it is the first argument of each chapter
         * query.
         */
        Long getKownledgeId();

        /**
         * The published state asked for (1 published), or null for all chapters.
         */
        Integer setQueryChapterStatus();
    }

    interface Presenter extends ITSListPresenter<ChapterBean> {
    }
}
