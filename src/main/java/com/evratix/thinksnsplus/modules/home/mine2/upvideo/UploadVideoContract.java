/*
 * Defines both sides of the screen: the presenter uploads a video and saves it to the user
 * profile, and the view receives the upload results and the save outcome.
 */
package com.evratix.thinksnsplus.modules.home.mine2.upvideo;

import com.evratix.baseproject.base.IBaseTouristPresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.UpdateUserInfoTaskParams;
import com.evratix.thinksnsplus.data.beans.UploadTaskResult;

import java.util.List;

public interface UploadVideoContract {

    interface View extends IBaseView<Presenter> {
        void saveStatus(boolean status);

        /**
         * A null list means the upload failed; on success the list holds the cover result first
         * and the video result second.
         */
        void uploadStatus(List<UploadTaskResult> status);

        void saveVideoSus(boolean s);
    }

    interface Presenter extends IBaseTouristPresenter {

        void uploadVideo(String video);

        void saveVideoInfo(UpdateUserInfoTaskParams userInfoBean);
    }
}
