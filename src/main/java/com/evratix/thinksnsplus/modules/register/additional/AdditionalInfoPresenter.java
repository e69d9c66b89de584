/*
 * Drives the extra-info step of registration: every request first passes checkUsername, which
 * shows the tip of the broken rule and stops the request. The same third-party call either only
 * checks a name or registers the account and saves its auth. The profile update uploads an avatar
 * when one is set, changes the user, reloads the current user and stores it in the saved auth and
 * the local user table before telling the view. usernameError is static so the rules can be
 * checked without a presenter.
 */
package com.evratix.thinksnsplus.modules.register.additional;

import android.content.Context;
import android.text.TextUtils;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.common.utils.RegexUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.ThridInfoBean;
import com.evratix.thinksnsplus.data.beans.UpdateUserInfoTaskParams;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.repository.ChatDataSource;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Sends the account that the registration collected (name, avatar, sex, area, Chinese name) with
 * the birthday and intro of this screen, and reads the user's education and work back.
 */
@FragmentScoped
public class AdditionalInfoPresenter extends AppBasePresenter<AdditionalInfoContract.View>
        implements AdditionalInfoContract.Presenter {

    private final UserInfoRepository mUserInfoRepository;
    /**
     * Used here only to upload the avatar.
     */
    private final ChatDataSource mUploadRepository;

    public AdditionalInfoPresenter(AdditionalInfoContract.View rootView, UserInfoRepository userInfoRepository,
                                   ChatDataSource uploadRepository) {
        super(rootView);
        mUserInfoRepository = userInfoRepository;
        mUploadRepository = uploadRepository;
    }

    @Override
    public void checkName(ThridInfoBean thridInfo, String name) {
        // checkUsername returns true when the name breaks a rule and has already shown the tip, so
        // a bad name never reaches the server.
        if (!checkUsername(name)) {
            // The final true here and false in thridRegister pick the two uses of
            // checkUserOrRegisterUser; on success this one stores nothing and only reports
            // checkNameSuccess with the same info and name.
            subscribeShowingMessage(mUserInfoRepository.checkUserOrRegisterUser(thridInfo.getProvider(),
                    thridInfo.getAccess_token(), name, true), auth -> mRootView.checkNameSuccess(thridInfo, name));
        }
    }

    @Override
    public void thridRegister(ThridInfoBean thridInfo, String name) {
        if (!checkUsername(name)) {
            subscribeShowingMessage(mUserInfoRepository.checkUserOrRegisterUser(thridInfo.getProvider(),
                    thridInfo.getAccess_token(), name, false), auth -> {
                // The returned auth is saved before registerSuccess, so the view is told only once
                // the auth is stored.
                mUserInfoRepository.getAuthRepository().saveAuthBean(auth);
                mRootView.registerSuccess(auth);
            });
        }
    }

    /**
     * Uploads a chosen avatar first (its node replaces the local path), changes the user, then
     * keeps the user as the server now holds it.
     */
    @Override
    public void changUserInfo(UpdateUserInfoTaskParams params) {
        // Returns before setLogining, so an invalid name never shows the logging-in state.
        if (checkUsername(params.getName())) {
            return;
        }
        // With no avatar path the params pass straight through; otherwise the upload runs first
        // and the local path is replaced by the returned node, so changeUserInfo never receives a
        // local path.
        Observable<UpdateUserInfoTaskParams> upload = TextUtils.isEmpty(params.getAvatar()) ? Observable.just(params)
                : mUploadRepository.uploadUserAvatar(params.getAvatar()).map(result -> {
            // The params object is changed in place, so the caller's params hold the node
            // afterwards.
            params.setAvatar(result.getNode());
            return params;
        });
        // Called before subscribing; doOnTerminate below pairs it with abortLogining on both
        // completion and error.
        mRootView.setLogining();
        // Each step starts only after the previous one emits: upload, change, then a fresh read of
        // the current user, delivered on the main thread.
        subscribeShowingMessage(upload.flatMap(mUserInfoRepository::changeUserInfo)
                .flatMap(changed -> mUserInfoRepository.getCurrentLoginUserInfo())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(mRootView::abortLogining), user -> {
            // The stored auth is updated in place with the fresh user and saved again, so later
            // reads of the auth see the new profile.
            AuthBean auth = mUserInfoRepository.getAuthRepository().getAuthBean();
            auth.setUser(user);
            mUserInfoRepository.getAuthRepository().saveAuthBean(auth);
            // Also written to the local user table, replacing any older row for that user.
            mUserInfoRepository.getUserInfoBeanGreenDaoImpl().insertOrReplace(user);
            mRootView.loginSuccess();
        });
    }

    @Override
    public boolean checkUsername(String name) {
        // 0 means the name is valid; any other value is a string resource id.
        int error = usernameError(mContext, name);
        if (error != 0) {
            mRootView.showErrorTips(mContext.getString(error));
        }
        return error != 0;
    }

    /**
     * The tip of the first rule that a user name breaks (its length in bytes, a leading digit, a
     * character other than letters, digits, underscores and Chinese), or 0.
     */
    public static int usernameError(Context context, String name) {
        // Length is counted in bytes between bounds from integer resources; e.g. a name shorter
        // than username_min_byte_length bytes gets username_toast_hint before any other rule is
        // tried.
        if (!RegexUtils.isUsernameLength(name, context.getResources().getInteger(R.integer.username_min_byte_length),
                context.getResources().getInteger(R.integer.username_max_byte_length))) {
            return R.string.username_toast_hint;
        } else if (RegexUtils.isUsernameNoNumberStart(name)) {
            return R.string.username_toast_not_number_start_hint;
        }
        // Rules are tried in order and only the first failure is reported, so a name that is too
        // long and also starts with a digit gets the length tip.
        return RegexUtils.isUsername(name) ? 0 : R.string.username_toast_not_symbol_hint;
    }

    @Override
    public void getEduInfo() {
        // Hands the whole current user to setEduAndWorks, with errors shown through
        // subscribeShowingError.
        subscribeShowingError(mUserInfoRepository.getCurrentLoginUserInfo(), (UserInfoBean user) -> mRootView.setEduAndWorks(user));
    }
}
