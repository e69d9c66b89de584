/*
 * Serves the home shell's presenter calls. getUnreadCounts skips tourists and otherwise asks the
 * message repository for the counts. It then sums three of them into the message badge and sends
 * one to the mine badge. getSystemConfig only starts the bootstrap fetch and leaves keeping the
 * result to the repository.
 */
package com.evratix.thinksnsplus.modules.home;

import com.evratix.baseproject.base.SystemConfigBean;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.NotifyCount;
import com.evratix.thinksnsplus.data.source.local.DataSourceRef;
import com.evratix.thinksnsplus.data.source.repository.BaseMessageRepository;

import javax.inject.Inject;

/**
 * The home shell's presenter: the tourist check for the post button and the unread counts of the
 * tab dots. messageRepository and dataSourceRef are set by field injection after the constructor.
 */
public class HomePresenter extends AppBasePresenter<HomeContract.View> implements HomeContract.Presenter {

    /**
     * Null until HomePresenterFactory runs the members injector, so only methods called after
     * construction may use it.
     */
    @Inject
    BaseMessageRepository messageRepository;

    @Inject
    DataSourceRef dataSourceRef;

    @Inject
    public HomePresenter(HomeContract.View rootView) {
        super(rootView);
    }

    /**
     * A tourist has no counts. The message tab counts new friend requests, invitations and unread
     * group messages; the mine tab counts the interactions with the user's own dynamics.
     */
    @Override
    public void getUnreadCounts() {
        if (isTourist()) {
            return;
        }
        addSubscribe(messageRepository.getNotifyCount().subscribe(new BaseSubscriber<NotifyCount>() {
            @Override
            protected void onSuccess(NotifyCount data) {
                // Example: 2 applies, 1 organize and 3 group messages give a message badge of 6.
                mRootView.setMessageTipCount(data.getApplies_count() + data.getOrganizes_count() + data.getEmGroupCount());
                mRootView.setMineTipCount(data.getTopics_count());
            }
        }));
    }

    @Override
    public void getSystemConfig() {
        // systemRepository is inherited from AppBasePresenter; this presenter does nothing with
        // the result itself.
        addSubscribe(systemRepository.getBootstrappersInfo().subscribe(new BaseSubscriber<SystemConfigBean>() {
            @Override
            protected void onSuccess(SystemConfigBean data) {
                // kept by the repository for getBootstrappersInfoFromLocal
            }
        }));
    }
}
