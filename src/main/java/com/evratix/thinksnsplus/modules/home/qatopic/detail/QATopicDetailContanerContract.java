/*
 * Pairs the topic detail view with its presenter. The presenter's getTopic answers with either
 * showTopic, carrying the loaded topic, or showTopicDeleted.
 */
package com.evratix.thinksnsplus.modules.home.qatopic.detail;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.qatopic.QATopicListBean;

/**
 * MVP contract of the topic detail: the topic as the server holds it.
 */
public interface QATopicDetailContanerContract {

    interface View extends IBaseView<Presenter> {

        /**
         * Called with the server's copy on every successful getTopic, not just once, so it must
         * tolerate repeated calls.
         */
        void showTopic(QATopicListBean topic);

        /**
         * The topic is not on the server (any more).
         */
        void showTopicDeleted();
    }

    interface Presenter extends IBasePresenter {

        /**
         * Loads the topic of the bean's id, or of its title when it has no id.
         */
        void getTopic(QATopicListBean bean);
    }
}
