/*
 * Splits renaming between the fragment, which collects the name and hands the result back, and the
 * presenter, which checks and sends it; groupRenamed is the only way the view hears of success.
 */
package com.evratix.thinksnsplus.modules.chat.edit.name;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.ChatGroupBean;

/**
 * MVP contract of renaming a group chat.
 */
public interface EditGroupNameContract {

    interface View extends IBaseView<Presenter> {

        /**
         * The group has its new name.
         */
        void groupRenamed(ChatGroupBean group);
    }

    interface Presenter extends IBasePresenter {

        /**
         * Gives the group the name; an empty name is refused.
         */
        void renameGroup(String groupId, String name);
    }
}
