/*
 * Hosts the new-message alert settings fragment: start opens the screen, getFragment makes the
 * fragment, and componentInject builds the component from the app-wide component and a module that
 * holds that fragment as the view.
 */
package com.evratix.thinksnsplus.modules.settings.new_msg_tip;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * The new-message alert settings.
 */
public class NewMsgTipSettingActivity extends TSActivity<NewMsgTipSettingPresenter, NewMsgTipSettingFragment> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, NewMsgTipSettingActivity.class));
    }

    @Override
    protected Fragment getFragment() {
        return new NewMsgTipSettingFragment();
    }

    @Override
    protected void componentInject() {
        // mContanierFragment must already be set here, since the module hands it to the presenter
        // as its view.
        NewMsgTipSettingComponentImpl.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .newMsgTipSettingModule(new NewMsgTipSettingModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
