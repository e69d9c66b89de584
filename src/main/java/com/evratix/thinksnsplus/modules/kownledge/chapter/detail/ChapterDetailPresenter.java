/*
 * Talks to the knowledge repository for the chapter screen. It reloads a chapter, finds the user's
 * paid order of the chapter's item, records reads, and publishes or deletes the chapter. Results
 * come back through the view. A publish also posts the chapter under event_update_chapter_list so
 * that chapter lists listening for it can update.
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.detail;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.knowledge.ChapterBean;
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeOrderBean;
import com.evratix.thinksnsplus.data.beans.knowledge.SendChapterBean;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;
import com.evratix.thinksnsplus.data.source.repository.i.IKownledgeRepository;
import com.evratix.thinksnsplus.modules.kownledge.chapter.list.ChapterListFragment;

import org.simple.eventbus.EventBus;

/**
 * Loads a chapter with its neighbours and item, the user's order of the item, and publishes or
 * deletes the chapter.
 */
public class ChapterDetailPresenter extends AppBasePresenter<ChapterDetailContract.View>
        implements ChapterDetailContract.Presenter {

    /**
     * Every request in this class goes through this repository, so it must be set before any
     * method here is called.
     */
    KownledgeRepository kownledgeRepository;

    public ChapterDetailPresenter(ChapterDetailContract.View rootView) {
        super(rootView);
    }

    @Override
    public void updateCurrentChapter(ChapterBean chapterBean) {
        // The id is sent as text, so id 42 becomes "42". The view's getWithExtras chooses the
        // relations loaded with the chapter.
        addSubscribe(kownledgeRepository.getChapterById(String.valueOf(chapterBean.getId()), mRootView.getWithExtras())
                .subscribe(new BaseSubscriber<ChapterBean>() {
                    @Override
                    protected void onSuccess(ChapterBean data) {
                        mRootView.updateCurrentChapterData(data);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // The message is wrapped so that the view handles failure replies and
                        // exceptions through the one onResponseError method.
                        mRootView.onResponseError(new IllegalStateException(message));
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        mRootView.onResponseError(throwable);
                    }
                }));
    }

    @Override
    public void getKownOrder(ChapterBean chapterBean) {
        // Filters the user's orders to this chapter's item and to paid status; getKnowledge_id
        // must be non-null, since it is narrowed with intValue. An empty result reports null;
        // otherwise the first order is reported.
        subscribeShowingError(kownledgeRepository.getMyKownOrderList(IKownledgeRepository.ROLE_USER, null, null, null, null,
                chapterBean.getKnowledge_id().intValue(), IKownledgeRepository.PAY_STATUS_SUCCESS, null, null, null, null,
                null, 1, null), orders -> mRootView.getKownledgeOrderSuccess(orders.isEmpty() ? null : orders.get(0)));
    }

    @Override
    public void updOrderChapterRead(KownledgeOrderBean kownledgeOrderBean) {
        // The read chapter recorded is the view's current chapter, not one taken from the
        // argument. The success callback is empty, so only errors reach the user.
        subscribeShowingError(kownledgeRepository.updateKownOrderById(kownledgeOrderBean.getId(), null, null, null, null,
                mRootView.getChapterBean().getId().intValue()), order -> {
        });
    }

    @Override
    public void publishChapter(ChapterBean chapterBean) {
        // Only the published field is set on the request bean.
        SendChapterBean sendChapterBean = new SendChapterBean();
        sendChapterBean.setPublished(ChapterListFragment.CHAPTER_STATUS_PUB);
        subscribeShowingMessage(kownledgeRepository.updateChapter(String.valueOf(chapterBean.getId()), sendChapterBean), data -> {
            // The local bean is marked published and reused instead of being reloaded. The screen,
            // the chapter list event and the success message then follow in that order.
            chapterBean.setPublished(true);
            mRootView.updateCurrentChapterData(chapterBean);
            EventBus.getDefault().post(chapterBean, "event_update_chapter_list");
            mRootView.showSnackSuccessMessage(mContext.getString(R.string.publish_success));
        });
    }

    @Override
    public void deleteChapter(ChapterBean chapterBean, boolean kownAdmin) {
        // On success only a message is shown. No event is posted, and chapterHasBeDeleted is not
        // called from here.
        subscribeShowingMessage(kownledgeRepository.delChapter(String.valueOf(chapterBean.getId())),
                data -> mRootView.showSnackSuccessMessage(mContext.getString(R.string.delete_success)));
    }
}
