/*
 * Pairs the certification detail view with its presenter: the presenter fetches or submits the
 * certification and gives the resulting VerifiedBean to the view's setCertification.
 */
package com.evratix.thinksnsplus.modules.certification.detail;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.VerifiedBean;

/**
 * The logged-in user's certification as the server holds it: its kind, its status and what was
 * sent.
 */
public interface CertificationDetailContract {

    interface View extends IBaseView<Presenter> {

        /**
         * @param verified the certification, or null (or of status STATUS_NOT_APPLIED) when none
         *                 was sent
         */
        void setCertification(VerifiedBean verified);
    }

    interface Presenter extends IBasePresenter {

        /**
         * Reads the certification from the logged-in user's details and passes it to the view's
         * setCertification.
         */
        void getCertificationInfo();

        /**
         * Applies for the user's certification; an empty type or description is refused.
         */
        void applyCertification(String type, String description);
    }
}
