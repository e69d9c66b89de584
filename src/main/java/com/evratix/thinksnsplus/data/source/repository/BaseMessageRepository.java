package com.evratix.thinksnsplus.data.source.repository;

import android.app.Application;

import com.evratix.thinksnsplus.data.source.local.AccountRemoteSource;
import com.evratix.thinksnsplus.data.source.local.DataSourceRef;
import com.evratix.thinksnsplus.data.beans.ChatGroupBeanForGroupList;
import com.evratix.thinksnsplus.data.beans.NotifyCount;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Messages, conversations and chat groups, from the server and this device.
 */
public class BaseMessageRepository {
    protected final ServiceManager mServiceManager;

    @Inject
    Application mContext;

    @Inject
    UserInfoRepository mUserInfoRepository;

    @Inject
    AccountRemoteSource mAccountRemoteSource;

    @Inject
    DynamicRepository mDynamicRepository;

    @Inject
    DataSourceRef mDataSourceRef;

    @Inject
    public BaseMessageRepository(ServiceManager serviceManager) {
        mServiceManager = serviceManager;
    }

    /**
     * The chat groups with these ids ("1,2,3"), with their names and faces only.
     */
    public Observable<List<ChatGroupBeanForGroupList>> getGroupInfoOnlyGroupFace(String groupIds) {
        return UserInfoRepository.onMain(mServiceManager.getEasemobClient().getGroupInfoOnlyGroupFace(groupIds));
    }

    /**
     * The counts of new friend requests, invitations and interaction messages of the logged-in user.
     */
    public Observable<NotifyCount> getNotifyCount() {
        return UserInfoRepository.onMain(mServiceManager.getFollowFansClient().getNotifyCount());
    }
}
