/*
 * Subclass of ApiServiceFactory with no added behaviour; its only member is an Application
 * constructor marked for injection.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The ApiServiceFactory under the name that LotteryComponentImpl, LotteryHistoryComponentImpl use.
 */
public class ApiServiceLocalSource extends ApiServiceFactory {

    @Inject
    public ApiServiceLocalSource(Application application) {
        super(application);
    }
}
