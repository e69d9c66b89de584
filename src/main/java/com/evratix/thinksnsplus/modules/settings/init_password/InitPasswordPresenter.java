/*
 * Presenter that validates two password entries and, if they pass, sends an init-password request.
 * initPassword() checks input lengths against R.integer.password_min_length and stops at the first
 * failure. It then requires both strings to be equal before calling
 * FindPasswordRepository.changePasswordV2. On success it tells the view, marks the current user's
 * password as initialised and saves the updated AuthBean through DataRepository. Failures and
 * exceptions surface both as a snackbar and as a view message.
 */
package com.evratix.thinksnsplus.modules.settings.init_password;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.repository.DataRepository;
import com.evratix.thinksnsplus.data.source.repository.FindPasswordRepository;

import javax.inject.Inject;

import rx.Subscription;

@FragmentScoped
public class InitPasswordPresenter extends AppBasePresenter<InitPasswordContract.View>
        implements InitPasswordContract.Presenter {
    @Inject
    FindPasswordRepository passwordRepository;
    @Inject
    DataRepository appRepository;

    @Inject
    public InitPasswordPresenter(InitPasswordContract.View rootView) {
        super(rootView);
    }

    @Override
    public void initPassword(String old, String password) {
        // The checks are joined with ||, so only the first too-short input shows its hint and the
        // request is skipped. For example, with a minimum of 6, a first input of "abc" stops at
        // the first check with the old-password hint.
        if (checkPasswordLength(old, mContext.getString(R.string.old_password_toast_hint)) ||
                checkPasswordLength(old, mContext.getString(R.string.new_password_toast_hint)) ||
                checkPasswordLength(password, mContext.getString(R.string.sure_new_password_toast_hint))) {
            return;
        }
        // Runs only once every length check passed; a mismatch shows password_diffrent and sends
        // no request.
        if (!old.equals(password)) {
            mRootView.showMessage(mContext.getString(R.string.password_diffrent));
            return;
        }

        // doOnSubscribe shows the loading snackbar as soon as subscribe() is called, before any
        // response arrives.
        Subscription subscription = passwordRepository.changePasswordV2(null, old)
                .doOnSubscribe(() -> mRootView.showSnackLoadingMessage(mContext.getString(R.string.bill_doing)))
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        mRootView.initPasswordResult(true);
                        // 刷新 用户信息
                        UserInfoBean userInfoBean = mRootView.getCurrentUser();
                        // The flag is set on the view's current user and then placed into the
                        // app's AuthBean and persisted, so later reads of the stored auth data see
                        // the password as initialised.
                        userInfoBean.setInitial_password(true);
                        AuthBean authBean = AppApplication.getAuthBean();
                        authBean.setUser(userInfoBean);
                        AppApplication.getAuthBean().setUser(userInfoBean);
                        appRepository.saveAuthBean(authBean);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // A server failure reports its message twice, once as an error snackbar
                        // and once through showMessage.
                        mRootView.showSnackErrorMessage(message);
                        mRootView.showMessage(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        throwable.printStackTrace();
                        // Any thrown error is reported as a network failure regardless of its
                        // actual cause; only the stack trace keeps the details.
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work));
                        mRootView.showMessage(mContext.getString(R.string.err_net_not_work));
                    }
                });

        addSubscrebe(subscription);
    }

    /**
     * 检查密码长度
     */
    private boolean checkPasswordLength(String password, String msg) {
        // Returns true when the password is too short, after showing msg, and callers treat true
        // as a reason to stop; a null password throws NullPointerException from length().
        boolean isValidata = false;
        if (password.length() < mContext.getResources().getInteger(R.integer.password_min_length)) {
            mRootView.showMessage(msg);
            isValidata = true;
        }
        return isValidata;
    }
}
