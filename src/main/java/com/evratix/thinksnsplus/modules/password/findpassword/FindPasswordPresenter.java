/*
 * Checks the input locally and then calls the repository for the two server actions: sending a
 * code to a phone and resetting the password with that code. Each check that fails stops at
 * showErrorTips, so no request is made. Results come back through the base presenter's subscribe
 * helpers.
 */
package com.evratix.thinksnsplus.modules.password.findpassword;

import android.text.TextUtils;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.data.source.repository.FindPasswordRepository;

import javax.inject.Inject;

/**
 * Sends the code to the phone and sets the new password with it.
 */
public class FindPasswordPresenter extends AppBasePresenter<FindPasswordContract.View> implements FindPasswordContract.Presenter {

    @Inject
    FindPasswordRepository mRepository;

    @Inject
    public FindPasswordPresenter(FindPasswordContract.View rootView) {
        super(rootView);
    }

    @Override
    public void getVerifyCode(String phone) {
        // TextUtils.isEmpty is true for both null and "", so a missing phone and an empty one get
        // the same message.
        if (TextUtils.isEmpty(phone)) {
            mRootView.showErrorTips(mContext.getString(R.string.account_phone_empty));
            return;
        }
        // The loading state is set before the request starts. doAfterTerminate clears it after
        // either success or error, so the send button always comes back.
        mRootView.setVerifyCodeLoading(true);
        subscribeOrTell(mRepository.getVerifyCode(phone).doAfterTerminate(() -> mRootView.setVerifyCodeLoading(false)),
                data -> mRootView.showSnackSuccessMessage(mContext.getString(R.string.account_code_sent)), mRootView::showErrorTips);
    }

    @Override
    public void findPassword(String phone, String verifyCode, String password, String surePassword) {
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(verifyCode)) {
            // If both fields are empty, the phone message wins because the phone is tested first.
            mRootView.showErrorTips(mContext.getString(TextUtils.isEmpty(phone) ? R.string.account_phone_empty : R.string.account_code_empty));
            return;
        }
        // The minimum comes from resources. For example, with a minimum of 6, "abc12" (length 5)
        // is rejected and "abc123" passes.
        if (password.length() < mContext.getResources().getInteger(R.integer.password_min_length)) {
            mRootView.showErrorTips(mContext.getString(R.string.new_password_toast_hint));
            return;
        }
        // The match is checked only after the length check, so a short password gets the length
        // message even when the two entries also differ.
        if (!password.equals(surePassword)) {
            mRootView.showErrorTips(mContext.getString(R.string.password_diffrent));
            return;
        }
        // Unlike getVerifyCode, this request shows no loading state, and errors go through the
        // base helper instead of showErrorTips.
        subscribeShowingError(mRepository.findPassword(phone, verifyCode, password),
                data -> mRootView.showSnackSuccessMessage(mContext.getString(R.string.change_success)));
    }
}
