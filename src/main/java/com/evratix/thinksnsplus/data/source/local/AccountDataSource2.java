/*
 * Subclass of AccountDataSource; a call to AccountDataSource2.create resolves to the inherited
 * static create of AccountDataSource.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The AccountDataSource under the name that UserInfoComponentImpl, UserInfoPresenterMembersInjector use.
 */
public class AccountDataSource2 extends AccountDataSource {

    @Inject
    public AccountDataSource2(Application application) {
        super(application);
    }
}
