/*
 * Shows the certification on screen. initView binds three text views, and initData asks the
 * presenter to load the data. The presenter then calls setCertification, which fills in the status
 * and, when something was sent, the type and description. statusText maps a bean to a string
 * resource; it is public and static, so it needs no fragment instance.
 */
package com.evratix.thinksnsplus.modules.certification.detail;

import android.view.View;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.VerifiedBean;

/**
 * The certification's kind (a person or an organization), status and description.
 */
public class CertificationDetailFragment extends TSFragment<CertificationDetailContract.Presenter>
        implements CertificationDetailContract.View {

    private TextView mTvType;
    private TextView mTvStatus;
    private TextView mTvDescription;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_certification_detail;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.personal_certification_detail);
    }

    @Override
    protected void initView(View rootView) {
        mTvType = rootView.findViewById(R.id.tv_certification_type);
        mTvStatus = rootView.findViewById(R.id.tv_certification_status);
        mTvDescription = rootView.findViewById(R.id.tv_certification_description);
    }

    @Override
    protected void initData() {
        mPresenter.getCertificationInfo();
    }

    @Override
    public void setCertification(VerifiedBean verified) {
        // The status is set every time, including for null. When nothing was sent, the type and
        // description keep whatever the layout gave them.
        mTvStatus.setText(statusText(verified));
        if (verified == null || verified.getStatus() == VerifiedBean.STATUS_NOT_APPLIED) {
            return;
        }
        // Only the type "org" shows as an organization; any other value, null included, shows as a
        // person.
        mTvType.setText("org".equals(verified.getType()) ? R.string.personal_certification_org : R.string.personal_certification_user);
        mTvDescription.setText(verified.getDescription());
    }

    /**
     * The words for the certification's status: none (null or never applied), passed, refused or
     * waiting for review.
     */
    public static int statusText(VerifiedBean verified) {
        if (verified == null || verified.getStatus() == VerifiedBean.STATUS_NOT_APPLIED) {
            return R.string.personal_certification_none;
        }
        // Status 1 shows as passed and 2 as refused. Any other value that is not
        // STATUS_NOT_APPLIED, for example 3, shows as waiting for review.
        return verified.getStatus() == 1 ? R.string.personal_certification_passed
                : verified.getStatus() == 2 ? R.string.personal_certification_rejected : R.string.personal_certification_checking;
    }
}
