/*
 * Loads the weekly circle rank through the rank repository and passes the result to the view.
 * requestCircleRank subscribes to the repository call and registers the subscription with the base
 * presenter. On success the view gets a list; a server failure shows its message in a snackbar;
 * any other error goes to handleError. The repository is field-injected, so it is only set after
 * the constructor has returned.
 */
package com.evratix.thinksnsplus.modules.home.find.circle.list;

import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.circle_rank.CircleRankContainerBean;
import com.evratix.thinksnsplus.data.source.remote.CircleClient;
import com.evratix.thinksnsplus.data.source.repository.CircleRankListRepository;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Loads the circles' weekly rank for the find page.
 */
public class CircleRankListPresenter extends AppBasePresenter<CircleRankListContract.View>
        implements CircleRankListContract.Presenter {

    /**
     * The kind of rank the find page shows.
     */
    public static final String RANK_TYPE_WEEK = "week";

    @Inject
    CircleRankListRepository mCircleRankListRepository;

    @Inject
    public CircleRankListPresenter(CircleRankListContract.View rootView) {
        super(rootView);
    }

    @Override
    public void requestCircleRank() {
        // The subscription is handed to addSubscription so that the base presenter keeps track of
        // it along with its other subscriptions.
        addSubscription(mCircleRankListRepository.getCircleRank(RANK_TYPE_WEEK, null, CircleClient.RANK_WITH_CIRCLES)
                .subscribe(new BaseSubscriber<CircleRankContainerBean>() {
                    @Override
                    protected void onSuccess(CircleRankContainerBean data) {
                        // A null answer or null topics becomes an empty list, so the view never
                        // receives null and simply hides itself.
                        mRootView.showCircleRank(data == null || data.getTopics() == null ? new ArrayList<>() : data.getTopics());
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        mRootView.showSnackErrorMessage(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        handleError(throwable);
                    }
                }));
    }
}
