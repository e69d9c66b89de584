/*
 * Loads the users of the view's current city for the town list. requestNetData fetches location
 * entries and joins their user ids into one string. It then fetches the matching profiles, gives
 * each one a pinyin initial and sorts the list before handing it to the view. The same
 * friendRepository also sends friend requests and uploads the user's location, while userInfoCache
 * supplies the signed-in user's stored profile. Both fields are set by
 * TownsManListPresenterMembersInjector after the constructor returns, so they are still null
 * inside the constructor.
 */
package com.evratix.thinksnsplus.modules.talk.contact.townsman;

import com.evratix.common.base.BaseJsonV2;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.data.beans.LocationUser;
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
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class TownsManListPresenter extends AppBasePresenter<TownsManListContract.View> implements TownsManListContract.Presenter {
    private static final String TAG = "ContactListPresenter";

    /**
     * Typed UserInfoRepository and filled from the component's userInfoRepositoryProvider.
     */
    @Inject
    UserInfoRepository friendRepository;
    /**
     * Used only by getUserInfo.
     */
    @Inject
    AccountRemoteSource userInfoCache;

    @Inject
    public TownsManListPresenter(TownsManListContract.View rootView) {
        super(rootView);
    }

    /**
     * This presenter keeps no cache of the list, so a cache request does nothing.
     */
    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {


    }

    /**
     * maxId is ignored; the whole city list is loaded in one request, so a load of more gets
     * nothing.
     */
    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // A load-more gets an empty page with isLoadMore true, and no request is made.
        if (isLoadMore) {
            mView.onNetResponseSuccess(new ArrayList<>(), true);
            return;
        }
        // load the users of the current city, then fetch their profiles by a comma separated id list
        addSubscription(friendRepository.getLocalFriendList(mView.getCurrectCity()).flatMap(new Func1<List<LocationUser>, Observable<List<UserInfoBean>>>() {
            @Override
            public Observable<List<UserInfoBean>> call(List<LocationUser> list) {
                // Builds the ids with a trailing comma: ids 3, 7 and 12 give "3,7,12,", and the
                // substring below drops the last character so the request carries "3,7,12".
                StringBuilder users = new StringBuilder();
                for (int i = 0; i < list.size(); i++) {
                    users.append(list.get(i).getUser_id() + ",");
                }
                // An empty location list leaves the builder empty, so no profile request is made
                // and an empty list flows on to onSuccess.
                return users.toString().length() > 0 ? friendRepository.getUserInfoByIds(users.toString().substring(0, users.toString().length() - 1)) : Observable.just(new ArrayList<>());
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<List<UserInfoBean>>() {

                    // Initials and sorting are skipped for an empty result. A non-empty list is
                    // changed in place and then passed on with isLoadMore, which is always false
                    // on this path.
                    @Override
                    protected void onSuccess(List<UserInfoBean> list) {
                        List<UserInfoBean> userInfoBeans = list;
                        if (!list.isEmpty()) {
                            userInfoBeans = prepareUsers(list);
                        }
                        mView.onNetResponseSuccess(userInfoBeans, isLoadMore);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        mView.showMessage(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        mView.onResponseError(throwable, isLoadMore);
                    }
                }));
    }

    /**
     * Mutates the list it is given: each user gets the first pinyin letter of its name as its
     * initial and is set to unselected (0). The list is then sorted, and the same list object is
     * returned.
     */
    private List<UserInfoBean> prepareUsers(List<UserInfoBean> users) {
        for (int i = 0; i < users.size(); i++) {
            String initial = Cn2Spell.getPinYinFirstLetter(users.get(i).getName());
            users.get(i).setInitial(initial);
            users.get(i).setIsSelected(0);
        }
        sortByInitial(users);
        return users;
    }

    /**
     * sort by a-z
     */
    private void sortByInitial(List<UserInfoBean> users) {
        // Equal initials compare by name, and the pair counts as equal when rhs has no name. A "#"
        // initial sorts after every other initial; other initials compare as strings. For example,
        // initials B, #, A end up in the order A, B, #.
        Collections.sort(users, new Comparator<UserInfoBean>() {
            @Override
            public int compare(UserInfoBean lhs, UserInfoBean rhs) {
                if (lhs.getInitial().equals(rhs.getInitial())) {
                    return rhs.getName() == null ? 0 : lhs.getName().compareTo(rhs.getName());
                } else {
                    if ("#".equals(lhs.getInitial())) {
                        return 1;
                    } else if ("#".equals(rhs.getInitial())) {
                        return -1;
                    }
                    return lhs.getInitial().compareTo(rhs.getInitial());
                }
            }
        });
    }

    @Override
    public boolean insertOrUpdateData(@NotNull List<UserInfoBean> data, boolean isLoadMore) {
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

    }

    /**
     * Looks up the stored profile keyed by the signed-in user's id, converted to a String with
     * String.valueOf.
     */
    @Override
    public UserInfoBean getUserInfo() {
        return userInfoCache.queryUserInfo(String.valueOf(AppApplication.getMyUserId()));
    }

    /**
     * Sends the request with null as the fourth argument. Success reports true to the view and a
     * thrown exception reports false, while a server failure only shows its message and reports no
     * status.
     */
    @Override
    public void addFriendRequest(String users, Long reqFrom, String reqMsg) {
        addSubscription(friendRepository
                .sendFriendRequest(users, reqFrom, reqMsg,null)
                .subscribe(new BaseSubscriber<BaseJsonV2>() {

                    @Override
                    protected void onSuccess(BaseJsonV2 userInfoBean) {
                        mView.addFriendReuqstStatus(true);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        mView.showMessage(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        mView.addFriendReuqstStatus(false);
                    }
                }));

    }

    /**
     * The result is discarded: onSuccess is empty, so the view is not told when the upload
     * succeeds.
     */
    @Override
    public void updateUseLocation(double latitude, double longitude) {
        addSubscription(friendRepository.updateUserLocation(latitude, longitude).subscribe(new BaseSubscriber<Object>() {
            @Override
            protected void onSuccess(Object aObject) {

            }
        }));
    }
}
