/*
 * Binds the three fields and the confirm button. Each click reads the fields' current text and
 * hands all three to the presenter without any check.
 */
package com.evratix.thinksnsplus.modules.password.changepassword;

import android.view.View;
import android.widget.EditText;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.R;

/**
 * The old password and the new one twice.
 */
public class ChangePasswordFragment extends TSFragment<ChangePasswordContract.Presenter> implements ChangePasswordContract.View {

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_change_password;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.account_change_password);
    }

    @Override
    protected void initView(View rootView) {
        // The fields are looked up once here. The click lambda reads their text at click time, so
        // edits made after binding still count.
        EditText old = rootView.findViewById(R.id.et_old_password);
        EditText password = rootView.findViewById(R.id.et_password);
        EditText sure = rootView.findViewById(R.id.et_sure_password);
        rootView.findViewById(R.id.bt_sure).setOnClickListener(v -> mPresenter.changePassword(old.getText().toString(),
                password.getText().toString(), sure.getText().toString()));
    }
}
