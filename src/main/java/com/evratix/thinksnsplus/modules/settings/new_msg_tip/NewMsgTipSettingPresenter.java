/*
 * Reads and writes the alert config as one object in shared preferences under a single key; the
 * fragment loads it once and saves it after each change.
 */
package com.evratix.thinksnsplus.modules.settings.new_msg_tip;

import com.evratix.common.utils.SharePreferenceUtils;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.data.beans.NotifationConfigBean;

import javax.inject.Inject;

/**
 * Keeps the alert settings on the device, where the chat reads them.
 */
public class NewMsgTipSettingPresenter extends AppBasePresenter<NewMsgTipSettingContract.View> implements NewMsgTipSettingContract.Presenter {

    /**
     * The one key used by both the load and the save; with a different key, earlier saved settings
     * would not be read and a new bean would be used.
     */
    static final String SP_NOTIFICATION_SETTINGS = "sp_notifacation_settings";

    @Inject
    public NewMsgTipSettingPresenter(NewMsgTipSettingContract.View rootView) {
        super(rootView);
    }

    @Override
    public NotifationConfigBean getNotificationConfig() {
        NotifationConfigBean config = (NotifationConfigBean) SharePreferenceUtils.getObject(mContext, SP_NOTIFICATION_SETTINGS);
        // With nothing saved yet, e.g. on first launch, a new bean is returned with whatever
        // values its constructor gives.
        return config == null ? new NotifationConfigBean() : config;
    }

    @Override
    public void saveNotificationConfig(NotifationConfigBean config) {
        SharePreferenceUtils.saveObject(mContext, SP_NOTIFICATION_SETTINGS, config);
    }
}
