/*
 * Presenter that fetches one user's detailed info by id from the user repository and hands the
 * result to the view's setUserInfo.
 */
package com.evratix.thinksnsplus.modules.personal_center.portrait;

import com.evratix.thinksnsplus.base.AppBasePresenter;

/**
 * Loads the user whose head portrait is shown.
 */
public class HeadPortraitViewPresenter extends AppBasePresenter<HeadPortraitViewContract.View>
        implements HeadPortraitViewContract.Presenter {

    public HeadPortraitViewPresenter(HeadPortraitViewContract.View rootView) {
        super(rootView);
    }

    @Override
    public void getUserInfo(Long userId) {
        // userInfoRepository is inherited from AppBasePresenter, and subscribeShowingError runs
        // the request with setUserInfo as its result handler.
        subscribeShowingError(userInfoRepository.getUserInfoDetail(userId), mRootView::setUserInfo);
    }
}
