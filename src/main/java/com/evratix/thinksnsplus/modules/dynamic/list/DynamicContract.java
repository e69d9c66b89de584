package com.evratix.thinksnsplus.modules.dynamic.list;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.baseproject.share.OnShareCallbackListener;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;

/**
 * A list of dynamics and the actions of its share sheet (forward, letter, collect, report,
 * delete, stick top, blacklist, ...).
 */
public interface DynamicContract {

    interface View<P extends Presenter> extends ITSListView<DynamicDetailBean, P> {

        /**
         * The kind of dynamics listed, e.g. "new" for the newest, "users" for a user's.
         */
        String getDynamicType();

        void showSnackWarningMessage(String message);

        /**
         * Shows or hides the bottom menu of the page holding the list.
         */
        void showBottomView(boolean show);

        /**
         * Asks before deleting the dynamic.
         */
        void showDeleteTipPopupWindow(DynamicDetailBean dynamicBean);

        /**
         * Opens the category picker for the dynamic.
         */
        void initPutCategoryPopWindwow(DynamicDetailBean dynamicBean);
    }

    interface Presenter extends ITSListPresenter<DynamicDetailBean>, OnShareCallbackListener {

        /**
         * Catches a paper plane: opens a random dynamic of type "plane".
         */
        void getPlaneDynamic();

        /**
         * Shows the share sheet of the dynamic with the actions the user may take on it.
         */
        void shareDynamic(DynamicDetailBean dynamicBean);

        void deleteDynamic(DynamicDetailBean dynamicBean);
    }
}
