package com.evratix.thinksnsplus.data.source.repository;

import android.app.Application;

import com.evratix.common.base.BaseJsonV2;
import com.evratix.thinksnsplus.data.beans.CircleDetailModuleBean;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.source.remote.CircleClient;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Circles (and organizations) from the server: lists, a circle's detail and modules, and joining
 * or leaving. Calls answer on the main thread.
 */
public class BaseCircleRepository {
    protected final CircleClient mCircleClient;

    @Inject
    Application mContext;

    @Inject
    public BaseCircleRepository(ServiceManager serviceManager) {
        mCircleClient = serviceManager.getCircleClient();
    }

    /**
     * The circles of a type (e.g. "organize") whose name has the keyword, from offset on.
     */
    public Observable<List<CircleListBean>> getCircleList(String type, String keyword, Integer limit, Long offset) {
        return UserInfoRepository.onMain(mCircleClient.getCircleListBean(type, keyword, null, limit, offset, null, null));
    }

    /**
     * The circles the user has joined, after the circle after (null for the first page).
     */
    public Observable<List<CircleListBean>> getJoinedCircleList(Integer limit, Long after) {
        return UserInfoRepository.onMain(mCircleClient.getJoindCircleListBean(null, limit, after));
    }

    public Observable<CircleListBean> getCircleDetailBean(long circleId) {
        return UserInfoRepository.onMain(mCircleClient.getCircleDetailBean(circleId));
    }

    public Observable<List<CircleDetailModuleBean>> getCircleDetailModule(long circleId) {
        return UserInfoRepository.onMain(mCircleClient.getCircleDetailModule(circleId));
    }

    /**
     * Leaves the circle when joined is true, asks to join it otherwise.
     */
    @SuppressWarnings("unchecked")
    public Observable<BaseJsonV2<String>> dealCircleJoinState(boolean joined, long circleId) {
        Observable result = joined ? mCircleClient.exitCircle(circleId) : mCircleClient.joinCircle(circleId);
        return UserInfoRepository.onMain((Observable<BaseJsonV2<String>>) result);
    }

    /**
     * Adds a module with this title; the answer carries the new module's id.
     */
    @SuppressWarnings("unchecked")
    public Observable<BaseJsonV2<Long>> addCircleModule(long circleId, String title) {
        Observable result = mCircleClient.addCircleModule(circleId, title);
        return UserInfoRepository.onMain((Observable<BaseJsonV2<Long>>) result);
    }

    @SuppressWarnings("unchecked")
    public Observable<BaseJsonV2<Long>> updateCircleModule(long circleId, long moduleId, String title) {
        Observable result = mCircleClient.updateCircleModule(circleId, moduleId, title);
        return UserInfoRepository.onMain((Observable<BaseJsonV2<Long>>) result);
    }
}
