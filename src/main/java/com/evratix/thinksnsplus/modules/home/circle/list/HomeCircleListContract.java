/*
 * Defines the view and presenter pair for a downloadable list of CircleListBean items, built on
 * the for-download list contracts. The view exposes a search keyword, a type value and a
 * delete-confirmation popup. The presenter covers masking circles, toggling circle follows, and
 * liking, collecting, deleting, pinning and sharing dynamics, as well as blacklisting users.
 */
package com.evratix.thinksnsplus.modules.home.circle.list;

import android.graphics.Bitmap;

import com.evratix.baseproject.impl.share.UmengSharePolicyImpl;
import com.evratix.thinksnsplus.base.fordownload.ITSListPresenterForDownload;
import com.evratix.thinksnsplus.base.fordownload.ITSListViewForDownload;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import java.util.List;

public interface HomeCircleListContract {
    /**
     * Its generic arguments tie the list items to CircleListBean and the presenter to the
     * Presenter interface below.
     */
    interface View extends ITSListViewForDownload<CircleListBean, Presenter> {
        /**
         * 获取搜索关键字
         */
        String getKeyWord();

        int getType();

        void showDeleteTipPopupWindow(DynamicDetailBean dynamicDetailBean);
    }

    /**
     * Methods that take a position, such as applyTakeMask, dealCircleFollow and handleLike,
     * receive the list row index alongside the ids.
     */
    interface Presenter extends ITSListPresenterForDownload<CircleListBean> {


        /**
         * 屏蔽圈子
         * @param reason
         * @param uid
         * @param circleId
         * @param circlePosition
         */
        void applyTakeMask(String reason, Long uid, Long circleId, int circlePosition);

        /**
         * 圈子关注取消关注
         * @param circleListBean
         */
        void dealCircleFollow(CircleListBean circleListBean, int position);

        /**
         * 点赞
         *
         */
        void handleLike(final boolean zan, Long userId, Long dynamicId, int position);

        /**
         * 收藏
         *
         */
        void handleCollect(DynamicDetailBean dynamicDetailBean, Long dynamicId);

        /**
         * 删除
         */
        void deleteDynamic();

        /**
         * 置顶
         */
        void dynamicPinned(long userId, int dynamicId);

        /**
         * 取消置顶
         */
        void dynamicPinnedCancel(long userId, int dynamicId);

        /**
         * 加入黑名单
         */
        void addToBlackList(UserInfoBean userInfoBean);

        /**
         * 从黑名单中移除
         */
        void removeBlackLIst(UserInfoBean userInfoBean);
        /**
         * 分享
         */

        void shareDynamic(int shareCount, Long dynamicId, DynamicDetailBean mDynamicBeanV2, Bitmap mBitmap, List<UmengSharePolicyImpl.ShareBean> sharePolicyList);
    }
}
