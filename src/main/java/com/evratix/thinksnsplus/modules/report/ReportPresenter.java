package com.evratix.thinksnsplus.modules.report;

import android.text.TextUtils;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.ReportResultBean;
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
        if (TextUtils.isEmpty(reason.trim())) {
            mRootView.showSnackErrorMessage(mContext.getString(R.string.report_reason_empty));
            return;
        }
        addSubscribe(mReportRepository.report(mRootView.getReportResource(), reason.trim())
                .doOnSubscribe(() -> mRootView.showSnackLoadingMessage(mContext.getString(R.string.report_doing)))
                .subscribe(new BaseSubscriber<ReportResultBean>() {
                    @Override
                    protected void onSuccess(ReportResultBean data) {
                        mRootView.reportSuccess();
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        mRootView.showSnackErrorMessage(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        handleError(throwable);
                    }
                }));
    }
}
