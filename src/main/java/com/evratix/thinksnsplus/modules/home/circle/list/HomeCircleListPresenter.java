/*
 * Loads pages of circles for the list fragment and carries out its actions. requestNetData picks
 * the joined list or the full list by the view's type and hands the observable to requestList.
 * Nothing is cached, so the cache calls answer empty. Like and collect change the post bean at
 * once and queue the server call as a background task, while join waits for the server before
 * changing the row. mCurrentDynamic is set by shareDynamic and read by deleteDynamic. mDownloads
 * holds the DownloadManager ids started here, which cancelDownload matches by URL.
 */
package com.evratix.thinksnsplus.modules.home.circle.list;

import android.app.DownloadManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;

import com.evratix.baseproject.impl.share.UmengSharePolicyImpl;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.config.BackgroundTaskRequestMethodConfig;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

import static com.evratix.baseproject.base.TSListFragment.DEFAULT_PAGE_SIZE;

/**
 * The circles of the home circle tabs: the joined ones (type 0) or all of them (type 1), each
 * with its newest post, and the actions on a circle (join) and on its post (like, collect, share
 * sheet). The post the share sheet was opened for is the one the sheet's actions act on.
 */
public class HomeCircleListPresenter extends AppBasePresenter<HomeCircleListContract.View>
        implements HomeCircleListContract.Presenter {

    private final BaseCircleRepository mCircleRepository;
    /**
     * Null until a share sheet is opened and again after a delete; while null, deleteDynamic does
     * nothing.
     */
    private DynamicDetailBean mCurrentDynamic;
    /**
     * Ids returned by DownloadManager.enqueue; an entry leaves only when cancelDownload removes
     * it.
     */
    private final List<Long> mDownloads = new ArrayList<>();

    @Inject
    public HomeCircleListPresenter(HomeCircleListContract.View rootView, BaseCircleRepository circleRepository,
                                   UserInfoRepository userInfoRepository) {
        super(rootView);
        mCircleRepository = circleRepository;
    }

    /**
     * The first page, or the page after the circle maxId.
     */
    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // A refresh sends no cursor, so the server returns the first page; load more sends the
        // last circle's id from getMaxId.
        Long after = isLoadMore ? maxId : null;
        // Type 0 uses the joined list. Any other type, not just 1, takes the full list with the
        // view's keyword, which CircleListFragment gives as null.
        Observable<List<CircleListBean>> circles = mRootView.getType() == CircleListFragment.TYPE_MINE
                ? mCircleRepository.getJoinedCircleList(DEFAULT_PAGE_SIZE, after)
                : mCircleRepository.getCircleList(null, mRootView.getKeyWord(), DEFAULT_PAGE_SIZE, after);
        requestList(circles, isLoadMore);
    }

    /**
     * No circles are kept on this device: the cache is always empty.
     */
    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        mRootView.onCacheResponseSuccess(new ArrayList<>(), isLoadMore);
    }

    @Override
    public boolean insertOrUpdateData(List<CircleListBean> data, boolean isLoadMore) {
        // Nothing is written locally; every call returns false.
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }

    /**
     * Shields the circle for the reason given; it leaves the list.
     */
    @Override
    public void applyTakeMask(String reason, Long uid, Long circleId, int circlePosition) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("row_table", "topics");
        params.put("target", uid);
        params.put("topic_id", circleId);
        params.put("reason", reason);
        // request gets the success text and a callback that removes the circle at circlePosition
        // from the view's list data.
        request(commonClient().handleBackGroundTaskPostV2("api/v2/masks/applies", params), R.string.dynamic_take_mask_applied,
                () -> mRootView.getListDatas().remove(circlePosition));
    }

    /**
     * Leaves a joined circle, or joins it; the row shows the new state once the server agrees.
     */
    @Override
    public void dealCircleFollow(CircleListBean circleListBean, int position) {
        // A tourist stops here.
        if (handleTouristControl()) {
            return;
        }
        // The join state is captured before the call, so the success handler knows which way to
        // move.
        boolean joined = circleListBean.isFollowTopic();
        addSubscription(mCircleRepository.dealCircleJoinState(joined, circleListBean.getId())
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        circleListBean.setFollowTopic(!joined);
                        // Example: a joined circle with 10 followers becomes not joined with 9,
                        // and a circle not joined with 10 becomes joined with 11.
                        circleListBean.setFollowers_count(circleListBean.getFollowers_count() + (joined ? -1 : 1));
                        // Only the row at position is redrawn.
                        mRootView.refreshData(position);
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

    /**
     * Likes the circle's newest post (zan true), or takes the like back; the server is told by a
     * background task.
     */
    @Override
    public void handleLike(boolean zan, Long userId, Long dynamicId, int position) {
        // The bean is found by position, not by dynamicId. If that row has no post, only the
        // server task is queued.
        DynamicDetailBean dynamic = newestPost(position);
        if (dynamic != null) {
            dynamic.setHas_digg(zan);
            // Example: 4 likes with zan true give 5, and taking the like back from 5 gives 4.
            dynamic.setFeed_digg_count(dynamic.getFeed_digg_count() + (zan ? 1 : -1));
        }
        // The bean changes before the task is queued, so the row shows the new state without
        // waiting for the server: POST to like, DELETE to take the like back.
        addBackgroundTask(zan ? BackgroundTaskRequestMethodConfig.POST_V2 : BackgroundTaskRequestMethodConfig.DELETE_V2,
                String.format(zan ? "api/v2/feeds/%s/like" : "api/v2/feeds/%s/unlike", dynamicId));
    }

    @Override
    public void handleCollect(DynamicDetailBean dynamicDetailBean, Long dynamicId) {
        // The new collect state is the opposite of the current one, and the same bean is changed
        // in place.
        boolean collect = !dynamicDetailBean.isHas_collect();
        dynamicDetailBean.setHas_collect(collect);
        addBackgroundTask(collect ? BackgroundTaskRequestMethodConfig.POST_V2 : BackgroundTaskRequestMethodConfig.DELETE_V2,
                String.format(collect ? "api/v2/feeds/%s/collections" : "api/v2/feeds/%s/uncollect", dynamicId));
        // The snack is shown at once, before the background task reaches the server.
        mRootView.showSnackSuccessMessage(mContext.getString(collect ? R.string.dynamic_collect_success : R.string.dynamic_uncollect_success));
    }

    /**
     * Deletes the post the share sheet was opened for.
     */
    @Override
    public void deleteDynamic() {
        if (mCurrentDynamic == null) {
            return;
        }
        // The repository deletes by id. The post is then taken from every circle's post list,
        // matched with equals by List.remove.
        dynamicRepository.deleteDynamic(mCurrentDynamic.getId());
        for (CircleListBean circle : mRootView.getListDatas()) {
            if (circle.getPost_new() != null) {
                circle.getPost_new().remove(mCurrentDynamic);
            }
        }
        // Cleared, so a second delete without a new share sheet does nothing.
        mCurrentDynamic = null;
        mRootView.refreshData();
    }

    @Override
    public void dynamicPinned(long userId, int dynamicId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", 1);
        // The empty callback means nothing in the list changes after a pin.
        request(commonClient().handleBackGroundTaskPostV2(String.format("api/v2/feeds/%s/pinneds", dynamicId), params),
                R.string.dynamic_pinned_success, () -> { });
    }

    @Override
    public void dynamicPinnedCancel(long userId, int dynamicId) {
        // The same type value of 1 is sent here as a query parameter that the pin request sends in
        // its body.
        request(commonClient().handleBackGroundTaskDelete(String.format("api/v2/feeds/%s/pinneds?type=1", dynamicId)),
                R.string.dynamic_pinned_cancel_success, () -> { });
    }

    /**
     * Opens the share sheet of the post, with its actions.
     */
    @Override
    public void shareDynamic(int shareCount, Long dynamicId, DynamicDetailBean mDynamicBeanV2, Bitmap mBitmap,
                             List<UmengSharePolicyImpl.ShareBean> sharePolicyList) {
        // Remembered before the sheet opens, so the sheet's delete action acts on this post.
        mCurrentDynamic = mDynamicBeanV2;
        // The casts need the view to be a Fragment attached to an activity.
        UmengSharePolicyImpl sharePolicy = new UmengSharePolicyImpl(((Fragment) mRootView).getActivity());
        sharePolicy.setShareContent(mDynamicBeanV2.generateShareBean(mContext, mBitmap));
        sharePolicy.showShare(((Fragment) mRootView).getActivity(), sharePolicyList);
    }

    /**
     * Saves the file to the downloads of this device.
     */
    @Override
    public void downloadFile(String url) {
        // The file goes to the public Downloads directory and is named after the URL's last path
        // segment, so a URL ending in /files/a.pdf saves a.pdf.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, Uri.parse(url).getLastPathSegment());
        // enqueue returns the download id, kept for cancelDownload.
        mDownloads.add(downloadManager().enqueue(request));
        mRootView.showSnackSuccessMessage(mContext.getString(R.string.dynamic_download_started));
    }

    /**
     * Stops the downloads started here of the file.
     */
    @Override
    public void cancelDownload(String url) {
        DownloadManager.Query query = new DownloadManager.Query();
        // Iterates over a copy because matching ids are removed from mDownloads inside the loop.
        for (Long id : new ArrayList<>(mDownloads)) {
            // One query per stored id. A download that no longer exists gives an empty cursor,
            // does not match and keeps its id in the list.
            android.database.Cursor cursor = downloadManager().query(query.setFilterById(id));
            // A download matches only when its recorded URI equals url exactly.
            boolean same = cursor.moveToFirst() && url.equals(cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_URI)));
            // Closed before any removal, so no cursor stays open.
            cursor.close();
            if (same) {
                downloadManager().remove(id);
                // id is a Long object, so List.remove(Object) removes the element equal to it
                // rather than the element at that index.
                mDownloads.remove(id);
            }
        }
    }

    private DownloadManager downloadManager() {
        // Looked up on every call rather than kept.
        return (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /**
     * Returns the first post of the circle at position, or null when position is out of range or
     * the circle has no posts. With three circles, positions 0 to 2 are valid.
     */
    private DynamicDetailBean newestPost(int position) {
        List<CircleListBean> circles = mRootView.getListDatas();
        if (position < 0 || position >= circles.size() || circles.get(position).getPost_new() == null
                || circles.get(position).getPost_new().isEmpty()) {
            return null;
        }
        return circles.get(position).getPost_new().get(0);
    }
}
