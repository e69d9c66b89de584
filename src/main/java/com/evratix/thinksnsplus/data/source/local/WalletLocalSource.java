/*
 * Injectable subtype of WalletRepository that forwards the Application to it and adds no behavior.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The wallet store (WalletRepository) under the name the wallet screen's component uses.
 */
public class WalletLocalSource extends WalletRepository {

    @Inject
    public WalletLocalSource(Application application) {
        super(application);
    }
}
