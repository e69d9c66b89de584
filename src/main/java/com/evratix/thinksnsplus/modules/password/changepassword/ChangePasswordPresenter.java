/*
 * Validates an old, a new and a confirm password and, if they pass, sends the change through
 * FindPasswordRepository.changePasswordV2, reporting the outcome to the view. Each password is
 * first checked against the password_min_length integer resource, and then the new and confirm
 * values must match. Any failed check shows a message and stops before a request is made.
 * dbRepository is set by field injection after the constructor, so the constructor must not use
 * it.
 */
package com.evratix.thinksnsplus.modules.password.changepassword;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.source.repository.FindPasswordRepository;

import javax.inject.Inject;

@FragmentScoped
public class ChangePasswordPresenter extends AppBasePresenter<ChangePasswordContract.View> implements ChangePasswordContract.Presenter {

    @Inject
    FindPasswordRepository dbRepository;

    @Inject
    public ChangePasswordPresenter(ChangePasswordContract.View rootView) {
        super(rootView);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void changePassword(String oldPassword, String newPassword, String surePassword) {
        // The || short-circuits, so only the first too-short field's hint is shown. For example,
        // if the old and new passwords are both too short, only the old-password hint appears. A
        // null argument throws on length().
        if (checkPasswordLength(oldPassword, mContext.getString(R.string.old_password_toast_hint))
                || checkPasswordLength(newPassword, mContext.getString(R.string.new_password_toast_hint))
                || checkPasswordLength(surePassword, mContext.getString(R.string.sure_new_password_toast_hint))) {
            return;
        }

        // Matching is checked only after all three lengths pass, and the comparison is exact and
        // case-sensitive.
        if (!newPassword.equals(surePassword)) {
            mView.showMessage(mContext.getString(R.string.password_diffrent));
            return;
        }

        addSubscription(dbRepository.changePasswordV2(oldPassword, newPassword).subscribe(new BaseSubscriber<Object>() {
            @Override
            protected void onSuccess(Object data) {
                mView.showSnackSuccessMessage(mContext.getString(R.string.change_success));
            }

            @Override
            protected void onFailure(String message, int code) {
                // A failure's message is shown unchanged, while an exception below gets the fixed
                // network-error text instead.
                mView.showMessage(message);
            }

            @Override
            protected void onException(Throwable throwable) {
                throwable.printStackTrace();
                mView.showMessage(mContext.getString(R.string.err_net_not_work));
            }
        }));
    }

    /**
     * 如果密码小于默认的密码最小长度，提示
     *
     * @param password 要判断的密码
     * @param hint     相应的提示，
     * @return 如果密码小于默认的密码最小长度，返回 true, 否则返回false
     */
    private boolean checkPasswordLength(String password, String hint) {
        if (password.length() < mContext.getResources().getInteger(R.integer.password_min_length)) {
            mView.showMessage(hint);
            return true;
        }

        return false;
    }
}
