/*
 * Adds nothing to AdSource; all its behaviour comes from the parent class.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The AdSource under the name that WithdrawalsComponentImpl and WithdrawalsDetailComponentImpl
 * use.
 */
public class MoneyCacheSource extends AdSource {

    /**
     * Injectable by Dagger from the Application.
     */
    @Inject
    public MoneyCacheSource(Application application) {
        super(application);
    }
}
