/*
 * Presenter behind the contact screen. It loads the contact user list, gives each user a letter
 * derived from the name and sorts the list, then reports it to the view. It also gathers
 * notification and group counts, friend groups and friend requests. Each request is an Rx
 * subscription registered through addSubscription, and every success or failure is reported back
 * to the view through mRootView. The two repository fields must be set by member injection before
 * any request method runs, because the constructor only receives the view.
 */
package com.evratix.thinksnsplus.modules.talk.contact.contact;

import android.text.TextUtils;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.exceptions.HyphenateException;
import com.evratix.common.utils.log.LogUtils;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.FriendGroup;
import com.evratix.thinksnsplus.data.beans.FriendRequestBean;
import com.evratix.thinksnsplus.data.beans.NotifyCount;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSource;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.utils.Cn2Spell;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ContactPresenter extends AppBasePresenter<ContactContract.View> implements ContactContract.Presenter {

    private static final String TAG = "ContactListPresenter";

    @Inject
    UserInfoRepository contactRepository;
    @Inject
    AccountRemoteSource groupDataSource;

    /**
     * Holds the latest user-list request so that a new call to requestNetData can cancel one that
     * is still running.
     */
    private Subscription subscription;

    private boolean needRefresh = true;
    private int count;

    @Inject
    public ContactPresenter(ContactContract.View rootView) {
        super(rootView);
    }


    @Override
    public void requestNetData(Long maxId, final boolean isLoadMore) {
        // Cancelling the previous request first stops an older response from reaching the view
        // after a newer one.
        if(subscription!=null && !subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
        subscription = contactRepository.getAllGroupUsers(null, null, null).subscribe(new BaseSubscriber<List<UserInfoBean>>() {
            @Override
            protected void onSuccess(List<UserInfoBean> userInfoBeans) {
                // An empty list is passed on as is, so the view still receives a success call with
                // no users.
                if(!userInfoBeans.isEmpty()) {
                    userInfoBeans = prepareUsers(userInfoBeans);
                }
                mRootView.onNetResponseSuccess(userInfoBeans,isLoadMore);
            }

            @Override
            protected void onFailure(String message, int code) {
                // The failure code is dropped here; the view only gets the message, wrapped in a
                // Throwable.
                Throwable throwable = new Throwable(message);
                mRootView.onResponseError(throwable,isLoadMore);
            }

            @Override
            protected void onException(Throwable throwable) {
                LogUtils.e(throwable, throwable.getMessage());
                mRootView.onResponseError(throwable,isLoadMore);
            }
        });
        addSubscription(subscription);
    }

    /**
     * Changes the list in place and returns the same list object: each user gets an initial from
     * Cn2Spell and a selection flag of 0, and then the list is sorted by sortByInitial.
     */
    private List<UserInfoBean> prepareUsers(List<UserInfoBean> userList) {
        for(int i = 0; i< userList.size(); i++){
            String firstLetter = Cn2Spell.getPinYinFirstLetter(userList.get(i).getName());
            userList.get(i).setInitial(firstLetter);
            userList.get(i).setIsSelected(0);
        }
        sortByInitial(userList);
        return userList;
    }

    @Override
    public void requestCacheData(Long maxId, final boolean isLoadMore) {
        // Nothing is read from a cache; the view always gets an empty list for the cache step.
        List<UserInfoBean> userInfoBeanList = new ArrayList<>();
        mRootView.onCacheResponseSuccess(userInfoBeanList,isLoadMore);
    }

    @Override
    public boolean insertOrUpdateData(@NotNull List<UserInfoBean> data, boolean isLoadMore) {
        // Nothing is stored, and false is always returned.
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisible) {

    }

    /**
     * 按首字母升序排序，"#" 排在最后，首字母相同时按名字排序
     */
    private void sortByInitial(List<UserInfoBean> list){
        // A raw Comparator is used, so each element is cast to UserInfoBean and a list holding
        // other types would throw a ClassCastException.
        Collections.sort(list, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return compareUsers((UserInfoBean)o1,(UserInfoBean)o2);
            }

            public int compareUsers(UserInfoBean u1, UserInfoBean u2) {
                // Example: initials A, #, B with names Bob, Ann, Amy sort to Amy(B)? No: Bob(A),
                // Amy(B), Ann(#); with the same initial, the names are compared instead.
                if (u1.getInitial().equals(u2.getInitial())) {
                    return u2.getName() == null ? 0 : u1.getName().compareTo(u2.getName());
                } else {
                    if ("#".equals(u1.getInitial())) {
                        return 1;
                    } else    if ("#".equals(u2.getInitial())) {
                        return -1;
                    }
                    return u1.getInitial().compareTo(u2.getInitial());
                }
            }
        });
    }

    @Override
    public void getNotifyCount(){
        // zip pairs the joined-group count with the repository's NotifyCount and emits only once
        // both sources have produced a value; the group count is written into the NotifyCount
        // before it reaches the view.
        Subscription subscribe = Observable.zip(Observable.just(EMClient.getInstance().isConnected())
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<Boolean, Observable<List<EMGroup>>>() {
                    @Override
                    public Observable<List<EMGroup>> call(Boolean connected) {
                        // The connection flag is read once, when this method builds the chain, and
                        // not again at subscription time.
                        if(connected != null && connected) {
                            try {
                                // The group list comes from the server call with the arguments 1
                                // and 1000 while the client is connected.
                                return Observable.just(EMClient.getInstance().groupManager().getJoinedGroupsFromServer(1, 1000));
                            } catch (HyphenateException e) {
                                e.printStackTrace();
                                // If the server call throws a HyphenateException, the groups the
                                // client already holds locally are used instead.
                                return Observable.just(EMClient.getInstance().groupManager().getAllGroups());
                            }
                        } else {
                            // When there is no connection, a null list is passed on, which the
                            // next step counts as 0 groups.
                            return Observable.just(null);
                        }
                    }
                }).flatMap(new Func1<List<EMGroup>, Observable<Integer>>() {
                    @Override
                    public Observable<Integer> call(List<EMGroup> emGroups) {
                        // 统计描述为空或包含 "group" 的群组
                        int count = 0;
                        if(emGroups != null && !emGroups.isEmpty()) {
                            for(EMGroup group : emGroups) {
                                String description = group.getDescription();
                                // Example: descriptions "", "my group" and "chat" give a count of
                                // 2, because the empty one and the one containing "group" are
                                // counted.
                                if(!TextUtils.isEmpty(description) && description.contains("group")) {
                                    count++;
                                } else if(TextUtils.isEmpty(description)) {
                                    count++;
                                }
                            }
                        }
                        return Observable.just(count);
                    }
                }), contactRepository.getNotifyCount(), (count, notifyCount) -> {
            // A null count is stored as 0 so that the view always receives a number.
            notifyCount.setEmGroupCount(count == null ? 0 : count);
            return notifyCount;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<NotifyCount>(){
            @Override
            protected void onSuccess(NotifyCount data) {
                mRootView.setNotifyCountDatas(data);
            }

            @Override
            protected void onFailure(String message, int code) {
            mRootView.setGroupDatas(null);
            }

            @Override
            protected void onException(Throwable throwable) {
                mRootView.setGroupDatas(null);
            }
        });
        addSubscription(subscribe);
    }

    @Override
    public void getGroups(){
        // Hands the friend groups to the view on success, and null on any failure.
        Subscription subscribe = contactRepository.getGroups().subscribe(new BaseSubscriber<List<FriendGroup>>(){
            @Override
            protected void onSuccess(List<FriendGroup> data) {
                mRootView.setGroupDatas(data);
            }

            @Override
            protected void onFailure(String message, int code) {
                mRootView.setGroupDatas(null);
            }

            @Override
            protected void onException(Throwable throwable) {
                mRootView.setGroupDatas(null);
            }
        });
        addSubscription(subscribe);
    }
    @Override
    public void getFriendRequests(){
        // Success sends the request list to the view through setFriendRequstdatas.
        Subscription subscribe = contactRepository.getFriendRequestList().subscribe(new BaseSubscriber<List<FriendRequestBean>>(){
            @Override
            protected void onSuccess(List<FriendRequestBean> data) {
                mRootView.setFriendRequstdatas(data);
            }

            @Override
            protected void onFailure(String message, int code) {
                mRootView.setGroupDatas(null);
            }

            @Override
            protected void onException(Throwable throwable) {
                mRootView.setGroupDatas(null);
            }
        });
        addSubscription(subscribe);
    }
}
