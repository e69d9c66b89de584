/*
 * Presenter for the info tab. It asks userInfoRepository for the user's detail, saves the result
 * through accountRemoteSource, and then hands it to PersonInfoFragment.setUserInfo.
 */
package com.evratix.thinksnsplus.modules.personal_center.info;

import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSource;

/**
 * The presenter of the personal center's info tab (PersonInfoFragment): the user's profile from
 * the server, kept in the app's database before it is shown.
 */
public class PersonInfoFragment2 extends AppBasePresenter<PersonInfoFragment> {

    AccountRemoteSource accountRemoteSource;

    public PersonInfoFragment2(PersonInfoFragment rootView) {
        super(rootView);
    }

    public void getUserInfo(Long userId) {
        subscribeShowingError(userInfoRepository.getUserInfoDetail(userId), user -> {
            // The save runs before the view update, so the stored copy is written even if showing
            // the result fails afterwards.
            accountRemoteSource.saveUserInfo(user);
            mRootView.setUserInfo(user);
        });
    }
}
