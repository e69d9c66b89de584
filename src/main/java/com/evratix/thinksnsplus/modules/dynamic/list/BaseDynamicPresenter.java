/*
 * Holds the logic shared by the dynamic list presenters. requestNetData picks a repository call
 * from the view's dynamic type and hands the page to requestList, or, for circles, straight to the
 * view. shareDynamic records the chosen dynamic in dynamicDetailBean, builds its action list and
 * shows the sheet through a lazily created share policy whose callbacks come back to this
 * presenter. Collect and like change the bean first and tell the server through background tasks.
 * Pinning and mask requests change local state only in their follow-up actions. The view must be a
 * Fragment, because the activity is taken from it.
 */
package com.evratix.thinksnsplus.modules.dynamic.list;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.baseproject.impl.share.UmengSharePolicyImpl;
import com.evratix.baseproject.share.OnShareCallbackListener;
import com.evratix.baseproject.share.Share;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.config.BackgroundTaskRequestMethodConfig;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.circle_rank.CircleModuleFeedBean;
import com.evratix.thinksnsplus.data.source.local.AdvertRepository;
import com.evratix.thinksnsplus.data.source.local.DynamicDataSource;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.ReportRepositoryProvider;
import com.evratix.thinksnsplus.utils.TSUerPerMissonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscription;

/**
 * The work shared by the dynamic lists: pages of dynamics from the server, and the actions of a
 * dynamic's share sheet (collect, stick top, blacklist, download, take off the mask). The sheet
 * acts on dynamicDetailBean, the dynamic it was opened for.
 */
public abstract class BaseDynamicPresenter<V extends DynamicContract.View<P>, P extends DynamicContract.Presenter>
        extends AppBasePresenter<V> implements DynamicContract.Presenter {

    /**
     * The start of the types of the lists of a circle's (or an organization's) dynamics.
     */
    public static final String CIRCLE_MODULE_TYPE = "circle_module";

    /**
     * The start of the types of the lists of a Q&A topic's dynamics ("qa_topic_new", "qa_topic_hot").
     */
    public static final String QA_TOPIC_TYPE = "qa_topic_";

    protected final AdvertRepository mAdvertRepository;
    protected final DynamicDataSource mDynamicDataSource;
    /**
     * Serves the circle pages, the circle detail, and joining or leaving a circle.
     */
    protected final BaseCircleRepository mCircleRepository;
    protected final ReportRepositoryProvider mReportRepository;

    /**
     * The dynamic the share sheet was opened for.
     */
    protected DynamicDetailBean dynamicDetailBean;
    /**
     * The request of the page being loaded.
     */
    protected Subscription mSubscription;
    /**
     * Created on first use by getSharePolicy with the activity of that moment; read it only
     * through that method.
     */
    private UmengSharePolicyImpl mSharePolicy;

    public BaseDynamicPresenter(V rootView, AdvertRepository advertRepository, DynamicDataSource dynamicDataSource,
                                BaseCircleRepository circleRepository, ReportRepositoryProvider reportRepositoryProvider) {
        super(rootView);
        mAdvertRepository = advertRepository;
        mDynamicDataSource = dynamicDataSource;
        mCircleRepository = circleRepository;
        mReportRepository = reportRepositoryProvider;
    }

    /**
     * The first page (maxId 0) or the page after the dynamic maxId, of the view's type; of type
     * "collections", the collections of the view's user narrowed to its choose type (of type "users",
     * the view's user's dynamics so narrowed); of a type
     * "circle_module_...", the dynamics of the view's circle, its pinned ones first; of type
     * "qa_topic_new" or "qa_topic_hot", the dynamics of the view's topic, newest or most liked first;
     * of type "goods_comment" or "knowledge_comment", the reviews of the view's item.
     */
    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // One cursor serves the repository lists: 0 for a first page, maxId for a load-more. The
        // circle path below uses null instead of 0 for its first page.
        Long after = isLoadMore ? maxId : 0L;
        // The circle prefix is tested before the topic prefix, and both tests guard against a null
        // type. For example, "circle_module_hot" goes to requestCircleFeeds whatever follows the
        // prefix.
        if (rootView.getDynamicType() != null && rootView.getDynamicType().startsWith(CIRCLE_MODULE_TYPE)) {
            requestCircleFeeds(isLoadMore ? maxId : null, isLoadMore);
            return;
        }
        if (rootView.getDynamicType() != null && rootView.getDynamicType().startsWith(QA_TOPIC_TYPE)) {
            // The part after the prefix is passed on: "qa_topic_hot" passes "hot" and
            // "qa_topic_new" passes "new".
            requestList(dynamicRepository.getQATopicDynamics(rootView.getCircleId(),
                    rootView.getDynamicType().substring(QA_TOPIC_TYPE.length()), after), isLoadMore);
            return;
        }
        // Any other type, null included, falls to getDynamicListByType with the view's resource
        // id, which is how goods and knowledge reviews are listed.
        requestList(("collections".equals(rootView.getDynamicType())
                ? dynamicRepository.getCollectDynamicList(rootView.getUserId(), after, rootView.getChooseType())
                : "users".equals(rootView.getDynamicType())
                ? dynamicRepository.getUserDynamicList(rootView.getUserId(), after, rootView.getChooseType())
                : dynamicRepository.getDynamicListByType(rootView.getDynamicType(), null, after, rootView.getResourceId())), isLoadMore);
    }

    private void requestCircleFeeds(Long index, boolean isLoadMore) {
        // Unlike the other lists this one bypasses requestList and reports to the view itself, so
        // success and both error paths must each call the view.
        addSubscription(mCircleRepository.getCircleFeeds(rootView.getCircleId(), TSListFragment.DEFAULT_PAGE_SIZE, index)
                .subscribe(new BaseSubscriber<CircleModuleFeedBean>() {
                    @Override
                    protected void onSuccess(CircleModuleFeedBean data) {
                        // Pinned dynamics come first, then the page. Either part may be null and
                        // is then skipped, so a page with neither gives the view an empty list.
                        List<DynamicDetailBean> dynamics = new ArrayList<>();
                        if (data.getTop() != null) {
                            dynamics.addAll(data.getTop());
                        }
                        if (data.getList() != null) {
                            dynamics.addAll(data.getList());
                        }
                        rootView.onNetResponseSuccess(dynamics, isLoadMore);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // A server failure carries only a message, so it is wrapped in an
                        // Exception to fit onResponseError.
                        rootView.onResponseError(new Exception(message), isLoadMore);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        rootView.onResponseError(throwable, isLoadMore);
                    }
                }));
    }

    /**
     * Fetches the circle (or organization) the list belongs to, for the view to show.
     */
    public void requestCircleInfo(Long circleId) {
        addSubscription(mCircleRepository.getCircleDetailBean(circleId).subscribe(new BaseSubscriber<CircleListBean>() {
            @Override
            protected void onSuccess(CircleListBean data) {
                rootView.showCircleInfo(data);
            }

            @Override
            protected void onFailure(String message, int code) {
                rootView.showSnackErrorMessage(message);
            }

            @Override
            protected void onException(Throwable throwable) {
                handleError(throwable);
            }
        }));
    }

    /**
     * The lists keep no dynamics on this device: the cache is always empty.
     */
    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        rootView.onCacheResponseSuccess(new ArrayList<>(), isLoadMore);
    }

    @Override
    public boolean insertOrUpdateData(List<DynamicDetailBean> data, boolean isLoadMore) {
        // false: the pages are never stored.
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }

    @Override
    public void shareDynamic(DynamicDetailBean dynamicBean) {
        // Stored before the sheet shows, so the action chosen later knows which dynamic it is for;
        // applyTakeMask also updates this bean.
        dynamicDetailBean = dynamicBean;
        UserInfoBean author = dynamicBean.getUserInfoBean();
        // mine means the dynamic has an author id and it equals the logged-in user's id from
        // getMyUserIdWithdefault.
        boolean mine = dynamicBean.getUser_id() != null && dynamicBean.getUser_id() == AppApplication.getMyUserIdWithdefault();
        // Actions are added in the order the sheet shows them: forward, letter, collect, then
        // delete or report, then the optional ones below.
        List<UmengSharePolicyImpl.ShareBean> actions = new ArrayList<>();
        actions.add(action(R.string.dynamic_forward, Share.FORWARD));
        actions.add(action(R.string.dynamic_letter, Share.LETTER));
        actions.add(action(dynamicBean.isHas_collect() ? R.string.dynamic_uncollect : R.string.dynamic_collect, Share.COLLECT));
        // Delete replaces report for the author and for users with the delete-feed permission;
        // everyone else can only report.
        actions.add(mine || TSUerPerMissonUtil.getInstance().canDeleteFeed()
                ? action(R.string.dynamic_delete, Share.DELETE) : action(R.string.dynamic_report, Share.REPORT));
        // Stick top and excellent need a DynamicFragment that grants pinned permission; any other
        // view never gets them.
        if (rootView instanceof DynamicFragment && ((DynamicFragment) rootView).hasPinnedPermission()) {
            actions.add(action(dynamicBean.isHasTopTopicFeed() ? R.string.dynamic_unstick_top : R.string.dynamic_stick_top, Share.STICKTOP));
            actions.add(action(dynamicBean.isHasDigestFeed() ? R.string.dynamic_unexcellent : R.string.dynamic_excellent, Share.EXCELLENT));
        }
        // Blacklisting is offered only for other authors whose info is present; its label follows
        // the current blacked state.
        if (!mine && author != null) {
            actions.add(action(author.getBlacked() ? R.string.dynamic_unblack : R.string.dynamic_black, Share.BLACKLIST));
        }
        if (dynamicBean.getVideo() != null) {
            actions.add(action(R.string.dynamic_download, Share.DOWNLOAD));
        }
        // Take mask is offered only on someone else's masked dynamic whose mask_state is 0. Once
        // applyTakeMask sets the state to 1, the next sheet for that bean drops the action.
        if (!mine && dynamicBean.getMask() != null && dynamicBean.getMask_state() == 0) {
            actions.add(action(R.string.dynamic_take_mask, Share.TAKE_MASK));
        }
        if (!mine && TSUerPerMissonUtil.getInstance().canDisableUser()) {
            actions.add(action(R.string.dynamic_disable_user, Share.DISABLEUSER));
        }
        // Share content is generated without a picture here; handleCustomShare regenerates it with
        // one.
        getSharePolicy().setShareContent(dynamicBean.generateShareBean(context, null));
        getSharePolicy().showShare(getActivity(), actions);
    }

    private UmengSharePolicyImpl.ShareBean action(int textRes, Share share) {
        // Every action passes 0 as the first ShareBean argument; only the text and the Share value
        // differ.
        return new UmengSharePolicyImpl.ShareBean(0, context.getString(textRes), share);
    }

    private UmengSharePolicyImpl getSharePolicy() {
        // The first call creates the policy with the current activity and registers this presenter
        // as its listener, so the onStart, onSuccess, onError and onCancel below are the ones
        // called.
        if (mSharePolicy == null) {
            mSharePolicy = new UmengSharePolicyImpl(getActivity());
            mSharePolicy.setOnShareCallbackListener(this);
        }
        return mSharePolicy;
    }

    private Activity getActivity() {
        // A view that is not a Fragment fails here with ClassCastException. Before the fragment is
        // attached, getActivity gives null.
        return ((Fragment) rootView).getActivity();
    }

    /**
     * Shares the dynamic, with the picture given, to the platform chosen.
     */
    protected void handleCustomShare(Share share, DynamicDetailBean dynamicBean, Bitmap bitmap, OnShareCallbackListener listener) {
        if (dynamicBean == null) {
            return;
        }
        // Content is set before the platform is chosen, so the picture travels with any of the
        // three; any other Share value sets the content and shares nothing.
        getSharePolicy().setShareContent(dynamicBean.generateShareBean(context, bitmap));
        switch (share) {
            case WEIXIN:
                getSharePolicy().shareWechat(getActivity(), listener);
                break;
            case WEIXIN_CIRCLE:
                getSharePolicy().shareMoment(getActivity(), listener);
                break;
            case QQ:
                getSharePolicy().shareQQ(getActivity(), listener);
                break;
            default:
                break;
        }
    }

    /**
     * A share to a platform needs nothing before it starts; the sheet's actions are handled by
     * the list's presenter.
     */
    @Override
    public void onStart(Share share) {
    }

    @Override
    public void onSuccess(Share share, Long id) {
        rootView.showSnackSuccessMessage(context.getString(R.string.share_sccuess));
    }

    @Override
    public void onError(Share share, Throwable throwable) {
        rootView.showSnackErrorMessage(context.getString(R.string.share_fail));
    }

    @Override
    public void onCancel(Share share) {
        // A cancel is shown in the success style, not as an error.
        rootView.showSnackSuccessMessage(context.getString(R.string.share_cancel));
    }

    @Override
    public void deleteDynamic(DynamicDetailBean dynamicBean) {
        // The list drops the dynamic on the next line, whatever the repository call's outcome;
        // remove matches by equals.
        dynamicRepository.deleteDynamic(dynamicBean.getId());
        rootView.getListDatas().remove(dynamicBean);
        rootView.refreshData();
    }

    /**
     * Collects the dynamic, or takes it out of the collection; the server is told by a
     * background task.
     */
    @Override
    public void handleCollect(DynamicDetailBean dynamicBean) {
        // For example, an uncollected dynamic becomes collected and queues a POST to
        // api/v2/feeds/{id}/collections, while a collected one queues a DELETE on the uncollect
        // path. The list is then refreshed and the snack names the new state.
        boolean collect = !dynamicBean.isHas_collect();
        dynamicBean.setHas_collect(collect);
        addBackgroundTask(collect ? BackgroundTaskRequestMethodConfig.POST_V2 : BackgroundTaskRequestMethodConfig.DELETE_V2,
                String.format(collect ? "api/v2/feeds/%s/collections" : "api/v2/feeds/%s/uncollect", dynamicBean.getId()));
        rootView.refreshData();
        rootView.showSnackSuccessMessage(context.getString(collect ? R.string.dynamic_collect_success : R.string.dynamic_uncollect_success));
    }

    /**
     * Likes the dynamic, or takes the like back, counting its likes; the server is told by a
     * background task.
     */
    @Override
    public void handleLike(DynamicDetailBean dynamicBean) {
        // For example, a liked dynamic with 3 likes becomes unliked with 2 and queues a DELETE to
        // api/v2/feeds/{id}/unlike. Unlike handleCollect, this neither refreshes the list nor
        // shows a message.
        boolean like = !dynamicBean.isHas_digg();
        dynamicBean.setHas_digg(like);
        dynamicBean.setFeed_digg_count(dynamicBean.getFeed_digg_count() + (like ? 1 : -1));
        addBackgroundTask(like ? BackgroundTaskRequestMethodConfig.POST_V2 : BackgroundTaskRequestMethodConfig.DELETE_V2,
                String.format(like ? "api/v2/feeds/%s/like" : "api/v2/feeds/%s/unlike", dynamicBean.getId()));
    }

    @Override
    public void cancelOrFollowCircle(Long circleId, boolean isFollow) {
        // Success needs no action here; failures show the server message and exceptions go to
        // handleError.
        addSubscription(mCircleRepository.dealCircleJoinState(isFollow, circleId).subscribe(new BaseSubscriber<Object>() {
            @Override
            protected void onSuccess(Object data) {
            }

            @Override
            protected void onFailure(String message, int code) {
                rootView.showSnackErrorMessage(message);
            }

            @Override
            protected void onException(Throwable throwable) {
                handleError(throwable);
            }
        }));
    }

    /**
     * Sticks the dynamic on top (type 1) or marks it excellent (type 2).
     */
    protected void dynamicPinned(Long feedId, int type) {
        // The type goes in the POST body here but in the query string when cancelling; for
        // example, feed 8 with type 2 cancels with DELETE api/v2/feeds/8/pinneds?type=2.
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        // request gets the success text and a follow-up action that marks the dynamic in the list
        // as pinned.
        request(commonClient().handleBackGroundTaskPostV2(String.format("api/v2/feeds/%s/pinneds", feedId), params),
                R.string.dynamic_pinned_success, () -> setPinned(feedId, type, true));
    }

    protected void dynamicPinnedCancel(Long feedId, int type) {
        request(commonClient().handleBackGroundTaskDelete(String.format("api/v2/feeds/%s/pinneds?type=%s", feedId, type)),
                R.string.dynamic_pinned_cancel_success, () -> setPinned(feedId, type, false));
    }

    private void setPinned(Long feedId, int type, boolean pinned) {
        // Every entry with the feed's id is updated, so repeated copies of one dynamic stay in
        // step. Type 1 sets the top flag and any other type sets the digest flag.
        for (DynamicDetailBean dynamic : rootView.getListDatas()) {
            if (feedId.equals(dynamic.getId())) {
                if (type == 1) {
                    dynamic.setHasTopTopicFeed(pinned);
                } else {
                    dynamic.setHasDigestFeed(pinned);
                }
            }
        }
    }

    /**
     * Asks the author of the dynamic to take off the mask, offering amount coins.
     */
    protected void applyTakeMask(String rowTable, Long userId, Long feedId, int amount) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("row_table", rowTable);
        params.put("target", userId);
        params.put("feed_id", feedId);
        params.put("amount", amount);
        request(commonClient().handleBackGroundTaskPostV2("api/v2/masks/applies", params), R.string.dynamic_take_mask_applied, () -> {
            // Only the bean the sheet was opened for is marked, and only if it is still the same
            // feed.
            if (dynamicDetailBean != null && feedId.equals(dynamicDetailBean.getId())) {
                dynamicDetailBean.setMask_state(1);
            }
        });
    }

    /**
     * Saves the video to the downloads of this device.
     */
    protected void downloadFile(String url) {
        // The file is named after the URL's last path segment and goes in the public Downloads
        // folder. For example, .../video/clip.mp4 is saved as clip.mp4, and the system shows a
        // notification when it completes.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, Uri.parse(url).getLastPathSegment())
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        // The message reports only that the download was queued; its outcome is left to the
        // system's notification.
        rootView.showSnackSuccessMessage(context.getString(R.string.dynamic_download_started));
    }
}
