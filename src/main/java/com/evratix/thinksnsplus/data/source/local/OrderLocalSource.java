/*
 * Adds nothing to AccountLocalSource; its behaviour is the parent's.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The AccountLocalSource under the name that WalletComponentImpl uses.
 */
public class OrderLocalSource extends AccountLocalSource {

    /**
     * Dagger can build it from the Application.
     */
    @Inject
    public OrderLocalSource(Application application) {
        super(application);
    }
}
