/*
 * The view shows the form and can be locked while a request runs; the presenter takes the form's
 * values, uploads a new picture when one was chosen, and then creates or changes the topic.
 */
package com.evratix.thinksnsplus.modules.home.qatopic.create_topic;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.qatopic.QATopicListBean;

/**
 * MVP contract of the topic form: creating a topic, or changing one.
 */
public interface CreateQATopicContract {

    /**
     * Implemented by CreateQATopicFragment, which returns the topic it was opened with.
     */
    interface View extends IBaseView<Presenter> {

        /**
         * Turns the form's input on or off while a request runs.
         */
        void enableInput(boolean enable);

        /**
         * The topic being changed; null while creating one.
         */
        QATopicListBean getCurrenQATopic();
    }

    interface Presenter extends IBasePresenter {

        /**
         * Uploads the picture at imagePath (unless it is the topic's own) and creates the topic, or
         * (bean given) changes it.
         */
        void createOrEditTopic(String title, String description, String imagePath, QATopicListBean bean);
    }
}
