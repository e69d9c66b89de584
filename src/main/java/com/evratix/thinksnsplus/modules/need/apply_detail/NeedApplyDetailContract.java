/*
 * Defines the view and presenter interfaces for the need-apply-detail list screen, whose rows are
 * NeedApplyUserBean. NeedApplyDetailModule supplies the View to the presenter.
 * NeedApplyDetailActivity passes its container fragment in as that View, so the fragment must
 * implement it. The Presenter methods take list indexes and beans that the View reports back
 * through calls such as updateApplyUserState and refreshDataWithType.
 */
package com.evratix.thinksnsplus.modules.need.apply_detail;

import android.graphics.Bitmap;

import com.hyphenate.chat.EMConversation;
import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.baseproject.impl.share.UmengSharePolicyImpl;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.NeedApplyUserBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import java.util.List;

public interface NeedApplyDetailContract {
    interface View extends ITSListView<NeedApplyUserBean,Presenter> {
        void createConversionResult(EMConversation.EMConversationType chatType, final int id, String nameStr);
        void refreshDataWithType(int index);
        /**
         * The state is a plain int; the contract sets no range for it.
         */
        void updateApplyUserState(NeedApplyUserBean user,int state);
        void showDeleteTipPopupWindow(DynamicDetailBean dynamicBean);

        DynamicDetailBean getCurrentDynamic();

        boolean isCcurrentDynamicHelp();

        void showSnackWarningMessage(String message);
    }

    interface Presenter extends ITSListPresenter<NeedApplyUserBean> {
        /**
         * Receives both the list position and the selected bean, so an implementation can work
         * from either one.
         */
        void checkMaskSingleChat(int position, NeedApplyUserBean selectedUser);
        void reSendDynamic(Long dynamic_id);

        void dealApply(int index,boolean state,NeedApplyUserBean applyUserBean);
        void dealAppySettle(int index,int type);
        void evaluateUser(int index,int star);
        /**
         * Takes the chosen users, the group name and description, and three numeric ids and limits
         * in one call.
         */
        void createMaskChatGroup(final List<UserInfoBean> selectedUsers, String groupName, String groupDesc, long userId,
                                 long currentDynamicID, long groupMaxUser);
        void deleteDynamic();
        void shareDynamic(DynamicDetailBean currentDynamic, Bitmap bitmap, List<UmengSharePolicyImpl.ShareBean> shareBeans);
        void handleCollect(DynamicDetailBean dynamicDetailBean);
    }
}
