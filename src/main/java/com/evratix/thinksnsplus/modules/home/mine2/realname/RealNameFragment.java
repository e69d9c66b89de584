/*
 * Reuses the certification detail screen with its own layout, which adds an application panel. The
 * panel shows only for the statuses listed in setCertification, and its button sends the chosen
 * type and typed description to the presenter.
 */
package com.evratix.thinksnsplus.modules.home.mine2.realname;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.VerifiedBean;
import com.evratix.thinksnsplus.modules.certification.detail.CertificationDetailFragment;

/**
 * The certification given under "bundle_data", as the detail shows it; with none, or a refused
 * one, the user applies with its type and description.
 */
public class RealNameFragment extends CertificationDetailFragment {

    private View mApply;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_real_name;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // mApply must be found before setCertification runs, since that sets its visibility.
        mApply = rootView.findViewById(R.id.ll_real_name_apply);
        RadioGroup type = rootView.findViewById(R.id.rg_real_name_type);
        EditText description = rootView.findViewById(R.id.et_real_name_description);
        // The checked radio button gives "org" or "user"; with neither checked the presenter
        // receives a null type.
        rootView.findViewById(R.id.bt_real_name_apply).setOnClickListener(v -> mPresenter.applyCertification(
                type.getCheckedRadioButtonId() == R.id.rb_real_name_org ? "org"
                        : type.getCheckedRadioButtonId() == R.id.rb_real_name_user ? "user" : null,
                description.getText().toString()));
    }

    @Override
    protected void initData() {
        // A missing bundle_data gives null, which shows the apply panel.
        setCertification(getArguments().getParcelable("bundle_data"));
    }

    @Override
    public void setCertification(VerifiedBean verified) {
        super.setCertification(verified);
        // The base detail is drawn first; the panel then shows for no certification,
        // STATUS_NOT_APPLIED or status 2, and hides for every other status.
        mApply.setVisibility(verified == null || verified.getStatus() == VerifiedBean.STATUS_NOT_APPLIED
                || verified.getStatus() == 2 ? View.VISIBLE : View.GONE);
    }
}
