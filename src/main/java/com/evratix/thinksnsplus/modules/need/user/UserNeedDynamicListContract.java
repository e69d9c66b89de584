/*
 * Defines the view and presenter contract for the user need list, both built on the dynamic list
 * contract. The view only re-declares methods it inherits. The presenter adds two actions that
 * work on a list position: settling an application and rating a user.
 */
package com.evratix.thinksnsplus.modules.need.user;

import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicContract;

public interface UserNeedDynamicListContract {

    interface View extends DynamicContract.View<UserNeedDynamicListContract.Presenter> {
        @Override
        void initPutCategoryPopWindwow(DynamicDetailBean dynamicBean);

        @Override
        void closeInputView();

        @Override
        void showNewDynamic(int code, boolean changeChange);

        @Override
        void showBottomView(boolean show);

        @Override
        void showDeleteTipPopupWindow(DynamicDetailBean dynamicBeanV2);

        @Override
        String getKeyWord();

        @Override
        String getRecommendedAt();
    }

    interface Presenter extends DynamicContract.Presenter {
        /**
         * pos indexes the view's list data. state is sent to the server and, on success, is stored
         * on that item's application.
         */
        void applySettle(int pos, int state);

        void evaluateUser(int pos, int score);
    }
}
