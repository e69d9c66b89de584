/*
 * Wraps CircleClient for the circle screens. Each method forwards to one client call, fills the
 * client arguments it does not offer with null, and passes the Observable to
 * UserInfoRepository.onMain. The client comes from ServiceManager in the constructor. mContext is
 * set afterwards by the members injector, so it is still null inside the constructor. Several
 * methods cast raw Observables to a BaseJsonV2 type, and that cast is checked only where an
 * emitted item is used.
 */
package com.evratix.thinksnsplus.data.source.repository;

import android.app.Application;

import com.evratix.common.base.BaseJsonV2;
import com.evratix.thinksnsplus.data.beans.CircleCategoryBean;
import com.evratix.thinksnsplus.data.beans.CircleDetailModuleBean;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.CreateCicleBean;
import com.evratix.thinksnsplus.data.beans.CreateCircleResultBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.circle_rank.CircleModuleFeedBean;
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
    /**
     * Taken once from ServiceManager and shared by every method.
     */
    protected final CircleClient mCircleClient;

    /**
     * Set by BaseCircleRepository_MembersInjector after construction, never by the constructor.
     */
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
        // The three nulls fill CircleClient arguments that this method does not offer.
        return UserInfoRepository.onMain(mCircleClient.getCircleListBean(type, keyword, null, limit, offset, null, null));
    }

    /**
     * The circles the user has joined, after the circle after (null for the first page).
     */
    public Observable<List<CircleListBean>> getJoinedCircleList(Integer limit, Long after) {
        // The null type means circles of every type; the overload that takes a type narrows this.
        return UserInfoRepository.onMain(mCircleClient.getJoindCircleListBean(null, limit, after));
    }

    /**
     * One circle by id, answered as the same CircleListBean that the list calls use.
     */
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
        // The Observable is kept raw so either call fits one variable, e.g. joined true sends
        // exitCircle(circleId).
        Observable result = joined ? mCircleClient.exitCircle(circleId) : mCircleClient.joinCircle(circleId);
        // This cast is unchecked; a body of another shape shows up only where the subscriber reads
        // it.
        return UserInfoRepository.onMain((Observable<BaseJsonV2<String>>) result);
    }

    /**
     * Adds a module with this title; the answer carries the new module's id.
     */
    @SuppressWarnings("unchecked")
    public Observable<BaseJsonV2<Long>> addCircleModule(long circleId, String title) {
        // Kept raw and cast as in dealCircleJoinState.
        Observable result = mCircleClient.addCircleModule(circleId, title);
        return UserInfoRepository.onMain((Observable<BaseJsonV2<Long>>) result);
    }

    @SuppressWarnings("unchecked")
    public Observable<BaseJsonV2<Long>> updateCircleModule(long circleId, long moduleId, String title) {
        // Same raw cast as addCircleModule; moduleId picks the module in circleId whose title is
        // replaced.
        Observable result = mCircleClient.updateCircleModule(circleId, moduleId, title);
        return UserInfoRepository.onMain((Observable<BaseJsonV2<Long>>) result);
    }

    public Observable<CreateCircleResultBean> createCircle(CreateCicleBean circle) {
        // Sends the whole bean through createCircleV2; updateCircle sends it for an existing
        // circleId.
        return UserInfoRepository.onMain(mCircleClient.createCircleV2(circle));
    }

    public Observable<CreateCircleResultBean> updateCircle(long circleId, CreateCicleBean circle) {
        return UserInfoRepository.onMain(mCircleClient.updateCircleV2(circleId, circle));
    }

    public Observable<List<CircleCategoryBean>> getCircleCategories() {
        return UserInfoRepository.onMain(mCircleClient.getCircleCategory(null, null));
    }

    /**
     * The circle's members whose name has the keyword (all when null), from offset on.
     */
    public Observable<List<UserInfoBean>> getCircleMembers(long circleId, Integer limit, Integer offset, String keyword) {
        // Forwards to getCircleFansList; a null limit, offset or keyword is passed on as it is.
        return UserInfoRepository.onMain(mCircleClient.getCircleFansList(circleId, limit, offset, keyword));
    }

    /**
     * Adds the users of these ids (comma separated) to the circle.
     */
    public Observable<BaseJsonV2> addCircleMembers(long circleId, String userIds) {
        // The two nulls fill inviteUserJoinCircle arguments this method does not offer; e.g.
        // userIds "3,7" adds two users.
        return UserInfoRepository.onMain(mCircleClient.inviteUserJoinCircle(circleId, userIds, null, null));
    }

    /**
     * Removes the users of these ids (comma separated) from the circle.
     */
    public Observable<BaseJsonV2> removeCircleMembers(long circleId, String userIds) {
        // Takes the same comma-separated form as addCircleMembers, e.g. "3" removes one user.
        return UserInfoRepository.onMain(mCircleClient.delCircleMembers(circleId, userIds));
    }

    /**
     * The circles of a type (e.g. "organize"; null: all) that the user has joined, after the
     * circle after (null for the first page).
     */
    public Observable<List<CircleListBean>> getJoinedCircleList(String type, Integer limit, Long after) {
        // The same client call as the two-argument getJoinedCircleList, but with the type passed
        // through.
        return UserInfoRepository.onMain(mCircleClient.getJoindCircleListBean(type, limit, after));
    }

    /**
     * The recommended circles, after the first offset of them.
     */
    public Observable<List<CircleListBean>> getRecommendCircleList(Integer limit, Long offset) {
        return UserInfoRepository.onMain(mCircleClient.getRecommendCircleFeedList(limit, offset));
    }

    /**
     * The circles of the category cid, after the first offset of them.
     */
    public Observable<List<CircleListBean>> getCircleListByCategory(Long cid, Integer limit, Long offset) {
        return UserInfoRepository.onMain(mCircleClient.getCircleByCate(cid, limit, offset));
    }

    /**
     * Follows the circles of these ids (comma separated).
     */
    public Observable<BaseJsonV2> followCircles(String circleIds) {
        return UserInfoRepository.onMain(mCircleClient.followCircle(circleIds));
    }

    public Observable<BaseJsonV2> unFollowCircle(long circleId) {
        // The client takes ids as a String, the same form followCircles uses for several ids, e.g.
        // 12 becomes "12".
        return UserInfoRepository.onMain(mCircleClient.unFollowCircle(String.valueOf(circleId)));
    }

    /**
     * A circle's dynamics: its pinned ones (on the first page only) and the others, those before
     * the dynamic index (null for the first page).
     */
    public Observable<CircleModuleFeedBean> getCircleFeeds(long circleId, Integer limit, Long index) {
        // The nulls fill the client's other arguments; index goes last, as the dynamic to page
        // from.
        return UserInfoRepository.onMain(mCircleClient.getCircleDetialFeedsList(circleId, null, limit, null, index));
    }
}
