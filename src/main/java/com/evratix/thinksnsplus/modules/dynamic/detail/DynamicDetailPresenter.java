/*
 * Drives the dynamic detail screen: it loads the dynamic the view currently holds and pages of its
 * comments, and sends new comments and likes back. Every request goes through dynamicId(), so each
 * one acts on whatever dynamic the view holds at that moment. Sending a comment may run a balance
 * check before the send. It calls updateUserCurrency only after the server has accepted the
 * comment. Likes are shown at once and handed to a background task, so the view never waits for
 * the server.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail;

import android.text.TextUtils;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.baseproject.share.SharePolicy;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.config.BackgroundTaskRequestMethodConfig;
import com.evratix.thinksnsplus.data.beans.DynamicCommentBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.source.local.AdSource;
import com.evratix.thinksnsplus.data.source.local.AdvertRepository;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactory;
import com.evratix.thinksnsplus.data.source.local.CommentRepositoryFactory;
import com.evratix.thinksnsplus.data.source.local.DataSourceRef;
import com.evratix.thinksnsplus.data.source.local.DraftSource;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.CommentRepositoryProvider;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryProvider;
import com.evratix.thinksnsplus.data.source.repository.ReportRepositoryProvider;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Loads a dynamic and its comments (newest first), sends comments, paying the dynamic's comment
 * toll from the user's coins when it has one, and likes the dynamic. The fields are set by
 * DynamicDetailPresenter_MembersInjector.
 */
public class DynamicDetailPresenter extends AppBasePresenter<DynamicDetailContract.View> implements DynamicDetailContract.Presenter {

    /**
     * Injected fields are filled only after the constructor returns, so none of them may be read
     * inside it.
     */
    @Inject
    BaseCircleRepository mBaseCircleRepository;
    @Inject
    ApiServiceFactory apiServiceFactory;
    @Inject
    CommentRepositoryFactory mCommentRepositoryFactory;
    @Inject
    AdSource mAdSource;
    @Inject
    CompositeRepositoryProvider mCompositeRepositoryProvider;
    @Inject
    DraftSource mDraftSource;
    @Inject
    CommentRepositoryProvider mCommentRepositoryProvider;
    @Inject
    DataSourceRef mDataSourceRef;
    @Inject
    SharePolicy sharePolicy;
    @Inject
    AdvertRepository mAdvertRepository;
    @Inject
    UserInfoRepository userInfoRepository;
    @Inject
    ReportRepositoryProvider mReportRepositoryProvider;

    @Inject
    public DynamicDetailPresenter(DynamicDetailContract.View rootView) {
        super(rootView);
    }

    /**
     * Reads the id on every call instead of caching it, so a dynamic swapped into the view is
     * picked up by the next request.
     */
    private Long dynamicId() {
        return mRootView.getCurrentDynamic().getId();
    }

    /**
     * The first page of comments, or the page after the comment maxId.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // A first page passes null as the cursor, whatever maxId holds. A load-more passes maxId
        // on and asks for DEFAULT_PAGE_SIZE comments after it.
        requestList(mCommentRepositoryProvider.getDynamicComments(dynamicId(), isLoadMore ? maxId : null, TSListFragment.DEFAULT_PAGE_SIZE)
                .map(data -> {
                    // Sorts a copy, so the list the repository emitted is never reordered in
                    // place.
                    List<DynamicCommentBean> comments = new ArrayList<>(data);
                    Collections.sort(comments, new CommentComparator());
                    return comments;
                }), isLoadMore);
    }

    /**
     * Comments are not kept on this device: the cache is always empty.
     */
    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        mRootView.onCacheResponseSuccess(new ArrayList<>(), isLoadMore);
    }

    @Override
    public boolean insertOrUpdateData(List<DynamicCommentBean> data, boolean isLoadMore) {
        // false: comments are never written to local storage.
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }

    @Override
    public void requestDynamicDetail() {
        // The detail flag is set on the loaded dynamic before it reaches the view, so the view
        // always receives it already marked.
        subscribeShowingError(dynamicRepository.getDynamicDetail(dynamicId()), data -> {
            data.setDetail(true);
            mRootView.updateDynamic(data);
        });
    }

    /**
     * An empty comment is not sent. A dynamic with a comment toll takes it from the user's coins:
     * a user without enough coins is told so and the comment is not sent.
     */
    @Override
    public void sendComment(String content) {
        // Trimming first means a comment of only spaces counts as empty and stops here; the
        // trimmed text is what gets sent.
        if (TextUtils.isEmpty(content.trim())) {
            mRootView.showSnackErrorMessage(mContext.getString(R.string.dynamic_comment_empty));
            return;
        }
        if (handleTouristControl()) {
            return;
        }
        // A toll of 0 or less skips the balance check, and just(0L) lets the send start at once.
        // For example, toll 0 goes straight to sendDynamicComment, while toll 10 runs
        // checkWalletBalance(10) first.
        int toll = mRootView.getCurrentDynamic().getComment_paid();
        Observable<Object> paid = toll > 0 ? checkWalletBalance(toll) : Observable.<Object>just(0L);
        // flatMap starts the send only after the balance check emits, so an error from the check
        // ends the chain before anything is posted. The loading snack appears when the chain is
        // subscribed.
        addSubscribe(paid.flatMap(balance -> mCommentRepositoryProvider.sendDynamicComment(dynamicId(), content.trim()))
                .doOnSubscribe(() -> mRootView.showSnackLoadingMessage(mContext.getString(R.string.dynamic_comment_sending)))
                .subscribe(new BaseSubscriber<DynamicCommentBean>() {
                    @Override
                    protected void onSuccess(DynamicCommentBean data) {
                        // updateUserCurrency runs only after the server accepted the comment, and
                        // only for a tolled dynamic.
                        if (toll > 0) {
                            updateUserCurrency(toll);
                        }
                        mRootView.onCommentSent(data);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        mRootView.onCommentFailed(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        // Errors that isBalanceCheckError recognizes get no network message here,
                        // so the user is not shown a second message for them.
                        if (!isBalanceCheckError(throwable)) {
                            mRootView.onCommentFailed(mContext.getString(R.string.err_net_not_work));
                        }
                    }
                }));
    }

    /**
     * Flips the like at once, counting it; the server is told by a background task.
     */
    @Override
    public void handleLike() {
        if (handleTouristControl()) {
            return;
        }
        DynamicDetailBean dynamic = mRootView.getCurrentDynamic();
        // Optimistic toggle. For example, an unliked dynamic with 5 likes becomes liked with 6 and
        // queues a POST to api/v2/feeds/{id}/like; the reverse gives 5 and a DELETE to the unlike
        // path. Nothing here rolls the local change back.
        boolean like = !dynamic.isHas_digg();
        dynamic.setHas_digg(like);
        dynamic.setFeed_digg_count(dynamic.getFeed_digg_count() + (like ? 1 : -1));
        addBackgroundTask(like ? BackgroundTaskRequestMethodConfig.POST_V2 : BackgroundTaskRequestMethodConfig.DELETE_V2,
                String.format(like ? "api/v2/feeds/%s/like" : "api/v2/feeds/%s/unlike", dynamic.getId()));
        mRootView.updateDynamic(dynamic);
    }
}
