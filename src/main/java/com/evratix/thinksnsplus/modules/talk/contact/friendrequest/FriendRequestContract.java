package com.evratix.thinksnsplus.modules.talk.contact.friendrequest;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.FriendRequestBean;
import com.evratix.thinksnsplus.modules.home.mine.friends.IBaseFriendsRepository;

public interface FriendRequestContract {

    interface Repository extends IBaseFriendsRepository{

    }

    interface  View extends ITSListView<FriendRequestBean,FriendRequestContract.Presenter>{
        void refuseStatus(boolean isSuccess, int position);

        /**
         *  同意好友请求
         * @param isSuccess 同意结果
         * @param position 同意的第几个请求
         */
        void agreeStatus(boolean isSuccess, int position);
    }

    interface  Presenter extends ITSListPresenter<FriendRequestBean>{
        /**
         *  拒绝好友的请求
         */
        void refuseRequest(int requestChatId, int position);

        /**
         * 同意好友的请求
         */
        void agreeRequest(int requestChatId, int position, int charge);
    }
}
