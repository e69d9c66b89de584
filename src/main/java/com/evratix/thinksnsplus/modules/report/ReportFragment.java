/*
 * Shows the item being reported and collects the reason. initView reads the ReportResourceBean
 * from the arguments that ReportActivity passed, fills the header views from it, and wires the
 * button to the presenter with the raw text of the reason box. On success it shows a success
 * snack.
 */
package com.evratix.thinksnsplus.modules.report;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.report.ReportResourceBean;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.trycatch.mysnackbar.Prompt;

/**
 * The report form: what is reported (its owner, title, picture and description; the description
 * stays hidden while it is paid content the user has not paid for) and the reason to give.
 */
public class ReportFragment extends TSFragment<ReportContract.Presenter> implements ReportContract.View {

    private ReportResourceBean mReportResource;

    public static ReportFragment newInstance(Bundle bundle) {
        ReportFragment fragment = new ReportFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_report;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.report);
    }

    @Override
    protected void initView(View rootView) {
        // The arguments must hold the bean under BUNDLE_REPORT_RESOURCE_DATA, or the calls below
        // throw NullPointerException. A bean without a user shows an empty name instead.
        mReportResource = (ReportResourceBean) getArguments().getParcelable(ReportActivity.BUNDLE_REPORT_RESOURCE_DATA);
        ((TextView) rootView.findViewById(R.id.tv_report_name)).setText(mReportResource.getUser() == null ? "" : mReportResource.getUser().getName());
        ((TextView) rootView.findViewById(R.id.tv_report_title)).setText(mReportResource.getTitle());
        ((TextView) rootView.findViewById(R.id.tv_report_content)).setText(mReportResource.isDesCanlook()
                ? mReportResource.getDesCription() : getString(R.string.report_content_paid));
        // The image view is made visible only when there is an image address. Otherwise it keeps
        // whatever visibility the layout gives it.
        ImageView image = rootView.findViewById(R.id.iv_report_img);
        if (!TextUtils.isEmpty(mReportResource.getImg())) {
            image.setVisibility(View.VISIBLE);
            ImageUtils.loadImageDefault(image, mReportResource.getImg());
        }
        EditText reason = rootView.findViewById(R.id.et_report_reason);
        // The text is read at click time and is not trimmed here; the presenter trims it and
        // rejects a blank reason.
        rootView.findViewById(R.id.bt_report).setOnClickListener(v -> mPresenter.report(reason.getText().toString()));
    }

    @Override
    public ReportResourceBean getReportResource() {
        return mReportResource;
    }

    @Override
    public void reportSuccess() {
        // snackViewDismissWhenTimeOut below reacts when this message times out.
        showSnackSuccessMessage(getString(R.string.report_success));
    }

    /**
     * The screen closes once the message that the report was taken has been shown.
     */
    @Override
    protected void snackViewDismissWhenTimeOut(Prompt prompt, String message) {
        // Other prompts, such as the error for an empty reason, leave the screen open. mActivity
        // is checked because it may be null by then.
        if (prompt == Prompt.SUCCESS && mActivity != null) {
            mActivity.finish();
        }
    }
}
