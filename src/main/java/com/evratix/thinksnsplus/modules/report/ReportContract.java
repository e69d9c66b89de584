/*
 * Binds the report form to its presenter. The view supplies the item and is told of success, and
 * the presenter sends the reason.
 */
package com.evratix.thinksnsplus.modules.report;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.report.ReportResourceBean;

/**
 * The report screen: what is reported, and the reason the user gives.
 */
public interface ReportContract {

    /**
     * Implemented by ReportFragment, which returns the item it read from its arguments.
     */
    interface View extends IBaseView<Presenter> {

        /**
         * What the screen reports.
         */
        ReportResourceBean getReportResource();

        /**
         * The server took the report.
         */
        void reportSuccess();
    }

    /**
     * Implemented by ReportPresenter. The outcome comes back through View.reportSuccess, not as a
     * return value.
     */
    interface Presenter extends IBasePresenter {

        /**
         * Sends the report with the reason; an empty reason is not sent.
         */
        void report(String reason);
    }
}
