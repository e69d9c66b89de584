/*
 * Dagger factory for the alert settings presenter: each get takes the view from its provider,
 * builds the presenter with it, then has the members injector set the injected fields, returning a
 * new instance every time.
 */
package com.evratix.thinksnsplus.modules.settings.new_msg_tip;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds the presenter with the view, then fills its fields.
 */
public final class NewMsgTipSettingPresenterFactory implements Factory<NewMsgTipSettingPresenter> {
    private final MembersInjector<NewMsgTipSettingPresenter> membersInjector;
    private final Provider<NewMsgTipSettingContract.View> viewProvider;

    public NewMsgTipSettingPresenterFactory(MembersInjector<NewMsgTipSettingPresenter> membersInjector, Provider<NewMsgTipSettingContract.View> viewProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
    }

    @Override
    public NewMsgTipSettingPresenter get() {
        // The instance must exist before its fields can be injected, so those fields are unset
        // while the constructor runs.
        return MembersInjectors.injectMembers(membersInjector, new NewMsgTipSettingPresenter(viewProvider.get()));
    }

    /**
     * Static way to get the factory; it does the same as the constructor.
     */
    public static Factory<NewMsgTipSettingPresenter> create(MembersInjector<NewMsgTipSettingPresenter> membersInjector, Provider<NewMsgTipSettingContract.View> viewProvider) {
        return new NewMsgTipSettingPresenterFactory(membersInjector, viewProvider);
    }
}
