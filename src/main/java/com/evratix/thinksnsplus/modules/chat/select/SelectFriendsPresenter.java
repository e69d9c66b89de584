package com.evratix.thinksnsplus.modules.chat.select;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.ChatGroupBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.local.DataSourceRef;
import com.evratix.thinksnsplus.data.source.repository.FriendsRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.utils.Cn2Spell;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Lists the logged-in user's friends by initial, and creates a group chat of the user and the
 * friends picked: named after them, kept on this device and known to the chat SDK before it opens.
 */
public class SelectFriendsPresenter extends AppBasePresenter<SelectFriendsContract.View>
        implements SelectFriendsContract.Presenter {

    UserInfoRepository mUserInfoRepository;
    FriendsRepository mFriendsRepository;
    DataSourceRef mDataSourceRef;

    public SelectFriendsPresenter(SelectFriendsContract.View rootView) {
        super(rootView);
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        addSubscription(mUserInfoRepository.getAllGroupUsers(null, null, null).subscribe(new BaseSubscriber<List<UserInfoBean>>() {
            @Override
            protected void onSuccess(List<UserInfoBean> data) {
                mRootView.onNetResponseSuccess(byInitial(data), isLoadMore);
            }

            @Override
            protected void onFailure(String message, int code) {
                mRootView.onResponseError(new Throwable(message), isLoadMore);
            }

            @Override
            protected void onException(Throwable throwable) {
                mRootView.onResponseError(throwable, isLoadMore);
            }
        }));
    }

    /**
     * The friends but the logged-in user, each with its initial and unselected, sorted by initial
     * then name.
     */
    private static List<UserInfoBean> byInitial(List<UserInfoBean> data) {
        List<UserInfoBean> users = new ArrayList<>();
        for (UserInfoBean user : data) {
            if (user.getUser_id() != AppApplication.getMyUserId()) {
                user.setInitial(Cn2Spell.getPinYinFirstLetter(user.getName()));
                user.setIsSelected(0);
                users.add(user);
            }
        }
        Collections.sort(users, (a, b) -> a.getInitial().equals(b.getInitial())
                ? a.getName().compareTo(b.getName()) : a.getInitial().compareTo(b.getInitial()));
        return users;
    }

    @Override
    public void createGroup(List<UserInfoBean> members) {
        StringBuilder ids = new StringBuilder();
        StringBuilder name = new StringBuilder();
        for (UserInfoBean member : members) {
            ids.append(ids.length() == 0 ? "" : ",").append(member.getUser_id());
            name.append(name.length() == 0 ? "" : "、").append(member.getName());
        }
        addSubscription(mFriendsRepository.createGroup(name.toString(), "", ids.toString())
                .doOnNext(group -> {
                    // the chat SDK learns the group before its chat opens; the chat shows it anyway
                    try {
                        EMClient.getInstance().groupManager().getGroupFromServer(group.getId());
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                    }
                    mDataSourceRef.saveSingleData(group);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> mRootView.showSnackLoadingMessage(mContext.getString(R.string.group_creating)))
                .subscribe(new BaseSubscriber<ChatGroupBean>() {
                    @Override
                    protected void onSuccess(ChatGroupBean group) {
                        mRootView.dismissSnackBar();
                        mRootView.groupCreated(group);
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

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        // nothing is kept on the device: the list comes from the server
        mRootView.onCacheResponseSuccess(null, isLoadMore);
    }

    @Override
    public boolean insertOrUpdateData(@NotNull List<UserInfoBean> data, boolean isLoadMore) {
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }
}
