/*
 * Declares the exchange between the send screen and its presenter. The view asks for topics, for a
 * circle and for the send. The presenter answers through showTopics, showCircle, goReward or
 * sendDynamicComplete. A need or help dynamic ends in goReward; any other ends in
 * sendDynamicComplete.
 */
package com.evratix.thinksnsplus.modules.dynamic.send;

import com.evratix.baseproject.base.IBaseTouristPresenter;
import com.evratix.baseproject.impl.photoselector.ImageBean;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBeanV2;
import com.fenrerix.shortvideo.media.VideoInfo;

import java.util.List;

/**
 * The send screen: the user writes a dynamic and sends it.
 */
public interface SendDynamicContract {

    interface View extends IBaseView<Presenter> {

        /**
         * The user's circles to pick topics from, a page after those shown; first: the first page.
         */
        void showTopics(List<CircleListBean> circles, boolean first);

        /**
         * The circle that the dynamic is posted into.
         */
        void showCircle(CircleListBean circle);

        /**
         * The photos and video are uploaded into sendData: a need or help dynamic goes on to set
         * its reward, which publishes it.
         */
        void goReward(DynamicDetailBean dynamic, SendDynamicDataBeanV2 sendData);

        /**
         * The dynamic is handed to the background task service: the screen closes.
         */
        void sendDynamicComplete();
    }

    interface Presenter extends IBaseTouristPresenter {

        /**
         * @param after the last circle shown, null for the first page
         */
        void getTopics(Long after);

        /**
         * Used when only the circle's id is known, to fetch the rest of it, such as its name.
         */
        void getCircle(long circleId);

        /**
         * Uploads the local photos (each with its toll) and the video into sendData, keeps the
         * dynamic on the device under its mark and, unless it is a need or help, sends it.
         */
        void sendDynamic(DynamicDetailBean dynamic, SendDynamicDataBeanV2 sendData, List<ImageBean> photos, VideoInfo video);
    }
}
