/*
 * Keeps the injected Application in a protected field for subclasses and defines no methods of its
 * own.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * An on-device data source of the certification detail screen.
 */
public class WalletFactory {
    protected final Application mContext;

    @Inject
    public WalletFactory(Application application) {
        mContext = application;
    }
}
