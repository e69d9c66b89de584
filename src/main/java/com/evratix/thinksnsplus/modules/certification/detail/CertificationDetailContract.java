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
         * @param verified the certification, or null when none was sent
         */
        void setCertification(VerifiedBean verified);
    }

    interface Presenter extends IBasePresenter {

        void getCertificationInfo();
    }
}
