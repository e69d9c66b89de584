/*
 * Dagger factory that hands out the view kept by the alert settings module, asking the module
 * again on each get.
 */
package com.evratix.thinksnsplus.modules.settings.new_msg_tip;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewMsgTipSettingViewFactory implements Factory<NewMsgTipSettingContract.View> {
    private final NewMsgTipSettingModule module;

    public NewMsgTipSettingViewFactory(NewMsgTipSettingModule module) {
        this.module = module;
    }

    @Override
    public NewMsgTipSettingContract.View get() {
        // A null view fails here with this message rather than inside the presenter.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<NewMsgTipSettingContract.View> create(NewMsgTipSettingModule module) {
        return new NewMsgTipSettingViewFactory(module);
    }
}
