package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.beans.ChatGroupBean;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSource;
import com.evratix.thinksnsplus.data.source.local.DataSourceRef;
import com.evratix.thinksnsplus.data.source.remote.EasemobClient;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import javax.inject.Inject;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Chat groups and their members, on the server and on this device. The chat screens name it also
 * DynamicRepositoryHelper, FriendsRepository, GroupMemberRepository, GroupOwnerRepository and
 * GroupRepository.
 */
public class CompositeRepositoryProvider {
    protected final EasemobClient mEasemobClient;

    @Inject
    ChatDataSource mChatDataSource;
    @Inject
    AccountRemoteSource mAccountRemoteSource;
    @Inject
    DataSourceRef mDataSourceRef;

    @Inject
    public CompositeRepositoryProvider(ServiceManager serviceManager) {
        mEasemobClient = serviceManager.getEasemobClient();
    }

    /**
     * Creates a mask chat group with the members ("1,2"); answers on the IO scheduler, so the
     * caller can set the group up with the chat SDK before moving to the main thread.
     */
    public Observable<ChatGroupBean> createFaceGroup(String groupName, int maxUsers, String members, String affiliation,
                                                     long maskCostMin, long maskCostKb, long maskIncome) {
        return mEasemobClient.createFaceGroup(groupName, maxUsers, members, affiliation, maskCostMin, maskCostKb, maskIncome)
                .subscribeOn(Schedulers.io());
    }
}
