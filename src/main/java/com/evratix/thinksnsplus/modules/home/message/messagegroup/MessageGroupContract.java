/*
 * Defines the group-list screen's contract: the view supplies the search keyword and receives the
 * result of a group-existence check as an EMGroup, while the presenter starts that check and looks
 * up local chat settings.
 */
package com.evratix.thinksnsplus.modules.home.message.messagegroup;

import com.hyphenate.chat.EMGroup;
import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.ChatGroupBeanForGroupList;
import com.evratix.thinksnsplus.data.beans.LocalChatSetBean;

public interface MessageGroupContract {
    interface View extends ITSListView<ChatGroupBeanForGroupList, Presenter> {

        String getsearchKeyWord();

        void checkGroupExist(ChatGroupBeanForGroupList data, EMGroup group);
    }

    interface Presenter extends ITSListPresenter<ChatGroupBeanForGroupList> {

        void checkGroupExist(ChatGroupBeanForGroupList data);

        LocalChatSetBean getLocalChatSet(Object chatGroup);
    }
}
