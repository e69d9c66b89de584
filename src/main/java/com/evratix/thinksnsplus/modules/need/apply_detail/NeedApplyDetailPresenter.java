package com.evratix.thinksnsplus.modules.need.apply_detail;

import android.graphics.Bitmap;
import android.support.v4.app.Fragment;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.exceptions.HyphenateException;
import com.evratix.baseproject.base.IITSListView;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.impl.share.UmengSharePolicyImpl;
import com.evratix.baseproject.share.OnShareCallbackListener;
import com.evratix.baseproject.share.Share;
import com.evratix.baseproject.share.ShareContent;
import com.evratix.baseproject.share.SharePolicy;
import com.evratix.common.base.BaseJsonV2;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.config.BackgroundTaskRequestMethodConfig;
import com.evratix.thinksnsplus.data.beans.BackgroundRequestTaskBean;
import com.evratix.thinksnsplus.data.beans.ChatGroupBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.NeedApplyUserBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryY;
import com.evratix.thinksnsplus.data.source.local.DataSourceRef;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryProvider;
import com.evratix.thinksnsplus.modules.chat.ChatActivity;
import com.evratix.thinksnsplus.service.backgroundtask.BackgroundTaskManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.simple.eventbus.EventBus;

import retrofit2.HttpException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * @Describe 需求申请人列表页
 */
public class NeedApplyDetailPresenter extends AppBasePresenter<NeedApplyDetailContract.View> implements OnShareCallbackListener,
        NeedApplyDetailContract.Presenter {
    /**
     * Created lazily by shareDynamic on first use and then reused, so the share callback listener
     * stays bound to this presenter.
     */
    protected SharePolicy sharePolicy;

    @Inject
    ApiServiceFactoryY dynamicCache;
    @Inject
    CompositeRepositoryProvider groupRepository;
    @Inject
    DataSourceRef conversationCache;

    @Inject
    public NeedApplyDetailPresenter(NeedApplyDetailContract.View rootView) {
        super(rootView);
    }

    @Override
    public void dealApply(final int position, final boolean agree, final NeedApplyUserBean userBean) {
        // Agree and refuse go to different endpoints but share one subscriber; both send the
        // current dynamic's id and the applicant's id.
        addSubscription((agree ? dynamicRepository.agreeNeedApply(mView.getCurrentDynamic().getId(), userBean.getId())
                : dynamicRepository.refuseNeedApply(mView.getCurrentDynamic().getId(), userBean.getId())).subscribe(new BaseSubscriber<BaseJsonV2>() {
            @Override
            protected void onSuccess(BaseJsonV2 data) {
                // Which state field changes depends on the dynamic type: help dynamics track
                // apply_state, others track handle_state. 200 means agreed and 99 means refused.
                if (mView.isCcurrentDynamicHelp()) {
                    userBean.setApply_state(agree ? 200 : 99);
                } else {
                    userBean.setHandle_state(agree ? 200 : 99);
                }
                mView.getListDatas().set(position, userBean);
                mView.refreshData();
                // Only an agreement moves the dynamic into an order state (1). A refusal leaves
                // the order state untouched, so the dynamic can still take other applicants.
                if (agree) {
                    mView.getCurrentDynamic().setNeed_order_state(1);
                }
            }

            @Override
            protected void onFailure(String message, int code) {
                mView.showSnackErrorMessage(message);
            }

            @Override
            protected void onException(Throwable throwable) {
                mView.showSnackErrorMessage(throwable.getMessage());
            }
        }));
    }

    @Override
    public void handleCollect(DynamicDetailBean dynamicDetailBean) {
        // 修改详情的数据
        boolean hasCollect = dynamicDetailBean.isHas_collect();
        // The local toggle, cache write and event all happen before the server request runs. The
        // UI updates at once, and nothing rolls it back if the queued task later fails.
        dynamicDetailBean.setHas_collect(!hasCollect);
        // 1 means "now collected" after the flip. For example, has_collect false becomes true,
        // feeType is 1, and a POST to collections is queued.
        int feeType = !hasCollect ? 1 : 0;
        dynamicCache.updateSingleData(dynamicDetailBean);

        HashMap<String, Object> param = new HashMap<>();
        param.put("feed_id", dynamicDetailBean.getId());
        BackgroundRequestTaskBean backgroundRequestTaskBean;
        // 添加数据到后台任务
        if (feeType != 1) {
            backgroundRequestTaskBean = new BackgroundRequestTaskBean(BackgroundTaskRequestMethodConfig.DELETE_V2, param);
            backgroundRequestTaskBean.setPath(String.format("api/v2/feeds/%s/uncollect", dynamicDetailBean.getId()));
        } else {
            backgroundRequestTaskBean = new BackgroundRequestTaskBean(BackgroundTaskRequestMethodConfig.POST_V2, param);
            backgroundRequestTaskBean.setPath(String.format("api/v2/feeds/%s/collections", dynamicDetailBean.getId()));
        }
        // Queued as a background task rather than subscribed here, so the request still goes out
        // if this screen closes.
        BackgroundTaskManager.getInstance(mContext)
                .addBackgroundRequestTask(backgroundRequestTaskBean);
        // Other screens listening on this tag receive the already-toggled bean.
        EventBus.getDefault().post(dynamicDetailBean, "event_collect_dynamic");
    }

    @Override
    public void shareDynamic(DynamicDetailBean dynamicDetailBean, Bitmap bitmap, List<UmengSharePolicyImpl.ShareBean> shareBeanList) {
        if (sharePolicy == null) {
            // A SharePolicy needs an Activity. If the view is not a Fragment, sharing is silently
            // skipped.
            if (mView instanceof Fragment) {
                sharePolicy = new UmengSharePolicyImpl(((Fragment) mView).getActivity());
            } else {
                return;
            }
        }
        UmengSharePolicyImpl umengSharePolicy = (UmengSharePolicyImpl) sharePolicy;
        umengSharePolicy.setOnShareCallbackListener(this);
        // 设置分享内容
        ShareContent shareContent = dynamicDetailBean.generateShareBean(mContext, bitmap);
        sharePolicy.setShareContent(shareContent);
        // Assumes the view is a TSFragment. Any view that passed the Fragment check above but is
        // not a TSFragment fails this cast.
        sharePolicy.showShare(((TSFragment) mView).getActivity(), shareBeanList);
    }

    @Override
    public void dealAppySettle(final int position, final int state) {
        // The bean is read before the request so success can write the same instance back to its
        // original position.
        final NeedApplyUserBean userBean = mView.getListDatas().get(position);
        addSubscription(dynamicRepository.applyNeedSettle(mView.getCurrentDynamic().getRow_table(), mView.getCurrentDynamic().getId(),
                userBean.getId(), state).subscribe(new BaseSubscriber<BaseJsonV2>() {
            @Override
            protected void onSuccess(BaseJsonV2 data) {
                userBean.setHandle_state(state);
                mView.getListDatas().set(position, userBean);
                // After updating the row locally, the whole list is reloaded from the server so
                // other rows affected by settlement are refreshed too.
                requestNetData(0L, false);
                // Shows only the first server message. An empty message list would throw here.
                mView.showSnackSuccessMessage(String.valueOf(data.getMessage().get(0)));
            }

            @Override
            protected void onFailure(String message, int code) {
                mView.showSnackErrorMessage(message);
            }

            @Override
            public void onError(Throwable throwable) {
                mView.showSnackErrorMessage(throwable.getMessage());
            }
        }));
    }

    @Override
    public void evaluateUser(final int position, int rate) {
        final NeedApplyUserBean userBean = mView.getListDatas().get(position);
        addSubscription(dynamicRepository.needEvaluate(userBean.getFeed_id(), userBean.getUser_id(), rate).subscribe(new BaseSubscriber<BaseJsonV2>() {
            @Override
            protected void onSuccess(BaseJsonV2 data) {
                // 203 marks the applicant as evaluated. Only this row is redrawn, not the whole
                // list.
                userBean.setHandle_state(203);
                mView.getListDatas().set(position, userBean);
                mView.refreshData(position);
            }

            @Override
            protected void onFailure(String message, int code) {
                mView.showSnackErrorMessage(message);
            }

            @Override
            public void onError(Throwable throwable) {
                mView.showSnackErrorMessage(throwable.getMessage());
            }
        }));
    }

    @Override
    public void createMaskChatGroup(List<UserInfoBean> users, String groupName, String affiliation, long maskCostMin, long maskCostKb,
                                    long maskIncome) {
        // Index 1 is passed as the other member and index 0 becomes the owner. The users list
        // therefore needs at least two entries in that order.
        addSubscription(
                groupRepository.createFaceGroup(groupName, 2, users.get(1).getUser_id() + "", "other", maskCostMin, maskCostKb, maskIncome)
                        .doOnSubscribe(() -> {
                            mView.showSnackLoadingMessage(mContext.getString(R.string.circle_dealing));
                        })
                        .flatMap(new Func1<ChatGroupBean, Observable<ChatGroupBean>>() {
                            @Override
                            public Observable<ChatGroupBean> call(ChatGroupBean chatGroupBean) {
                                // Fetching the group from the chat server prepares the local chat
                                // SDK before the conversation opens. A failure is only logged, and
                                // the flow still goes on with the bean returned by the server.
                                try {
                                    EMClient.getInstance().groupManager().getGroupFromServer(chatGroupBean.getId());
                                } catch (HyphenateException e) {
                                    e.printStackTrace();
                                }
                                return Observable.just(chatGroupBean);
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseSubscriber<ChatGroupBean>() {
                            @Override
                            protected void onSuccess(ChatGroupBean chatGroupBean) {
                                String groupId = chatGroupBean.getId();
                                chatGroupBean.setName(groupName);
                                chatGroupBean.setMembersonly(false);
                                // Stored locally as a closed two-person group matching the size 2
                                // requested at creation, since the server bean is not fully
                                // populated.
                                chatGroupBean.setMaxusers(2);
                                chatGroupBean.setAllowinvites(false);
                                chatGroupBean.setIsPublic(false);
                                chatGroupBean.setOwner(users.get(0).getUser_id());
                                chatGroupBean.setAffiliations_count(users.size());
                                chatGroupBean.setAffiliations(users);
                                // Group and member info are cached so the chat screen can show
                                // names without another request.
                                conversationCache.saveSingleData(chatGroupBean);
                                getUserInfoCache().saveMultiData(chatGroupBean.getAffiliations());
                                mView.createConversionResult(EMConversation.EMConversationType.GroupChat,
                                        2,
                                        groupId);
                            }

                            @Override
                            protected void onFailure(String message, int code) {
                                super.onFailure(message, code);
                                mView.showSnackErrorMessage(message);
                            }

                            @Override
                            protected void onException(Throwable throwable) {
                                super.onException(throwable);
                                mView.showSnackErrorMessage(throwable.getMessage());
                            }

                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                                // Dismissal happens only on completion. The error paths show their
                                // own snack message, which replaces the loading message.
                                mView.dismissSnackBar();
                            }
                        }));
    }

    @Override
    public void checkMaskSingleChat(final int position, final NeedApplyUserBean userBean) {
        // Recurses once: after the server records the chat, had_chat is true and the second call
        // opens the chat directly.
        if (userBean.getHad_chat()) {
            ChatActivity.startChatActivity(mContext, String.valueOf(userBean.getUser_id()), 1);
        } else {
            // The chat record uses the applicant's user id.
            addSubscription(dynamicRepository.recordNeedSingleChat(mView.getCurrentDynamic().getId(), userBean.getUser_id())
                    .subscribe(new BaseSubscriber<BaseJsonV2>() {
                        @Override
                        protected void onSuccess(BaseJsonV2 data) {
                            userBean.setHad_chat(true);
                            mView.getListDatas().set(position, userBean);
                            mView.refreshData(position);
                            checkMaskSingleChat(position, userBean);
                        }

                        @Override
                        protected void onFailure(String message, int code) {
                            // The server message is replaced with a generic creation-failed
                            // message.
                            mView.showSnackErrorMessage(mContext.getString(R.string.create_fail));
                        }

                        @Override
                        protected void onException(Throwable throwable) {
                            mView.showSnackErrorMessage(throwable.getMessage());
                        }
                    }));
        }
    }

    @Override
    public void deleteDynamic() {
        // No subscription is added, so any result or error from this call is not handled here.
        dynamicRepository.deleteDynamic(mView.getCurrentDynamic().getId());
    }

    @Override
    public void reSendDynamic(Long dynamic_id) {
        mView.showSnackLoadingMessage(mContext.getString(R.string.publishing));
        addSubscription(dynamicRepository.reSendDynamicV2(dynamic_id)
                .subscribe(new BaseSubscriber<BaseJsonV2<Object>>() {
                    @Override
                    protected void onSuccess(BaseJsonV2<Object> data) {
                        // Only help dynamics re-post their reward after a successful resend.
                        if ("help".equals(mView.getCurrentDynamic().getRow_table())) {
                            sendReward(mView.getCurrentDynamic().getReward());
                        }
                        mView.showSnackSuccessMessage(mContext.getString(R.string.send_success));
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Status 422 from the server is shown as insufficient points, whether it
                        // arrives as an HttpException or as a failure code.
                        if (throwable instanceof HttpException && ((HttpException) throwable).code() == 422) {
                            mView.showSnackErrorMessage(mContext.getString(R.string.integartion_not_enough));
                        } else {
                            mView.showSnackErrorMessage(throwable.getMessage());
                        }
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        if (code == 422) {
                            mView.showSnackErrorMessage(mContext.getString(R.string.integartion_not_enough));
                        } else {
                            mView.showSnackErrorMessage(message);
                        }
                    }
                }));
    }

    @Override
    public void requestNetData(Long maxId, final boolean isLoadMore) {
        // The whole list of applicants comes with the first page: nothing follows it.
        if (isLoadMore) {
            mView.onNetResponseSuccess(new ArrayList<>(), true);
            return;
        }
        dynamicRepository.getNeedApplyUserList(mView.getCurrentDynamic().getId()).subscribe(new BaseSubscriber<List<NeedApplyUserBean>>() {
            @Override
            protected void onSuccess(List<NeedApplyUserBean> data) {
                mView.onNetResponseSuccess(data, isLoadMore);
            }
        });
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        // There is no local cache for applicants, so a null cache result is reported right away.
        mView.onCacheResponseSuccess(null, isLoadMore);
    }

    @Override
    public boolean insertOrUpdateData(@NotNull List<NeedApplyUserBean> data, boolean isLoadMore) {
        // Nothing is persisted; returning false tells the caller that no local data was stored.
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean visibleHint) {
        // The list is fetched only the first time the page becomes visible. Later visibility
        // changes keep the existing rows.
        if (mView.getListDatas()
                .isEmpty()) {
            requestNetData(0L, false);
        }
    }

    @Override
    public void onCustomCallBack(Share share) {

    }

    @Override
    public void onStart(Share share) {
        switch (share) {
            case DELETE:// 删除
                DynamicDetailBean currentDynamic = mView.getCurrentDynamic();
                // Need and help dynamics with order state 1 to 4 are in cooperation, so delete is
                // blocked. Other states, or other dynamic types, go to the delete confirmation.
                if (("need".equals(currentDynamic.getRow_table()) || "help".equals(currentDynamic.getRow_table()))
                        &&
                        (currentDynamic.getNeed_order_state() > 0 && currentDynamic.getNeed_order_state() < 5)) {
                    // 正在合作中的不允许删除
                    mView.showSnackWarningMessage(mContext.getString(R.string.snack_need_dynamic_not_be_delete));
                } else {
                    mView.showDeleteTipPopupWindow(mView.getCurrentDynamic());
                }
                break;
            case COLLECT:
                handleCollect(mView.getCurrentDynamic());
                break;
            case RESEND:
                reSendDynamic(mView.getCurrentDynamic().getId());
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(Share share, Long id) {
        // No success message is shown for WeChat shares.
        if (!Share.WEIXIN.equals(share) && !Share.WEIXIN_CIRCLE.equals(share)) {
            mView.showSnackSuccessMessage(mContext.getString(R.string.share_sccuess));
        }
        // Tourists get no share task. With an id the feed-specific share task is used; without
        // one, the generic user share task is used.
        if (!isTourist()) {
            BackgroundRequestTaskBean backgroundRequestTaskBean = new BackgroundRequestTaskBean(BackgroundTaskRequestMethodConfig.PUT);
            String path = String.format("api/v2/user-tasks/%s", "share");
            path = id == null ? path : String.format(Locale.getDefault(), "api/v2/feeds/%d/tasks/share", id);

            backgroundRequestTaskBean.setPath(path);
            BackgroundTaskManager.getInstance(mContext)
                    .addBackgroundRequestTask(backgroundRequestTaskBean);
        }
        // Only feed shares that carry an id change the local share count.
        if (id != null && mView.getCurrentDynamic() != null) {
            // 分享成功后，更新分享数
            mView.getCurrentDynamic()
                    .setFeed_share_count(mView.getCurrentDynamic()
                            .getFeed_share_count() + 1);
            mView.refreshDataWithType(IITSListView.REFRESH_SHARE);
        }
    }

    @Override
    public void onError(Share share, Throwable error) {
        mView.showSnackErrorMessage(mContext.getString(R.string.share_fail));
    }

    @Override
    public void onCancel(Share share) {
        mView.showSnackSuccessMessage(mContext.getString(R.string.share_cancel));
    }
}
