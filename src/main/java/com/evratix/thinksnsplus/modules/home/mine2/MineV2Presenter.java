/*
 * Drives the mine page for the user set by setCurrentUserInfo or, when none is set, the logged-in
 * user. A refresh fetches the header profile, writes it back into the saved login account, and
 * loads the user's dynamics page by page into the view's list. Cached data gives only the header
 * kept on the device, since dynamics are never stored locally. The action sheet for a dynamic goes
 * through the injected share policy, which calls this presenter back; its delete entry leads to
 * the view's confirm prompt and then deleteDynamic, with mActionDynamic linking the two steps.
 */
package com.evratix.thinksnsplus.modules.home.mine2;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.evratix.baseproject.impl.share.UmengSharePolicyImpl;
import com.evratix.baseproject.share.Share;
import com.evratix.baseproject.share.ShareContent;
import com.evratix.baseproject.share.SharePolicy;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.UpdateUserInfoTaskParams;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.local.DynamicDataSource;
import com.evratix.thinksnsplus.data.source.repository.ChatDataSource;
import com.evratix.thinksnsplus.data.source.repository.ReportRepository;
import com.hyphenate.easeui.bean.ChatUserInfoBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * The mine page's presenter: the logged-in user's header from the server and the user's own
 * dynamics ("my diary"), with the actions on them (classify, delete). The fields below are set by
 * field injection after the constructor.
 */
public class MineV2Presenter extends AppBasePresenter<MineV2Contract.View> implements MineV2Contract.Presenter {

    /**
     * Source of the compressed image upload that uploadUserCover chains into the profile change.
     */
    @Inject
    ChatDataSource mChatDataSource;
    @Inject
    DynamicDataSource mDynamicDataSource;
    @Inject
    ReportRepository mReportRepository;
    /**
     * Shared by shareUserInfo and shareDynamic: each sets its content just before showShare, so
     * the last caller's content is the one shown.
     */
    @Inject
    SharePolicy mSharePolicy;

    /**
     * The user whose page this is; the logged-in user unless set otherwise.
     */
    private Long mCurrentUserId;
    /**
     * The dynamic the action sheet was opened for.
     */
    private DynamicDetailBean mActionDynamic;

    /**
     * The view passed here is the mRootView that every callback below reports to.
     */
    @Inject
    public MineV2Presenter(MineV2Contract.View rootView) {
        super(rootView);
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // Delegates with category 0.
        requestNetData(maxId, isLoadMore, 0);
    }

    /**
     * A refresh loads the header from the server, then the first page of the user's dynamics; a
     * load of more only the page after maxId; a tourist has nothing to load. The server lists all
     * of the user's dynamics of the view's type, whatever the category.
     */
    @Override
    public void requestNetData(Long maxId, boolean isLoadMore, long cate_id) {
        if (isTourist()) {
            // A tourist has no page of their own to load.
            mRootView.onNetResponseSuccess(new ArrayList<>(), isLoadMore);
            return;
        }
        // Only a refresh reloads the header; paging leaves it as it is. The header request and the
        // list request below are started side by side, so either may finish first.
        if (!isLoadMore) {
            addSubscribe(userInfoRepository.getCurrentLoginUserInfo().subscribe(new BaseSubscriber<UserInfoBean>() {
                @Override
                protected void onSuccess(UserInfoBean data) {
                    // The fresh profile replaces the user inside the saved login account, so the
                    // account kept on this device carries the latest data; with no saved account
                    // nothing is written, but the header still updates.
                    AuthBean authBean = getRepositoryHolder().getAuthRepository().getAuthBean();
                    if (authBean != null) {
                        authBean.setUser(data);
                        getRepositoryHolder().getAuthRepository().saveAuthBean(authBean);
                    }
                    mRootView.setHeaderInfo(data);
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
        // A refresh passes a null maxId to get the first page; a load of more passes maxId so the
        // server returns the page after it. getUserId picks whose dynamics are listed.
        addSubscribe(dynamicRepository.getUserDynamicList(getUserId(), isLoadMore ? maxId : null, mRootView.getDynamicType())
                .subscribe(new BaseSubscriber<List<DynamicDetailBean>>() {
                    @Override
                    protected void onSuccess(List<DynamicDetailBean> data) {
                        mRootView.onNetResponseSuccess(data, isLoadMore);
                        // Counts the rows the view holds, not a server total, and reads the list
                        // only after onNetResponseSuccess has handled the page.
                        mRootView.updateDynamicCounts(mRootView.getListDatas().size());
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // The failure message is wrapped in an Exception so both error paths reach
                        // the view the same way.
                        mRootView.onResponseError(new Exception(message), isLoadMore);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        mRootView.onResponseError(throwable, isLoadMore);
                    }
                }));
    }

    /**
     * The header comes from the account kept on this device; the dynamics are not kept.
     */
    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        // user is null when no one is logged in; the header is then left as it was.
        UserInfoBean user = getLocalUserInfo();
        if (user != null) {
            mRootView.setHeaderInfo(user);
        }
        // Always an empty list, so the page shows no dynamics until the network answers.
        mRootView.onCacheResponseSuccess(requestCacheData(maxId, isLoadMore, 0), isLoadMore);
    }

    @Override
    public List<DynamicDetailBean> requestCacheData(Long maxId, boolean isLoadMore, long cate_id) {
        // Nothing is cached, so the result is always empty whatever the arguments.
        return new ArrayList<>();
    }

    @Override
    public boolean insertOrUpdateData(List<DynamicDetailBean> data, boolean isLoadMore) {
        // Network pages are never written locally.
        return false;
    }

    /**
     * Visibility changes trigger no reload on this page.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }

    /**
     * The mine page has no paper planes to catch.
     */
    @Override
    public void getPlaneDynamic() {
    }

    /**
     * The mine page's rows have no menu to collect, like or join a circle from.
     */
    @Override
    public void handleCollect(DynamicDetailBean dynamicBean) {
    }

    @Override
    public void handleLike(DynamicDetailBean dynamicBean) {
    }

    @Override
    public void cancelOrFollowCircle(Long circleId, boolean isFollow) {
    }

    /**
     * Only success is handled here, handing the view the user with the new follow state; failure
     * and exception are left to BaseSubscriber.
     */
    @Override
    public void handleFollow(UserInfoBean userFollowerBean) {
        addSubscribe(userInfoRepository.handleUserFollow(userFollowerBean).subscribe(new BaseSubscriber<UserInfoBean>() {
            @Override
            protected void onSuccess(UserInfoBean data) {
                mRootView.setFollowState(data);
            }
        }));
    }

    @Override
    public void setCurrentUserInfo(Object currentUserId) {
        // Accepts any id type by going through its string form, so Integer 42 and "42" both become
        // 42L; text that is not a number makes Long.valueOf throw NumberFormatException. null
        // clears it and the page falls back to the logged-in user.
        mCurrentUserId = currentUserId == null ? null : Long.valueOf(String.valueOf(currentUserId));
    }

    private Long getUserId() {
        return mCurrentUserId != null ? mCurrentUserId : AppApplication.getMyUserId();
    }

    @Override
    public void shareUserInfo(UserInfoBean data) {
        // The content is only the user's name, intro and the avatar bitmap the view already shows.
        ShareContent shareContent = new ShareContent();
        shareContent.setTitle(data.getName());
        shareContent.setContent(data.getIntro());
        shareContent.setBitmap(mRootView.getUserHeadPic());
        mSharePolicy.setShareContent(shareContent);
        // An empty action list: only the share targets appear, with no delete entry.
        showShare(new ArrayList<>());
    }

    /**
     * Uploads the picture, then sets it as the user's cover.
     */
    @Override
    public void uploadUserCover(String path, UserInfoBean userInfoBean) {
        // The busy state is set before the upload and cleared in each of the three outcomes below.
        mRootView.setUpLoadCoverState(true);
        // The image is compressed and uploaded first; flatMap then sends its node as the new
        // cover, so the profile change runs only after a successful upload, and an upload error
        // skips it.
        addSubscribe(mChatDataSource.doUpLoadImageTaskWithCompress(mContext, path, "public", null)
                .flatMap(result -> {
                    UpdateUserInfoTaskParams params = new UpdateUserInfoTaskParams();
                    params.setCover(result.getNode());
                    return userInfoRepository.changeUserInfo(params);
                })
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        mRootView.setUpLoadCoverState(false);
                        mRootView.showSnackSuccessMessage(mContext.getString(R.string.mine_cover_changed));
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        mRootView.setUpLoadCoverState(false);
                        mRootView.showSnackErrorMessage(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        mRootView.setUpLoadCoverState(false);
                        handleError(throwable);
                    }
                }));
    }

    @Override
    public UserInfoBean getLocalUserInfo() {
        // Reads the login kept by the application; null when no one is logged in.
        AuthBean authBean = AppApplication.getmCurrentLoginAuth();
        return authBean == null ? null : authBean.getUser();
    }

    /**
     * The logged-in user and the given one, as the chat needs them.
     */
    @Override
    public List<ChatUserInfoBean> getChatUserList(UserInfoBean userInfo) {
        List<ChatUserInfoBean> users = new ArrayList<>();
        // Order is fixed, logged-in user first and then userInfo; each is skipped when null, so
        // the list holds 0 to 2 entries, and the same user appears twice when userInfo is the
        // logged-in user.
        for (UserInfoBean user : Arrays.asList(getLocalUserInfo(), userInfo)) {
            if (user != null) {
                ChatUserInfoBean chatUser = new ChatUserInfoBean();
                chatUser.setUser_id(user.getUser_id());
                chatUser.setName(user.getName());
                // A user without an avatar gets a null avatar URL rather than a failure.
                chatUser.setAvatar(user.getAvatar() == null ? null : user.getAvatar().getUrl());
                users.add(chatUser);
            }
        }
        return users;
    }

    /**
     * The action sheet of one of the user's own dynamics: share or delete it. The server keeps no
     * categories of dynamics, so there is no classify entry.
     */
    @Override
    public void shareDynamic(DynamicDetailBean dynamicBean) {
        // Remembered so onStart knows which dynamic a delete entry is for; the next call
        // overwrites it and nothing clears it.
        mActionDynamic = dynamicBean;
        List<UmengSharePolicyImpl.ShareBean> actions = new ArrayList<>();
        // The only custom entry is delete, tagged Share.DELETE so that choosing it comes back
        // through onStart.
        actions.add(new UmengSharePolicyImpl.ShareBean(0, mContext.getString(R.string.mine_dynamic_delete), Share.DELETE));
        mSharePolicy.setShareContent(dynamicBean.generateShareBean(mContext, null));
        showShare(actions);
    }

    @Override
    public void deleteDynamic(DynamicDetailBean dynamicBean) {
        // The row leaves the view right away and the count follows the shortened list, so 10
        // loaded rows become 9.
        dynamicRepository.deleteDynamic(dynamicBean.getId());
        mRootView.getListDatas().remove(dynamicBean);
        mRootView.refreshData();
        mRootView.updateDynamicCounts(mRootView.getListDatas().size());
    }

    @Override
    public void onStart(Share share) {
        // Only the delete entry is handled, and only once a dynamic was chosen; the view's confirm
        // prompt comes before deleteDynamic.
        if (mActionDynamic != null && share == Share.DELETE) {
            mRootView.showDeleteTipPopupWindow(mActionDynamic);
        }
    }

    @Override
    public void onSuccess(Share share, Long id) {
        mRootView.showSnackSuccessMessage(mContext.getString(R.string.share_sccuess));
    }

    @Override
    public void onError(Share share, Throwable throwable) {
        mRootView.showSnackErrorMessage(mContext.getString(R.string.share_fail));
    }

    /**
     * Each share outcome only shows a message; a cancel uses the success style.
     */
    @Override
    public void onCancel(Share share) {
        mRootView.showSnackSuccessMessage(mContext.getString(R.string.share_cancel));
    }

    @Override
    public void onCustomCallBack(Share share) {
    }

    /**
     * Shows the share sheet; its action entries come back to this presenter as onStart.
     */
    private void showShare(List<UmengSharePolicyImpl.ShareBean> actions) {
        // Only the Umeng policy is given this presenter as its callback listener; with another
        // policy nothing is registered here.
        if (mSharePolicy instanceof UmengSharePolicyImpl) {
            ((UmengSharePolicyImpl) mSharePolicy).setOnShareCallbackListener(this);
        }
        mSharePolicy.showShare(getActivity(), actions);
    }

    private Activity getActivity() {
        // The view must be a Fragment or the cast throws ClassCastException; a fragment not
        // attached to an activity gives null.
        return ((Fragment) mRootView).getActivity();
    }
}
