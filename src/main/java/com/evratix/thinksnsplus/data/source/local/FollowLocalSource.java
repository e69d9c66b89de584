/*
 * Adds no fields or methods. The Application that Dagger injects goes straight to the
 * RewardLocalSource constructor, so every behavior comes from that class.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The RewardLocalSource under the name that DaggerHomeCircleListComponent, WalletComponentImpl, DaggerIntegrationRechargeComponent and others use.
 */
public class FollowLocalSource extends RewardLocalSource {

    @Inject
    public FollowLocalSource(Application application) {
        super(application);
    }
}
