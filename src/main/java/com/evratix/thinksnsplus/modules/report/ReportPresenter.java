/*
 * Checks the reason and sends the report of the view's item through ReportRepositoryProvider. A
 * loading message shows while the request runs, and the view is told on success.
 */
package com.evratix.thinksnsplus.modules.report;

import android.text.TextUtils;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.data.source.repository.ReportRepositoryProvider;

/**
 * Sends the report of the screen's resource to the server and shows the result.
 */
public class ReportPresenter extends AppBasePresenter<ReportContract.View> implements ReportContract.Presenter {

    private final ReportRepositoryProvider mReportRepository;

    public ReportPresenter(ReportContract.View rootView, ReportRepositoryProvider reportRepository) {
        super(rootView);
        mReportRepository = reportRepository;
    }

    @Override
    public void report(String reason) {
        // A reason of only spaces counts as empty, for example "  " trims to "" and shows the
        // error without any request. reason itself must not be null.
        if (TextUtils.isEmpty(reason.trim())) {
            mRootView.showSnackErrorMessage(mContext.getString(R.string.report_reason_empty));
            return;
        }
        // The loading message appears when the request is subscribed. The trimmed reason is what
        // gets sent.
        subscribeShowingError(mReportRepository.report(mRootView.getReportResource(), reason.trim())
                .doOnSubscribe(() -> mRootView.showSnackLoadingMessage(mContext.getString(R.string.report_doing))),
                data -> mRootView.reportSuccess());
    }
}
