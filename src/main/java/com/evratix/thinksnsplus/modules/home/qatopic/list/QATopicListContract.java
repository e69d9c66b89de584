/*
 * The MVP pair for the topic list. The view extends the shared list view over QATopicListBean and
 * also reports the head adverts it shows, by id and by title. The presenter adds the source of
 * those adverts to the shared list presenter.
 */
package com.evratix.thinksnsplus.modules.home.qatopic.list;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.RealAdvertListBean;
import com.evratix.thinksnsplus.data.beans.qatopic.QATopicListBean;

import java.util.List;

/**
 * MVP contract of the topic list with its head adverts.
 */
public interface QATopicListContract {

    /**
     * The inherited ITSListView carries the list callbacks, such as onCacheResponseSuccess; only
     * the advert accessors are added here.
     */
    interface View extends ITSListView<QATopicListBean, Presenter> {

        /**
         * The ids of the head adverts shown, left out of the list's next page.
         */
        List<Long> getAdvertIds();

        /**
         * The titles of the head adverts shown.
         */
        List<String> getAdvertNames();
    }

    interface Presenter extends ITSListPresenter<QATopicListBean> {

        /**
         * The adverts shown on top of the list: those of the advert space kept on this device.
         */
        List<RealAdvertListBean> getQATopicHeadAdvert();
    }
}
