/*
 * Links the alert settings view and presenter; the view has no callbacks, because the presenter
 * only loads and stores the config when asked.
 */
package com.evratix.thinksnsplus.modules.settings.new_msg_tip;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.NotifationConfigBean;

/**
 * Which new messages alert the user, and whether with a sound.
 */
public interface NewMsgTipSettingContract {

    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {

        NotifationConfigBean getNotificationConfig();

        void saveNotificationConfig(NotifationConfigBean config);
    }
}
