/*
 * Holds the three clients a presenter needs and forwards most calls to one client call each,
 * wrapping the Observable with UserInfoRepository.onMain. The site configuration is the only piece
 * of state. getBootstrappersInfo saves each fetched SystemConfigBean as JSON in shared preferences
 * under one key, and getBootstrappersInfoFromLocal parses it back, so the local read sees only
 * what an earlier fetch stored. mContext is injected after the constructor, so the preference
 * calls and deleteDynamic must not run from it. deleteDynamic works outside the Observables, on
 * the local database and the background task queue.
 */
package com.evratix.thinksnsplus.data.source.repository;

import android.app.Application;
import android.text.TextUtils;

import com.evratix.baseproject.base.SystemConfigBean;
import com.evratix.common.base.BaseJsonV2;
import com.evratix.common.utils.SharePreferenceUtils;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.config.BackgroundTaskRequestMethodConfig;
import com.evratix.thinksnsplus.data.beans.BackgroundRequestTaskBean;
import com.evratix.thinksnsplus.data.beans.DynamicCommentToll;
import com.evratix.thinksnsplus.data.beans.DigedBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.ExperienceMine;
import com.evratix.thinksnsplus.data.beans.InvitedBean;
import com.evratix.thinksnsplus.data.beans.MessageMaskNotifyBean;
import com.evratix.thinksnsplus.data.beans.NeedApplyUserBean;
import com.evratix.thinksnsplus.data.beans.qatopic.QATopicListBean;
import com.evratix.thinksnsplus.data.beans.request.QATopicCreatRequestBean;
import com.evratix.thinksnsplus.data.source.remote.CommonClient;
import com.evratix.thinksnsplus.data.source.remote.DynamicClient;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.remote.UserInfoClient;
import com.evratix.thinksnsplus.service.backgroundtask.BackgroundTaskManager;
import com.google.gson.Gson;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The repository every app presenter holds: the site configuration, fetched from the server and
 * kept on this device, and the dynamic calls the presenters make through it (comment toll, needs
 * and their applicants, QA topics, invited users). Calls answer on the main thread.
 */
public class BaseDynamicRepository {
    /**
     * The shared-preferences key for the configuration JSON; both the save and the read use it, so
     * changing it loses what was stored under the old key.
     */
    private static final String SP_SYSTEM_BOOTSTRAPPERS = "system_bootstrappers";

    protected final CommonClient mCommonClient;
    protected final DynamicClient mDynamicClient;
    protected final UserInfoClient mUserInfoClient;

    /**
     * Set by the members injector after the constructor; null until then.
     */
    @Inject
    Application mContext;

    /**
     * One Gson serves both the save and the read, so the stored JSON is parsed with the same
     * settings that wrote it.
     */
    private final Gson mGson = new Gson();

    @Inject
    public BaseDynamicRepository(ServiceManager serviceManager) {
        mCommonClient = serviceManager.getCommonClient();
        mDynamicClient = serviceManager.getDynamicClient();
        mUserInfoClient = serviceManager.getUserInfoClient();
    }

    /**
     * Fetches the site configuration on the IO scheduler and keeps it for
     * getBootstrappersInfoFromLocal.
     */
    public Observable<SystemConfigBean> getBootstrappersInfo() {
        // subscribeOn(io) runs the request on an IO thread, and the doOnNext save runs on that
        // thread before the value is passed on.
        return UserInfoRepository.onMain(mCommonClient.getBootstrappersInfo()
                .subscribeOn(Schedulers.io())
                .doOnNext(new Action1<SystemConfigBean>() {
                    @Override
                    public void call(SystemConfigBean systemConfigBean) {
                        // Overwrites the previous configuration; a failed fetch emits no value, so
                        // the last stored configuration stays.
                        SharePreferenceUtils.saveString(mContext, SP_SYSTEM_BOOTSTRAPPERS, mGson.toJson(systemConfigBean));
                    }
                }));
    }

    /**
     * The site configuration last fetched, or null when none has been fetched on this device.
     */
    public SystemConfigBean getBootstrappersInfoFromLocal() {
        String json = SharePreferenceUtils.getString(mContext, SP_SYSTEM_BOOTSTRAPPERS);
        // A missing or empty string gives null, so callers must handle the case where no fetch has
        // finished yet.
        return TextUtils.isEmpty(json) ? null : mGson.fromJson(json, SystemConfigBean.class);
    }

    /**
     * Dynamics of a type, by page (null: not paged) or after the id after (0: the first ones).
     */
    public Observable<List<DynamicDetailBean>> getDynamicListByType(String type, Integer page, Long after) {
        // Passes a null resourceId, so the list is not tied to any goods or knowledge item.
        return getDynamicListByType(type, page, after, null);
    }

    /**
     * Dynamics of a type about the goods or knowledge item resourceId (null: about any).
     */
    public Observable<List<DynamicDetailBean>> getDynamicListByType(String type, Integer page, Long after, Long resourceId) {
        return UserInfoRepository.onMain(mDynamicClient.getDynamicListByType(type, page, after, resourceId));
    }

    /**
     * A user's dynamics (userId null: the logged-in user's), after the id after (null: the first
     * ones), narrowed to the screen (e.g. "feed").
     */
    public Observable<List<DynamicDetailBean>> getUserDynamicList(Long userId, Long after, String screen) {
        // Fixes the type to "users"; getUserDynamicListV2 accepts other types.
        return getUserDynamicListV2("users", userId, after, screen);
    }

    public Observable<List<DynamicDetailBean>> getUserDynamicListV2(String type, Long userId, Long after, String screen) {
        return UserInfoRepository.onMain(mDynamicClient.getUserDynamicListV2(type, userId, after, screen));
    }

    /**
     * The needs the logged-in user has applied for, after the id after.
     */
    public Observable<List<DynamicDetailBean>> getUserApplyNeed(Long after) {
        return UserInfoRepository.onMain(mDynamicClient.getUserApplyNeed(after));
    }

    /**
     * The dynamics the user (null: the logged-in user) collected, after the id after (0: the
     * first ones), narrowed to the screen ("feed", "need", "topic"; null: all).
     */
    public Observable<List<DynamicDetailBean>> getCollectDynamicList(Long userId, Long after, String screen) {
        return UserInfoRepository.onMain(mDynamicClient.getCollectDynamicList(userId, after, screen));
    }

    public Observable<DynamicDetailBean> getDynamicDetail(Long feedId) {
        return UserInfoRepository.onMain(mDynamicClient.getDynamicDetail(feedId));
    }

    /**
     * Sets the toll for commenting on the dynamic feedId to amount; amount is passed without any
     * check.
     */
    public Observable<DynamicCommentToll> setDynamicCommentToll(Long feedId, int amount) {
        return UserInfoRepository.onMain(mDynamicClient.setDynamicCommentToll(feedId, amount));
    }

    public Observable<List<NeedApplyUserBean>> getNeedApplyUserList(Long feedId) {
        return UserInfoRepository.onMain(mDynamicClient.getNeedApplyUserList(feedId));
    }

    /**
     * applyId picks one applicant of the need feedId, as listed by getNeedApplyUserList.
     */
    public Observable<BaseJsonV2> agreeNeedApply(Long feedId, long applyId) {
        return UserInfoRepository.onMain(mDynamicClient.agreeNeedApply(feedId, applyId));
    }

    /**
     * Takes the same pair of ids as agreeNeedApply.
     */
    public Observable<BaseJsonV2> refuseNeedApply(Long feedId, long applyId) {
        return UserInfoRepository.onMain(mDynamicClient.refuseNeedApply(feedId, applyId));
    }

    /**
     * rowTable, applyId and state are passed on unchanged; state is a plain int with no check
     * here.
     */
    public Observable<BaseJsonV2> applyNeedSettle(String rowTable, Long feedId, Long applyId, int state) {
        return UserInfoRepository.onMain(mDynamicClient.applyNeedSettle(rowTable, feedId, applyId, state));
    }

    /**
     * score is passed on without a range check.
     */
    public Observable<BaseJsonV2> needEvaluate(Long feedId, Long userId, int score) {
        return UserInfoRepository.onMain(mDynamicClient.needEvaluate(feedId, userId, score));
    }

    public Observable<BaseJsonV2> recordNeedSingleChat(Long feedId, Long userId) {
        return UserInfoRepository.onMain(mDynamicClient.recordNeedSingleChat(feedId, userId));
    }

    public Observable<BaseJsonV2<Object>> reSendDynamicV2(Long feedId) {
        return UserInfoRepository.onMain(mDynamicClient.reSendDynamicV2(feedId));
    }

    /**
     * Removes the dynamic from this device at once and has the background tasks delete it on the
     * server.
     */
    public void deleteDynamic(Long feedId) {
        // The local row is deleted before the server request is queued, so the dynamic leaves this
        // device's lists at once.
        AppApplication.getInstance().getDaoSession().getDynamicDetailBeanDao().deleteByKey(feedId);
        BackgroundRequestTaskBean task = new BackgroundRequestTaskBean(BackgroundTaskRequestMethodConfig.DELETE_V2);
        // Together with DELETE_V2, this path makes the queued task a DELETE of the dynamic, e.g.
        // feedId 15 gives api/v2/feeds/15.
        task.setPath("api/v2/feeds/" + feedId);
        // Needs mContext already injected. The queue sends the request later, so this method
        // returns before the server answers.
        BackgroundTaskManager.getInstance(mContext).addBackgroundRequestTask(task);
    }

    /**
     * All three arguments go to the client unchanged; the lists are passed as the caller built
     * them.
     */
    public Observable<List<QATopicListBean>> getQATopicList(Long maxId, List<Long> excludeIds, List<String> advertNames) {
        return UserInfoRepository.onMain(mDynamicClient.getQATopicList(maxId, excludeIds, advertNames));
    }

    /**
     * Both id and title go to the client unchanged.
     */
    public Observable<QATopicListBean> getQATopic(Long id, String title) {
        return UserInfoRepository.onMain(mDynamicClient.getQATopic(id, title));
    }

    public Observable<List<DynamicDetailBean>> getQATopicDynamics(Long topicId, String type, Long after) {
        return UserInfoRepository.onMain(mDynamicClient.getQATopicDynamics(topicId, type, after));
    }

    public Observable<BaseJsonV2<Object>> creatQATopic(QATopicCreatRequestBean request) {
        return UserInfoRepository.onMain(mDynamicClient.creatQATopic(request));
    }

    public Observable<BaseJsonV2<Object>> updateQATopic(Long topicId, QATopicCreatRequestBean request) {
        return UserInfoRepository.onMain(mDynamicClient.updateQATopic(topicId, request));
    }

    public Observable<InvitedBean> getInvitedUsers(Long limit) {
        // limit is a Long, and a null value is left out of the query, as UserInfoClient states.
        return UserInfoRepository.onMain(mUserInfoClient.getInvitedUsers(limit));
    }

    /**
     * The logged-in user's experiences of a kind ("edu" or "work").
     */
    public Observable<List<ExperienceMine>> getMineExperience(String kind) {
        return UserInfoRepository.onMain(mUserInfoClient.getMineExperience(kind));
    }

    /**
     * The likes on the logged-in user's dynamics, the page (from 1) of limit.
     */
    public Observable<List<DigedBean>> getReceivedLikes(int page, int limit) {
        return UserInfoRepository.onMain(mDynamicClient.getReceivedLikes(page, limit));
    }

    /**
     * The logged-in user's mask messages, the page (from 1) of limit.
     */
    public Observable<List<MessageMaskNotifyBean>> getMaskApplies(int page, int limit) {
        return UserInfoRepository.onMain(mDynamicClient.getMaskApplies(page, limit));
    }

    /**
     * Accepts (state 4) or refuses (state 3) the request to take off the mask.
     */
    public Observable<BaseJsonV2<Object>> dealMaskApply(long applyId, int state) {
        // state is passed on unchanged; values other than 3 and 4 are not filtered here.
        return UserInfoRepository.onMain(mDynamicClient.dealMaskApply(applyId, state));
    }
}
