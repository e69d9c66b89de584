/*
 * Reads the logged-in user into the view and saves edits to that user. changeUserInfo sends the
 * edited fields. uploadAvatar first uploads the picture, then sends the node it gets back as the
 * new avatar. Both then fetch the whole user again and pass it to keepSavedUser, which writes it
 * into the stored AuthBean before telling the view the save succeeded. Every request is held
 * through addSubscription or subscribeShowingError. A failure only shows a message and leaves the
 * view's data as it was.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.UpdateUserInfoTaskParams;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.local.AccountDataSource2;
import com.evratix.thinksnsplus.data.source.repository.ChatDataSource;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Loads the logged-in user from the server, uploads and saves a new avatar and sends the edited
 * fields back.
 */
@FragmentScoped
public class UserInfoPresenter extends AppBasePresenter<UserInfoContract.View> implements UserInfoContract.Presenter {

    /**
     * Source of the avatar upload; the node in its result becomes the value of the avatar field.
     */
    @Inject
    ChatDataSource chatDataSource;
    @Inject
    AccountDataSource2 accountDataSource;
    @Inject
    UserInfoRepository userInfoRepository;

    @Inject
    public UserInfoPresenter(UserInfoContract.View rootView) {
        super(rootView);
    }

    /**
     * Passes the user that the repository returns straight to the view. A failure shows the
     * message in a snack bar, and the view keeps whatever user it already had.
     */
    @Override
    public void getCurrentUserInfo() {
        addSubscription(userInfoRepository.getCurrentLoginUserInfo().subscribe(new BaseSubscriber<UserInfoBean>() {
            @Override
            protected void onSuccess(UserInfoBean data) {
                mRootView.setUserInfo(data);
            }

            @Override
            protected void onFailure(String message, int code) {
                mRootView.showSnackErrorMessage(message);
            }
        }));
    }

    /**
     * Sends the edited fields, then keeps the user as the server now has it, so that the mine tab
     * shows the saved profile.
     */
    @Override
    public void changeUserInfo(UpdateUserInfoTaskParams params) {
        // The change's own response is dropped: flatMap waits for it, then fetches the whole user,
        // so keepSavedUser gets every field and not only the edited ones. If the change fails, the
        // fetch never runs and onFailure shows the message.
        addSubscription(userInfoRepository.changeUserInfo(params)
                .flatMap(data -> userInfoRepository.getCurrentLoginUserInfo())
                .subscribe(new BaseSubscriber<UserInfoBean>() {
            @Override
            protected void onSuccess(UserInfoBean data) {
                keepSavedUser(data);
            }

            @Override
            protected void onFailure(String message, int code) {
                mRootView.showSnackErrorMessage(message);
            }
        }));
    }

    /**
     * Uploads the picture at path and makes it the user's avatar.
     */
    @Override
    public void uploadAvatar(String path) {
        // Three requests run in turn, each waiting for the one before: upload, set avatar, fetch
        // user. observeOn moves the last step to the main thread, because keepSavedUser touches
        // the view.
        subscribeShowingError(chatDataSource.uploadUserAvatar(path)
                .flatMap(result -> {
                    // The params carry only the avatar, so no other field is sent with this
                    // change.
                    UpdateUserInfoTaskParams params = new UpdateUserInfoTaskParams();
                    params.setAvatar(result.getNode());
                    return userInfoRepository.changeUserInfo(params);
                })
                .flatMap(data -> userInfoRepository.getCurrentLoginUserInfo())
                .observeOn(AndroidSchedulers.mainThread()), this::keepSavedUser);
    }

    /**
     * With no AuthBean stored, nothing is written, but the view still gets saveSuccess.
     */
    private void keepSavedUser(UserInfoBean user) {
        AuthBean authBean = getRepositoryHolder().getAuthRepository().getAuthBean();
        if (authBean != null) {
            authBean.setUser(user);
            getRepositoryHolder().getAuthRepository().saveAuthBean(authBean);
        }
        mRootView.saveSuccess();
    }
}
