/*
 * Pairs the view and presenter of the user video list. The view shows NearbyBean items with
 * download support, supplies the max id, both user infos and a location, and receives results for
 * flowers, friend requests and block status. The presenter refreshes the list and handles location
 * updates, likes, share-window state, blocking and friend requests.
 */
package com.evratix.thinksnsplus.modules.shortvideo.list.uservideo;

import com.amap.api.services.core.LatLonPoint;
import com.evratix.thinksnsplus.base.fordownload.ITSListPresenterForDownload;
import com.evratix.thinksnsplus.base.fordownload.ITSListViewForDownload;
import com.evratix.thinksnsplus.data.beans.NearbyBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

public interface UserVideoListContract {

    interface View extends ITSListViewForDownload<NearbyBean,UserVideoListContract.Presenter> {
        Long getMaxId();

        void sendFlowerResult(int flowerCounts);

        void addFriendReuqstStatus(boolean isSuccess);

        void updateUserBlackStatus(boolean isSuccess, UserInfoBean userInfoBean);


        UserInfoBean getCurrectUserInfo();

        UserInfoBean getFriendUserInfo();

        LatLonPoint getLatLonPoint();
    }

    interface Presenter extends ITSListPresenterForDownload<NearbyBean> {

        void updateList();

        void updateUseLocation(LatLonPoint latLonPoint);

        void setLiked(Boolean aBoolean, Long position, NearbyBean data);

        boolean isShareWindowShowing();

        void removeBlackLIst(UserInfoBean userInfoBean);

        void addToBlackList(UserInfoBean userInfoBean);

        void addFriendRequest(String remark, Long position, String reason, int reasonType, boolean isAttention);

    }
}
