/*
 * Drives the screen where a user completes profile data after registering. It first validates the
 * user name locally, then either checks or registers a third-party account through
 * UserInfoRepository, or uploads an avatar and updates the profile. Errors reach the user through
 * the view's showErrorTips. Results are stored through DataRepository (the auth bean) and
 * AccountRemoteSource, and an IM info task is queued after a successful profile change.
 * getLocalArea() separately loads an address list from the bundled area.json asset for the view.
 */
package com.evratix.thinksnsplus.modules.register.complete;

import android.content.res.AssetManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.common.utils.RegexUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.config.BackgroundTaskRequestMethodConfig;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.Avatar;
import com.evratix.thinksnsplus.data.beans.BackgroundRequestTaskBean;
import com.evratix.thinksnsplus.data.beans.ThridInfoBean;
import com.evratix.thinksnsplus.data.beans.UpdateUserInfoTaskParams;
import com.evratix.thinksnsplus.data.beans.UploadTaskResult;
import com.evratix.thinksnsplus.data.beans.shop.BaseAddressBean;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSource;
import com.evratix.thinksnsplus.data.source.repository.ChatDataSource;
import com.evratix.thinksnsplus.data.source.repository.DataRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.service.backgroundtask.BackgroundTaskManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 注册完善用户信息
 */
@FragmentScoped
public class CompleteUserInfoPresenter extends AppBasePresenter<CompleteUserInfoContract
        .View> implements
        CompleteUserInfoContract.Presenter {

    /**
     * These four fields are set by the members injector only after the constructor returns, so
     * they are still null inside it.
     */
    @Inject
    ChatDataSource dataRepository;
    @Inject
    UserInfoRepository accountRepository;
    @Inject
    DataRepository authRepository;
    @Inject
    AccountRemoteSource userDataSource;


    /**
     * 是否登录成功
     */
    private boolean loginSucceeded;

    @Inject
    public CompleteUserInfoPresenter(CompleteUserInfoContract.View rootView) {
        super(rootView);
    }

    /**
     * checkUsername returns true on error and has already shown the tip, so only a name that
     * passes every rule reaches the network.
     */
    @Override
    public void checkName(ThridInfoBean thridInfo, String userName) {
        // 检查用户名  校验当前用户名是否已注册
        if (!checkUsername(userName)) {
            registerOrCheckName(thridInfo, userName);
        }
    }

    @Override
    public void thridRegister(ThridInfoBean bean, String userName) {
        // 检查用户名  校验当前用户名是否已注册
        if (!checkUsername(userName)) {
            // Starts with isRegister true. The success callback calls again with false, so a valid
            // name leads to two requests in sequence.
            registerThirdUser(bean, userName, true);
        }
    }

    @Override
    public void changUserInfo(UpdateUserInfoTaskParams taskParams) {
        // A name that fails validation sends nothing and leaves the view state untouched.
        if (!checkUsername(taskParams.getName())) {
            // 修改用户信息  失败设置为登录失败
            Observable observable = accountRepository.changeUserInfo(taskParams);
            // 当修改头像的时候  先上传头像
            if (!TextUtils.isEmpty(taskParams.getAvatar())) {
                // When an avatar path is set, the upload runs first and its node replaces the path
                // in taskParams. changeUserInfo therefore receives the uploaded value, and the
                // success handler below reads the same mutated taskParams.
                observable = dataRepository.uploadUserAvatar(taskParams.getAvatar())
                        .observeOn(Schedulers.io())
                        .map((UploadTaskResult result) -> {
                            taskParams.setAvatar(result.getNode());
                            return taskParams;
                        })
                        .flatMap(params -> accountRepository.changeUserInfo(params));
            }

            // Set before subscribing; onCompleted undoes it with abortLogining().
            mRootView.setLogining();
            // The first subscribeOn(io) decides where the upload or update is subscribed. The
            // later subscribeOn(mainThread) governs only the doOnSubscribe above it, so the
            // loading snack bar is shown on the main thread; results are observed there too.
            addSubscription(observable.subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> mRootView.showSnackLoadingMessage(mContext.getString
                            (R
                                    .string.user_completing)))
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<Object>() {
                        @Override
                        protected void onSuccess(Object data) {
                            // Only queues a background task; the IM info request does not run
                            // inside this subscription.
                            requestImInfo();
                            // The cached user is patched only when a user exists and has no avatar
                            // yet; otherwise the stored auth bean keeps its old name and avatar.
                            // Example: a user with avatar null gets an Avatar built from
                            // taskParams' avatar (the uploaded node when one was sent) and the
                            // submitted name, and is saved both as the auth bean and in
                            // AccountRemoteSource.
                            if (authRepository.getAuthBean().getUser() != null &&
                                    authRepository.getAuthBean
                                            ().getUser().getAvatar() == null) {
                                authRepository.getAuthBean().getUser().setAvatar(new Avatar
                                        (taskParams.getAvatar()));
                                authRepository.getAuthBean().getUser().setName(taskParams
                                        .getName());
                                authRepository.saveAuthBean(authRepository.getAuthBean());
                                userDataSource.insertOrReplace(authRepository
                                        .getAuthBean().getUser());
                            }
                            mRootView.loginSuccess();
                            // Set after the view is told of success.
                            loginSucceeded = true;
                        }

                        @Override
                        protected void onFailure(String message, int code) {
                            super.onFailure(message, code);
                            mRootView.showErrorTips(message);
                        }


                        @Override
                        protected void onException(Throwable throwable) {
                            super.onException(throwable);
                            mRootView.showErrorTips(throwable.getMessage());
                        }

                        @Override
                        public void onCompleted() {
                            // Runs when the stream completes: it clears the logining state and
                            // hides the loading snack bar shown in doOnSubscribe.
                            super.onCompleted();
                            mRootView.abortLogining();
                            mRootView.dismissSnackBar();
                        }
                    }));
        }
    }

    /**
     * Sends provider, access token and name with the flag true. On success it only tells the view
     * the name can be used; the returned AuthBean is not stored.
     */
    private void registerOrCheckName(final ThridInfoBean thridInfo, String userName) {
        addSubscription(accountRepository.checkUserOrRegisterUser(thridInfo.getProvider(), thridInfo
                        .getAccess_token(), userName,
                true)
                .subscribe(new BaseSubscriber<AuthBean>() {
                    @Override
                    protected void onSuccess(AuthBean authBean) {
                        mRootView.checkNameSuccess(thridInfo, userName);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        mRootView.showErrorTips(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        // Any thrown error is shown as the generic network message, not its own
                        // text, unlike changUserInfo, which shows the exception message.
                        mRootView.showErrorTips(mContext.getString(R.string.err_net_not_work));
                    }
                }));

    }

    /**
     * The call with isRegister true checks the third-party account, and its success repeats the
     * request with false. Success of that second call replaces the stored auth bean and reports
     * registration. A failure at either step stops the chain and shows the error.
     */
    private void registerThirdUser(final ThridInfoBean bean, final String userName, final boolean
            isRegister) {
        addSubscription(accountRepository.checkUserOrRegisterUser(bean.getProvider(), bean.getAccess_token(),
                userName, isRegister)
                .subscribe(new BaseSubscriber<AuthBean>() {
                    @Override
                    protected void onSuccess(AuthBean authBean) {
                        // 检查是否绑定过   如果检查没有绑定过  进行注册
                        if (isRegister) {
                            registerThirdUser(bean, userName, false);
                        } else {
                            // Clears the stored auth bean before saving the one just returned, so
                            // the saved session is the account from this request.
                            authRepository.clearAuthBean();
                            authRepository.saveAuthBean(authBean);
                            mRootView.registerSuccess(authBean);
                        }
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        mRootView.showErrorTips(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        mRootView.showErrorTips(mContext.getString(R.string.err_net_not_work));
                    }
                }));

    }


    /**
     * Parses the bundled area.json asset with Gson into a list of BaseAddressBean and passes it to
     * the view's setAreaInfo.
     */
    @Override
    public void getLocalArea() {
        // The emitted string only triggers the chain; map opens the asset by its own literal name.
        // observeOn(io) moves the read and JSON parsing off the caller's thread.
        Observable.just("area.json").observeOn(Schedulers.io())
                .map(s -> {
                    BufferedReader reader;
                    List<BaseAddressBean> cityLists;
                    Gson gson;
                    AssetManager assetManager = mContext.getAssets();
                    try {
                        reader = new BufferedReader(new InputStreamReader(assetManager.open("area" +
                                ".json")));
                        gson = new Gson();
                        cityLists = gson.fromJson(reader, new TypeToken<List<BaseAddressBean>>() {
                        }.getType());
                    } catch (IOException e) {
                        e.printStackTrace();
                        // On a read error the stack trace is printed and null is emitted in place
                        // of a list.
                        return null;
                    }
                    return cityLists;
                })
                .subscribe(new BaseSubscriber<List<BaseAddressBean>>() {
                    @Override
                    protected void onSuccess(List<BaseAddressBean> baseAddressBeen) {
                        mRootView.setAreaInfo(baseAddressBeen);
                    }
                });
    }

    /**
     * Returns true when the name has an error. Rules run in order and only the first failing one
     * is reported: the length must lie between the username_min_byte_length and
     * username_max_byte_length integer resources, the name must not make
     * RegexUtils.isUsernameNoNumberStart true, and it must pass RegexUtils.isUsername.
     */
    @Override
    public boolean checkUsername(String userName) {
        boolean hasError = false;
        // 检验字符长度
        if (!RegexUtils.isUsernameLength(userName, mContext.getResources().getInteger(R.integer
                .username_min_byte_length), mContext.getResources().getInteger(R.integer
                .username_max_byte_length))) {
            hasError = true;
            mRootView.showErrorTips(mContext.getString(R.string.username_toast_hint));
        } else if (RegexUtils.isUsernameNoNumberStart(userName)) {// 不能以数字开头
            hasError = true;
            mRootView.showErrorTips(mContext.getString(R.string
                    .username_toast_not_number_start_hint));
        } else if (!RegexUtils.isUsername(userName)) {// 检验字符
            hasError = true;
            mRootView.showErrorTips(mContext.getString(R.string.username_toast_not_symbol_hint));
        }

        return hasError;
    }


    /**
     * Hands a GET_IM_INFO request to the BackgroundTaskManager obtained for mContext. It returns
     * at once and the result is not observed here.
     */
    private void requestImInfo() {
        BackgroundTaskManager taskManager = BackgroundTaskManager.getInstance(mContext);
        BackgroundRequestTaskBean backgroundRequestTaskBean = new BackgroundRequestTaskBean(
                BackgroundTaskRequestMethodConfig.GET_IM_INFO);
        taskManager.addBackgroundRequestTask(backgroundRequestTaskBean);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
