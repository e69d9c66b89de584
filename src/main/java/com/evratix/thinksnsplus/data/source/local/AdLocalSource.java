/*
 * Adds no behaviour. The Application goes straight to AdSource, which keeps it as its only state.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The AdSource under the name that LotteryComponentImpl, LotteryHistoryComponentImpl, WalletComponentImpl use.
 */
public class AdLocalSource extends AdSource {

    @Inject
    public AdLocalSource(Application application) {
        super(application);
    }
}
