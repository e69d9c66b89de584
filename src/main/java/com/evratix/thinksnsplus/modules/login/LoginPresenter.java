/*
 * Checks the input, then turns each login way into one Observable<AuthBean>: account and password,
 * or phone and code. Both run through the private login(call), which saves the auth, stores the
 * user, queues the chat-info task and reports the outcome to the view. Asking for a code sets the
 * view's loading flag for the length of the request. Any empty field stops the action early and
 * shows an error tip, so no request is sent.
 */
package com.evratix.thinksnsplus.modules.login;

import android.text.TextUtils;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.config.BackgroundTaskRequestMethodConfig;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.BackgroundRequestTaskBean;
import com.evratix.thinksnsplus.data.source.local.CommentLocalSource;
import com.evratix.thinksnsplus.data.source.local.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.AccountRepository;
import com.evratix.thinksnsplus.service.backgroundtask.BackgroundTaskManager;

import javax.inject.Inject;

import rx.Observable;

/**
 * Logs in and keeps the account, the user and the chat login that follow from it.
 */
public class LoginPresenter extends AppBasePresenter<LoginContract.View> implements LoginContract.Presenter {

    @Inject
    UserRepository userRepository;

    /**
     * Serves both login requests and the code request.
     */
    @Inject
    AccountRepository dynamicRepository;

    /**
     * The component hands a CommentLocalSource here (CommentFactory makes no subclass).
     */
    @Inject
    CommentLocalSource commonRepository;

    @Inject
    public LoginPresenter(LoginContract.View rootView) {
        super(rootView);
    }

    @Override
    public void login(String account, String password) {
        // The check short-circuits, so only the first empty field gets its tip: an empty account
        // hides whether the password is empty too.
        if (isEmpty(account, R.string.account_login_name_empty) || isEmpty(password, R.string.account_password_empty)) {
            return;
        }
        // Password login passes null for the code; loginByVerifyCode passes null for the password
        // instead.
        login(dynamicRepository.login(account, password, null));
    }

    @Override
    public void loginByVerifyCode(String phone, String verifyCode) {
        if (isEmpty(phone, R.string.account_phone_empty) || isEmpty(verifyCode, R.string.account_code_empty)) {
            return;
        }
        login(dynamicRepository.login(phone, null, verifyCode));
    }

    @Override
    public void getVerifyCode(String phone) {
        if (isEmpty(phone, R.string.account_phone_empty)) {
            return;
        }
        mRootView.setVerifyCodeLoading(true);
        // doAfterTerminate clears the loading flag whether the request ends in success or in
        // error.
        subscribeOrTell(dynamicRepository.getVerifyCode(phone, true).doAfterTerminate(() -> mRootView.setVerifyCodeLoading(false)),
                data -> mRootView.showSnackSuccessMessage(mContext.getString(R.string.account_code_sent)), mRootView::showErrorTips);
    }

    /**
     * Returns true and shows the given tip when value is null or empty; every caller returns at
     * once on true.
     */
    private boolean isEmpty(String value, int tip) {
        if (TextUtils.isEmpty(value)) {
            mRootView.showErrorTips(mContext.getString(tip));
            return true;
        }
        return false;
    }

    /**
     * The logging-in state shows before the call is subscribed. On success the steps run in order:
     * auth bean saved, then its user stored, then the GET_IM_INFO task queued, then the login
     * state set to true. The view therefore hears of success only after the other three have run.
     * On failure the state goes false before the message is shown.
     */
    private void login(Observable<AuthBean> call) {
        mRootView.setLogining();
        subscribeOrTell(call, data -> {
            getRepositoryHolder().getAuthRepository().saveAuthBean(data);
            userRepository.insertOrReplace(data.getUser());
            BackgroundTaskManager.getInstance(mContext).addTask(new BackgroundRequestTaskBean(BackgroundTaskRequestMethodConfig.GET_IM_INFO));
            mRootView.setLoginState(true);
        }, message -> {
            mRootView.setLoginState(false);
            mRootView.showErrorTips(message);
        });
    }
}
