/*
 * Validates the bind form, then calls AccountRepository for the code or the bind. After a
 * successful bind, it updates the stored AuthBean so that the rest of the app sees the new phone
 * or email, and the password flag if a password was set. Every failure goes back to the view as an
 * error tip.
 */
package com.evratix.thinksnsplus.modules.settings.bind;

import android.text.TextUtils;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.source.repository.AccountRepository;
import com.evratix.thinksnsplus.data.source.repository.FindPasswordRepository;

import javax.inject.Inject;

/**
 * Sends the code and binds the phone or email; the kept account then carries it.
 */
public class AccountBindPresenter extends AppBasePresenter<AccountBindContract.View> implements AccountBindContract.Presenter {

    @Inject
    AccountRepository mAccountRepository;

    @Inject
    FindPasswordRepository mFindPasswordRepository;

    @Inject
    public AccountBindPresenter(AccountBindContract.View rootView) {
        super(rootView);
    }

    @Override
    public void getVerifyCode(String account, boolean isPhone) {
        // An empty account stops before any request, with the phone or email message chosen by
        // isPhone.
        if (TextUtils.isEmpty(account)) {
            mRootView.showErrorTips(mContext.getString(isPhone ? R.string.account_phone_empty : R.string.account_email_empty));
            return;
        }
        // Loading is turned on only after validation passes, so an empty account never leaves the
        // button hidden.
        mRootView.setVerifyCodeLoading(true);
        // doAfterTerminate restores the button after success and after error alike. The last
        // callback passes messages to showErrorTips.
        subscribeOrTell(mAccountRepository.getVerifyCode(account, isPhone).doAfterTerminate(() -> mRootView.setVerifyCodeLoading(false)),
                data -> mRootView.showSnackSuccessMessage(mContext.getString(R.string.account_code_sent)), mRootView::showErrorTips);
    }

    @Override
    public void bindAccount(String account, String verifyCode, String password, String surePassword, boolean isPhone) {
        // Checks run in a fixed order: account, then code, then password length, then password
        // match. Only the first failure is shown.
        if (TextUtils.isEmpty(account)) {
            mRootView.showErrorTips(mContext.getString(isPhone ? R.string.account_phone_empty : R.string.account_email_empty));
            return;
        }
        if (TextUtils.isEmpty(verifyCode)) {
            mRootView.showErrorTips(mContext.getString(R.string.account_code_empty));
            return;
        }
        // A null password means the account already has one, so both password checks are skipped.
        // For example, a three-character password fails here whenever the password_min_length
        // resource is above three.
        if (password != null && password.length() < mContext.getResources().getInteger(R.integer.password_min_length)) {
            mRootView.showErrorTips(mContext.getString(R.string.new_password_toast_hint));
            return;
        }
        // If a password was given but surePassword is null, equals returns false and the mismatch
        // tip is shown.
        if (password != null && !password.equals(surePassword)) {
            mRootView.showErrorTips(mContext.getString(R.string.password_diffrent));
            return;
        }
        // The repository receives the password as given, null included, so no password is sent
        // when none was asked for.
        subscribeShowingError(mAccountRepository.bindAccount(account, verifyCode, password, isPhone), data -> {
            // The AuthBean is changed only after the server accepts the bind, so a failed request
            // leaves the stored account untouched.
            AuthBean authBean = getRepositoryHolder().getAuthRepository().getAuthBean();
            if (isPhone) {
                authBean.getUser().setPhone(account);
            } else {
                authBean.getUser().setEmail(account);
            }
            // Marks the account as having a password, so the fragment hides the password fields on
            // the next visit.
            if (password != null) {
                authBean.getUser().setInitial_password(true);
            }
            // The bean is saved before bindSuccess, because bindSuccess finishes the activity.
            getRepositoryHolder().getAuthRepository().saveAuthBean(authBean);
            mRootView.bindSuccess();
        });
    }
}
