/*
 * Injectable alias of DraftLocalSource; its constructor just forwards the Application to the
 * parent and adds no state.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The DraftLocalSource under the name that DaggerCertificationDetailComponent and
 * DaggerStickTopComponent use.
 */
public class WalletSource extends DraftLocalSource {

    @Inject
    public WalletSource(Application application) {
        super(application);
    }
}
