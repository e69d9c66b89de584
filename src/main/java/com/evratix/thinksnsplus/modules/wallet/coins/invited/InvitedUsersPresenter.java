/*
 * Presenter for the invited-users screen. It loads the invited users from the repository and hands
 * the result to the view. The view is passed to the constructor, while the Application and
 * repository are injected afterwards.
 */
package com.evratix.thinksnsplus.modules.wallet.coins.invited;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.InvitedBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class InvitedUsersPresenter extends AppBasePresenter<InvitedUsersContract.View> implements InvitedUsersContract.Presenter{
    @Inject
    public InvitedUsersPresenter(InvitedUsersContract.View rootView) {
        super(rootView);
    }

    /**
     * Does nothing. The fragment loads its list by calling getInvitedUsers from initData.
     */
    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {

    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {

    }

    @Override
    public boolean insertOrUpdateData(@NotNull List<UserInfoBean> data, boolean isLoadMore) {
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

    }

    @Override
    public void getInvitedUsers() {
        addSubscription(getRepository().getInvitedUsers(15L)
                .subscribe(new BaseSubscriber<InvitedBean>() {
                    @Override
                    protected void onSuccess(InvitedBean message) {
                        mRootView.showInvitedUsers(message);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        mRootView.showMessage(message);
                        mRootView.showInvitedUsers(null);
                    }

                    @Override
                    protected void onException(Throwable e) {
                        e.printStackTrace();
                        mRootView.showMessage(mContext.getString(R.string.err_net_not_work));
                        mRootView.showInvitedUsers(null);
                    }
                })
        );
    }
}
