/*
 * Splits the chapter screen into two parts. The view supplies the ids, flags and chapter the
 * presenter needs and receives its results. The presenter loads the chapter and the user's order,
 * marks reads, and publishes or deletes the chapter.
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.detail;

import com.evratix.baseproject.base.IBaseTouristPresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.knowledge.ChapterBean;
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeOrderBean;

/**
 * Reading a chapter: its free content, its paid content for the author and a buyer, the buy bar
 * for anyone else, and the author's and the admin's actions.
 */
public interface ChapterDetailContract {

    interface View extends IBaseView<Presenter> {
        Long getKownledgeId();

        /**
         * The relations requested with the chapter.
         */
        String getWithExtras();

        ChapterBean getChapterBean();

        boolean isAuthor();

        /**
         * The user's paid order of the chapter's item, or null.
         */
        void getKownledgeOrderSuccess(KownledgeOrderBean kownledgeOrderBean);

        Integer setQueryChapterStatus();

        /**
         * Called with the reloaded chapter, and after a publish with the local chapter already
         * marked as published.
         */
        void updateCurrentChapterData(ChapterBean chapterBean);

        void chapterHasBeDeleted();

        /**
         * Receives both raw exceptions and failure replies, the latter wrapped as an
         * IllegalStateException that carries the server message.
         */
        void onResponseError(Throwable error);
    }

    interface Presenter extends IBaseTouristPresenter {
        void updateCurrentChapter(ChapterBean chapterBean);

        /**
         * Answers through getKownledgeOrderSuccess, with the first matching order or null.
         */
        void getKownOrder(ChapterBean chapterBean);

        /**
         * Records the shown chapter as the last read of the order.
         */
        void updOrderChapterRead(KownledgeOrderBean kownledgeOrderBean);

        void publishChapter(ChapterBean chapterBean);

        void deleteChapter(ChapterBean chapterBean, boolean kownAdmin);

        long currency2Fen(long currency);

        long currency2Fen(double currency);
    }
}
