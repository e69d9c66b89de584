/*
 * Declares the view/presenter pair for a user page. The View shows the user header, follow and
 * black-list state, cover upload state and a list of DynamicDetailBean items. The Presenter loads
 * those items from network or cache, handles follow, share and cover upload, and builds chat user
 * lists. The View is typed to this Presenter through ITSListViewForDownload. The Presenter extends
 * DynamicContract.Presenter, so it also carries that contract's dynamic-list operations.
 */
package com.evratix.thinksnsplus.modules.home.mine2;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;

import com.hyphenate.easeui.bean.ChatUserInfoBean;
import com.evratix.thinksnsplus.base.fordownload.ITSListViewForDownload;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicContract;

import java.util.List;

public interface MineV2Contract {
    /**
     * Its list rows are DynamicDetailBean, and its presenter is fixed to MineV2Contract.Presenter,
     * so a view cannot be paired with another presenter type.
     */
    interface View extends ITSListViewForDownload<DynamicDetailBean, MineV2Contract.Presenter> {

        /**
         * 设置头部的用户信息
         */
        void setHeaderInfo(UserInfoBean user);

        /**
         * @param user 点击关注的 state
         */
        void setFollowState(UserInfoBean user);

        /**
         * 点击了关注
         */
        void onUserFollowClick(android.view.View view, UserInfoBean data);

        /**
         * 所有数据以准备好
         */
        void allDataReady(boolean useCacheData, boolean isNeedRefresh);

        /**
         * 不能加载所有数据了
         * 加载全部的数据错误
         */
        void loadAllError();

        /**
         * 设置是否更新封面的 状态
         */
        void setChangeUserCoverState(boolean enable);

        /**
         * 设置层处正在上传图片的 loading ui
         */
        void setUpLoadCoverState(boolean show);

        /**
         * 更新我的动态数量，
         *
         * @param currentCounts 当前数量
         */
        void updateDynamicCounts(int currentCounts);

        /**
         * 当前动态列表的 type
         */
        String getDynamicType();

        /**
         * Prepares a popup bound to the given item; implementers must copy the method name exactly
         * as spelled here, or they will not override it.
         */
        void initPutCategoryPopWindwow(DynamicDetailBean data);

        /**
         * The final modifier on an interface parameter does not bind implementing classes; each
         * implementation chooses its own.
         */
        void showDeleteTipPopupWindow(final DynamicDetailBean data);


        Bitmap getUserHeadPic();

        /**
         * 头部功能菜单栏
         */
        void showTopBarMorePopWindow();

        /**
         * 更新用户是否拉黑状态
         */
        void updateUserBlackStatus(boolean isBlack);

    }

    /**
     * Adds user-page actions on top of the inherited dynamic-list contract. requestNetData returns
     * nothing, whereas requestCacheData hands its list back directly.
     */
    interface Presenter extends DynamicContract.Presenter {

        /**
         *
         * @param isLoadMore 是否是滑动到底部加载更多
         */
        void requestNetData(Long maxId, boolean isLoadMore,long cate_id);

        /**
         * maxId is a boxed Long and so may be null, while cate_id is a primitive long that every
         * caller must supply.
         */
        List<DynamicDetailBean> requestCacheData(Long maxId, boolean isLoadMore,long cate_id);

        /**
         * 关注/取消关注
         */
        void handleFollow(UserInfoBean userFollowerBean);

        /**
         * 设置当前查看的用户，并初始化一些参数
         *
         * @param currentUserId 当前查看的用户 id
         */
        void setCurrentUserInfo(Object currentUserId);

        /**
         * 分享用户信息
         */
        void shareUserInfo(UserInfoBean data);

        /**
         * 上传用户个人中心封面图
         */
        void uploadUserCover(String path, UserInfoBean userInfoBean);

        /**
         * 获取本地用户信息，不从数据库中查找用户信息，只返回当前登录用户信息、
         *
         * @return 当前登录用户信息，可能为 null
         */
        @Nullable
        UserInfoBean getLocalUserInfo();


        /**
         * @return 拼接成环信需要的格式
         */
        List<ChatUserInfoBean> getChatUserList(UserInfoBean userInfo);
    }
}
