/*
 * Adds the circle rank query on top of CommentRepositoryProvider, reading it through the
 * CircleClient that the constructor takes from the ServiceManager.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.beans.circle_rank.CircleRankContainerBean;
import com.evratix.thinksnsplus.data.source.remote.CircleClient;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import javax.inject.Inject;

import rx.Observable;

/**
 * The reward repository (CommentRepositoryProvider) under the name that the circle-rank component
 * uses. Being also a CommentRepositoryProvider, it is what the shared factory builds for both.
 */
public class CircleRankListRepository extends CommentRepositoryProvider {

    private final CircleClient mCircleClient;

    @Inject
    public CircleRankListRepository(ServiceManager serviceManager, UserInfoRepository userInfoRepository) {
        // The UserInfoRepository is only passed to the superclass; this class keeps just the
        // circle client.
        super(serviceManager, userInfoRepository);
        mCircleClient = serviceManager.getCircleClient();
    }

    /**
     * The circles' rank of a kind (e.g. "week"), with the lists that with names
     * (CircleClient.RANK_WITH_*); city only for the rank of a city.
     */
    public Observable<CircleRankContainerBean> getCircleRank(String type, String city, String with) {
        // type, city and with go to the client unchanged, and the answer is wrapped by
        // UserInfoRepository.onMain like the other repositories' queries.
        return UserInfoRepository.onMain(mCircleClient.getCircleRank(type, city, with));
    }
}
