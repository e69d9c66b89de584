/*
 * Injectable alias of RewardLocalSource that passes the Application to the parent and adds
 * nothing.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The RewardLocalSource under the name that WalletComponentImpl uses.
 */
public class WidgetLocalSource extends RewardLocalSource {

    @Inject
    public WidgetLocalSource(Application application) {
        super(application);
    }
}
