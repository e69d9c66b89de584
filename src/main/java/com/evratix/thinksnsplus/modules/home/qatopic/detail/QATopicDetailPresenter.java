/*
 * Fetches the topic by id, or by title when the id is null, and fans a success out in a fixed
 * order: cache write, event bus post, then the view. A server failure reply is treated as the
 * topic being gone. A thrown exception is treated as a network error, so the two outcomes lead to
 * different screens.
 */
package com.evratix.thinksnsplus.modules.home.qatopic.detail;

import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.qatopic.QATopicListBean;
import com.evratix.thinksnsplus.data.source.local.LocalDataCache;
import com.evratix.thinksnsplus.data.source.local.QATopicListCache;

import org.simple.eventbus.EventBus;

import java.util.Collections;

import javax.inject.Inject;

/**
 * Loads the topic of the detail screen; the topic as loaded replaces its row in the kept topic
 * list and in the topic list shown ("event_qa_topic_updated").
 */
public class QATopicDetailPresenter extends AppBasePresenter<QATopicDetailContanerContract.View>
        implements QATopicDetailContanerContract.Presenter {

    /**
     * Filled by the members injector after the constructor returns, so this field is still null
     * inside the constructor.
     */
    @Inject
    QATopicListCache mQATopicListCache;
    @Inject
    LocalDataCache mLocalDataCache;

    @Inject
    public QATopicDetailPresenter(QATopicDetailContanerContract.View rootView) {
        super(rootView);
    }

    @Override
    public void getTopic(QATopicListBean bean) {
        // The title is sent only when the id is null. For example, a bean with id 12 and title
        // "Art" queries by 12 with a null title.
        addSubscription(qaTopicRepository.getQATopic(bean.getId(), bean.getId() == null ? bean.getTitle() : null)
                .subscribe(new BaseSubscriber<QATopicListBean>() {
                    @Override
                    protected void onSuccess(QATopicListBean topic) {
                        // A one-element list, so only this topic's entry is written.
                        mQATopicListCache.saveList(Collections.singletonList(topic));
                        EventBus.getDefault().post(topic, "event_qa_topic_updated");
                        mView.showTopic(topic);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // super keeps the base handling of the message. Any failure reply,
                        // whatever its code, then shows the deleted overlay.
                        super.onFailure(message, code);
                        mView.showTopicDeleted();
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        super.onException(throwable);
                        // An exception leaves the current screen as it is and only shows the
                        // network error snack bar.
                        mView.showSnackErrorMessage(mContext.getString(com.evratix.thinksnsplus.R.string.err_net_not_work));
                    }
                }));
    }
}
