/*
 * Dagger module that keeps the fragment passed in by the activity and provides it as the contract
 * view.
 */
package com.evratix.thinksnsplus.modules.settings.new_msg_tip;

import dagger.Module;
import dagger.Provides;

/**
 * Carries the screen's view to its presenter.
 */
@Module
public class NewMsgTipSettingModule {
    private final NewMsgTipSettingContract.View mView;

    public NewMsgTipSettingModule(NewMsgTipSettingContract.View view) {
        mView = view;
    }

    @Provides
    NewMsgTipSettingContract.View provideView() {
        return mView;
    }
}
