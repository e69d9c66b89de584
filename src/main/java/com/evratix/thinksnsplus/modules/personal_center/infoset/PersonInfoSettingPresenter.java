/*
 * Turns each settings action into one repository request through subscribeShowingError. On success
 * it reports back to the view: the profile is saved locally and then shown, the switches are
 * echoed, and deletion and blacklist changes are confirmed.
 */
package com.evratix.thinksnsplus.modules.personal_center.infoset;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSource;

import javax.inject.Inject;

/**
 * Loads a friend's profile and settings and sends each change of them to the server.
 */
public class PersonInfoSettingPresenter extends AppBasePresenter<PersonInfoSettingContract.View>
        implements PersonInfoSettingContract.Presenter {

    AccountRemoteSource accountRemoteSource;

    @Inject
    public PersonInfoSettingPresenter(PersonInfoSettingContract.View rootView) {
        super(rootView);
    }

    @Override
    public void getUserInfoByServer(Long userId) {
        subscribeShowingError(userInfoRepository.getUserInfoDetail(userId), user -> {
            // Saving comes before showing, so the stored profile is updated even if the view
            // update fails.
            accountRemoteSource.saveUserInfo(user);
            mRootView.setUserInfo(user);
        });
    }

    @Override
    public void getFriendSetInfo(Long userId) {
        subscribeShowingError(userInfoRepository.getFriendSetInfo(userId), mRootView::setFriendSetInfo);
    }

    @Override
    public void setFriendInfo(Long userId, Boolean shield_it, Boolean shield_me, Boolean semi) {
        // The view gets back the same Boolean values that were passed in, not the encoded ones.
        // For example, (true, null, false) sends 1, null and 0, and the view receives true, null
        // and false.
        subscribeShowingError(userInfoRepository.setFriendInfo(userId, flag(shield_it), flag(shield_me), flag(semi)),
                data -> mRootView.setFriendResult(shield_it, shield_me, semi));
    }

    private static Integer flag(Boolean on) {
        // Null stays null so that switch is not sent, and true and false become 1 and 0. The null
        // branch makes the result type Integer, so no unboxing happens here.
        return on == null ? null : on ? 1 : 0;
    }

    @Override
    public void delFriend(UserInfoBean userInfoBean) {
        subscribeShowingError(userInfoRepository.delFriend(userInfoBean.getUser_id()), data -> mRootView.delFriendResult());
    }

    @Override
    public void addToBlackList(UserInfoBean userInfoBean) {
        // Only adding to the blacklist shows a success message. Removal only updates the status.
        subscribeShowingError(userInfoRepository.addUserToBlackList(userInfoBean.getUser_id()), data -> {
            mRootView.updateUserBlackStatus(true);
            mRootView.showSnackSuccessMessage(mContext.getString(R.string.add_black_list_success));
        });
    }

    @Override
    public void removeBlackLIst(UserInfoBean userInfoBean) {
        subscribeShowingError(userInfoRepository.removeUserFromBlackList(userInfoBean.getUser_id()),
                data -> mRootView.updateUserBlackStatus(false));
    }
}
