/*
 * Links a third-party login (provider plus access token) to an existing account identified by user
 * name and password, then saves the returned session locally. bindAccount puts the view into its
 * logging-in state and subscribes to bindRepository.bindWithInput. On success, onAuthSuccess
 * replaces the stored auth data, queues a background fetch of IM info, stores the user and any
 * wallet, and only then reports a successful login. Both failure paths report a failed login and
 * show an error instead.
 */
package com.evratix.thinksnsplus.modules.third_platform.bind;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.config.BackgroundTaskRequestMethodConfig;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.BackgroundRequestTaskBean;
import com.evratix.thinksnsplus.data.beans.ThridInfoBean;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSource;
import com.evratix.thinksnsplus.data.source.local.WalletRepository;
import com.evratix.thinksnsplus.data.source.repository.DataRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.service.backgroundtask.BackgroundTaskManager;

import javax.inject.Inject;

/**
 * @Describe 绑定旧账号
 */
@FragmentScoped
public class BindOldAccountPresenter extends AppBasePresenter<BindOldAccountContract.View>
        implements BindOldAccountContract.Presenter {
    /**
     * Supplies the bindWithInput request; the other three repositories are only used after it
     * succeeds.
     */
    @Inject
    UserInfoRepository bindRepository;
    @Inject
    DataRepository authRepository;
    @Inject
    AccountRemoteSource userRepository;
    @Inject
    WalletRepository walletRepository;

    @Inject
    public BindOldAccountPresenter(BindOldAccountContract.View rootView) {
        super(rootView);
    }

    /**
     * thridInfoBean must be non-null, since its provider and access token are read before any
     * request is made. The logging-in state is set first so the view is busy until one of the
     * three callbacks reports a result.
     */
    @Override
    public void bindAccount(ThridInfoBean thridInfoBean, String userName, String password) {
        mView.setLogining();
        addSubscribe(bindRepository.bindWithInput(thridInfoBean.getProvider(), thridInfoBean.getAccess_token(), userName, password)
                .subscribe(new BaseSubscriber<AuthBean>() {
            @Override
            protected void onSuccess(AuthBean authBean) {
               onAuthSuccess(authBean);
            }

            // A failure reported by the server is shown with its own message, after the view is
            // reset to logged-out.
            @Override
            protected void onFailure(String message, int code) {
                mView.setLoginState(false);
                mView.showErrorTips(message);
            }

            // Any thrown error is shown as the generic network message rather than the exception
            // text.
            @Override
            protected void onException(Throwable throwable) {
                mView.showErrorTips(mContext.getString(R.string.err_net_not_work));
                mView.setLoginState(false);
            }
        }));
    }

    /**
     * Both the old auth data and the stored third-party auth are cleared before the new AuthBean
     * is saved. The login state is set to true only after the user record is written.
     * data.getUser() is expected to be non-null, because it is dereferenced with no check.
     */
    private void onAuthSuccess(AuthBean data) {
        authRepository.clearAuthBean();
        authRepository.clearThridAuth();
        authRepository.saveAuthBean(data);

        // 启动后台任务，获取IM info
        startImInfoTask();

        userRepository.insertOrReplace(data.getUser());
        // The wallet is optional; a user without one just skips this write.
        if (data.getUser().getWallet() != null) {
            walletRepository.insertOrReplace(data.getUser().getWallet());
        }
        mView.setLoginState(true);
    }

    /**
     * login success to request im info
     */
    private void startImInfoTask() {
        // The IM info request is queued on the shared BackgroundTaskManager rather than run here,
        // so the login result does not wait for it.
        BackgroundRequestTaskBean mRequestTaskBean = new BackgroundRequestTaskBean(BackgroundTaskRequestMethodConfig.GET_IM_INFO);
        BackgroundTaskManager.getInstance(mContext).addTask(mRequestTaskBean);
    }

}
