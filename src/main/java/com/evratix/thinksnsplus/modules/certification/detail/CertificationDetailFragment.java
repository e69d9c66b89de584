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
        if (verified == null || verified.getStatus() == VerifiedBean.STATUS_NOT_APPLIED) {
            mTvStatus.setText(R.string.personal_certification_none);
            return;
        }
        mTvType.setText("org".equals(verified.getType()) ? R.string.personal_certification_org : R.string.personal_certification_user);
        mTvStatus.setText(verified.getStatus() == 1 ? R.string.personal_certification_passed
                : verified.getStatus() == 2 ? R.string.personal_certification_rejected : R.string.personal_certification_checking);
        mTvDescription.setText(verified.getDescription());
    }
}
